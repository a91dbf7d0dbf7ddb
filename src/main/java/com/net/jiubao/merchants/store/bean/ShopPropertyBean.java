package com.net.jiubao.merchants.store.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One category property. type "se1"/"se2" is a single/multi choice among value, "ed" an input
 * with unit un and hint msg. seval holds the values saved with the product; on release value is
 * replaced by the chosen ones.
 */
public class ShopPropertyBean implements Serializable {
    private String type;
    private String name;
    private List<String> value;
    private List<String> seval;
    private String un;
    private String msg;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<String> getValue() {
        return value;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }

    public List<String> getSeval() {
        return seval;
    }

    public String getUn() {
        return un;
    }

    public String getMsg() {
        return msg;
    }
}
