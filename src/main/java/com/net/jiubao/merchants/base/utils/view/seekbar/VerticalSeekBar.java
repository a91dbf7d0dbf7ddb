/*
 * Draws a vertical slider and maps touches to an integer progress from 0 to maxProgress. Drawing
 * and touch share one geometry: the track starts half a thumb below the top padding and runs
 * trackLength pixels, so a thumb centred at either end stays inside the padding. Touches go
 * through setProgress, which clamps, and are then reported to the listener as start, progress or
 * stop depending on the action.
 */
package com.net.jiubao.merchants.base.utils.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical slider: a thin track, the selected part in the select colour and a round thumb.
 * Orientation 0 grows from the bottom up, 1 from the top down. Setters may be called from any
 * thread (they only post a redraw).
 */
public class VerticalSeekBar extends View {

    public interface SlideChangeListener {
        void onStart(VerticalSeekBar slideView, int progress);

        void onProgress(VerticalSeekBar slideView, int progress);

        void onStop(VerticalSeekBar slideView, int progress);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb sizes are in pixels and also set how much of the height the track gives up.
     */
    private int thumbWidth = 15;
    private int thumbHeight = 15;
    private int orientation = 0;
    private int selectColor = Color.WHITE;
    private int unSelectColor = 0x88FFFFFF;
    private int mInnerProgressWidth = 2;
    private int maxProgress = 100;
    /**
     * volatile because setters may run off the UI thread while onDraw and touches read the value.
     */
    private volatile int progress = 0;
    private SlideChangeListener listener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setThumbSize(int width, int height) {
        this.thumbWidth = width;
        this.thumbHeight = height;
        postInvalidate();
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        postInvalidate();
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
        postInvalidate();
    }

    public void setmInnerProgressWidth(int width) {
        this.mInnerProgressWidth = width;
        postInvalidate();
    }

    public void setMaxProgress(int maxProgress) {
        // A negative maximum becomes 0, and progress is re-clamped: progress 80 with
        // setMaxProgress(50) leaves 50.
        this.maxProgress = Math.max(maxProgress, 0);
        setProgress(progress);
    }

    public void setProgress(int progress) {
        // Clamped to the range 0 to maxProgress: with a maximum of 100, 150 is stored as 100 and
        // -5 as 0.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setOnSlideChangeListener(SlideChangeListener listener) {
        this.listener = listener;
    }

    private float trackLength() {
        // The floor of 1 keeps the divisions by this length finite when the view is shorter than
        // its padding plus the thumb, for example at height 0 before layout.
        return Math.max(getHeight() - getPaddingTop() - getPaddingBottom() - thumbHeight, 1);
    }

    private float thumbY() {
        // Example: height 215, no padding, thumb 15 gives a track of 200. Progress 25 of 100 with
        // orientation 0 gives ratio 0.25 and fromTop 150, so y is 7.5 + 150 = 157.5. A maximum of
        // 0 pins the thumb at ratio 0.
        float ratio = maxProgress == 0 ? 0 : (float) progress / maxProgress;
        float fromTop = orientation == 0 ? (1 - ratio) * trackLength() : ratio * trackLength();
        return getPaddingTop() + thumbHeight / 2f + fromTop;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float top = getPaddingTop() + thumbHeight / 2f;
        float bottom = top + trackLength();
        float y = thumbY();
        paint.setStrokeWidth(mInnerProgressWidth);
        paint.setColor(unSelectColor);
        canvas.drawLine(cx, top, cx, bottom, paint);
        paint.setColor(selectColor);
        // The selected part runs from the thumb to the end where progress starts: the bottom for
        // orientation 0, the top for 1.
        canvas.drawLine(cx, y, cx, orientation == 0 ? bottom : top, paint);
        canvas.drawOval(cx - thumbWidth / 2f, y - thumbHeight / 2f, cx + thumbWidth / 2f, y + thumbHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Inverse of thumbY. With the same geometry, a touch at y 57.5 gives fromTop 50 and ratio
        // 0.25, and orientation 0 gives round(0.75 × 100) = 75. Touches beyond the track clamp to
        // 0 or the maximum.
        float fromTop = event.getY() - getPaddingTop() - thumbHeight / 2f;
        float ratio = Math.max(0, Math.min(1, fromTop / trackLength()));
        int value = Math.round((orientation == 0 ? 1 - ratio : ratio) * maxProgress);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setProgress(value);
                if (listener != null) {
                    // The listener receives the stored, clamped value rather than the raw one.
                    listener.onStart(this, progress);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(value);
                if (listener != null) {
                    listener.onProgress(this, progress);
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture also updates progress and still ends with onStop.
            case MotionEvent.ACTION_CANCEL:
                setProgress(value);
                if (listener != null) {
                    listener.onStop(this, progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
