/*
 * Binds ShopMarginDialog's fast_recycler field to the view with id fast_recycler and clears it
 * again on unbind. The one-argument constructor looks the view up in the dialog window's decor
 * view.
 */
package com.net.jiubao.merchants.store.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;

public class ShopMarginDialog_ViewBinding implements Unbinder {
    private ShopMarginDialog target;

    @UiThread
    public ShopMarginDialog_ViewBinding(ShopMarginDialog target) {
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public ShopMarginDialog_ViewBinding(ShopMarginDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is missing or is not a RecyclerView.
        target.fast_recycler = Utils.findRequiredViewAsType(source, R.id.fast_recycler, "field 'fast_recycler'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ShopMarginDialog target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.fast_recycler = null;
    }
}
