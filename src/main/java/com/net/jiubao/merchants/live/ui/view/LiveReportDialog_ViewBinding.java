/*
 * Connects LiveReportDialog to its layout. cancel_layout is bound to the cancelLayout field and,
 * like layout_1 through layout_5, gets a click listener that forwards to click. Each of the six
 * views with a listener is held in its own field so unbind can detach the listener and drop the
 * view.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;

public class LiveReportDialog_ViewBinding implements Unbinder {
    private LiveReportDialog target;

    private View view2131296407;

    private View view2131296661;

    private View view2131296662;

    private View view2131296663;

    private View view2131296664;

    private View view2131296665;

    /**
     * With only the dialog given, the dialog window's decor view is the root searched.
     */
    @UiThread
    public LiveReportDialog_ViewBinding(LiveReportDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveReportDialog_ViewBinding(final LiveReportDialog target, View source) {
        this.target = target;

        View view;
        // cancel_layout is found once and used both as the TextView field and as a click source,
        // and the cast fails if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.cancel_layout, "field 'cancelLayout' and method 'click'");
        target.cancelLayout = Utils.castView(view, R.id.cancel_layout, "field 'cancelLayout'", TextView.class);
        view2131296407 = view;
        // The debouncing listener collapses rapid repeated taps before forwarding the tapped view
        // to click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The five reason views have no fields in the dialog; they are looked up only to receive
        // the listener, and binding fails if any of them is absent.
        view = Utils.findRequiredView(source, R.id.layout_1, "method 'click'");
        view2131296661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_2, "method 'click'");
        view2131296662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_3, "method 'click'");
        view2131296663 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_4, "method 'click'");
        view2131296664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_5, "method 'click'");
        view2131296665 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Clearing target first makes a repeat call throw. The single view field is then nulled, and
     * each of the six listeners is removed and its view released.
     */
    @Override
    @CallSuper
    public void unbind() {
        LiveReportDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelLayout = null;

        view2131296407.setOnClickListener(null);
        view2131296407 = null;
        view2131296661.setOnClickListener(null);
        view2131296661 = null;
        view2131296662.setOnClickListener(null);
        view2131296662 = null;
        view2131296663.setOnClickListener(null);
        view2131296663 = null;
        view2131296664.setOnClickListener(null);
        view2131296664 = null;
        view2131296665.setOnClickListener(null);
        view2131296665 = null;
    }
}
