/*
 * Binds BrokerageScaleSetActivity's brokerage_scale field and commit button from a source view. It
 * sends debounced clicks on commit to the activity's click method and passes the clicked view, so
 * click can check its id. unbind clears both fields and the listener, and throws
 * IllegalStateException if it is called a second time.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.edittext.DecimalEditText;
import com.ruffian.library.widget.RTextView;

public class BrokerageScaleSetActivity_ViewBinding implements Unbinder {
  private BrokerageScaleSetActivity target;

  private View view2131296452;

  @UiThread
  public BrokerageScaleSetActivity_ViewBinding(BrokerageScaleSetActivity target) {
    // The decor view is the search root, so both ids must be inside the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrokerageScaleSetActivity_ViewBinding(final BrokerageScaleSetActivity target,
      View source) {
    this.target = target;

    View view;
    target.brokerage_scale = Utils.findRequiredViewAsType(source, R.id.brokerage_scale, "field 'brokerage_scale'", DecimalEditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'click'");
    // The single view found for commit is cast to RTextView for the field and also receives the
    // listener; castView fails if that view is not an RTextView.
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", RTextView.class);
    view2131296452 = view;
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
    BrokerageScaleSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brokerage_scale = null;
    target.commit = null;

    // Removing the listener drops its reference to the activity.
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
  }
}
