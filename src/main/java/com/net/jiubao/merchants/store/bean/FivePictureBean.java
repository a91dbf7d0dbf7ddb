package com.net.jiubao.merchants.store.bean;

import java.io.Serializable;

/**
 * One product picture or video (the "fivePicture" list and the picture description), filled by
 * Gson from the server and sent back in the release request. value is the url, or the local path
 * before upload. addType, addResId and local are the upload grid's own state: addType 0 picked
 * image, 1 "add image" tile, 2 video, 3 "add video" tile.
 */
public class FivePictureBean implements Serializable {
    private String archiveUid;
    private String id;
    private String fileId;
    private String value;
    private String width;
    private String height;
    private String type;
    private String videoPic;
    private int addType;
    private int addResId;
    private boolean local;

    public String getArchiveUid() {
        return archiveUid;
    }

    public void setArchiveUid(String archiveUid) {
        this.archiveUid = archiveUid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public int getAddResId() {
        return addResId;
    }

    public void setAddResId(int addResId) {
        this.addResId = addResId;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }
}
