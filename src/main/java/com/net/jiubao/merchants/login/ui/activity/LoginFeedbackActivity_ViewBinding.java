/*
 * Wires LoginFeedbackActivity's four fields to views found under a root view and sends taps on the
 * commit view to target.commit() through a debouncing listener. unbind() may run only once: it
 * nulls the fields and removes the listener. The one-argument constructor binds against the
 * activity window's decor view.
 */
package com.net.jiubao.merchants.login.ui.activity;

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

public class LoginFeedbackActivity_ViewBinding implements Unbinder {
    private LoginFeedbackActivity target;

    /**
     * Kept so unbind() can remove the commit view's click listener.
     */
    private View view2131296452;

    @UiThread
    public LoginFeedbackActivity_ViewBinding(LoginFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginFeedbackActivity_ViewBinding(final LoginFeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        // The commit view is looked up once and used both as the field and as the click source.
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", RTextView.class);
        view2131296452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener calls commit() with no arguments, since that method takes no view.
                target.commit();
            }
        });
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFeedbackActivity target = this.target;
        // Throws if the bindings were already cleared; target is nulled right after, so only the
        // first call gets past this point.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.count = null;
        target.commit = null;
        target.desc = null;

        // Clearing the listener stops the commit view from holding a reference to the activity.
        view2131296452.setOnClickListener(null);
        view2131296452 = null;
    }
}
