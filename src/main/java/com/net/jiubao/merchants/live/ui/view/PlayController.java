/*
 * Media controller overlay for the player. It adds itself full size into the anchor view, starts
 * hidden, and has a play/pause toggle at the bottom left and a full-screen toggle at the bottom
 * right. Play/pause drives the MediaPlayerControl given through setMediaPlayer and reports to an
 * optional OnPlayListener. The screen toggle flips the activity orientation and tells
 * OnScreenListener. show posts hideRunnable to hide after a timeout and hide cancels it, so at
 * most one hide is pending at a time.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;

/**
 * The video player's controls over the video view: a play/pause button and a full-screen switch.
 * It shows on a tap of the video and hides itself after a while.
 */
public class PlayController extends FrameLayout implements IMediaController {

    public interface OnScreenListener {
        void onScreenChange(boolean isLandscape);
    }

    public interface OnPlayListener {
        void onPlayStart();

        void onPlayPause();
    }

    /**
     * Milliseconds the controller stays visible after show is called with no argument.
     */
    private static final int DEFAULT_TIMEOUT = 3000;
    private final OnScreenListener screenListener;
    private OnPlayListener playListener;
    private MediaPlayerControl player;
    private final TextView playBtn;
    /**
     * The orientation this controller last requested, starting as portrait. Only toggleScreen
     * changes it, so changes made elsewhere are not reflected.
     */
    private boolean landscape;

    public PlayController(Context context, OnScreenListener screenListener) {
        super(context);
        this.screenListener = screenListener;
        playBtn = new TextView(context);
        // The label starts as the pause text; only onStart and onPause change it afterwards.
        playBtn.setText("暂停");
        playBtn.setPadding(30, 20, 30, 20);
        playBtn.setOnClickListener(v -> {
            // The choice follows the player's actual state, not the label, so a click acts
            // correctly even when the label is stale.
            if (player != null && player.isPlaying()) {
                onPause();
            } else {
                onStart();
            }
        });
        addView(playBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        TextView screenBtn = new TextView(context);
        screenBtn.setText("全屏");
        screenBtn.setPadding(30, 20, 30, 20);
        screenBtn.setOnClickListener(v -> toggleScreen());
        addView(screenBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setVisibility(GONE);
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.playListener = listener;
    }

    /** Starts (or resumes) playback. */
    public void onStart() {
        // Does nothing, not even a listener call, until setMediaPlayer has run.
        if (player == null) {
            return;
        }
        player.start();
        playBtn.setText("暂停");
        if (playListener != null) {
            playListener.onPlayStart();
        }
    }

    /**
     * Reached only from the click handler, after the player was checked to be non-null and
     * playing.
     */
    private void onPause() {
        player.pause();
        playBtn.setText("播放");
        if (playListener != null) {
            playListener.onPlayPause();
        }
    }

    private void toggleScreen() {
        landscape = !landscape;
        // Orientation is requested only when the context is an Activity. The flag and the listener
        // still flip otherwise.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(landscape
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (screenListener != null) {
            screenListener.onScreenChange(landscape);
        }
    }

    /**
     * One shared Runnable instance, so removeCallbacks can cancel exactly the pending hide.
     */
    private final Runnable hideRunnable = this::hide;

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.player = player;
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    @Override
    public void show(int timeout) {
        setVisibility(VISIBLE);
        // Cancelling the earlier hide restarts the timer. For example, show at 0 s and again at 2
        // s hides at 5 s.
        removeCallbacks(hideRunnable);
        // A timeout of 0 or less keeps the controller visible until hide is called.
        if (timeout > 0) {
            postDelayed(hideRunnable, timeout);
        }
    }

    @Override
    public void hide() {
        removeCallbacks(hideRunnable);
        setVisibility(GONE);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void setAnchorView(View view) {
        // Adds itself only once, and only into a ViewGroup. Later calls, or calls with another
        // kind of view, leave it where it is.
        if (getParent() == null && view instanceof ViewGroup) {
            ((ViewGroup) view).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
