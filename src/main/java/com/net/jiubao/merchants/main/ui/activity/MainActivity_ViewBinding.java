/*
 * Connects MainActivity's bottomNavigatorView field to the view with that id, looked up under the
 * window's decor view unless another root is given, and clears the field again on unbind.
 */
package com.net.jiubao.merchants.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.navigator.MainNavigatorView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Looks up the view and casts it; ButterKnife throws if the id is missing, using the quoted
    // field name in the message.
    target.bottomNavigatorView = Utils.findRequiredViewAsType(source, R.id.bottomNavigatorView, "field 'bottomNavigatorView'", MainNavigatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared before the field, so a second unbind fails with IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNavigatorView = null;
  }
}
