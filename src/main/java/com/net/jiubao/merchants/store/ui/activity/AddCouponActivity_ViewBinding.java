/*
 * Connects AddCouponActivity to its layout. The constructor finds each view by id under a root
 * view, stores it in the matching activity field, and attaches click listeners that forward to
 * click or ok. unbind reverses this by clearing the fields and listeners, and it may run only
 * once.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.ruffian.library.widget.RTextView;

public class AddCouponActivity_ViewBinding implements Unbinder {

    private AddCouponActivity target;
    /**
     * These three views are kept only so unbind can remove the listeners from the start date, end
     * date and ok views.
     */
    private View view2131297053;
    private View view2131296528;
    private View view2131296781;

    @UiThread
    public AddCouponActivity_ViewBinding(AddCouponActivity target) {
        // Uses the window's decor view as the root, so every id is looked up in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCouponActivity_ViewBinding(final AddCouponActivity target, View source) {
        this.target = target;

        View view;
        target.amountDiscount = Utils.findRequiredViewAsType(source, R.id.amountDiscount, "field 'amountDiscount'", EditText.class);
        target.amountLimit = Utils.findRequiredViewAsType(source, R.id.amountLimit, "field 'amountLimit'", EditText.class);
        // findRequiredView throws if the id is missing, and castView throws if the view is not an
        // RTextView, so a mismatched layout fails here when the views are bound.
        view = Utils.findRequiredView(source, R.id.start_date, "field 'startDate' and method 'click'");
        target.startDate = Utils.castView(view, R.id.start_date, "field 'startDate'", RTextView.class);
        view2131297053 = view;
        // DebouncingOnClickListener drops a click that comes too soon after the previous one,
        // which also keeps a double tap on ok from sending the coupon twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_date, "field 'endDate' and method 'click'");
        target.endDate = Utils.castView(view, R.id.end_date, "field 'endDate'", RTextView.class);
        view2131296528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", EditText.class);
        target.receiveCount = Utils.findRequiredViewAsType(source, R.id.receive_count, "field 'receiveCount'", RadioGroup.class);
        target.showStyle = Utils.findRequiredViewAsType(source, R.id.show_style, "field 'showStyle'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.ok, "method 'ok'");
        view2131296781 = view;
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
        AddCouponActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of working on fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amountDiscount = null;
        target.amountLimit = null;
        target.startDate = null;
        target.endDate = null;
        target.count = null;
        target.receiveCount = null;
        target.showStyle = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        view2131297053.setOnClickListener(null);
        view2131297053 = null;
        view2131296528.setOnClickListener(null);
        view2131296528 = null;
        view2131296781.setOnClickListener(null);
        view2131296781 = null;
    }
}
