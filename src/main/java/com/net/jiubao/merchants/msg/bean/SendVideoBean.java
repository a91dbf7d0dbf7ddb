/*
 * Describes a local video chosen for sending: its path and file, size, duration and frame size.
 * Plain getters and setters with no checks.
 */
package com.net.jiubao.merchants.msg.bean;

import java.io.File;

/**
 * 待发送视频信息
 */
public class SendVideoBean {

    String url; // 视频路径
    File file;
    int size; // 大小（MB）
    long duration; // 时长（毫秒）
    /**
     * Frame width and height in pixels. Both read 0 until set.
     */
    int width;
    int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
