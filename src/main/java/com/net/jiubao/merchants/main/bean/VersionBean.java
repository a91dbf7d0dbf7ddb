/*
 * Plain data holder for the latest version info, Serializable so it can go whole into a Bundle.
 * Numbers read 0 and strings read null until set. An unset ifForcedUpdate therefore reads as 0,
 * the optional case.
 */
package com.net.jiubao.merchants.main.bean;

import java.io.Serializable;

/**
 * 最新版本信息. ifForcedUpdate 0 = optional update.
 */
public class VersionBean implements Serializable {

    private int versionCode;
    private String versionName;
    private String description;
    private String downloadUrl;
    private int ifForcedUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getIfForcedUpdate() {
        return ifForcedUpdate;
    }

    public void setIfForcedUpdate(int ifForcedUpdate) {
        this.ifForcedUpdate = ifForcedUpdate;
    }
}
