/*
 * Connects BaseLiveDataFragment's annotated view fields to the views in its layout and releases
 * them again. The constructor looks up each id in the root view and stores the typed view in the
 * fragment. unbind clears those fields and can be called only once.
 */
package com.net.jiubao.merchants.live.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseLiveDataFragment_ViewBinding implements Unbinder {
  private BaseLiveDataFragment target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type fails at bind time, not
   * later on first use.
   */
  @UiThread
  public BaseLiveDataFragment_ViewBinding(BaseLiveDataFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.toTopView = Utils.findRequiredViewAsType(source, R.id.top, "field 'toTopView'", ImageView.class);
    target.total_time = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'total_time'", TextView.class);
    target.total_count = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'total_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLiveDataFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding no longer holds the fragment. The
    // fields are then nulled to release the views.
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;
    target.toTopView = null;
    target.total_time = null;
    target.total_count = null;
  }
}
