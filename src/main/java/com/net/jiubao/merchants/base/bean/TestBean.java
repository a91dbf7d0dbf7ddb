/*
 * Maps a nested JSON reply with Gson-style fields. The top level holds resultCode, msg and
 * resultData. resultData holds dataCode, dataMsg and one DataBean. DataBean is a wide flat record
 * that also holds a list of its own nested FivePictureBean. There is no logic: every member is a
 * field with a plain getter and setter, so the field types alone decide what the JSON may contain.
 */
package com.net.jiubao.merchants.base.bean;

import java.util.List;

/**
 * Gson fills fields by their exact names, so each JSON key must match its field name letter for
 * letter.
 */
public class TestBean {

    private String resultCode;
    private String msg;
    /**
     * resultData stays null when its key is absent, so callers must check it before reading
     * dataCode or data.
     */
    private ResultDataBean resultData;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * data is a single DataBean object, not a list, so a reply whose data holds a JSON array
     * cannot be parsed into this class.
     */
    public static class ResultDataBean {

        /**
         * dataCode is kept as a String, so any success check must compare text, such as "0", not
         * the number 0.
         */
        private String dataCode;
        private String dataMsg;
        private DataBean data;

        public String getDataCode() {
            return dataCode;
        }

        public void setDataCode(String dataCode) {
            this.dataCode = dataCode;
        }

        public String getDataMsg() {
            return dataMsg;
        }

        public void setDataMsg(String dataMsg) {
            this.dataMsg = dataMsg;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * The record mixes String, int, long, Object and List fields. The declared type of each
         * field decides how its JSON value arrives and what a reader must check.
         */
        public static class DataBean {

            /**
             * int fields such as activityType, stock, paystate and isBuy stay 0 when their key is
             * missing, so a real 0 cannot be told apart from an absent value.
             */
            private int activityType;
            private String attribute;
            /**
             * Object fields take whatever JSON arrives. Under Gson a number becomes a Double, an
             * object a map, an array a list, a string a String, and null stays null, so callers
             * must check the runtime type before casting.
             */
            private Object auditState;
            private Object bargainType;
            private Object commissionRate;
            private int commodityattention;
            private String datatype;
            private Object discounttype;
            /**
             * startTime and endTime are kept as text, while publishtime and entertime below are
             * longs, so the two pairs need different handling.
             */
            private String endTime;
            private Object enter;
            /**
             * As a long, this field makes Gson fail the whole parse if its key holds text that is
             * not a whole number.
             */
            private long entertime;
            /**
             * FivePictureBean here resolves to the nested class declared below, not to the store
             * package's FivePictureBean. The two are separate types, so values must be copied
             * field by field to move between them.
             */
            private List<FivePictureBean> fivePicture;
            /**
             * freight, marketprice and unitprice are strings, so any price arithmetic needs a
             * parse first.
             */
            private String freight;
            private int freightset;
            /**
             * id is an Object here but a String in the nested FivePictureBean, so a JSON id of 12
             * arrives here as the Double 12.0.
             */
            private Object id;
            private int ifParent;
            private int ifrecommend;
            private Object ifticksize;
            private int isBuy;
            /**
             * The flags are typed differently. isBuy, ifParent and ifrecommend are ints, while
             * isHome, iscut and ifticksize are Objects. So a JSON value of 1 reads back as int 1
             * from getIsBuy but as Double 1.0 from getIsHome.
             */
            private Object isHome;
            private Object iscut;
            private String mainpictureid;
            private String mainpictureurl;
            private String marketprice;
            private String parentName;
            private Object parentUid;
            private int paystate;
            /**
             * pictureList and picturelist differ only in case. Gson matches names exactly, so each
             * field is filled from its own key, and both may be set at once.
             */
            private Object pictureList;
            private Object picturelist;
            private Object polish;
            private String property;
            private Object publisher;
            /**
             * publishtime and entertime hold whatever whole number the JSON gives; no unit or
             * conversion is applied here.
             */
            private long publishtime;
            private String remark;
            private Object salesvolume;
            private String sellerid;
            private int shareCount;
            private Object shopName;
            private String shopuid;
            private Object specList;
            private String startTime;
            private int stock;
            private Object tag;
            private String typename;
            private String uid;
            private String unitprice;
            private String videoPic;
            private String videoUrl;
            /**
             * wareType and warestate are separate ints, each filled only from its own key.
             */
            private int wareType;
            private String wareabstract;
            private String waredescribe;
            private int warestate;
            private String waretitle;
            private String waretypeid;

            /**
             * This getter and its setter return and store the raw field; no range is checked.
             */
            public int getIsBuy() {
                return isBuy;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            public int getIfParent() {
                return ifParent;
            }

            public void setIfParent(int ifParent) {
                this.ifParent = ifParent;
            }

            /**
             * Returns the raw Object, such as a Double for a JSON number or null when the key is
             * missing.
             */
            public Object getIsHome() {
                return isHome;
            }

            public void setIsHome(Object isHome) {
                this.isHome = isHome;
            }

            public int getFreightset() {
                return freightset;
            }

            public void setFreightset(int freightset) {
                this.freightset = freightset;
            }

            public String getUnitprice() {
                return unitprice;
            }

            public void setUnitprice(String unitprice) {
                this.unitprice = unitprice;
            }

            public int getShareCount() {
                return shareCount;
            }

            public void setShareCount(int shareCount) {
                this.shareCount = shareCount;
            }

            public String getProperty() {
                return property;
            }

            public void setProperty(String property) {
                this.property = property;
            }

            /**
             * Returns the raw id, such as the Double 12.0 for JSON 12 or a String for a quoted id.
             */
            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getTag() {
                return tag;
            }

            public void setTag(Object tag) {
                this.tag = tag;
            }

            public Object getEnter() {
                return enter;
            }

            public void setEnter(Object enter) {
                this.enter = enter;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getCommodityattention() {
                return commodityattention;
            }

            public void setCommodityattention(int commodityattention) {
                this.commodityattention = commodityattention;
            }

            /**
             * Reads the camel-case field, which is separate from the one returned by
             * getPicturelist.
             */
            public Object getPictureList() {
                return pictureList;
            }

            public void setPictureList(Object pictureList) {
                this.pictureList = pictureList;
            }

            public Object getParentUid() {
                return parentUid;
            }

            public void setParentUid(Object parentUid) {
                this.parentUid = parentUid;
            }

            public Object getIscut() {
                return iscut;
            }

            public void setIscut(Object iscut) {
                this.iscut = iscut;
            }

            public String getWareabstract() {
                return wareabstract;
            }

            public void setWareabstract(String wareabstract) {
                this.wareabstract = wareabstract;
            }

            public Object getSpecList() {
                return specList;
            }

            public void setSpecList(Object specList) {
                this.specList = specList;
            }

            public Object getDiscounttype() {
                return discounttype;
            }

            public void setDiscounttype(Object discounttype) {
                this.discounttype = discounttype;
            }

            public int getPaystate() {
                return paystate;
            }

            public void setPaystate(int paystate) {
                this.paystate = paystate;
            }

            /**
             * Reads the all-lowercase field, not the one returned by getPictureList.
             */
            public Object getPicturelist() {
                return picturelist;
            }

            public void setPicturelist(Object picturelist) {
                this.picturelist = picturelist;
            }

            public String getShopuid() {
                return shopuid;
            }

            public void setShopuid(String shopuid) {
                this.shopuid = shopuid;
            }

            public String getVideoPic() {
                return videoPic;
            }

            public void setVideoPic(String videoPic) {
                this.videoPic = videoPic;
            }

            public String getParentName() {
                return parentName;
            }

            public void setParentName(String parentName) {
                this.parentName = parentName;
            }

            public String getSellerid() {
                return sellerid;
            }

            public void setSellerid(String sellerid) {
                this.sellerid = sellerid;
            }

            public long getPublishtime() {
                return publishtime;
            }

            public void setPublishtime(long publishtime) {
                this.publishtime = publishtime;
            }

            public int getWarestate() {
                return warestate;
            }

            public void setWarestate(int warestate) {
                this.warestate = warestate;
            }

            public Object getPublisher() {
                return publisher;
            }

            public void setPublisher(Object publisher) {
                this.publisher = publisher;
            }

            public int getIfrecommend() {
                return ifrecommend;
            }

            public void setIfrecommend(int ifrecommend) {
                this.ifrecommend = ifrecommend;
            }

            public Object getCommissionRate() {
                return commissionRate;
            }

            public void setCommissionRate(Object commissionRate) {
                this.commissionRate = commissionRate;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getMainpictureurl() {
                return mainpictureurl;
            }

            public void setMainpictureurl(String mainpictureurl) {
                this.mainpictureurl = mainpictureurl;
            }

            public Object getShopName() {
                return shopName;
            }

            public void setShopName(Object shopName) {
                this.shopName = shopName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public Object getAuditState() {
                return auditState;
            }

            public void setAuditState(Object auditState) {
                this.auditState = auditState;
            }

            public long getEntertime() {
                return entertime;
            }

            public void setEntertime(long entertime) {
                this.entertime = entertime;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getDatatype() {
                return datatype;
            }

            public void setDatatype(String datatype) {
                this.datatype = datatype;
            }

            public Object getIfticksize() {
                return ifticksize;
            }

            public void setIfticksize(Object ifticksize) {
                this.ifticksize = ifticksize;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getAttribute() {
                return attribute;
            }

            public void setAttribute(String attribute) {
                this.attribute = attribute;
            }

            public String getMainpictureid() {
                return mainpictureid;
            }

            public void setMainpictureid(String mainpictureid) {
                this.mainpictureid = mainpictureid;
            }

            public String getWaredescribe() {
                return waredescribe;
            }

            public void setWaredescribe(String waredescribe) {
                this.waredescribe = waredescribe;
            }

            public String getWaretypeid() {
                return waretypeid;
            }

            public void setWaretypeid(String waretypeid) {
                this.waretypeid = waretypeid;
            }

            public String getWaretitle() {
                return waretitle;
            }

            public void setWaretitle(String waretitle) {
                this.waretitle = waretitle;
            }

            public Object getSalesvolume() {
                return salesvolume;
            }

            public void setSalesvolume(Object salesvolume) {
                this.salesvolume = salesvolume;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public Object getPolish() {
                return polish;
            }

            public void setPolish(Object polish) {
                this.polish = polish;
            }

            public int getActivityType() {
                return activityType;
            }

            public void setActivityType(int activityType) {
                this.activityType = activityType;
            }

            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public Object getBargainType() {
                return bargainType;
            }

            public void setBargainType(Object bargainType) {
                this.bargainType = bargainType;
            }

            public String getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(String marketprice) {
                this.marketprice = marketprice;
            }

            public int getWareType() {
                return wareType;
            }

            public void setWareType(int wareType) {
                this.wareType = wareType;
            }

            /**
             * Returns the held list reference itself, so changes made through it alter this bean's
             * list.
             */
            public List<FivePictureBean> getFivePicture() {
                return fivePicture;
            }

            public void setFivePicture(List<FivePictureBean> fivePicture) {
                this.fivePicture = fivePicture;
            }

            /**
             * One picture entry holding archiveUid, id, value and pictureNo. Its id is a String,
             * unlike DataBean's Object id.
             */
            public static class FivePictureBean {
                private String archiveUid;
                private String id;
                /**
                 * pictureNo is an int and stays 0 when its key is missing.
                 */
                private int pictureNo;
                private String value;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public int getPictureNo() {
                    return pictureNo;
                }

                public void setPictureNo(int pictureNo) {
                    this.pictureNo = pictureNo;
                }

                public String getArchiveUid() {
                    return archiveUid;
                }

                public void setArchiveUid(String archiveUid) {
                    this.archiveUid = archiveUid;
                }
            }
        }
    }
}
