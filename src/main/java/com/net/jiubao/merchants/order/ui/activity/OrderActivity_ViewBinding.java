/*
 * Connects OrderActivity's pager and tab fields to views in its layout, and unbind clears them
 * once. The one-argument constructor looks the views up from the activity window's decor view.
 */
package com.net.jiubao.merchants.order.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.tablayout.TabLayout;
import com.net.jiubao.merchants.base.utils.view.viewpager.NoScrollViewPager;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // Required lookups fail at bind time if either id is missing or has the wrong type, so
    // initTbas can use both fields without null checks.
    target.pager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'pager'", NoScrollViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
  }
}
