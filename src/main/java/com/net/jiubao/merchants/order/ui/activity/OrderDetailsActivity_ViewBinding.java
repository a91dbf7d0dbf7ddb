/*
 * Binds the views of an order-details screen to fields of an OrderDetailsActivity, wires their
 * clicks, and later releases those references. The constructor looks up each required view in a
 * source view tree, checks it against the field's declared type and stores it on the target. Eight
 * views also get a debouncing click listener that forwards to target.click, and this class keeps
 * those eight views in its own fields. unbind undoes the work: it clears the target's fields,
 * detaches each listener and drops the kept views. It may run only once per instance, because a
 * second call throws.
 */
package com.net.jiubao.merchants.order.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, so a null value marks the bindings as already
     * released.
     */
    private OrderDetailsActivity target;

    /**
     * Each of these eight fields keeps one view that received a click listener, so unbind can
     * detach exactly those listeners; the copy and service views are held only here, since the
     * target has no field for them.
     */
    private View view2131296842;
    private View view2131296815;
    private View view2131296912;
    private View view2131296705;
    private View view2131296916;
    private View view2131296976;
    private View view2131296469;
    private View view2131297004;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Searches from the window's decor view, so lookups cover the whole activity hierarchy and
        // succeed only once the layout is attached to that window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException if the id is absent or the view has
        // another type; the quoted description is used only to build that error message.
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.stateTxt = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateTxt'", TextView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
        target.com_price = Utils.findRequiredViewAsType(source, R.id.com_price, "field 'com_price'", TextView.class);
        target.shop_tota_price = Utils.findRequiredViewAsType(source, R.id.shop_tota_price, "field 'shop_tota_price'", TextView.class);
        target.fare = Utils.findRequiredViewAsType(source, R.id.fare, "field 'fare'", TextView.class);
        target.coupons_layout = Utils.findRequiredViewAsType(source, R.id.coupons_layout, "field 'coupons_layout'", RelativeLayout.class);
        target.coupons_price = Utils.findRequiredViewAsType(source, R.id.coupons_price, "field 'coupons_price'", TextView.class);
        target.jbt_layout = Utils.findRequiredViewAsType(source, R.id.jbt_layout, "field 'jbt_layout'", RelativeLayout.class);
        target.jbt = Utils.findRequiredViewAsType(source, R.id.jbt, "field 'jbt'", TextView.class);
        target.leftAmount = Utils.findRequiredViewAsType(source, R.id.left_amount, "field 'leftAmount'", TextView.class);
        target.refund_price_layout = Utils.findRequiredViewAsType(source, R.id.refund_price_layout, "field 'refund_price_layout'", LinearLayout.class);
        target.refund_price = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refund_price'", TextView.class);
        target.time_layout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'time_layout'", LinearLayout.class);
        target.time_title = Utils.findRequiredViewAsType(source, R.id.time_title, "field 'time_title'", TextView.class);
        target.state_desc = Utils.findRequiredViewAsType(source, R.id.state_desc, "field 'state_desc'", TextView.class);
        target.time_img = Utils.findRequiredViewAsType(source, R.id.time_img, "field 'time_img'", ImageView.class);
        target.timeTxt = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTxt'", TextView.class);
        // A view that is both a field and a click source is looked up once; castView checks its
        // type for the field, and the same instance is kept for unbind.
        view = Utils.findRequiredView(source, R.id.processBtn, "field 'processBtn' and method 'click'");
        target.processBtn = Utils.castView(view, R.id.processBtn, "field 'processBtn'", TextView.class);
        view2131296842 = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still pending, so a quick double tap calls click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight listeners call the same target.click and pass the clicked view, so
                // that method must tell the sources apart from its argument.
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reserve_btn, "field 'reserve_btn' and method 'click'");
        target.reserve_btn = Utils.castView(view, R.id.reserve_btn, "field 'reserve_btn'", TextView.class);
        view2131296912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logistics_btn, "field 'logistics_btn' and method 'click'");
        target.logistics_btn = Utils.castView(view, R.id.logistics_btn, "field 'logistics_btn'", TextView.class);
        view2131296705 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_logistics_btn, "field 'return_logistics_btn' and method 'click'");
        target.return_logistics_btn = Utils.castView(view, R.id.return_logistics_btn, "field 'return_logistics_btn'", TextView.class);
        view2131296916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pickup_btn, "field 'pickup_btn' and method 'click'");
        target.pickup_btn = Utils.castView(view, R.id.pickup_btn, "field 'pickup_btn'", TextView.class);
        view2131296815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Plain field bindings with no click handling, fetched between the clickable views in the
        // same source tree.
        target.opt_layout = Utils.findRequiredViewAsType(source, R.id.opt_layout, "field 'opt_layout'", LinearLayout.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
        // shop_layout is a LinearLayout rather than a TextView, so the cast checks against
        // LinearLayout while the click wiring stays the same.
        view = Utils.findRequiredView(source, R.id.shop_layout, "field 'shop_layout' and method 'click'");
        target.shop_layout = Utils.castView(view, R.id.shop_layout, "field 'shop_layout'", LinearLayout.class);
        view2131297004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.com_shop_price = Utils.findRequiredViewAsType(source, R.id.com_shop_price, "field 'com_shop_price'", TextView.class);
        target.bargain_order_layout = Utils.findRequiredViewAsType(source, R.id.bargain_order_layout, "field 'bargain_order_layout'", RelativeLayout.class);
        target.bargain_order_price = Utils.findRequiredViewAsType(source, R.id.bargain_order_price, "field 'bargain_order_price'", TextView.class);
        // The copy and service views are bound for clicks only, so the description names just the
        // method and nothing is written to the target.
        view = Utils.findRequiredView(source, R.id.copy, "method 'click'");
        view2131296469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service, "method 'click'");
        view2131296976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field cleared first, so the cleanup below still
        // reaches the activity while any later call sees null.
        OrderDetailsActivity target = this.target;
        // A second unbind on the same instance fails here instead of calling setOnClickListener on
        // view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field stops the activity from holding views after unbinding; it covers all
        // 33 fields the constructor assigned and leaves out copy and service, which have no field.
        target.loading = null;
        target.stateTxt = null;
        target.user_name = null;
        target.title = null;
        target.count = null;
        target.order_no = null;
        target.com_price = null;
        target.shop_tota_price = null;
        target.fare = null;
        target.coupons_layout = null;
        target.coupons_price = null;
        target.jbt_layout = null;
        target.jbt = null;
        target.leftAmount = null;
        target.refund_price_layout = null;
        target.refund_price = null;
        target.time_layout = null;
        target.time_title = null;
        target.state_desc = null;
        target.time_img = null;
        target.timeTxt = null;
        target.processBtn = null;
        target.reserve_btn = null;
        target.logistics_btn = null;
        target.return_logistics_btn = null;
        target.pickup_btn = null;
        target.opt_layout = null;
        target.desc = null;
        target.cover = null;
        target.shop_layout = null;
        target.com_shop_price = null;
        target.bargain_order_layout = null;
        target.bargain_order_price = null;

        // Removing a listener drops the anonymous class that holds the target, so the view no
        // longer keeps the activity alive; each field is nulled right after its listener is
        // removed.
        view2131296842.setOnClickListener(null);
        view2131296842 = null;
        view2131296912.setOnClickListener(null);
        view2131296912 = null;
        view2131296705.setOnClickListener(null);
        view2131296705 = null;
        view2131296916.setOnClickListener(null);
        view2131296916 = null;
        view2131296815.setOnClickListener(null);
        view2131296815 = null;
        view2131297004.setOnClickListener(null);
        view2131297004 = null;
        view2131296469.setOnClickListener(null);
        view2131296469 = null;
        view2131296976.setOnClickListener(null);
        view2131296976 = null;
    }
}
