/*
 * Connects PhoneSmsCodeActivity's annotated fields and click handlers to the views in its layout,
 * and undoes that in unbind. The constructor looks up each view by id and stores it in the
 * activity's fields. It also attaches debounced click listeners that call back and getSmsCode. The
 * two clicked views are kept in fields so unbind can detach their listeners.
 */
package com.net.jiubao.merchants.login.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.edittext.PayEditText;
import com.net.jiubao.merchants.base.utils.view.keyboard.Keyboard;
import com.ruffian.library.widget.RTextView;

public class PhoneSmsCodeActivity_ViewBinding implements Unbinder {
    private PhoneSmsCodeActivity target;

    /**
     * Holds the phone_layout view so its listener can be removed in unbind.
     */
    private View view2131296812;

    /**
     * Holds the back view, which is both a bound field and a click target.
     */
    private View view2131296346;

    @UiThread
    public PhoneSmsCodeActivity_ViewBinding(PhoneSmsCodeActivity target) {
        // Uses the window's decor view as the root, so the lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneSmsCodeActivity_ViewBinding(final PhoneSmsCodeActivity target, View source) {
        this.target = target;

        View view;
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", RTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.payEditText = Utils.findRequiredViewAsType(source, R.id.PayEditText_pay, "field 'payEditText'", PayEditText.class);
        target.keyboard = Utils.findRequiredViewAsType(source, R.id.KeyboardView_pay, "field 'keyboard'", Keyboard.class);
        // Looked up once as a plain view so the same instance can be cast into the field and given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        view2131296346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_layout, "method 'getSmsCode'");
        view2131296812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getSmsCode(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneSmsCodeActivity target = this.target;
        // A second call fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.time = null;
        target.payEditText = null;
        target.keyboard = null;
        target.back = null;

        view2131296346.setOnClickListener(null);
        view2131296346 = null;
        view2131296812.setOnClickListener(null);
        view2131296812 = null;
    }
}
