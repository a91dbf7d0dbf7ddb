/*
 * Defines product codes: product kind, edit-item kind, release state, listing state, sort order
 * and list filter. Type and ItemType offer lookups from an int code that return null for unknown
 * codes, while the others only expose value(). State and Order use String codes; the rest use int
 * codes.
 */
package com.net.jiubao.merchants.base.enumstate;

import java.io.Serializable;

public class ShopEnum {
    //商品类型
    public enum Type implements Serializable {
        ORDINARY(0),//普通商品
        LIMITED_TIME(1),//限时商品
        NEWCOMER(2),//新人专享
        BARGAIN(3),//砍价商品
        AUCTION(4);//竞拍商品

        private int value;

        Type(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * Returns the first constant whose code equals the argument. For example, 3 gives BARGAIN
         * and 5 gives null.
         */
        public static Type getTypeEnum(int value) {
            for (Type pStateEnum : Type.values()) {
                if (pStateEnum.value() == value) {
                    return pStateEnum;
                }
            }
            return null;
        }
    }
    // 商品添加修改item类型
    public enum ItemType implements Serializable {
        TEXT(0),
        KEY_TEXT(1),
        IMG(2);

        private int value;

        ItemType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * Uses the same scan over ItemType: 2 gives IMG, and any code outside 0 to 2 gives null.
         */
        public static ItemType getItemTypeEnum(int value) {
            for (ItemType type : ItemType.values()) {
                if (type.value() == value) {
                    return type;
                }
            }
            return null;
        }
    }

    //商品状态
    public enum PayState implements Serializable {
        UNRELEASE(0),
        RELEASE(1);

        private int value;

        PayState(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
    //商品上下架
    public enum State implements Serializable {
        NULL(""),
        WAIT("0"),          //待上架
        PROCESSING("1"),      //已上架
        REFUSE("2"),          //不通过
        FAILURE("3");       //已下架

        private String value;

        State(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }
    //商品排序
    public enum Order implements Serializable {
        NULL(""),
        /**
         * Codes are strings, so descending is the text "-1" and ascending is "1", not integers.
         */
        LOWER("-1"),//降序
        RISE("1");  //升序

        private String value;

        Order(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }
    //商品过滤
    public enum FilterCode implements Serializable {
        /**
         * FilterCode is offset from Type: ALL takes 0 and RECOMMEND sits at 2. So Type.BARGAIN is
         * 3 but FilterCode.BARGAIN is 5, and a Type code cannot be passed as a filter code.
         */
        ALL(0),//全部商品
        ORDINARY(1),//普通商品
        RECOMMEND(2),//推荐商品
        LIMITED_TIME(3),//限时商品
        NEWCOMER(4),//新人专享商品
        BARGAIN(5),//砍价商品
        AUCTION(6);//竞拍商品

        private int value;

        FilterCode(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
