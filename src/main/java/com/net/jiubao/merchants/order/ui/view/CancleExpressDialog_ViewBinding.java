/*
 * Connects CancleExpressDialog's annotated members to its layout. The constructor looks up
 * recycler and ok, stores them on the dialog, and attaches debounced click listeners that call
 * ok() and colse(view); unbind reverses all of this. The one-argument form binds against the
 * dialog window's decor view, while ButterKnife.bind(this, inflate) reaches the two-argument form
 * with the inflated layout as source.
 */
package com.net.jiubao.merchants.order.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.ruffian.library.widget.RTextView;

public class CancleExpressDialog_ViewBinding implements Unbinder {
  private CancleExpressDialog target;

  /**
   * Holds the view found for ok so unbind can detach its listener; the next field does the same
   * for close.
   */
  private View view2131296781;

  private View view2131296434;

  @UiThread
  public CancleExpressDialog_ViewBinding(CancleExpressDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancleExpressDialog_ViewBinding(final CancleExpressDialog target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'ok'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", RTextView.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'colse'");
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colse(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancleExpressDialog target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.ok = null;

    // Removing the listeners drops their references to the dialog.
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
  }
}
