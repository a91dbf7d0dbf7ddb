/*
 * Connects LiveAddHotDialog's three view fields to the views with matching ids. It looks them up
 * under a given root or, by default, under the dialog window's decor view, and clears them again
 * on unbind.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.ruffian.library.widget.RTextView;

public class LiveAddHotDialog_ViewBinding implements Unbinder {
  private LiveAddHotDialog target;

  @UiThread
  public LiveAddHotDialog_ViewBinding(LiveAddHotDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveAddHotDialog_ViewBinding(LiveAddHotDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.leftBtn, "field 'leftBtn'", RTextView.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LiveAddHotDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call throws instead of passing
    // silently.
    this.target = null;

    target.rightBtn = null;
    target.leftBtn = null;
    target.hot = null;
  }
}
