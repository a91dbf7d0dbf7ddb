/*
 * Connects a ShopDetailsActivity to its layout. The constructor looks up the recycler, refresh
 * layout, loading layout, to-top image, share button and opt button by id under the source view
 * and writes them into the activity. Clicks on the share and back buttons go to the activity's
 * click method through debouncing listeners. unbind clears those fields and listeners.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  private View shareBntView;

  private View backBtnView;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.toTopView = Utils.findRequiredViewAsType(source, R.id.top, "field 'toTopView'", ImageView.class);
    // The share button is both a field and a click source, so a single lookup is cast into the
    // field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.shareBnt, "field 'shareBnt' and method 'click'");
    target.shareBnt = Utils.castView(view, R.id.shareBnt, "field 'shareBnt'", ImageView.class);
    shareBntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.optBtn = Utils.findRequiredViewAsType(source, R.id.optBtn, "field 'optBtn'", TextView.class);
    // The back button has no field on the activity; it is held here only so its listener can be
    // removed.
    backBtnView = Utils.findRequiredView(source, R.id.backBtn, "method 'click'");
    backBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;
    target.toTopView = null;
    target.shareBnt = null;
    target.optBtn = null;

    shareBntView.setOnClickListener(null);
    shareBntView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
