/*
 * Wires the live-share screen's views and click handling into a LiveShareDailogActivity, and later
 * takes them apart again. The constructor looks up each required view under a root view and stores
 * typed references straight into the activity's fields. It routes five clickable views to the
 * activity's single click(View) method through debouncing listeners. Those five views are also
 * held here so unbind can detach their listeners. unbind works once per binding; a second call
 * finds the target already cleared and throws.
 */
package com.net.jiubao.merchants.share.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.merchants.R;

public class LiveShareDailogActivity_ViewBinding implements Unbinder {
  private LiveShareDailogActivity target;

  private View shareLayoutView;

  private View transparentLayoutView;

  private View shareSaveView;

  private View wxView;

  private View wxFcView;

  @UiThread
  public LiveShareDailogActivity_ViewBinding(LiveShareDailogActivity target) {
    // The window's decor view is the lookup root, so every bound id must exist somewhere in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveShareDailogActivity_ViewBinding(final LiveShareDailogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when an id is missing or the view has
    // another type. A layout edit that drops or retypes one of these ids therefore fails at bind
    // time, not at first use.
    target.shareTitle = Utils.findRequiredViewAsType(source, R.id.shareTitle, "field 'shareTitle'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userDesc = Utils.findRequiredViewAsType(source, R.id.user_desc, "field 'userDesc'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RoundedImageView.class);
    target.liveIcon = Utils.findRequiredViewAsType(source, R.id.live_icon, "field 'liveIcon'", ImageView.class);
    target.lookNumber = Utils.findRequiredViewAsType(source, R.id.look_number, "field 'lookNumber'", TextView.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // share_layout is both a field and a click source, so it is found once as a plain View, cast
    // for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'click'");
    target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    shareLayoutView = view;
    // The debouncing listener drops rapid repeat taps. It passes the tapped view on, so click can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transparent_layout, "field 'transparentLayout' and method 'click'");
    target.transparentLayout = Utils.castView(view, R.id.transparent_layout, "field 'transparentLayout'", LinearLayout.class);
    transparentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // share_save, wx and wx_fc have no field in the activity; only their View is kept here, so
    // unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.share_save, "method 'click'");
    shareSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "method 'click'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_fc, "method 'click'");
    wxFcView = view;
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
    LiveShareDailogActivity target = this.target;
    // Nulling target before anything else makes a repeated unbind fail at once instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareTitle = null;
    target.userAvatar = null;
    target.userName = null;
    target.userDesc = null;
    target.cover = null;
    target.liveIcon = null;
    target.lookNumber = null;
    target.qrcode = null;
    target.userHead = null;
    target.name = null;
    target.desc = null;
    target.shareLayout = null;
    target.transparentLayout = null;

    // Each listener captures the activity, so removing it stops a view that outlives the activity
    // from keeping the activity reachable.
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    transparentLayoutView.setOnClickListener(null);
    transparentLayoutView = null;
    shareSaveView.setOnClickListener(null);
    shareSaveView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    wxFcView.setOnClickListener(null);
    wxFcView = null;
  }
}
