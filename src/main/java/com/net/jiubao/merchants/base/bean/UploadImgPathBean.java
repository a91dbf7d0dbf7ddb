/*
 * Holds the single path string that an image upload reply returns, read back through getImgPath.
 */
package com.net.jiubao.merchants.base.bean;

/**
 * 图片上传结果: the stored image's path (authentuploadimg, appUploadImgByZimg).
 */
public class UploadImgPathBean {
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
