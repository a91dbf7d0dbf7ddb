/*
 * Connects PhotoActivity's annotated fields and back-button click to the views in its layout, and
 * undoes that in unbind. Each required view is looked up by id and cast to the field's type; a
 * missing view throws, with the description string naming the field or method.
 */
package com.net.jiubao.merchants.base.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.photo.HackyViewPager;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  private View view7f09005a;

  @UiThread
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // Uses the window's decor view as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mTvIndicator'", TextView.class);
    target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f09005a = view;
    // The debouncing listener drops a repeat click that arrives in the same frame, so back() is
    // not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIndicator = null;
    target.mVpPager = null;

    // Removes the click listener so the view no longer holds a reference to the activity.
    view7f09005a.setOnClickListener(null);
    view7f09005a = null;
  }
}
