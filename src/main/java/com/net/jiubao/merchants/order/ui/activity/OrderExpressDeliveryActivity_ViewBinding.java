/*
 * Binds the views of the express-delivery order screen into fields of OrderExpressDeliveryActivity
 * and wires its click handlers. The constructor looks up each id under a root view, casts it to
 * the expected type and stores it on the activity. For each clickable view it also keeps its own
 * reference, so unbind can detach the listener later. Six views forward taps to the activity's
 * click(View), and one forwards to gotoChat(). unbind must be called once after construction: it
 * nulls every activity field and listener, and a second call throws.
 */
package com.net.jiubao.merchants.order.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.ruffian.library.widget.RTextView;

public class OrderExpressDeliveryActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views. It is set to null by unbind, which is how a second
     * unbind is detected.
     */
    private OrderExpressDeliveryActivity target;

    /**
     * Each view field here holds a clicked view so unbind can remove its listener. Four of them
     * (the delivery icon, delivery title, phone icon and service layout) have no matching activity
     * field and are reachable only through these references.
     */
    private View view7f0902d1;

    private View view7f090127;

    private View view7f090130;

    private View view7f09012c;

    private View view7f0900c4;

    private View view7f09012d;

    private View view7f090129;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * activity layout. The content view must already be set when this runs.
     */
    @UiThread
    public OrderExpressDeliveryActivity_ViewBinding(OrderExpressDeliveryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. Each required lookup throws IllegalStateException,
     * using its description string, when the id is absent. A layout missing any of these ids
     * therefore fails here instead of leaving a null field to fail later.
     */
    @UiThread
    public OrderExpressDeliveryActivity_ViewBinding(final OrderExpressDeliveryActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, or only a listener.
        View view;
        target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.shop_price = Utils.findRequiredViewAsType(source, R.id.com_shop_price, "field 'shop_price'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.fare = Utils.findRequiredViewAsType(source, R.id.fare, "field 'fare'", TextView.class);
        target.sender_empty = Utils.findRequiredViewAsType(source, R.id.sender_empty, "field 'sender_empty'", TextView.class);
        target.sender_layout = Utils.findRequiredViewAsType(source, R.id.sender_layout, "field 'sender_layout'", LinearLayout.class);
        target.sender_name = Utils.findRequiredViewAsType(source, R.id.sender_name, "field 'sender_name'", TextView.class);
        target.sender_phone = Utils.findRequiredViewAsType(source, R.id.sender_phone, "field 'sender_phone'", TextView.class);
        target.sender_address = Utils.findRequiredViewAsType(source, R.id.sender_address, "field 'sender_address'", TextView.class);
        target.receiver_empty = Utils.findRequiredViewAsType(source, R.id.receiver_empty, "field 'receiver_empty'", TextView.class);
        target.receiver_layout = Utils.findRequiredViewAsType(source, R.id.receiver_layout, "field 'receiver_layout'", LinearLayout.class);
        target.receiver_name = Utils.findRequiredViewAsType(source, R.id.receiver_name, "field 'receiver_name'", TextView.class);
        target.receiver_phone = Utils.findRequiredViewAsType(source, R.id.receiver_phone, "field 'receiver_phone'", TextView.class);
        target.receiver_address = Utils.findRequiredViewAsType(source, R.id.receiver_address, "field 'receiver_address'", TextView.class);
        // Looked up untyped first so the same instance can be cast into the field, stored for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.express_delivery, "field 'express_delivery' and method 'click'");
        target.express_delivery = Utils.castView(view, R.id.express_delivery, "field 'express_delivery'", TextView.class);
        view7f090127 = view;
        // DebouncingOnClickListener filters rapid repeated taps before forwarding them. This view
        // and five others share target.click, which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.desc_layout_negative_one = Utils.findRequiredViewAsType(source, R.id.desc_layout_negative_one, "field 'desc_layout_negative_one'", LinearLayout.class);
        target.desc_layout_zero = Utils.findRequiredViewAsType(source, R.id.desc_layout_zero, "field 'desc_layout_zero'", LinearLayout.class);
        target.desc_layout_one = Utils.findRequiredViewAsType(source, R.id.desc_layout_one, "field 'desc_layout_one'", LinearLayout.class);
        target.one_code = Utils.findRequiredViewAsType(source, R.id.one_code, "field 'one_code'", TextView.class);
        target.desc_layout_two = Utils.findRequiredViewAsType(source, R.id.desc_layout_two, "field 'desc_layout_two'", LinearLayout.class);
        target.desc_layout_three = Utils.findRequiredViewAsType(source, R.id.desc_layout_three, "field 'desc_layout_three'", LinearLayout.class);
        target.express_delivery_no = Utils.findRequiredViewAsType(source, R.id.express_delivery_no, "field 'express_delivery_no'", TextView.class);
        target.two_code = Utils.findRequiredViewAsType(source, R.id.two_code, "field 'two_code'", TextView.class);
        view = Utils.findRequiredView(source, R.id.express_delivery_phone, "field 'express_delivery_phone' and method 'click'");
        target.express_delivery_phone = Utils.castView(view, R.id.express_delivery_phone, "field 'express_delivery_phone'", TextView.class);
        view7f09012c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'click'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", RTextView.class);
        view7f0900c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
        target.stateTx = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateTx'", TextView.class);
        target.state_desc = Utils.findRequiredViewAsType(source, R.id.state_desc, "field 'state_desc'", TextView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        // Bound only for its click; the activity holds no field for this view.
        view = Utils.findRequiredView(source, R.id.express_delivery_icon, "method 'click'");
        view7f090129 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.express_delivery_title, "method 'click'");
        view7f090130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.express_delivery_phone_icon, "method 'click'");
        view7f09012d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The only view routed to gotoChat instead of click, and the tapped View argument is not
        // passed on.
        view = Utils.findRequiredView(source, R.id.service_layout, "method 'gotoChat'");
        view7f0902d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoChat();
            }
        });
    }

    /**
     * Must run once per binding, on the main thread. Fields are nulled first, then each listener
     * is removed and its view reference dropped, so the binding no longer points into the layout.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderExpressDeliveryActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeName = null;
        target.img = null;
        target.shopTitle = null;
        target.count = null;
        target.shop_price = null;
        target.price = null;
        target.fare = null;
        target.sender_empty = null;
        target.sender_layout = null;
        target.sender_name = null;
        target.sender_phone = null;
        target.sender_address = null;
        target.receiver_empty = null;
        target.receiver_layout = null;
        target.receiver_name = null;
        target.receiver_phone = null;
        target.receiver_address = null;
        target.express_delivery = null;
        target.desc_layout_negative_one = null;
        target.desc_layout_zero = null;
        target.desc_layout_one = null;
        target.one_code = null;
        target.desc_layout_two = null;
        target.desc_layout_three = null;
        target.express_delivery_no = null;
        target.two_code = null;
        target.express_delivery_phone = null;
        target.commit = null;
        target.time = null;
        target.order_no = null;
        target.stateTx = null;
        target.state_desc = null;
        target.loading = null;

        // Removing the listener breaks the path from each view back to the activity through its
        // anonymous listener.
        view7f090127.setOnClickListener(null);
        view7f090127 = null;
        view7f09012c.setOnClickListener(null);
        view7f09012c = null;
        view7f0900c4.setOnClickListener(null);
        view7f0900c4 = null;
        view7f090129.setOnClickListener(null);
        view7f090129 = null;
        view7f090130.setOnClickListener(null);
        view7f090130 = null;
        view7f09012d.setOnClickListener(null);
        view7f09012d = null;
        view7f0902d1.setOnClickListener(null);
        view7f0902d1 = null;
    }
}
