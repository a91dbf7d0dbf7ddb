/*
 * Connects an AccountManageActivity to its layout. The constructor looks up four display views by
 * id and stores them in the activity's fields. It then attaches debouncing click listeners to five
 * row containers, each forwarding to the activity's single click method, which tells them apart by
 * view id. References to the rows are kept so that unbind can detach the listeners and null every
 * field. The one-argument constructor searches the window's decor view, so it must run after the
 * content view is set.
 */
package com.net.jiubao.merchants.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private AccountManageActivity target;

  private View avatarLayoutView;
  private View nameLayoutView;
  private View sexLayoutView;
  private View signLayoutView;
  private View updatePwdLayoutView;

  @UiThread
  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing or the view has the wrong type,
    // rather than leaving a null field.
    target.user_avatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'user_avatar'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    // The same local is reused for each row; the field copy keeps the reference for unbind.
    view = Utils.findRequiredView(source, R.id.avatar_layout, "method 'click'");
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_layout, "method 'click'");
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'click'");
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_layout, "method 'click'");
    signLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_pwd_layout, "method 'click'");
    updatePwdLayoutView = view;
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
    AccountManageActivity target = this.target;
    // A second call to unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated call fails at the check above before it reaches the
    // already-nulled row fields.
    this.target = null;

    target.user_avatar = null;
    target.user_name = null;
    target.sex = null;
    target.sign = null;

    // Removing the listeners stops a late click from reaching an activity whose view fields are
    // already null.
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    signLayoutView.setOnClickListener(null);
    signLayoutView = null;
    updatePwdLayoutView.setOnClickListener(null);
    updatePwdLayoutView = null;
  }
}
