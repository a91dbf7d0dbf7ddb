/*
 * Binds OrderSFShipActivity's six view fields under a root view and routes taps on code and ok to
 * its click(View) through debouncing listeners. It keeps its own references to those two views so
 * unbind can remove their listeners. unbind nulls the fields and throws if called a second time.
 */
package com.net.jiubao.merchants.order.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;

public class OrderSFShipActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; used to reject a second unbind.
     */
    private OrderSFShipActivity target;

    private View view7f0900b3;

    private View view7f09020d;

    /**
     * Searches from the window decor view, so the content view must already be set.
     */
    @UiThread
    public OrderSFShipActivity_ViewBinding(OrderSFShipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSFShipActivity_ViewBinding(final OrderSFShipActivity target, View source) {
        this.target = target;

        View view;
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // code is both a field and a click source, so it is found untyped, cast for the field and
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'click'");
        target.code = Utils.castView(view, R.id.code, "field 'code'", ImageView.class);
        view7f0900b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'click'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
        view7f09020d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Clears the six fields, then removes both listeners so neither view keeps a path back to the
     * activity. Throws if already called.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderSFShipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading = null;
        target.orderNo = null;
        target.name = null;
        target.code = null;
        target.emptyText = null;
        target.ok = null;

        view7f0900b3.setOnClickListener(null);
        view7f0900b3 = null;
        view7f09020d.setOnClickListener(null);
        view7f09020d = null;
    }
}
