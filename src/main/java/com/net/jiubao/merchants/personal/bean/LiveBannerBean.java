/*
 * Serializable holder for one advert_content string, the type the banner editor's advert query
 * delivers to its observer.
 */
package com.net.jiubao.merchants.personal.bean;

import java.io.Serializable;

public class LiveBannerBean implements Serializable {

    private String advert_content;


    public String getAdvert_content() {
        return advert_content;
    }

    public void setAdvert_content(String advert_content) {
        this.advert_content = advert_content;
    }
}
