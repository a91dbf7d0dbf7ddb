/* Stand-in for PLDroidPlayer 2.x (com.pili.pldroid.player.widget.PLVideoTextureView): no decoder here, so this plays the
 * player: start() opens the path (a local path that does not exist fails with ERROR_CODE_OPEN_FAILED), buffers once
 * (info 701, 702), renders (info 3) and plays; pause/stopPlayback stop it; finishPlayback() plays it to its end.
 * Listeners are called on the main thread; the attached controller gets the player and is shown/hidden on taps. */
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;

import java.io.File;

public class PLVideoTextureView extends FrameLayout implements IMediaController.MediaPlayerControl {

    private final Handler main = new Handler(Looper.getMainLooper());
    private AVOptions options;
    private IMediaController controller;
    private PLOnCompletionListener completionListener;
    private PLOnErrorListener errorListener;
    private PLOnInfoListener infoListener;
    private String path;
    private boolean opened, playing;
    private int displayOrientation;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The options are stored but never read, so unlike the real player they change nothing about
     * decoding or buffering.
     */
    public void setAVOptions(AVOptions options) { this.options = options; }

    public void setMediaController(IMediaController c) {
        if (controller != null) controller.hide();
        controller = c;
        if (c != null) {
            c.setMediaPlayer(this);
            c.setAnchorView(this);
            c.setEnabled(opened);
        }
    }

    public void setOnCompletionListener(PLOnCompletionListener l) { completionListener = l; }

    public void setOnErrorListener(PLOnErrorListener l) { errorListener = l; }

    public void setOnInfoListener(PLOnInfoListener l) { infoListener = l; }

    public void setVideoPath(String path) {
        if (path != null && !path.equals(this.path)) opened = false;
        this.path = path;
    }

    /**
     * The screen is kept on at once, whether or not a video plays, while the real player keeps it
     * on only during playback.
     */
    public void setScreenOnWhilePlaying(boolean on) { setKeepScreenOn(on); }

    /**
     * The angle is only stored here; the real view rotates the picture by it.
     */
    public void setDisplayOrientation(int degrees) { displayOrientation = degrees; }

    @Override
    public void start() {
        if (path == null || playing) return;
        if (!opened) {
            Uri uri = Uri.parse(path);
            String local = uri.getScheme() == null ? path : "file".equals(uri.getScheme()) ? uri.getPath() : null;
            if (local != null && !new File(local).exists()) {
                main.post(() -> {
                    if (errorListener != null) errorListener.onError(PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
                });
                return;
            }
            opened = true;
            info(PLOnInfoListener.MEDIA_INFO_BUFFERING_START);
            info(PLOnInfoListener.MEDIA_INFO_BUFFERING_END);
            info(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START);
            if (controller != null) controller.setEnabled(true);
        }
        playing = true;
    }

    private void info(final int what) {
        main.post(() -> {
            if (infoListener != null) infoListener.onInfo(what, 0);
        });
    }

    @Override
    public void pause() { playing = false; }

    public void stopPlayback() {
        playing = false;
        opened = false;
    }

    /** The video reaches its end. */
    public void finishPlayback() {
        if (!playing) return;
        playing = false;
        main.post(() -> {
            if (completionListener != null) completionListener.onCompletion();
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && controller != null && opened) {
            if (controller.isShowing()) controller.hide();
            else controller.show();
        }
        return true;
    }

    @Override public boolean isPlaying() { return playing; }
}
