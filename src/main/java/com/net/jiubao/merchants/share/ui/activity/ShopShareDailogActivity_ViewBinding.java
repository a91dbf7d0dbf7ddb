/*
 * Binds the shop-share screen's views into a ShopShareDailogActivity and sends five clickable
 * views to its click(View) method, then undoes all of it in unbind. Each required view is looked
 * up under a root view and written into the activity's package-visible fields. The five clickable
 * views are also kept here so their listeners can be removed later. The binding lives until
 * unbind, which throws if called a second time.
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

public class ShopShareDailogActivity_ViewBinding implements Unbinder {
  private ShopShareDailogActivity target;

  private View shareLayoutView;

  private View transparentLayoutView;

  private View shareSaveView;

  private View wxView;

  private View wxFcView;

  @UiThread
  public ShopShareDailogActivity_ViewBinding(ShopShareDailogActivity target) {
    // The decor view is the lookup root, so the ids can sit anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopShareDailogActivity_ViewBinding(final ShopShareDailogActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws with the field named in the message. Layout
    // edits must keep all these ids and types for binding to succeed.
    target.shareTitle = Utils.findRequiredViewAsType(source, R.id.shareTitle, "field 'shareTitle'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userDesc = Utils.findRequiredViewAsType(source, R.id.user_desc, "field 'userDesc'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RoundedImageView.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    target.bargain_layout = Utils.findRequiredViewAsType(source, R.id.bargain_layout, "field 'bargain_layout'", LinearLayout.class);
    target.long_click_txt = Utils.findRequiredViewAsType(source, R.id.long_click_txt, "field 'long_click_txt'", TextView.class);
    // share_layout is looked up once and used both for the typed field and as the click target.
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'click'");
    target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    shareLayoutView = view;
    // Debouncing drops rapid repeat taps. The tapped view is handed to click, which branches on
    // its id.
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
    // share_save, wx and wx_fc are bound only for clicks, with no activity field, so only their
    // View reference is stored here.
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
    ShopShareDailogActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareTitle = null;
    target.userAvatar = null;
    target.userName = null;
    target.userDesc = null;
    target.title = null;
    target.price = null;
    target.cover = null;
    target.qrcode = null;
    target.bargain_layout = null;
    target.long_click_txt = null;
    target.shareLayout = null;
    target.transparentLayout = null;

    // Each listener captures the activity, so clearing it stops the view from holding the activity
    // after unbinding.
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
