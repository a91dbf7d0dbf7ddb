/*
 * Binds EditNicknameActivity to its layout. The nickname field is looked up by id, and the ok view
 * is both cast into the activity's ok field and given a debounced click listener that calls ok().
 * unbind clears both fields and the listener, and it throws on a repeat call.
 */
package com.net.jiubao.merchants.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.edittext.ClearEditText;
import com.ruffian.library.widget.RTextView;

public class EditNicknameActivity_ViewBinding implements Unbinder {
  private EditNicknameActivity target;

  /**
   * Held separately because unbind nulls target.ok before it removes the listener.
   */
  private View okView;

  @UiThread
  public EditNicknameActivity_ViewBinding(EditNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNicknameActivity_ViewBinding(final EditNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'ok'");
    // One lookup serves both uses; the cast fails if the view is not an RTextView.
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", RTextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.ok = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
