/*
 * Connects TabStoreFragment's annotated fields and click handler to its layout through
 * ButterKnife. The constructor looks up each view in the source view, stores it in the matching
 * fragment field, and gives six views a debouncing listener that forwards to target.click. unbind
 * may run once: it nulls every bound field on the fragment and removes the six listeners.
 */
package com.net.jiubao.merchants.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.banner.Banner;
import com.net.jiubao.merchants.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the fragment and each clicked view so unbind can clear fields and detach listeners.
 */
public class TabStoreFragment_ViewBinding implements Unbinder {
  private TabStoreFragment target;

  /**
   * Each of these six fields keeps one view that got a click listener, as assigned in the
   * constructor: the month label, shop manage, coupon manage, material circle, business school and
   * order manage entries.
   */
  private View view2131296741;

  private View view2131297005;

  private View view2131296474;

  private View view2131296721;

  private View view2131296396;

  private View view2131296796;

  @UiThread
  public TabStoreFragment_ViewBinding(final TabStoreFragment target, View source) {
    this.target = target;

    View view;
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.guide_store = Utils.findRequiredViewAsType(source, R.id.guide_store, "field 'guide_store'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // month is both a field and a click source, so it is found once, cast to TextView, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'click'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
    view2131296741 = view;
    // Rapid repeat taps are dropped by the debouncing listener; the rest reach click, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.orderTotalCount = Utils.findRequiredViewAsType(source, R.id.order_total_count, "field 'orderTotalCount'", TextView.class);
    target.orderRefundCount = Utils.findRequiredViewAsType(source, R.id.order_refund_count, "field 'orderRefundCount'", TextView.class);
    target.orderCompleteCount = Utils.findRequiredViewAsType(source, R.id.order_complete_count, "field 'orderCompleteCount'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.orderTotalAmount = Utils.findRequiredViewAsType(source, R.id.order_total_amount, "field 'orderTotalAmount'", TextView.class);
    target.realAmount = Utils.findRequiredViewAsType(source, R.id.real_amount, "field 'realAmount'", TextView.class);
    target.grade_layout = Utils.findRequiredViewAsType(source, R.id.grade_layout, "field 'grade_layout'", LinearLayout.class);
    target.grade_name = Utils.findRequiredViewAsType(source, R.id.grade_name, "field 'grade_name'", TextView.class);
    target.grade_level = Utils.findRequiredViewAsType(source, R.id.grade_level, "field 'grade_level'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // material_circle is both a field and a click source, cast to LinearLayout and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.material_circle, "field 'material_circle' and method 'click'");
    target.material_circle = Utils.castView(view, R.id.material_circle, "field 'material_circle'", LinearLayout.class);
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // business_school is handled the same way as material_circle.
    view = Utils.findRequiredView(source, R.id.business_school, "field 'business_school' and method 'click'");
    target.business_school = Utils.castView(view, R.id.business_school, "field 'business_school'", LinearLayout.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The next three entries are click-only: no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.shop_manage, "method 'click'");
    view2131297005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_manage, "method 'click'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_manage, "method 'click'");
    view2131296796 = view;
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
    TabStoreFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, the fragment's late network replies and guide callbacks see null, which is why
    // it checks refreshLayout, banner and scrollView before using them.
    target.userAvatar = null;
    target.scrollView = null;
    target.guide_store = null;
    target.userName = null;
    target.month = null;
    target.orderTotalCount = null;
    target.orderRefundCount = null;
    target.orderCompleteCount = null;
    target.totalAmount = null;
    target.orderTotalAmount = null;
    target.realAmount = null;
    target.grade_layout = null;
    target.grade_name = null;
    target.grade_level = null;
    target.refreshLayout = null;
    target.banner = null;
    target.material_circle = null;
    target.business_school = null;

    // Removing the listeners stops the kept views from calling into the fragment after unbind.
    view2131296741.setOnClickListener(null);
    view2131296741 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
  }
}
