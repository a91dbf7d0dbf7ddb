/*
 * Read-only tree mirroring the province JSON: a province has cities, each city has areas, and
 * every node carries only a name. With private fields and no setters or value constructors, the
 * fields can only be filled by reflection, such as a JSON parser writing them directly.
 */
package com.net.jiubao.merchants.base.bean;

import java.util.List;

/**
 * 省市区 (asset province_data.json): name, cityList[].name, cityList[].areaList[].name.
 */
public class ProvinceDateBean {
    private String name;
    private List<CityListBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public static class CityListBean {
        private String name;
        private List<AreaListBean> areaList;

        public String getName() {
            return name;
        }

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public static class AreaListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
