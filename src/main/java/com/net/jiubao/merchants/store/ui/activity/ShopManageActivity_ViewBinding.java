/*
 * Binds a ShopManageActivity to its layout. The constructor looks up each required view by id and
 * stores the typed views in the activity's fields. It also sends clicks on ten views to the
 * activity's single click(View) method through debouncing listeners. This object keeps its own
 * references to those ten clickable views so that unbind can detach their listeners later. unbind
 * is meant to run once after construction: it nulls the activity's fields and every listener, and
 * a second call throws IllegalStateException.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.tablayout.TabLayout;
import com.net.jiubao.merchants.base.utils.view.textview.DrawableTextView;
import com.net.jiubao.merchants.base.utils.view.viewpager.NoScrollViewPager;
import com.ruffian.library.widget.RTextView;

public class ShopManageActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound, held until unbind. Setting it to null is how unbind detects a
     * repeated call.
     */
    private ShopManageActivity target;

    /**
     * Clickable views whose listeners unbind must clear. A reference is kept here even for views
     * that have no matching field on the activity.
     */
    private View view855;
    private View view856;
    private View view857;
    private View view858;
    private View view859;
    private View view998;
    private View viewf18;
    private View viewf89;
    private View view1131;
    private View view1132;

    @UiThread
    public ShopManageActivity_ViewBinding(ShopManageActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set. Otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopManageActivity_ViewBinding(final ShopManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class. The quoted text only names the member in that error message.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'pager'", NoScrollViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
        // A view that is both a field and a click target is found once, cast into the activity
        // field, saved for unbind, and then given a listener.
        view = Utils.findRequiredView(source, R.id.time_rise, "field 'timeRise' and method 'click'");
        target.timeRise = Utils.castView(view, R.id.time_rise, "field 'timeRise'", RTextView.class);
        view855 = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a reset
        // posted to the main thread has run, so rapid taps reach click only once. Every listener
        // passes the tapped view, so click must tell the targets apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time_lower, "field 'timeLower' and method 'click'");
        target.timeLower = Utils.castView(view, R.id.time_lower, "field 'timeLower'", RTextView.class);
        view856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_rise, "field 'priceRise' and method 'click'");
        target.priceRise = Utils.castView(view, R.id.price_rise, "field 'priceRise'", RTextView.class);
        view857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_lower, "field 'priceLower' and method 'click'");
        target.priceLower = Utils.castView(view, R.id.price_lower, "field 'priceLower'", RTextView.class);
        view858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'click'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", RTextView.class);
        view859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.custom_toolbar_title = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_title, "field 'custom_toolbar_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.menu_btn, "field 'menu_btn' and method 'click'");
        target.menu_btn = Utils.castView(view, R.id.menu_btn, "field 'menu_btn'", DrawableTextView.class);
        view998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // back_layout, reset, release_shop and draft_box have no activity field. The saved
        // reference is the only handle unbind has to clear their listeners.
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
        viewf18 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset, "method 'click'");
        viewf89 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_shop, "method 'click'");
        view1131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.draft_box, "method 'click'");
        view1132 = view;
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
        // target is copied to a local first, so the activity fields can still be cleared after
        // this.target is nulled.
        ShopManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields keeps it from reaching these views after unbind.
        target.mDrawerLayout = null;
        target.pager = null;
        target.tabs = null;
        target.timeRise = null;
        target.timeLower = null;
        target.priceRise = null;
        target.priceLower = null;
        target.ok = null;
        target.custom_toolbar_title = null;
        target.menu_btn = null;

        // Each listener is cleared before its reference is dropped. The anonymous listeners
        // capture the activity, so clearing them breaks the link from each view back to it.
        view855.setOnClickListener(null);
        view855 = null;
        view856.setOnClickListener(null);
        view856 = null;
        view857.setOnClickListener(null);
        view857 = null;
        view858.setOnClickListener(null);
        view858 = null;
        view859.setOnClickListener(null);
        view859 = null;
        view998.setOnClickListener(null);
        view998 = null;
        viewf18.setOnClickListener(null);
        viewf18 = null;
        viewf89.setOnClickListener(null);
        viewf89 = null;
        view1131.setOnClickListener(null);
        view1131 = null;
        view1132.setOnClickListener(null);
        view1132 = null;
    }
}
