/*
 * Plain data holder with no logic. Both fields start unset, so modelId reads 0 and propertyMap
 * reads null until the setters run.
 */
package com.net.jiubao.merchants.live.bean;

import java.util.Map;

/**
 * One attribute group of a live order as sent in attrData: the model id and the chosen
 * property codes (XNGQ/XIAC/SHIW/DAKN/BTBH) mapped to 1.
 */
public class LiveOrderWhereParamBean {
    private int modelId;
    /**
     * The setter stores the map reference it is given, so later changes the caller makes to that
     * map show up here.
     */
    private Map<String, Integer> propertyMap;

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public Map<String, Integer> getPropertyMap() {
        return propertyMap;
    }

    public void setPropertyMap(Map<String, Integer> propertyMap) {
        this.propertyMap = propertyMap;
    }
}
