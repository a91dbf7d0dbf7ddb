/*
 * Holds name-only enums for a share's image source, its outcome and what is shared; none of them
 * carries a code.
 */
package com.net.jiubao.merchants.base.enumstate;

import java.io.Serializable;

public class ShareEnum {
    public enum ImgType implements Serializable {
        NET,
        LOCAL
    }

    public enum State implements Serializable {
        SUCCESS,
        FAILURE,
        CANCEL
    }

    public enum Tag implements Serializable {
        LIVE,
        SHOP
    }
}
