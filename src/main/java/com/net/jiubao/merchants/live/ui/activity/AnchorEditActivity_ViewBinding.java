/*
 * Connects the layout views of AnchorEditActivity to its fields and click handler, and later
 * undoes this. The constructor looks up each view by id from the given root, casts and assigns it,
 * and gives the four clickable views debounced listeners that all forward to target.click. unbind
 * clears the target fields and listeners and drops every reference; a second unbind throws.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.merchants.R;

public class AnchorEditActivity_ViewBinding implements Unbinder {
  private AnchorEditActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view2131297192;

  private View view2131297187;

  private View view2131296311;

  private View view2131296452;

  @UiThread
  public AnchorEditActivity_ViewBinding(AnchorEditActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorEditActivity_ViewBinding(final AnchorEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing view fails at bind time
    // instead of later.
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'user_avatar' and method 'click'");
    target.user_avatar = Utils.castView(view, R.id.user_avatar, "field 'user_avatar'", RoundedImageView.class);
    view2131297192 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset is posted on the
    // main thread, so a double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", EditText.class);
    target.introduction_count = Utils.findRequiredViewAsType(source, R.id.introduction_count, "field 'introduction_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_txt, "method 'click'");
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_layout, "method 'click'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'click'");
    view2131296452 = view;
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
    AnchorEditActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_avatar = null;
    target.name = null;
    target.address = null;
    target.introduction = null;
    target.introduction_count = null;

    // Listeners are removed before the references are nulled, so the views no longer point back to
    // the activity.
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
  }
}
