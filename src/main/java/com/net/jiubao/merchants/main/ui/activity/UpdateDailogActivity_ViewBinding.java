/*
 * Binds UpdateDailogActivity's fields to views looked up by id and wires their clicks: the update
 * button and rightBtn both call update, and leftBtn calls close. Each view with a listener is also
 * kept in a field, so unbind can remove its listener and drop the references.
 */
package com.net.jiubao.merchants.main.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.ruffian.library.widget.RTextView;

public class UpdateDailogActivity_ViewBinding implements Unbinder {
  private UpdateDailogActivity target;

  private View view2131297185;

  private View view2131296918;

  private View view2131296670;

  @UiThread
  public UpdateDailogActivity_ViewBinding(UpdateDailogActivity target) {
    // With no explicit root, lookups start from the activity window's decor view, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDailogActivity_ViewBinding(final UpdateDailogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and it
    // names the field in the message.
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    target.versionContentTv = Utils.findRequiredViewAsType(source, R.id.version_content_tv, "field 'versionContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'update'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", RTextView.class);
    view2131297185 = view;
    // The debouncing listener filters out repeated rapid clicks and forwards the tapped view to
    // update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update(p0);
      }
    });
    // rightBtn is bound as tv_right and sends its clicks to the same update method as the update
    // button.
    view = Utils.findRequiredView(source, R.id.rightBtn, "field 'tv_right' and method 'update'");
    target.tv_right = Utils.castView(view, R.id.rightBtn, "field 'tv_right'", RTextView.class);
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update(p0);
      }
    });
    target.select_btn_layout = Utils.findRequiredViewAsType(source, R.id.select_btn_layout, "field 'select_btn_layout'", LinearLayout.class);
    // leftBtn has no field on the activity; it is looked up only to attach the close listener.
    view = Utils.findRequiredView(source, R.id.leftBtn, "method 'close'");
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDailogActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionName = null;
    target.versionContentTv = null;
    target.update = null;
    target.tv_right = null;
    target.select_btn_layout = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
  }
}
