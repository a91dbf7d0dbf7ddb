/*
 * Connects LiveOrderListDialog's refreshLayout, recycler and loading fields and its colse handler
 * to views under a root view. The close view gets a listener that forwards taps to colse. That
 * view is kept in a field so unbind can detach the listener and release it.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveOrderListDialog_ViewBinding implements Unbinder {
    private LiveOrderListDialog target;

    private View view2131296434;

    /**
     * With only the dialog given, its window's decor view is searched, so the window must already
     * hold the layout.
     */
    @UiThread
    public LiveOrderListDialog_ViewBinding(LiveOrderListDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveOrderListDialog_ViewBinding(final LiveOrderListDialog target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the root lacks the view or the view has another type, so a
        // layout change is caught at bind time.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        view = Utils.findRequiredView(source, R.id.close, "method 'colse'");
        view2131296434 = view;
        // The debouncing listener collapses rapid repeated taps on close into one call to colse.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.colse(p0);
            }
        });
    }

    /**
     * Clearing target first makes a second call throw. After that the three view fields are nulled
     * and the close listener is removed and its view dropped.
     */
    @Override
    @CallSuper
    public void unbind() {
        LiveOrderListDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recycler = null;
        target.loading = null;

        view2131296434.setOnClickListener(null);
        view2131296434 = null;
    }
}
