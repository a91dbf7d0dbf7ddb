/*
 * Connects a ReleaseShopTypeActivity to its layout. The constructor looks up five RTextView fields
 * and one LinearLayout by id under the source view and writes them into the activity. It then
 * routes release-button clicks to the activity's click method through a debouncing listener.
 * unbind reverses all of this, and the target reference is held only until then.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.ruffian.library.widget.RTextView;

public class ReleaseShopTypeActivity_ViewBinding implements Unbinder {
  private ReleaseShopTypeActivity target;

  private View releaseBtnView;

  @UiThread
  public ReleaseShopTypeActivity_ViewBinding(ReleaseShopTypeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseShopTypeActivity_ViewBinding(final ReleaseShopTypeActivity target, View source) {
    this.target = target;

    target.auction_tv = Utils.findRequiredViewAsType(source, R.id.auction_tv, "field 'auction_tv'", RTextView.class);
    target.ordinary_tv = Utils.findRequiredViewAsType(source, R.id.ordinary_tv, "field 'ordinary_tv'", RTextView.class);
    target.bargain_tv = Utils.findRequiredViewAsType(source, R.id.bargain_tv, "field 'bargain_tv'", RTextView.class);
    target.limited_time_tv = Utils.findRequiredViewAsType(source, R.id.limited_time_tv, "field 'limited_time_tv'", RTextView.class);
    target.newcomer_tv = Utils.findRequiredViewAsType(source, R.id.newcomer_tv, "field 'newcomer_tv'", RTextView.class);
    target.dynamic_property_layout = Utils.findRequiredViewAsType(source, R.id.dynamic_property_layout, "field 'dynamic_property_layout'", LinearLayout.class);
    // The release button is not stored on the activity; it is kept here only so that unbind can
    // detach its listener.
    releaseBtnView = Utils.findRequiredView(source, R.id.releaseBtn, "method 'click'");
    releaseBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseShopTypeActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auction_tv = null;
    target.ordinary_tv = null;
    target.bargain_tv = null;
    target.limited_time_tv = null;
    target.newcomer_tv = null;
    target.dynamic_property_layout = null;

    releaseBtnView.setOnClickListener(null);
    releaseBtnView = null;
  }
}
