/*
 * Generated binding that finds the six share buttons in a view and routes their clicks to
 * ShareDialog.share. It keeps each button in a field so unbind can detach the listeners and drop
 * the references.
 */
package com.net.jiubao.merchants.share.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View wxView;
  private View wxFcView;
  private View qqView;
  private View sinaView;
  private View qqZoneView;
  private View closeView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog dialog) {
    // Uses the window's decor view as the source. ShareDialog itself binds with the inflated
    // layout instead.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from the source view, and the message
    // names the share method it was meant for. The same lookup is repeated for the other five ids.
    view = Utils.findRequiredView(source, R.id.wx, "method 'share'");
    wxView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before clicks are
    // re-enabled on the main thread, so a quick double tap cannot start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_fc, "method 'share'");
    wxFcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'share'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "method 'share'");
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_zone, "method 'share'");
    qqZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'share'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding works only once: target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each click listener stops taps from reaching the dialog after unbind. Nulling the
    // fields releases the views.
    wxView.setOnClickListener(null);
    wxView = null;
    wxFcView.setOnClickListener(null);
    wxFcView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    qqZoneView.setOnClickListener(null);
    qqZoneView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
