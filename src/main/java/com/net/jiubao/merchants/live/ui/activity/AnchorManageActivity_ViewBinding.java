/*
 * Binds the views of AnchorManageActivity's layout to its fields with ButterKnife and routes
 * clicks on the add view to the activity's click method; unbind undoes all of it.
 */
package com.net.jiubao.merchants.live.ui.activity;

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

public class AnchorManageActivity_ViewBinding implements Unbinder {
  private AnchorManageActivity target;

  private View viewAdd;

  @UiThread
  public AnchorManageActivity_ViewBinding(AnchorManageActivity target) {
    // With no root given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorManageActivity_ViewBinding(final AnchorManageActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.toTopView = Utils.findRequiredViewAsType(source, R.id.top, "field 'toTopView'", ImageView.class);
    // The add view is both a field and a click target, so it is kept in viewAdd for unbind to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'click'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    viewAdd = view;
    // The debouncing listener ignores further clicks until the earlier one's frame has passed,
    // which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorManageActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.loading = null;
    target.toTopView = null;
    target.add = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
