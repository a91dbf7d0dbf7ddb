/*
 * Connects EditPasswordActivity's fields to the views in a root view and routes two buttons to its
 * click method. Each lookup is required, so a missing id or wrong view type fails as soon as
 * binding starts. Both click listeners are ButterKnife debouncing listeners, so rapid repeat taps
 * are dropped before they reach click. unbind reverses all of this and may run only once.
 */
package com.net.jiubao.merchants.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.edittext.ClearEditText;
import com.ruffian.library.widget.RTextView;

public class EditPasswordActivity_ViewBinding implements Unbinder {
  private EditPasswordActivity target;

  private View vertifyCodeView;
  private View commonResetPwFinishView;

  @UiThread
  public EditPasswordActivity_ViewBinding(EditPasswordActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPasswordActivity_ViewBinding(final EditPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ClearEditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", ClearEditText.class);
    target.resetPwd = Utils.findRequiredViewAsType(source, R.id.reset_pwd, "field 'resetPwd'", ClearEditText.class);
    // One lookup serves both the vertifyCode field and the click handler. The view is kept in
    // vertifyCodeView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.vertify_code, "field 'vertifyCode' and method 'click'");
    target.vertifyCode = Utils.castView(view, R.id.vertify_code, "field 'vertifyCode'", RTextView.class);
    vertifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Same pattern for the finish button. click tells the two buttons apart by the view id passed
    // in p0.
    view = Utils.findRequiredView(source, R.id.common_reset_pw_finish, "field 'common_reset_pw_finish' and method 'click'");
    target.common_reset_pw_finish = Utils.castView(view, R.id.common_reset_pw_finish, "field 'common_reset_pw_finish'", RTextView.class);
    commonResetPwFinishView = view;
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
    EditPasswordActivity target = this.target;
    // Clearing target first makes a second call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.code = null;
    target.pwd = null;
    target.resetPwd = null;
    target.vertifyCode = null;
    target.common_reset_pw_finish = null;

    // Listeners are removed from the saved view references because the activity's fields were
    // already nulled above.
    vertifyCodeView.setOnClickListener(null);
    vertifyCodeView = null;
    commonResetPwFinishView.setOnClickListener(null);
    commonResetPwFinishView = null;
  }
}
