/*
 * Connects a ComBottomDialog to its views by looking up each required view by id in a source view
 * and storing it in the dialog's field. Clicks on the three tappable rows are routed to the
 * dialog's click method. The binding keeps its own references to those rows so that unbind can
 * detach their listeners. unbind clears the dialog's fields and the listeners and may be called
 * only once; a second call throws IllegalStateException.
 */
package com.net.jiubao.merchants.base.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;

public class ComBottomDialog_ViewBinding implements Unbinder {
  private ComBottomDialog target;

  private View oneLayoutView;
  private View twoLayoutView;
  private View cancelLayoutView;

  @UiThread
  public ComBottomDialog_ViewBinding(ComBottomDialog target) {
    // With no source view, binding uses the dialog window's decor view, and Utils.findRequiredView
    // throws when an id is missing, so the dialog's content must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComBottomDialog_ViewBinding(final ComBottomDialog target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_layout, "field 'oneLayout' and method 'click'");
    target.oneLayout = Utils.castView(view, R.id.one_layout, "field 'oneLayout'", TextView.class);
    oneLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // fast double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_layout, "field 'twoLayout' and method 'click'");
    target.twoLayout = Utils.castView(view, R.id.two_layout, "field 'twoLayout'", TextView.class);
    twoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_layout, "field 'cancelLayout' and method 'click'");
    target.cancelLayout = Utils.castView(view, R.id.cancel_layout, "field 'cancelLayout'", TextView.class);
    cancelLayoutView = view;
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
    ComBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.titleLayout = null;
    target.oneLayout = null;
    target.twoLayout = null;
    target.cancelLayout = null;

    oneLayoutView.setOnClickListener(null);
    oneLayoutView = null;
    twoLayoutView.setOnClickListener(null);
    twoLayoutView = null;
    cancelLayoutView.setOnClickListener(null);
    cancelLayoutView = null;
  }
}
