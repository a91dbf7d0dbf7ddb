/*
 * Describes one store picture slot: an attachment id and path, a numeric image type from the
 * documented 0 to 5 range, and flags for whether the slot is the add placeholder and whether the
 * picture is on the device. All members are plain accessors with no checks.
 */
package com.net.jiubao.merchants.store.bean;

import com.net.jiubao.merchants.base.bean.BaseBean;

import java.io.Serializable;

/**
 * Description：店铺图片Bean
 */
public class StoreImgBean extends BaseBean implements Serializable {
    /**
     * attachId
     */
    private String attachId;
    /**
     * 图片路径
     */
    private String attachPath;
    /**
     * 图片类型 0 店铺头像 1 营业执照 2 法人身份证正面 3 法人身份证反面  4 Banner图 5 授权证明
     */
    private int state;
    /**
     * 添加图标
     */
    private int addResId;
    /**
     * 是否添加图片
     */
    private boolean addBg = false;
    private boolean isLocal = false;// 是否本地图片

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public int getAddResId() {
        return addResId;
    }

    public void setAddResId(int addResId) {
        this.addResId = addResId;
    }

    /**
     * False by default, so a new item counts as a real image until setAddBg(true) marks it as the
     * add placeholder.
     */
    public boolean isAddBg() {
        return addBg;
    }

    public void setAddBg(boolean addBg) {
        this.addBg = addBg;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }
}
