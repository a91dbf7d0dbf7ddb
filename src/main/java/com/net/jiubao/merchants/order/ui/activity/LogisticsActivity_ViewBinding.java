/*
 * Connects LogisticsActivity's annotated fields to views in its layout and routes taps on the copy
 * view to copyNo, and unbind reverses both. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any given root view.
 */
package com.net.jiubao.merchants.order.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  /**
   * Kept so unbind can remove the click listener from the copy view.
   */
  private View view2131296469;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has another type,
    // instead of leaving a null field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'copyNo'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    view2131296469 = view;
    // The debouncing listener ignores rapid repeat taps, so copyNo runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyNo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.loading = null;
    target.name = null;
    target.no = null;
    target.copy = null;

    // The listener is cleared before the view reference is dropped, so the view no longer calls
    // back into the activity.
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
