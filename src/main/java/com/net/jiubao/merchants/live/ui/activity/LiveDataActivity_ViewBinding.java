/*
 * Finds the pager and tab strip of LiveDataActivity in its view tree and assigns them to the
 * activity's two fields; unbind() clears both and may be called only once.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.tablayout.TabLayout;
import com.net.jiubao.merchants.base.utils.view.viewpager.NoScrollViewPager;

public class LiveDataActivity_ViewBinding implements Unbinder {
  private LiveDataActivity target;

  @UiThread
  public LiveDataActivity_ViewBinding(LiveDataActivity target) {
    // Binding uses the window's decor view, so the content view must be set first, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDataActivity_ViewBinding(LiveDataActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'pager'", NoScrollViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDataActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
  }
}
