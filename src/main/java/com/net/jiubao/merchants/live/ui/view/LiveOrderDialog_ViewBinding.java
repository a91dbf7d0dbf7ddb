/*
 * Connects LiveOrderDialog's icon and title fields and its opt handler to views under a root view.
 * The ok view gets a listener that forwards taps to opt, and it is kept in a field so unbind can
 * detach that listener later.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;

public class LiveOrderDialog_ViewBinding implements Unbinder {
    private LiveOrderDialog target;

    private View view2131296781;

    /**
     * With only the dialog given, the dialog window's decor view is the root searched.
     */
    @UiThread
    public LiveOrderDialog_ViewBinding(LiveOrderDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveOrderDialog_ViewBinding(final LiveOrderDialog target, View source) {
        this.target = target;

        View view;
        // Both lookups fail if the root lacks the view or the view has another type.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok, "method 'opt'");
        view2131296781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.opt(p0);
            }
        });
    }

    /**
     * Throws if the bindings are already cleared; otherwise it nulls the target reference first,
     * then the dialog's icon and title fields, then removes the ok listener and drops that view.
     */
    @Override
    @CallSuper
    public void unbind() {
        LiveOrderDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;

        view2131296781.setOnClickListener(null);
        view2131296781 = null;
    }
}
