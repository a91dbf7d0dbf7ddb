/*
 * Binds a LiveStopActivity to its views. The time and watch count text views become activity
 * fields, and the stop view gets a debounced listener that passes the tapped view to the
 * activity's click method. unbind() clears the fields and the listener once and throws on a
 * repeated call.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;

public class LiveStopActivity_ViewBinding implements Unbinder {
    private LiveStopActivity target;
    /**
     * Kept only so unbind() can detach the stop listener; the activity has no field for this view.
     */
    private View stopView;

    @UiThread
    public LiveStopActivity_ViewBinding(LiveStopActivity target) {
        // Looks up views in the whole decor view, so the activity's layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveStopActivity_ViewBinding(final LiveStopActivity target, View source) {
        this.target = target;

        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.watchCount = Utils.findRequiredViewAsType(source, R.id.watch_count, "field 'watchCount'", TextView.class);
        stopView = Utils.findRequiredView(source, R.id.stop, "method 'click'");
        stopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // click compares p0's id with R.id.stop, which always matches because this
                // listener is only set on that view.
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveStopActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a repeated unbind() throw in the check
        // above.
        this.target = null;

        target.time = null;
        target.watchCount = null;

        stopView.setOnClickListener(null);
        stopView = null;
    }
}
