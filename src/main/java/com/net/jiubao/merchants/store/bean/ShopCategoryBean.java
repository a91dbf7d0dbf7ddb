/*
 * Models one goods category as a parent WareTypeBean, an int flag ifHaveSonWareType and a list of
 * SonWareTypeListBean children, all behind plain getters and setters. Both nested classes
 * implement IPickerViewData from the contrarywind picker library and return typename from
 * getPickerViewText, so a parent or a child can each be shown as a picker row. The two nested
 * classes carry the same fields except picturesize, which is a String in the parent and an Object
 * in the child. Neither nested class reads or builds the other.
 */
package com.net.jiubao.merchants.store.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * No code here links ifHaveSonWareType to sonWareTypeList. The list can be null or empty whatever
 * the flag holds, so callers should check the list itself before iterating.
 */
public class ShopCategoryBean implements Serializable {
    private int ifHaveSonWareType;
    private List<SonWareTypeListBean> sonWareTypeList;
    private WareTypeBean wareType;

    public WareTypeBean getWareType() {
        return this.wareType;
    }

    public void setWareType(WareTypeBean wareType) {
        this.wareType = wareType;
    }

    public int getIfHaveSonWareType() {
        return this.ifHaveSonWareType;
    }

    public void setIfHaveSonWareType(int ifHaveSonWareType) {
        this.ifHaveSonWareType = ifHaveSonWareType;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing children through it
     * changes this bean.
     */
    public List<SonWareTypeListBean> getSonWareTypeList() {
        return this.sonWareTypeList;
    }

    public void setSonWareTypeList(List<SonWareTypeListBean> sonWareTypeList) {
        this.sonWareTypeList = sonWareTypeList;
    }

    /**
     * Parent category record whose typename is also its picker label. customerUid and uid are
     * typed Object, so they hold whatever value was stored, and a caller must check the runtime
     * type before casting.
     */
    public static class WareTypeBean implements Serializable, IPickerViewData {
        private Object customerUid;
        private long entertime;
        /**
         * A primitive int, so an unset id reads as 0, never null. The String waretypeid and the
         * Object uid are separate fields and are not derived from it.
         */
        private int id;
        private int ifparent;
        private String parentuid;
        private String picturesize;
        private String property;
        private int typeLevel;
        private String typePic;
        private String typename;
        private String typeno;
        private int typestate;
        private Object uid;
        private String waretypeid;

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getUid() {
            return this.uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public String getTypename() {
            return this.typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getTypeno() {
            return this.typeno;
        }

        public void setTypeno(String typeno) {
            this.typeno = typeno;
        }

        public int getTypestate() {
            return this.typestate;
        }

        public void setTypestate(int typestate) {
            this.typestate = typestate;
        }

        public long getEntertime() {
            return this.entertime;
        }

        public void setEntertime(long entertime) {
            this.entertime = entertime;
        }

        /**
         * In this class picturesize is a String. The child class types the same-named field as
         * Object.
         */
        public String getPicturesize() {
            return this.picturesize;
        }

        public void setPicturesize(String picturesize) {
            this.picturesize = picturesize;
        }

        public int getIfparent() {
            return this.ifparent;
        }

        public void setIfparent(int ifparent) {
            this.ifparent = ifparent;
        }

        public String getParentuid() {
            return this.parentuid;
        }

        public void setParentuid(String parentuid) {
            this.parentuid = parentuid;
        }

        public String getTypePic() {
            return this.typePic;
        }

        public void setTypePic(String typePic) {
            this.typePic = typePic;
        }

        public int getTypeLevel() {
            return this.typeLevel;
        }

        public void setTypeLevel(int typeLevel) {
            this.typeLevel = typeLevel;
        }

        public String getProperty() {
            return this.property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getWaretypeid() {
            return this.waretypeid;
        }

        public void setWaretypeid(String waretypeid) {
            this.waretypeid = waretypeid;
        }

        public Object getCustomerUid() {
            return this.customerUid;
        }

        public void setCustomerUid(Object customerUid) {
            this.customerUid = customerUid;
        }

        /**
         * Returns typename unchanged. If typename was never set, the picker receives null as the
         * row text.
         */
        @Override
        public String getPickerViewText() {
            return this.typename;
        }
    }

    /**
     * Child category record with the same shape as WareTypeBean, except that picturesize is an
     * Object. Code handling both classes cannot treat picturesize as a String without a type
     * check.
     */
    public static class SonWareTypeListBean implements Serializable, IPickerViewData {
        private Object customerUid;
        private long entertime;
        private int id;
        private int ifparent;
        private String parentuid;
        private Object picturesize;
        private String property;
        private int typeLevel;
        private String typePic;
        private String typename;
        private String typeno;
        private int typestate;
        private Object uid;
        private String waretypeid;

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getUid() {
            return this.uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public String getTypename() {
            return this.typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getTypeno() {
            return this.typeno;
        }

        public void setTypeno(String typeno) {
            this.typeno = typeno;
        }

        public int getTypestate() {
            return this.typestate;
        }

        public void setTypestate(int typestate) {
            this.typestate = typestate;
        }

        public long getEntertime() {
            return this.entertime;
        }

        public void setEntertime(long entertime) {
            this.entertime = entertime;
        }

        /**
         * Returns the Object as stored; casting it to String fails with ClassCastException if any
         * other type was put there.
         */
        public Object getPicturesize() {
            return this.picturesize;
        }

        public void setPicturesize(Object picturesize) {
            this.picturesize = picturesize;
        }

        public int getIfparent() {
            return this.ifparent;
        }

        public void setIfparent(int ifparent) {
            this.ifparent = ifparent;
        }

        public String getParentuid() {
            return this.parentuid;
        }

        public void setParentuid(String parentuid) {
            this.parentuid = parentuid;
        }

        public String getTypePic() {
            return this.typePic;
        }

        public void setTypePic(String typePic) {
            this.typePic = typePic;
        }

        public int getTypeLevel() {
            return this.typeLevel;
        }

        public void setTypeLevel(int typeLevel) {
            this.typeLevel = typeLevel;
        }

        public String getProperty() {
            return this.property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getWaretypeid() {
            return this.waretypeid;
        }

        public void setWaretypeid(String waretypeid) {
            this.waretypeid = waretypeid;
        }

        public Object getCustomerUid() {
            return this.customerUid;
        }

        public void setCustomerUid(Object customerUid) {
            this.customerUid = customerUid;
        }

        /**
         * A child row is labelled by its own typename, just like a parent row.
         */
        @Override
        public String getPickerViewText() {
            return this.typename;
        }
    }
}
