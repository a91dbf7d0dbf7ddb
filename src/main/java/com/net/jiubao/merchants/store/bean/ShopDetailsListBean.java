/*
 * Describes one row of a multi-type list. getItemType gives the adapter library the int from this
 * row's ItemType so it can pick a layout. Each constructor fills only what that kind of row needs:
 * a value, a width and height, or a key and value. getValue cleans the text before it is shown.
 */
package com.net.jiubao.merchants.store.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.net.jiubao.merchants.base.enumstate.ShopEnum.ItemType;

import java.io.Serializable;

public class ShopDetailsListBean implements MultiItemEntity, Serializable {
    public static final String DETAILS_TYPE = "details";
    public static final String IMAGE_TYPE = "image";
    public static final String TEXT_TYPE = "text";
    private String key;
    private ItemType layoutType;
    private float width;
    private float height;
    private String type;
    private String value;

    /**
     * layoutType is first set to TEXT and then replaced by the argument. A null argument therefore
     * leaves it null, and getItemType then throws NullPointerException.
     */
    public ShopDetailsListBean(String value, ItemType layoutType) {
        this.layoutType = ItemType.TEXT;
        this.value = value;
        this.layoutType = layoutType;
    }

    /**
     * Image-style rows get only width and height; key and value stay null, so getValue returns "".
     */
    public ShopDetailsListBean(float width, float height, ItemType layoutType) {
        this.layoutType = ItemType.TEXT;
        this.width = width;
        this.height = height;
        this.layoutType = layoutType;
    }

    public ShopDetailsListBean(String key, String value, ItemType layoutType) {
        this.layoutType = ItemType.TEXT;
        this.key = key;
        this.value = value;
        this.layoutType = layoutType;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getWidth() {
        return this.width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return this.height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Null or empty gives "". Otherwise every occurrence of the substring "null" is removed, e.g.
     * "Color: null" becomes "Color: " and "nullable" becomes "able".
     */
    public String getValue() {
        return ObjectUtils.isEmpty(this.value) ? "" : this.value.replace("null", "");
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ItemType getLayoutType() {
        return this.layoutType;
    }

    public void setLayoutType(ItemType layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Returns layoutType.value(), the number the MultiItemEntity adapter uses to choose a layout
     * for this row.
     */
    @Override
    public int getItemType() {
        return this.layoutType.value();
    }
}
