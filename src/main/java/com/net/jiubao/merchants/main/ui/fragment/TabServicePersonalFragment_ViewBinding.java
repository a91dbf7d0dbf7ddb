/*
 * Connects TabServicePersonalFragment's four view fields to its layout and sends clicks on the
 * settings row to its click method. The constructor finds every view with the required-view
 * helpers, which throw if an id is missing or has the wrong type. The row is kept in a field so
 * that unbind can remove its listener. unbind clears that listener and nulls every field.
 */
package com.net.jiubao.merchants.main.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;

public class TabServicePersonalFragment_ViewBinding implements Unbinder {
  private TabServicePersonalFragment target;

  /**
   * Kept only so unbind can detach the click listener from the settings row.
   */
  private View settingManageLayout;

  @UiThread
  public TabServicePersonalFragment_ViewBinding(final TabServicePersonalFragment target,
      View source) {
    this.target = target;

    View view;
    target.user_avatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'user_avatar'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.toolbarTitleTv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitleTv'", TextView.class);
    target.toolbarLine = Utils.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    // If the layout lacks the settings row, the lookup throws and the message names the click
    // method.
    view = Utils.findRequiredView(source, R.id.setting_manage_layout, "method 'click'");
    settingManageLayout = view;
    // The debouncing listener ignores a repeat tap that arrives before the last one has been
    // re-enabled, then forwards the view to click.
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
    TabServicePersonalFragment target = this.target;
    // target is nulled on the first call, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_avatar = null;
    target.user_name = null;
    target.toolbarTitleTv = null;
    target.toolbarLine = null;

    // Removing the listener stops the row from holding a reference to the fragment after unbind.
    settingManageLayout.setOnClickListener(null);
    settingManageLayout = null;
  }
}
