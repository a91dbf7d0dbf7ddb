/*
 * Builds a new Qiniu streaming camera setting for the given camera id. It turns on continuous
 * autofocus, resets touch focus after 3000 ms, mirrors only when isFront is true, and turns the
 * recording hint off.
 */
package com.net.jiubao.merchants.live.utils;

import com.qiniu.pili.droid.streaming.CameraStreamingSetting;

public class LiveCameraSettingUtils {
    public static CameraStreamingSetting getCamera(int cameraRule, boolean isFront) {
        CameraStreamingSetting mCameraStreamingSetting = new CameraStreamingSetting();
        mCameraStreamingSetting.setCameraId(cameraRule);//前置/后置
        mCameraStreamingSetting.setContinuousFocusModeEnabled(true);
        mCameraStreamingSetting.setResetTouchFocusDelayInMs(3000);
        mCameraStreamingSetting.setFrontCameraMirror(isFront)//前置摄像头镜像
                .setRecordingHint(false);
        return mCameraStreamingSetting;
    }
}
