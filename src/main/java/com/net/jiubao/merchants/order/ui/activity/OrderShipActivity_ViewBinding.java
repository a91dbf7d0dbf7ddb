/*
 * Connects OrderShipActivity's fields and click handlers to the views of its layout, and releases
 * them again later. The constructor looks up each required view by id and casts it into the
 * matching activity field. For the seven clickable views it installs a debounced listener that
 * forwards to target.click(View), or to target.gotoChat() for the service layout, and keeps those
 * seven views in this object's own fields. unbind must be called once after that: it nulls the
 * activity's fields and detaches every listener the constructor set.
 */
package com.net.jiubao.merchants.order.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.ruffian.library.widget.RTextView;

public class OrderShipActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind call is
   * detected.
   */
  private OrderShipActivity target;

  /**
   * Each of these view fields holds a view that got a click listener in the constructor, so unbind
   * can remove it. The arrow, title, copy, scode and service views have no field on the activity,
   * so these fields are the only references kept to them.
   */
  private View view2131296551;

  private View view2131296452;

  private View view2131296552;

  private View view2131296560;

  private View view2131296469;

  private View view2131296936;

  private View view2131296977;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The content view must already be set, or the required lookups fail.
   */
  @UiThread
  public OrderShipActivity_ViewBinding(OrderShipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws an IllegalStateException naming the field if the id is
   * missing or the view has another type. A layout change that drops a view therefore fails here
   * rather than at first use.
   */
  @UiThread
  public OrderShipActivity_ViewBinding(final OrderShipActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found, cast into the activity field where one
    // exists, stored, and then given its listener.
    View view;
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.shop_price = Utils.findRequiredViewAsType(source, R.id.com_shop_price, "field 'shop_price'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.fare = Utils.findRequiredViewAsType(source, R.id.fare, "field 'fare'", TextView.class);
    target.receiver_empty = Utils.findRequiredViewAsType(source, R.id.receiver_empty, "field 'receiver_empty'", TextView.class);
    target.receiver_layout = Utils.findRequiredViewAsType(source, R.id.receiver_layout, "field 'receiver_layout'", LinearLayout.class);
    target.receiver_name = Utils.findRequiredViewAsType(source, R.id.receiver_name, "field 'receiver_name'", TextView.class);
    target.receiver_phone = Utils.findRequiredViewAsType(source, R.id.receiver_phone, "field 'receiver_phone'", TextView.class);
    target.receiver_address = Utils.findRequiredViewAsType(source, R.id.receiver_address, "field 'receiver_address'", TextView.class);
    // Looked up as a plain View first because this view is both a field and a click source. The
    // description names both, so a missing-view error says which binding needed it.
    view = Utils.findRequiredView(source, R.id.express_delivery, "field 'express_delivery' and method 'click'");
    target.express_delivery = Utils.castView(view, R.id.express_delivery, "field 'express_delivery'", TextView.class);
    view2131296551 = view;
    // The listener is debounced, so rapid repeated taps do not each trigger a click. click
    // receives the tapped view so it can tell its six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.express_delivery_no = Utils.findRequiredViewAsType(source, R.id.express_delivery_no, "field 'express_delivery_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'click'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", RTextView.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.stateTx = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateTx'", TextView.class);
    target.state_desc = Utils.findRequiredViewAsType(source, R.id.state_desc, "field 'state_desc'", TextView.class);
    target.express_delivery_phone_layout = Utils.findRequiredViewAsType(source, R.id.express_delivery_phone_layout, "field 'express_delivery_phone_layout'", RelativeLayout.class);
    target.express_delivery_phone = Utils.findRequiredViewAsType(source, R.id.express_delivery_phone, "field 'express_delivery_phone'", EditText.class);
    // The arrow, title, copy and scode views only carry a click listener and are not stored on the
    // activity, so they are found with findRequiredView and never cast.
    view = Utils.findRequiredView(source, R.id.express_delivery_arrow, "method 'click'");
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.express_delivery_title, "method 'click'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'click'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scode, "method 'click'");
    view2131296936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The service layout is the only view routed to gotoChat. That method takes no argument, so
    // the tapped view is discarded.
    view = Utils.findRequiredView(source, R.id.service_layout, "method 'gotoChat'");
    view2131296977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoChat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShipActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call sees the cleared state.
    this.target = null;

    // Nulling every bound field stops the activity from keeping the view hierarchy reachable
    // through these references after unbinding.
    target.storeName = null;
    target.img = null;
    target.shopTitle = null;
    target.count = null;
    target.shop_price = null;
    target.price = null;
    target.fare = null;
    target.receiver_empty = null;
    target.receiver_layout = null;
    target.receiver_name = null;
    target.receiver_phone = null;
    target.receiver_address = null;
    target.express_delivery = null;
    target.express_delivery_no = null;
    target.commit = null;
    target.order_no = null;
    target.stateTx = null;
    target.state_desc = null;
    target.express_delivery_phone_layout = null;
    target.express_delivery_phone = null;

    // Removing each listener breaks the link from view to anonymous listener to activity. Nulling
    // the field then drops this object's own reference.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296936.setOnClickListener(null);
    view2131296936 = null;
    view2131296977.setOnClickListener(null);
    view2131296977 = null;
  }
}
