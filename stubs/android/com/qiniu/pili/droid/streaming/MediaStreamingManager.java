/* Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming.MediaStreamingManager): there is no camera
 * or RTMP host here, so this plays the device: resume() opens the "camera" (PREPARING, then READY), startStreaming()
 * publishes to the profile's URL (STREAMING, or INVALID_STREAMING_URL without one) and reports a stream status at the
 * stand-in's nominal rate, stopStreaming() gives SHUTDOWN. States and statuses reach the listeners on the main thread;
 * captured frames are blank bitmaps of the asked size. */
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class MediaStreamingManager {

    /** Nominal audio+video bitrate of the stand-in's stream, in bits per second. */
    public static final int NOMINAL_BITRATE = 1536 * 1024;
    private static final int MAX_ZOOM = 30;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final AVCodecType codecType;
    private CameraStreamingSetting cameraSetting;
    private MicrophoneStreamingSetting microphoneSetting;
    private StreamingProfile profile;
    private StreamingStateChangedListener stateListener;
    private StreamingSessionListener sessionListener;
    private StreamStatusCallback statusCallback;
    private ViewGroup focusLayout;
    private View focusIndicator;
    private StreamingState state = StreamingState.UNKNOWN;
    private CameraStreamingSetting.CAMERA_FACING_ID facing;
    private boolean prepared, streaming, muted, encodingMirror;
    private int zoom;

    public MediaStreamingManager(Context context, GLSurfaceView preview, AVCodecType codecType) {
        // Context, preview and codec type go unused: nothing is drawn or encoded, where the SDK
        // renders the camera into the preview and encodes with the chosen codecs.
        this.codecType = codecType;
    }

    public boolean prepare(CameraStreamingSetting camera, StreamingProfile profile) {
        return prepare(camera, null, profile);
    }

    public boolean prepare(CameraStreamingSetting camera, MicrophoneStreamingSetting microphone, StreamingProfile profile) {
        this.cameraSetting = camera;
        this.microphoneSetting = microphone;
        this.profile = profile;
        CameraStreamingSetting.CAMERA_FACING_ID[] ids = CameraStreamingSetting.CAMERA_FACING_ID.values();
        this.facing = ids[Math.max(0, Math.min(camera.getCameraId(), ids.length - 1))];
        prepared = true;
        return true;
    }

    public boolean resume() {
        if (!prepared) return false;
        report(StreamingState.PREPARING, null);
        report(StreamingState.READY, null);
        return true;
    }

    public void pause() {
        streaming = false;
        report(StreamingState.SHUTDOWN, null);
    }

    public void destroy() {
        streaming = false;
        prepared = false;
        stateListener = null;
        sessionListener = null;
        statusCallback = null;
    }

    public synchronized boolean startStreaming() {
        if (!prepared || state == StreamingState.UNKNOWN) return false;
        if (profile == null || profile.getPublishUrl() == null) {
            report(StreamingState.INVALID_STREAMING_URL, null);
            return false;
        }
        if (streaming) return true;
        streaming = true;
        report(StreamingState.CONNECTING, null);
        report(StreamingState.STREAMING, null);
        final StreamingProfile.StreamStatus status = new StreamingProfile.StreamStatus();
        status.totalAVBitrate = muted ? NOMINAL_BITRATE - 64 * 1024 : NOMINAL_BITRATE;
        main.post(() -> {
            if (statusCallback != null && streaming) statusCallback.notifyStreamStatusChanged(status);
        });
        return true;
    }

    public synchronized boolean stopStreaming() {
        if (!streaming) return false;
        streaming = false;
        report(StreamingState.SHUTDOWN, null);
        return true;
    }

    public boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID id) {
        facing = id;
        report(StreamingState.CAMERA_SWITCHED, id.ordinal());
        return true;
    }

    /**
     * Mirror, mute and zoom are only recorded for the getters below; mute also lowers the reported
     * bitrate. The SDK applies them to the encoder, microphone and camera.
     */
    public void setEncodingMirror(boolean mirror) { encodingMirror = mirror; }

    public void mute(boolean mute) { muted = mute; }

    public int getMaxZoom() { return MAX_ZOOM; }

    public void setZoomValue(int value) { zoom = Math.max(0, Math.min(value, MAX_ZOOM)); }

    public void setFocusAreaIndicator(ViewGroup layout, View indicator) {
        focusLayout = layout;
        focusIndicator = indicator;
    }

    /** Focuses at the tapped point: the indicator is centred there. */
    public void doSingleTapUp(int x, int y) {
        View v = focusIndicator != null ? focusIndicator : focusLayout;
        if (v == null) return;
        v.setX(x - v.getWidth() / 2f);
        v.setY(y - v.getHeight() / 2f);
        v.setVisibility(View.VISIBLE);
    }

    /**
     * The frame is a blank dark-grey bitmap, or null before prepare(), where the SDK returns the
     * current camera picture.
     */
    public void captureFrame(final int width, final int height, final FrameCapturedCallback callback) {
        new Thread(() -> {
            Bitmap b = prepared ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) : null;
            if (b != null) b.eraseColor(Color.DKGRAY);
            callback.onFrameCaptured(b);
        }).start();
    }

    public void setStreamingStateListener(StreamingStateChangedListener l) { stateListener = l; }

    /**
     * Never called back here, unlike in the SDK.
     */
    public void setStreamingSessionListener(StreamingSessionListener l) { sessionListener = l; }

    public void setStreamStatusCallback(StreamStatusCallback c) { statusCallback = c; }

    private void report(final StreamingState s, final Object extra) {
        state = s;
        main.post(() -> {
            if (stateListener != null) stateListener.onStateChanged(s, extra);
        });
    }

    // ---- device state, for tests ----

    public boolean isStreaming() { return streaming; }

    public boolean isMuted() { return muted; }

    public boolean isEncodingMirror() { return encodingMirror; }

    public int getZoomValue() { return zoom; }

    public CameraStreamingSetting.CAMERA_FACING_ID getCameraFacing() { return facing; }
}
