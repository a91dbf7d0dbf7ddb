/*
 * Holds the three values a video upload needs: the target path, the upload token and the file key.
 * Unlike the other store beans it extends no base class and is only Serializable.
 */
package com.net.jiubao.merchants.store.bean;

import java.io.Serializable;

/**
 * Description：上传视频token bean
 */
public class UploadVideoTokenBean implements Serializable {
    //上传文件路径
    private String path;
    //上传token
    private String upToken;
    //上传文件钥匙
    private String key;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUpToken() {
        return upToken;
    }

    public void setUpToken(String upToken) {
        this.upToken = upToken;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
