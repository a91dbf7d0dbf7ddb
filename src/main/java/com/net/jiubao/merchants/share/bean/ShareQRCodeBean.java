/*
 * Serializable holder for one poster URL that the live share dialog reads from an intent extra to
 * load its QR code image.
 */
package com.net.jiubao.merchants.share.bean;

import java.io.Serializable;

public class ShareQRCodeBean implements Serializable {
    private String posterurl;

    public String getPosterurl() {
        return posterurl;
    }

    public void setPosterurl(String posterurl) {
        this.posterurl = posterurl;
    }
}
