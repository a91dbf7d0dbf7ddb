/*
 * Binds TabLiveFragment's toolbar, title text and divider line to views found by id under the
 * given root, and sends clicks on the start view to click. unbind clears those fields and the
 * start listener, and a second call throws IllegalStateException.
 */
package com.net.jiubao.merchants.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;

public class TabLiveFragment_ViewBinding implements Unbinder {
  private TabLiveFragment target;

  private View view2131297052;

  @UiThread
  public TabLiveFragment_ViewBinding(final TabLiveFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    // toolbarLine is kept as a plain View, so no type cast is checked for it.
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    // The start view has no field on the fragment; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.start, "method 'click'");
    view2131297052 = view;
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
    TabLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitleTv = null;
    target.toolbarLine = null;

    view2131297052.setOnClickListener(null);
    view2131297052 = null;
  }
}
