/*
 * Opens the PictureSelector gallery, camera and UCrop screens for images and video, each only
 * after PermissionRequestUtils grants camera and storage access. Results return to the activity's
 * onActivityResult under the caller's request code. setComConfig holds the shared gallery
 * settings, and each gallery entry point adds selection mode, count, crop and video limits before
 * forResult. The camera-only methods build their own chains. startUCrop crops a file into a new
 * one whose path it returns, and getSelectPath picks which path of a chosen item to use.
 */
package com.net.jiubao.merchants.base.utils.view.other;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.PermissionRequestUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 相册选择器
 */

public class PictureSelectorUtils {

    /**
     * 通用配置
     *
     * @param activity
     * @return
     */
    public static PictureSelectionModel setComConfig(Activity activity, int mimeType) {

        // Returns the model without launching it, so the caller must finish with forResult.
        // Compressed files and camera shots both go to the app's external Documents directory. The
        // crop settings here matter only when the caller turns on enableCrop: a 1:1 ratio with a
        // circular dimmed overlay and hidden frame and grid.
        return PictureSelector.create(activity)
                .openGallery(mimeType)                        // 全部模式 or 相册模式 or 视频模式PictureMimeType.ofImage()
                .previewImage(true)                                         // 是否可预览图片
                .isCamera(true)                                             // 是否显示拍照按钮
                .imageFormat(".png")                                        // 拍照保存图片格式后缀
                .isZoomAnim(true)                                           // 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)                                       // glide 加载图片大小 0~1之间
                .compress(true)                                             // 是否压缩
                .compressSavePath(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath())    // 压缩图片保存地址
                .setOutputCameraPath(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath())// 自定义拍照保存路径
                .cropCompressQuality(80)                                    // 裁剪压缩质量
                .minimumCompressSize(600)                                   // 小于600kb的图片不压缩
                .withAspectRatio(1,1) // 裁剪比例
                .hideBottomControls(false)                                  // 是否隐藏uCrop工具栏
                .isGif(true)                                                // 是否显示gif图片
                .freeStyleCropEnabled(true)                                // 裁剪框是否可拖拽
                .circleDimmedLayer(true)                                   // 是否圆形裁剪
                .showCropFrame(false)                                        // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)                                         // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .rotateEnabled(false)                                       // 裁剪是否可旋转图片
                .isDragFrame(false)                                         // 是否可拖动裁剪框(固定)
                .synOrAsy(true);
    }

    /**
     * 图片选择配置
     *
     * @param activity
     * @param maxSelectNum 图片最大选择数量
     */
    public static void imageConfig(Activity activity, int requestCode, int maxSelectNum, boolean crop) {

        // The chain runs only inside the permission callback, so nothing opens until access is
        // granted. A maxSelectNum of 1 or less gives single mode, while 9 gives multiple mode with
        // up to nine picks.
        PermissionRequestUtils.requestCameraAndStorage(activity, list -> {
                setComConfig(activity, PictureMimeType.ofImage())
                        .selectionMode(maxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)	// 多选 or 单选
                        .maxSelectNum(maxSelectNum)    	                        // 最大图片选择数量 int
                        .enableCrop(crop)// 是否开启裁剪
                        .forResult(requestCode);//结果回调onActivityResult code
        });
    }

    /**
     * 视频选择配置
     *
     * @param activity
     * @param maxSelectNum 视频最大选择数量
     */
    public static void videoConfig(Activity activity, int requestCode, int maxSelectNum) {
        // Same as imageConfig but for video, with cropping always off.
        PermissionRequestUtils.requestCameraAndStorage(activity, list -> {
                setComConfig(activity, PictureMimeType.ofVideo())
                        .selectionMode(maxSelectNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)	// 多选 or 单选
                        .maxSelectNum(maxSelectNum)    	                        // 最大选择数量 int
                        .enableCrop(false)
                        .forResult(requestCode);//结果回调onActivityResult code
        });
    }

    /**
     * 视频单独
     *
     * @param activity
     * @param requestCode
     */
    public static void videoSingleConfig(Activity activity, int requestCode) {
        // Single video pick that passes 5 and 15 seconds as the minimum and maximum video length.
        PermissionRequestUtils.requestCameraAndStorage(activity, list -> {
                setComConfig(activity, PictureMimeType.ofVideo())
                        .selectionMode(PictureConfig.SINGLE)	// 单选
                        .videoMinSecond(5)//视频最小录制时间
                        .videoMaxSecond(15)
                        .enableCrop(false)
                        .forResult(requestCode);//结果回调onActivityResult code
        });
    }

    /**
     * 单独视频&图片
     *
     * @param activity
     * @param requestCode
     */
    public static void imageAndVideoConfig(Activity activity, int requestCode) {
        // Shows images and videos together for one pick, with the same 5 and 15 second video
        // bounds and no cropping.
        PermissionRequestUtils.requestCameraAndStorage(activity, list -> {
                setComConfig(activity, PictureMimeType.ofAll())
                        .selectionMode(PictureConfig.SINGLE)	// 单选
                        .videoMaxSecond(15)
                        .videoMinSecond(5)
                        .enableCrop(false)
                        .forResult(requestCode);//结果回调onActivityResult code
        });
    }


    /**
     * 单独设置覆盖配置文件的圆头像裁切
     *
     * @param activity
     * @param requestCode
     */
    public static void avatareCropConfig(Activity activity, int requestCode) {
        // Turns on cropping for a single image, so the common 1:1 circular crop settings from
        // setComConfig apply.
        PermissionRequestUtils.requestCameraAndStorage(activity, list -> {
                setComConfig(activity, PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)	// 单选
                        .enableCrop(true)
                        .forResult(requestCode);//结果回调onActivityResult code
        });
    }


    /**
     * 单独设置覆盖配置文件单选配置
     *
     * @param activity
     * @param requestCode
     */
    public static void imageSingleConfig(Activity activity, int requestCode) {
        PermissionRequestUtils.requestCameraAndStorage(activity, list -> {
                setComConfig(activity, PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)	// 单选
                        .enableCrop(false)
                        .forResult(requestCode);//结果回调onActivityResult code
        });
    }

    /**
     * 图片选择功能
     *
     * @param activity
     * @param requestCode
     * @param maxSelectNum 最大图片选择数量
     */
    public static void imageMultipleConfig(Activity activity, int requestCode, int maxSelectNum) {
        // Delegates to imageConfig with cropping off, so the single or multiple choice follows
        // maxSelectNum there.
        PermissionRequestUtils.requestCameraAndStorage(activity, list -> {
                imageConfig(activity, requestCode, maxSelectNum, false);
        });
    }


    /**
     * 仅使用照相功能
     *
     * @param activity
     * @param requestCode
     */
    public static void openImageCamera(Activity activity, int requestCode) {
        // Opens the camera directly instead of the gallery, so setComConfig is not used. The
        // compression path, camera output path and 600 KB threshold are repeated here.
        PermissionRequestUtils.requestCameraAndStorage(activity, list -> {
                PictureSelector.create(activity)
                        .openCamera(PictureMimeType.ofImage())                        // 拍照模式
                        .compress(true)                                     // 是否压缩
                        .compressSavePath(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath())    // 压缩图片保存地址
                        .setOutputCameraPath(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath())// 自定义拍照保存路径
                        .cropCompressQuality(80)                                    // 裁剪压缩质量
                        .minimumCompressSize(600)                                   // 小于600kb的图片不压缩
                        .synOrAsy(true)
                        .forResult(requestCode);//结果回调onActivityResult code
        });

    }

    /**
     * 仅使用录像功能
     *
     * @param activity
     */
    public static void openVideoCamera(Activity activity, int scond, int requestCode) {
        // scond is passed as the recording length, alongside a fixed minimum of 2 and maximum of
        // 15 seconds. No compression or output path is set for this video chain.
        PermissionRequestUtils.requestCameraAndStorage(activity, list -> {
                PictureSelector.create(activity).openCamera(PictureMimeType.ofVideo())
                        .videoMinSecond(2)
                        .videoMaxSecond(15)
                        .recordVideoSecond(scond)
                        .forResult(requestCode);
        });
    }

    /**
     * 启动裁剪
     *
     * @param activity
     * @param requestCode
     * @param aspectRatiox (宽/高)x/y
     * @param aspectRatioy
     */
    public static String startUCrop(Activity activity, String resPath, int requestCode, float aspectRatiox, float aspectRatioy) {

        // The output file is named with the current time in milliseconds plus .jpg, inside the
        // app's Documents directory. The path is returned at once, before cropping runs, so the
        // caller should read the file only after the activity gets a successful result for
        // requestCode.
        Uri source = Uri.fromFile(new File(resPath));
        File destinationFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), System.currentTimeMillis() + ".jpg");
        String path = destinationFile.getAbsolutePath();
        Uri destination = Uri.fromFile(destinationFile);

        UCrop uCrop = UCrop.of(source, destination);
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(false);
        options.setToolbarColor(ActivityCompat.getColor(activity, R.color.bar_grey));
        options.setStatusBarColor(ActivityCompat.getColor(activity, R.color.bar_grey));
        options.setCompressionQuality(80);
        // A circle is dimmed over the crop area while the rectangular frame and grid stay hidden,
        // matching the gallery crop look.
        options.setCircleDimmedLayer(true);
        //拖动
        options.setDragFrameEnabled(true);
        options.setShowCropGrid(false);
        //旋转
        options.setRotateEnabled(false);
        options.setShowCropFrame(false);
        // With free-style cropping off, the box keeps the ratio passed in: aspectRatiox 16 and
        // aspectRatioy 9 give a 16:9 box.
        options.setFreeStyleCropEnabled(false);

        uCrop.withOptions(options);
        uCrop.withAspectRatio(aspectRatiox, aspectRatioy);
        uCrop.start(activity, requestCode);
        return path;
    }

    /**
     * Prefers the compressed file, then the cropped file, then the original, so an item that is
     * both cut and compressed yields getCompressPath().
     */
    public static String getSelectPath(LocalMedia localMedia) {
        if (localMedia.isCompressed()) {
            return localMedia.getCompressPath();

        } else if (localMedia.isCut()) {
            return localMedia.getCutPath();

        } else {
            return localMedia.getPath();
        }
    }

}
