/*
 * Connects TabMsgFragment's five view fields to views in its layout and clears them again.
 * ButterKnife.bind builds one of these for the fragment's root view. The constructor looks up each
 * id with the required-view helpers, which throw if an id is absent or the view has the wrong
 * type. unbind nulls the fields so the fragment stops holding the views.
 */
package com.net.jiubao.merchants.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.tablayout.TabLayout;
import com.net.jiubao.merchants.base.utils.view.viewpager.NoScrollViewPager;

public class TabMsgFragment_ViewBinding implements Unbinder {
  private TabMsgFragment target;

  @UiThread
  public TabMsgFragment_ViewBinding(TabMsgFragment target, View source) {
    this.target = target;

    // Each lookup searches only inside source, the view passed to ButterKnife.bind, and passes a
    // field description for the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    target.pager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'pager'", NoScrollViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabMsgFragment target = this.target;
    // target is cleared first, so a second unbind call fails here instead of silently clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitleTv = null;
    target.toolbarLine = null;
    target.pager = null;
    target.tabs = null;
  }
}
