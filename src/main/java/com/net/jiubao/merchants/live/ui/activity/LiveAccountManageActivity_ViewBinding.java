/*
 * Binds LiveAccountManageActivity's views with ButterKnife. live_manage and live_manage_state
 * become fields, and four views, live_manage included, send their clicks to the activity's single
 * click method, which switches on the view id. unbind clears both fields and detaches all four
 * listeners.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;

public class LiveAccountManageActivity_ViewBinding implements Unbinder {
  private LiveAccountManageActivity target;

  private View viewLiveManage;

  private View viewAnchorLayout;

  private View viewDateLayout;

  private View viewBlacklistLayout;

  @UiThread
  public LiveAccountManageActivity_ViewBinding(LiveAccountManageActivity target) {
    // Without a given root, lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveAccountManageActivity_ViewBinding(final LiveAccountManageActivity target, View source) {
    this.target = target;

    View view;
    // live_manage is both a field and a click target, and the message names both so a failed
    // lookup says which binding needed it.
    view = Utils.findRequiredView(source, R.id.live_manage, "field 'live_manage' and method 'click'");
    target.live_manage = Utils.castView(view, R.id.live_manage, "field 'live_manage'", RelativeLayout.class);
    viewLiveManage = view;
    // Debouncing ignores repeat clicks until the earlier one's frame has passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.live_manage_state = Utils.findRequiredViewAsType(source, R.id.live_manage_state, "field 'live_manage_state'", TextView.class);
    // The other three views have no field on the activity; they are held here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.anchor_layout, "method 'click'");
    viewAnchorLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_layout, "method 'click'");
    viewDateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist_layout, "method 'click'");
    viewBlacklistLayout = view;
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
    LiveAccountManageActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.live_manage = null;
    target.live_manage_state = null;

    // Each view field is non-null here, since the constructor either set all four or threw.
    viewLiveManage.setOnClickListener(null);
    viewLiveManage = null;
    viewAnchorLayout.setOnClickListener(null);
    viewAnchorLayout = null;
    viewDateLayout.setOnClickListener(null);
    viewDateLayout = null;
    viewBlacklistLayout.setOnClickListener(null);
    viewBlacklistLayout = null;
  }
}
