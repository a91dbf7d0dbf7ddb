/*
 * A GLSurfaceView that turns raw touches into two gestures, both forwarded to one Listener: a
 * GestureDetector reports single taps and a ScaleGestureDetector reports pinch scale factors.
 * onTouchEvent offers each event to the tap detector first and passes it to the scale detector
 * only when that returns false. With no listener set, both callbacks return false, so touches are
 * reported as unhandled.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The camera preview surface handed to the streaming manager. Single taps (focus) and pinches
 * (zoom factor) go to the listener.
 */
public class CameraPreviewFrameView extends GLSurfaceView {

    public interface Listener {
        boolean onSingleTapUp(MotionEvent e);

        /**
         * factor is the ratio between the current and the previous finger span, not an absolute
         * zoom level. For example, 1.05 means a slight spread and 0.95 a slight pinch.
         */
        boolean onZoomValueChanged(float factor);
    }

    private Listener mListener;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;

    public CameraPreviewFrameView(Context context) {
        super(context);
        initialize(context);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Called from both constructors so that the detectors exist before any touch arrives;
     * onTouchEvent would fail on a null detector otherwise.
     */
    private void initialize(Context context) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return mListener != null && mListener.onSingleTapUp(e);
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                return mListener != null && mListener.onZoomValueChanged(detector.getScaleFactor());
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only events the tap side did not claim reach the scale detector. Once a tap is consumed,
        // handling ends here with true.
        if (!mGestureDetector.onTouchEvent(event)) {
            return mScaleDetector.onTouchEvent(event);
        }
        return true;
    }
}
