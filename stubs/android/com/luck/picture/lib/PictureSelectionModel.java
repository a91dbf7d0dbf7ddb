/* Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectionModel): collects the picker options into the
 * Intent that forResult starts. Options that only shape the real picker's screens are carried but not used. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {

    private final Activity activity;
    private final Intent intent;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.MIME_TYPE, mimeType)
                .putExtra(PictureSelectorActivity.CAMERA, camera)
                .putExtra(PictureSelectorActivity.SELECTION_MODE, PictureConfig.MULTIPLE)
                .putExtra(PictureSelectorActivity.MAX_SELECT, 9);
    }

    private PictureSelectionModel put(String key, boolean v) { intent.putExtra(key, v); return this; }

    private PictureSelectionModel put(String key, int v) { intent.putExtra(key, v); return this; }

    private PictureSelectionModel put(String key, String v) { intent.putExtra(key, v); return this; }

    public PictureSelectionModel selectionMode(int mode) { return put(PictureSelectorActivity.SELECTION_MODE, mode); }

    public PictureSelectionModel maxSelectNum(int n) { return put(PictureSelectorActivity.MAX_SELECT, n); }

    public PictureSelectionModel enableCrop(boolean on) { return put(PictureSelectorActivity.ENABLE_CROP, on); }

    public PictureSelectionModel compress(boolean on) { return put(PictureSelectorActivity.COMPRESS, on); }

    public PictureSelectionModel compressSavePath(String path) { return put(PictureSelectorActivity.COMPRESS_PATH, path); }

    public PictureSelectionModel minimumCompressSize(int kb) { return put(PictureSelectorActivity.MIN_COMPRESS_KB, kb); }

    public PictureSelectionModel setOutputCameraPath(String path) { return put(PictureSelectorActivity.CAMERA_PATH, path); }

    public PictureSelectionModel imageFormat(String suffix) { return put(PictureSelectorActivity.IMAGE_FORMAT, suffix); }

    public PictureSelectionModel isCamera(boolean on) { return put(PictureSelectorActivity.SHOW_CAMERA, on); }

    public PictureSelectionModel isGif(boolean on) { return put(PictureSelectorActivity.GIF, on); }

    public PictureSelectionModel cropCompressQuality(int q) { return put(PictureSelectorActivity.CROP_QUALITY, q); }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        put(PictureSelectorActivity.ASPECT_X, x);
        return put(PictureSelectorActivity.ASPECT_Y, y);
    }

    public PictureSelectionModel recordVideoSecond(int s) { return put(PictureSelectorActivity.RECORD_SECONDS, s); }

    public PictureSelectionModel videoMinSecond(int s) { return put("videoMinSecond", s); }

    public PictureSelectionModel videoMaxSecond(int s) { return put("videoMaxSecond", s); }

    public PictureSelectionModel previewImage(boolean on) { return put("previewImage", on); }

    public PictureSelectionModel isZoomAnim(boolean on) { return put("zoomAnim", on); }

    public PictureSelectionModel sizeMultiplier(float f) { intent.putExtra("sizeMultiplier", f); return this; }

    public PictureSelectionModel hideBottomControls(boolean on) { return put("hideBottomControls", on); }

    public PictureSelectionModel freeStyleCropEnabled(boolean on) { return put("freeStyleCrop", on); }

    public PictureSelectionModel circleDimmedLayer(boolean on) { return put("circleDimmedLayer", on); }

    public PictureSelectionModel showCropFrame(boolean on) { return put("showCropFrame", on); }

    public PictureSelectionModel showCropGrid(boolean on) { return put("showCropGrid", on); }

    public PictureSelectionModel rotateEnabled(boolean on) { return put("rotateEnabled", on); }

    public PictureSelectionModel isDragFrame(boolean on) { return put("dragFrame", on); }

    public PictureSelectionModel synOrAsy(boolean on) { return put("synOrAsy", on); }

    public void forResult(int requestCode) {
        // Every call starts the picker. PictureSelector 2.x skips a call that comes right after
        // another as a fast double click, and it also plays an enter animation.
        activity.startActivityForResult(intent, requestCode);
    }
}
