/*
 * Looks up the six views of the time dialog inside a given view, stores them in the dialog's
 * package-visible fields, and clears them again on unbind. ButterKnife.bind(dialog, view) uses the
 * two-argument constructor. The one-argument form searches the dialog window's decor view instead,
 * so the dialog must already have a window.
 */
package com.net.jiubao.merchants.store.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;

public class ShopTimeDialog_ViewBinding implements Unbinder {
  private ShopTimeDialog target;

  @UiThread
  public ShopTimeDialog_ViewBinding(ShopTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTimeDialog_ViewBinding(ShopTimeDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing, so a layout without
    // one of these ids fails at bind time rather than later.
    target.fast_title = Utils.findRequiredViewAsType(source, R.id.fast_title, "field 'fast_title'", LinearLayout.class);
    target.fast_recycler = Utils.findRequiredViewAsType(source, R.id.fast_recycler, "field 'fast_recycler'", RecyclerView.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
    target.tomorrow = Utils.findRequiredViewAsType(source, R.id.tomorrow, "field 'tomorrow'", TextView.class);
    target.today_recycler = Utils.findRequiredViewAsType(source, R.id.today_recycler, "field 'today_recycler'", RecyclerView.class);
    target.tomorrow_recycler = Utils.findRequiredViewAsType(source, R.id.tomorrow_recycler, "field 'tomorrow_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTimeDialog target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fast_title = null;
    target.fast_recycler = null;
    target.today = null;
    target.tomorrow = null;
    target.today_recycler = null;
    target.tomorrow_recycler = null;
  }
}
