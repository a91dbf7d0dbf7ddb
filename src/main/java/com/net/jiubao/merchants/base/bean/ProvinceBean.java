/*
 * Wraps a province name so the picker can show it: getPickerViewText returns the same name that
 * getName does.
 */
package com.net.jiubao.merchants.base.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 省 (area picker item, first wheel).
 */
public class ProvinceBean implements IPickerViewData {
    private String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
