/*
 * Wires LoginActivity's fields and clicks to the views found under a root view. Each required id
 * is looked up and cast to the field's type, and taps on login and login_type_layout are sent to
 * target.click(v) through debouncing listeners. unbind() reverses this once: it nulls the fields
 * and detaches both listeners. The one-argument constructor uses the activity window's decor view
 * as the root, so the layout must already be set.
 */
package com.net.jiubao.merchants.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.edittext.ClearEditText;
import com.ruffian.library.widget.RTextView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which uses it to detect a second unbind.
     */
    private LoginActivity target;

    /**
     * Kept only so unbind() can remove the click listener from this view.
     */
    private View view2131296700;

    private View view2131296703;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", ClearEditText.class);
        // One lookup of the login view serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'click'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", RTextView.class);
        view2131296700 = view;
        // A debouncing listener drops a second click that arrives in quick succession, so one tap
        // does not start the login flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.login_type_title = Utils.findRequiredViewAsType(source, R.id.login_type_title, "field 'login_type_title'", TextView.class);
        target.protocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'protocol'", TextView.class);
        target.login_feedback = Utils.findRequiredViewAsType(source, R.id.login_feedback, "field 'login_feedback'", TextView.class);
        target.pwd_layout = Utils.findRequiredViewAsType(source, R.id.pwd_layout, "field 'pwd_layout'", RelativeLayout.class);
        target.login_type_icon = Utils.findRequiredViewAsType(source, R.id.login_type_icon, "field 'login_type_icon'", ImageView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.agree_protocol_checkbox, "field 'checkbox'", CheckBox.class);
        // login_type_layout gets a click listener but no field in the activity.
        view = Utils.findRequiredView(source, R.id.login_type_layout, "method 'click'");
        view2131296703 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.pwd = null;
        target.login = null;
        target.login_type_title = null;
        target.protocol = null;
        target.login_feedback = null;
        target.pwd_layout = null;
        target.login_type_icon = null;
        target.checkbox = null;

        // Removing the listeners stops the views from keeping the activity reachable after
        // unbinding.
        view2131296700.setOnClickListener(null);
        view2131296700 = null;
        view2131296703.setOnClickListener(null);
        view2131296703 = null;
    }
}
