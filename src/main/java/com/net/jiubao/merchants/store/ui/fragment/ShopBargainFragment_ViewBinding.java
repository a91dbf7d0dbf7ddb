/*
 * Connects ShopBargainFragment's pager, tab strip and two tab text views by resource id, and sends
 * taps on the two tab views to the fragment's click method. The tab views are kept in fields so
 * that unbind can detach their listeners. unbind clears the fragment's bound fields and throws if
 * the bindings were already cleared.
 */
package com.net.jiubao.merchants.store.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.tablayout.TabLayout;
import com.net.jiubao.merchants.base.utils.view.viewpager.NoScrollViewPager;
import com.ruffian.library.widget.RTextView;

public class ShopBargainFragment_ViewBinding implements Unbinder {
  private ShopBargainFragment target;

  /**
   * Tab views kept only so that unbind can remove their click listeners.
   */
  private View view2131297083;

  private View view2131297084;

  @UiThread
  public ShopBargainFragment_ViewBinding(final ShopBargainFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the inflated layout or the view has
    // another type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'pager'", NoScrollViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_bargain_wait, "field 'tab_bargain_wait' and method 'click'");
    target.tab_bargain_wait = Utils.castView(view, R.id.tab_bargain_wait, "field 'tab_bargain_wait'", RTextView.class);
    view2131297083 = view;
    // Both tabs go through click, which chooses the page from the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_bargaining, "field 'tab_bargaining' and method 'click'");
    target.tab_bargaining = Utils.castView(view, R.id.tab_bargaining, "field 'tab_bargaining'", RTextView.class);
    view2131297084 = view;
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
    ShopBargainFragment target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
    target.tab_bargain_wait = null;
    target.tab_bargaining = null;

    view2131297083.setOnClickListener(null);
    view2131297083 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
  }
}
