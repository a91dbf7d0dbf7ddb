/*
 * ButterKnife binding that fills the header's three view fields by ID lookup in a source view and
 * clears them again on unbind. The target reference is nulled on unbind, so a second unbind
 * throws.
 */
package com.net.jiubao.merchants.base.utils.view.refreshlayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.scwang.smartrefresh.header.internal.pathview.PathsView;

public class CustomClassicsHeader_ViewBinding implements Unbinder {
    private CustomClassicsHeader target;

    @UiThread
    public CustomClassicsHeader_ViewBinding(CustomClassicsHeader target) {
        // Uses the target view itself as the lookup source; the header binds through
        // ButterKnife.bind with its container instead, which reaches the two-argument constructor.
        this(target, target);
    }

    @UiThread
    public CustomClassicsHeader_ViewBinding(CustomClassicsHeader target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has another type; the
        // quoted field name appears in that error message.
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.mProgressView, "field 'mProgressView'", ImageView.class);
        target.mArrowView = Utils.findRequiredViewAsType(source, R.id.mArrowView, "field 'mArrowView'", PathsView.class);
        target.mHeaderText = Utils.findRequiredViewAsType(source, R.id.mHeaderText, "field 'mHeaderText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomClassicsHeader target = this.target;
        // The target is nulled below, so this guard catches a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressView = null;
        target.mArrowView = null;
        target.mHeaderText = null;
    }
}
