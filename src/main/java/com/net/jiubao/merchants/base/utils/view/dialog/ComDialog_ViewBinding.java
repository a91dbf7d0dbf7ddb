/*
 * Looks up each of ComDialog's six required views by id in a source view and stores it in the
 * matching dialog field; a missing id or a wrong type makes the lookup throw. No click listeners
 * are attached here, because ComDialog sets its own. unbind nulls those fields and clears its own
 * target, so a second call throws IllegalStateException.
 */
package com.net.jiubao.merchants.base.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.ruffian.library.widget.RTextView;

public class ComDialog_ViewBinding implements Unbinder {
  private ComDialog target;

  @UiThread
  public ComDialog_ViewBinding(ComDialog target) {
    // The one-argument form binds against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComDialog_ViewBinding(ComDialog target, View source) {
    this.target = target;

    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", RTextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.leftBtn, "field 'leftBtn'", RTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.spacing = Utils.findRequiredView(source, R.id.spacing, "field 'spacing'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.content_text = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'content_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.leftBtn = null;
    target.title = null;
    target.spacing = null;
    target.line = null;
    target.content_text = null;
  }
}
