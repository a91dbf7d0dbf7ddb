/*
 * Attaches the pager and tab views of the coupon management screen to the activity's fields, and
 * clears them on unbind. Both lookups are required, so construction fails if the layout lacks
 * either id. unbind throws on a second call, because target is set to null on the first. No
 * listeners are set, so unbind only has the two fields to clear.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.tablayout.TabLayout;
import com.net.jiubao.merchants.base.utils.view.viewpager.NoScrollViewPager;

public class CouponManageActivity_ViewBinding implements Unbinder {
  private CouponManageActivity target;

  @UiThread
  public CouponManageActivity_ViewBinding(CouponManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponManageActivity_ViewBinding(CouponManageActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'pager'", NoScrollViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
  }
}
