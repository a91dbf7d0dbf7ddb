/*
 * Connects a StoreEditActivity to its layout. The constructor fills seventeen view fields with
 * required, type-checked lookups. It then attaches debouncing listeners that send taps on five
 * rows to the activity's clcik(View), which tells the rows apart by id. The five row views are
 * stored only here, not on the activity, so that unbind can remove their listeners. unbind clears
 * the fields and listeners and may run only once; a second call throws IllegalStateException.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreEditActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set to null by unbind so that a second unbind call is rejected.
     */
    private StoreEditActivity target;

    /**
     * Row views that have listeners but no activity field. unbind needs these references to detach
     * the listeners.
     */
    private View view1137;
    private View view1043;
    private View view28e;
    private View view63;
    private View view1041;

    @UiThread
    public StoreEditActivity_ViewBinding(StoreEditActivity target) {
        // Looks up views in the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreEditActivity_ViewBinding(final StoreEditActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing from the layout or has the wrong type. That
        // means a layout change that drops any of these ids fails here, during binding.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.user_avatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'user_avatar'", ImageView.class);
        target.avatar_title = Utils.findRequiredViewAsType(source, R.id.avatar_title, "field 'avatar_title'", TextView.class);
        target.grade_layout = Utils.findRequiredViewAsType(source, R.id.grade_layout, "field 'grade_layout'", LinearLayout.class);
        target.grade_name = Utils.findRequiredViewAsType(source, R.id.grade_name, "field 'grade_name'", TextView.class);
        target.grade_level = Utils.findRequiredViewAsType(source, R.id.grade_level, "field 'grade_level'", ImageView.class);
        target.address_content_layout = Utils.findRequiredViewAsType(source, R.id.address_content_layout, "field 'address_content_layout'", LinearLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.address_hint = Utils.findRequiredViewAsType(source, R.id.address_hint, "field 'address_hint'", TextView.class);
        target.real_name_hint = Utils.findRequiredViewAsType(source, R.id.real_name_hint, "field 'real_name_hint'", TextView.class);
        target.real_name_stutas = Utils.findRequiredViewAsType(source, R.id.real_name_stutas, "field 'real_name_stutas'", TextView.class);
        target.consumer_protection_hint = Utils.findRequiredViewAsType(source, R.id.consumer_protection_hint, "field 'consumer_protection_hint'", TextView.class);
        target.consumer_protection_stutas = Utils.findRequiredViewAsType(source, R.id.consumer_protection_stutas, "field 'consumer_protection_stutas'", TextView.class);
        target.enterprise_certification_hint = Utils.findRequiredViewAsType(source, R.id.enterprise_certification_hint, "field 'enterprise_certification_hint'", TextView.class);
        target.enterprise_certification_stutas = Utils.findRequiredViewAsType(source, R.id.enterprise_certification_stutas, "field 'enterprise_certification_stutas'", TextView.class);
        // The rows are found with findRequiredView only and never cast, since clcik receives a
        // plain View.
        view = Utils.findRequiredView(source, R.id.real_name_layout, "method 'clcik'");
        view1137 = view;
        // The debouncing listener drops a tap that comes before its posted reset has run, so a
        // double tap starts at most one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clcik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.enterprise_certification_layout, "method 'clcik'");
        view1043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clcik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.address_layout, "method 'clcik'");
        view28e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clcik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.avatar_layout, "method 'clcik'");
        view63 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clcik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.consumer_protection_layout, "method 'clcik'");
        view1041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clcik(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local, because this.target is cleared before the field assignments
        // below.
        StoreEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field so the activity holds no views after unbind.
        target.refreshLayout = null;
        target.user_avatar = null;
        target.avatar_title = null;
        target.grade_layout = null;
        target.grade_name = null;
        target.grade_level = null;
        target.address_content_layout = null;
        target.name = null;
        target.phone = null;
        target.address = null;
        target.address_hint = null;
        target.real_name_hint = null;
        target.real_name_stutas = null;
        target.consumer_protection_hint = null;
        target.consumer_protection_stutas = null;
        target.enterprise_certification_hint = null;
        target.enterprise_certification_stutas = null;

        // Removes each listener before dropping the reference, so no row view still holds a
        // listener that captures the activity.
        view1137.setOnClickListener(null);
        view1137 = null;
        view1043.setOnClickListener(null);
        view1043 = null;
        view28e.setOnClickListener(null);
        view28e = null;
        view63.setOnClickListener(null);
        view63 = null;
        view1041.setOnClickListener(null);
        view1041 = null;
    }
}
