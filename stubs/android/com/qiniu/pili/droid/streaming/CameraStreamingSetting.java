/* Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming): camera settings. */
package com.qiniu.pili.droid.streaming;

public class CameraStreamingSetting {

    public enum CAMERA_FACING_ID { CAMERA_FACING_BACK, CAMERA_FACING_FRONT, CAMERA_FACING_3RD }

    private int cameraId;
    private boolean continuousFocus = true;
    private int resetTouchFocusDelayInMs;
    private boolean frontCameraMirror;
    private boolean recordingHint = true;

    public CameraStreamingSetting setCameraId(int id) { cameraId = id; return this; }

    public int getCameraId() { return cameraId; }

    public CameraStreamingSetting setContinuousFocusModeEnabled(boolean enabled) { continuousFocus = enabled; return this; }

    public CameraStreamingSetting setResetTouchFocusDelayInMs(int ms) { resetTouchFocusDelayInMs = ms; return this; }

    public CameraStreamingSetting setFrontCameraMirror(boolean mirror) { frontCameraMirror = mirror; return this; }

    public CameraStreamingSetting setRecordingHint(boolean hint) { recordingHint = hint; return this; }
}
