/*
 * Persistable (through LitePalSupport) and Serializable holder for three strings: link data, link
 * type and archive path, exposed through plain getters and setters with no checks.
 */
package com.net.jiubao.merchants.base.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * Banner模型
 */
public class BannerBean extends LitePalSupport implements Serializable {
    private String linkData;
    private String linkType;
    private String archivePath;

    public String getLinkData() {
        return linkData;
    }

    public void setLinkData(String linkData) {
        this.linkData = linkData;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getArchivePath() {
        return archivePath;
    }

    public void setArchivePath(String archivePath) {
        this.archivePath = archivePath;
    }
}
