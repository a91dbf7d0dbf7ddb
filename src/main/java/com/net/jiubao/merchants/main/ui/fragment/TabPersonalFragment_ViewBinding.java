/*
 * Connects TabPersonalFragment's twelve view fields to its layout and sends clicks on six rows to
 * its click method. The constructor finds every view through the required-view helpers, which
 * throw if an id is missing or has the wrong type. Each clickable row is kept in its own field so
 * unbind can detach its listener later. unbind clears the target, the view fields and those
 * listeners, in that order.
 */
package com.net.jiubao.merchants.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TabPersonalFragment_ViewBinding implements Unbinder {
  private TabPersonalFragment target;

  /**
   * These six fields exist only so unbind can reach the rows whose click listeners it must remove.
   */
  private View infoLayout;

  private View storeInfoLayout;

  private View feedBackLayout;

  private View custserLayout;

  private View balanceLayout;

  private View settingManageLayout;

  @UiThread
  public TabPersonalFragment_ViewBinding(final TabPersonalFragment target, View source) {
    this.target = target;

    // One local variable is reused for each clickable row before it is stored in its own field.
    View view;
    target.user_avatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'user_avatar'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.grade_layout = Utils.findRequiredViewAsType(source, R.id.grade_layout, "field 'grade_layout'", LinearLayout.class);
    target.grade_name = Utils.findRequiredViewAsType(source, R.id.grade_name, "field 'grade_name'", TextView.class);
    target.grade_level = Utils.findRequiredViewAsType(source, R.id.grade_level, "field 'grade_level'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.attention_count = Utils.findRequiredViewAsType(source, R.id.attention_count, "field 'attention_count'", TextView.class);
    target.integral_count = Utils.findRequiredViewAsType(source, R.id.integral_count, "field 'integral_count'", TextView.class);
    target.cancash_for_wareprofit = Utils.findRequiredViewAsType(source, R.id.cancash_for_wareprofit, "field 'cancash_for_wareprofit'", TextView.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The "method 'click'" text appears in the exception if this row is missing from the layout.
    view = Utils.findRequiredView(source, R.id.info_layout, "method 'click'");
    infoLayout = view;
    // The debouncing listener drops a click that comes before the previous click's re-enable has
    // run on the main thread, so a double tap opens only one screen; every row forwards the tapped
    // view to click, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_info_layout, "method 'click'");
    storeInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back_layout, "method 'click'");
    feedBackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custser_layout, "method 'click'");
    custserLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_layout, "method 'click'");
    balanceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_manage_layout, "method 'click'");
    settingManageLayout = view;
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
    TabPersonalFragment target = this.target;
    // A second unbind call throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_avatar = null;
    target.user_name = null;
    target.grade_layout = null;
    target.grade_name = null;
    target.grade_level = null;
    target.desc = null;
    target.attention_count = null;
    target.integral_count = null;
    target.cancash_for_wareprofit = null;
    target.toolbarTitleTv = null;
    target.toolbarLine = null;
    target.refreshLayout = null;

    // Removing each listener stops the rows from keeping target reachable after unbind; the row
    // fields are then nulled as well.
    infoLayout.setOnClickListener(null);
    infoLayout = null;
    storeInfoLayout.setOnClickListener(null);
    storeInfoLayout = null;
    feedBackLayout.setOnClickListener(null);
    feedBackLayout = null;
    custserLayout.setOnClickListener(null);
    custserLayout = null;
    balanceLayout.setOnClickListener(null);
    balanceLayout = null;
    settingManageLayout.setOnClickListener(null);
    settingManageLayout = null;
  }
}
