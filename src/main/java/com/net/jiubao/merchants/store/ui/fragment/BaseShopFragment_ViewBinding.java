/*
 * Binds the four views of BaseShopFragment by resource id and clears them again on unbind. Each
 * lookup fails with a message naming the field if the view is missing or has the wrong type. A
 * binding can be unbound only once.
 */
package com.net.jiubao.merchants.store.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseShopFragment_ViewBinding implements Unbinder {
    private BaseShopFragment target;

    @UiThread
    public BaseShopFragment_ViewBinding(BaseShopFragment target, View source) {
        this.target = target;

        // The description string names the field in the error thrown when the id is absent or the
        // view type does not match.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.toTopView = Utils.findRequiredViewAsType(source, R.id.top, "field 'toTopView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseShopFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.refreshLayout = null;
        target.loading = null;
        target.toTopView = null;
    }
}
