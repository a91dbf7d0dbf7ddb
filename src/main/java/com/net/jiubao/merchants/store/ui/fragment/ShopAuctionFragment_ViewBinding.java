/*
 * Binds a ShopAuctionFragment's pager, tab strip and four tab text views to its fields by resource
 * id, and sends taps on the four tab views to the fragment's click method. The constructor looks
 * up each view in the given root. A missing view or a view of the wrong type makes the lookup
 * throw. The four tab views are also kept in this class's own fields so that unbind can detach
 * their listeners later. unbind can run only once: a second call throws because target has already
 * been cleared.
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

public class ShopAuctionFragment_ViewBinding implements Unbinder {
  private ShopAuctionFragment target;

  /**
   * Holds a tab view whose click listener is set in the constructor, so unbind can clear it
   * without looking the view up again. There is one such field for each of the four tabs.
   */
  private View view2131297081;

  private View view2131297079;

  private View view2131297082;

  private View view2131297080;

  @UiThread
  public ShopAuctionFragment_ViewBinding(final ShopAuctionFragment target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'pager'", NoScrollViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
    // The message names both the field and the method, so a failed lookup reports which binding
    // needed this view.
    view = Utils.findRequiredView(source, R.id.tab_auction_ing, "field 'tab_auction_ing' and method 'click'");
    target.tab_auction_ing = Utils.castView(view, R.id.tab_auction_ing, "field 'tab_auction_ing'", RTextView.class);
    view2131297081 = view;
    // The debouncing listener filters out rapid repeat taps and then calls target.click. That
    // method receives the tapped view and can tell the tabs apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_auction_end, "field 'tab_auction_end' and method 'click'");
    target.tab_auction_end = Utils.castView(view, R.id.tab_auction_end, "field 'tab_auction_end'", RTextView.class);
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_auction_time_out, "field 'tab_auction_time_out' and method 'click'");
    target.tab_auction_time_out = Utils.castView(view, R.id.tab_auction_time_out, "field 'tab_auction_time_out'", RTextView.class);
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_auction_failure, "field 'tab_auction_failure' and method 'click'");
    target.tab_auction_failure = Utils.castView(view, R.id.tab_auction_failure, "field 'tab_auction_failure'", RTextView.class);
    view2131297080 = view;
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
    ShopAuctionFragment target = this.target;
    // Guards against a second unbind. Nulling target next releases the fragment from this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabs = null;
    target.tab_auction_ing = null;
    target.tab_auction_end = null;
    target.tab_auction_time_out = null;
    target.tab_auction_failure = null;

    // Each anonymous listener refers to the fragment, so removing it stops the tab views from
    // keeping the fragment reachable.
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
  }
}
