/*
 * Binds a VideoPlayActivity to its layout. The player view and start button become activity
 * fields, the start button's debounced listener calls startPlay(), and the back view's listener
 * calls close(). unbind() runs once, clearing both fields and detaching both listeners, and throws
 * if called again.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    /**
     * Held so unbind() can remove their listeners; the back view has no field on the activity.
     */
    private View startBtView;
    private View backView;

    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
        this.target = target;

        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.PLVideoView, "field 'mVideoView'", PLVideoTextureView.class);
        // bt_start is both the startBt field and the startPlay trigger, so it is looked up once
        // and then cast for the field.
        View view = Utils.findRequiredView(source, R.id.bt_start, "field 'startBt' and method 'startPlay'");
        target.startBt = Utils.castView(view, R.id.bt_start, "field 'startBt'", ImageView.class);
        startBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // These handlers take no view argument, so p0 is not passed on.
                target.startPlay();
            }
        });
        backView = Utils.findRequiredView(source, R.id.back, "method 'close'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind() throw at the check above.
        this.target = null;

        target.mVideoView = null;
        target.startBt = null;

        // Detaching the listeners drops the anonymous listeners that capture target, so no bound
        // view keeps the activity reachable after unbind.
        startBtView.setOnClickListener(null);
        startBtView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
