/*
 * Binds OrderSearchActivity's annotated fields to views in its layout and routes clicks on three
 * of them to the activity's click(View). The constructor finds each id in the source view, checks
 * its type and assigns it. The three clickable views are also kept here so their listeners can be
 * removed later. unbind clears every field and listener and can run only once.
 */
package com.net.jiubao.merchants.order.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyle.radiogrouplib.NestedRadioLayout;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.edittext.ClearEditText;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  /**
   * These three views are kept only so unbind can detach their click listeners.
   */
  private View searchTypeLayoutView;
  private View cancelBtnView;
  private View searchBtnView;

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    // The window's decor view is the default search root, so this must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.search_type_layout, "field 'search_type_layout' and method 'click'");
    target.search_type_layout = Utils.castView(view, R.id.search_type_layout, "field 'search_type_layout'", LinearLayout.class);
    searchTypeLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat taps, then forwards the view to click, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancel_btn' and method 'click'");
    target.cancel_btn = Utils.castView(view, R.id.cancel_btn, "field 'cancel_btn'", TextView.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'search_btn' and method 'click'");
    target.search_btn = Utils.castView(view, R.id.search_btn, "field 'search_btn'", RTextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.shop_checked_layout = Utils.findRequiredViewAsType(source, R.id.shop_checked_layout, "field 'shop_checked_layout'", NestedRadioLayout.class);
    target.live_checked_layout = Utils.findRequiredViewAsType(source, R.id.live_checked_layout, "field 'live_checked_layout'", NestedRadioLayout.class);
    target.shop_type = Utils.findRequiredViewAsType(source, R.id.shop_type, "field 'shop_type'", RTextView.class);
    target.live_type = Utils.findRequiredViewAsType(source, R.id.live_type, "field 'live_type'", RTextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.toTopView = Utils.findRequiredViewAsType(source, R.id.top, "field 'toTopView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivity target = this.target;
    // A null target marks already-cleared bindings, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and code touching them later would fail.
    target.search_type_layout = null;
    target.search_edit = null;
    target.cancel_btn = null;
    target.search_btn = null;
    target.shop_checked_layout = null;
    target.live_checked_layout = null;
    target.shop_type = null;
    target.live_type = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;
    target.toTopView = null;

    // Removing the listeners stops the views from holding a path back to the activity.
    searchTypeLayoutView.setOnClickListener(null);
    searchTypeLayoutView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
