/*
 * Holds a modelId, 10 unless changed, and a nested PropertyMapBean of five int properties, in the
 * shape of the sample in its comments. Only plain accessors are provided, and neither class
 * implements Serializable.
 */
package com.net.jiubao.merchants.live.bean;

public class LiveOrderWhereBean {

    /**
     * modelId : 10
     * propertyMap : {"XIAC":0,"SHIW":0,"DAKN":0,"XNGQ":0,"BTBH":0}
     */

    private int modelId = 10;
    /**
     * Null until setPropertyMap is called, so callers must create and set a PropertyMapBean before
     * reading values through getPropertyMap.
     */
    private PropertyMapBean propertyMap;

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public PropertyMapBean getPropertyMap() {
        return propertyMap;
    }

    public void setPropertyMap(PropertyMapBean propertyMap) {
        this.propertyMap = propertyMap;
    }

    /**
     * Each of the five ints defaults to 0, so a new instance already holds the all-zero shape
     * shown in the sample.
     */
    public static class PropertyMapBean {
        /**
         * XIAC : 0
         * SHIW : 0
         * DAKN : 0
         * XNGQ : 0
         * BTBH : 0
         */

        private int XIAC;
        private int SHIW;
        private int DAKN;
        private int XNGQ;
        private int BTBH;

        public int getXIAC() {
            return XIAC;
        }

        public void setXIAC(int XIAC) {
            this.XIAC = XIAC;
        }

        public int getSHIW() {
            return SHIW;
        }

        public void setSHIW(int SHIW) {
            this.SHIW = SHIW;
        }

        public int getDAKN() {
            return DAKN;
        }

        public void setDAKN(int DAKN) {
            this.DAKN = DAKN;
        }

        public int getXNGQ() {
            return XNGQ;
        }

        public void setXNGQ(int XNGQ) {
            this.XNGQ = XNGQ;
        }

        public int getBTBH() {
            return BTBH;
        }

        public void setBTBH(int BTBH) {
            this.BTBH = BTBH;
        }
    }
}
