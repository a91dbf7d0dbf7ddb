/*
 * Connects the views of a form to fields on its activity: name and remarks inputs with their
 * counters, stock, a property layout, an upload list and a resale checkbox. Taps on the next
 * button, the type row and the resale question all go to the activity's click method. Each view is
 * looked up by id in the given root and cast to its field's type. Only the three tappable views
 * get debouncing listeners, and they are kept here so unbind can remove them. unbind clears all
 * fields and listeners, and it throws if called twice.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;

public class ReleaseShopInfoActivity_ViewBinding implements Unbinder {
  private ReleaseShopInfoActivity target;

  /**
   * These views got listeners. type_layout and resale_question have no field on the activity, so
   * these fields are the only way unbind can reach them.
   */
  private View nextClickView;
  private View typeLayoutClickView;
  private View resaleQuestionClickView;

  @UiThread
  public ReleaseShopInfoActivity_ViewBinding(ReleaseShopInfoActivity target) {
    // Searches the window's decor view, which must already hold the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseShopInfoActivity_ViewBinding(final ReleaseShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, with the quoted description in its message, if the id is missing
    // or the view has a different type.
    target.name_desc = Utils.findRequiredViewAsType(source, R.id.name_desc, "field 'name_desc'", EditText.class);
    target.remarks_desc = Utils.findRequiredViewAsType(source, R.id.remarks_desc, "field 'remarks_desc'", EditText.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", EditText.class);
    target.name_count = Utils.findRequiredViewAsType(source, R.id.name_count, "field 'name_count'", TextView.class);
    target.remarks_count = Utils.findRequiredViewAsType(source, R.id.remarks_count, "field 'remarks_count'", TextView.class);
    // Looked up once as a View so that the same instance is both cast into the next field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'click'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextClickView = view;
    // The debouncing listener drops a repeat click that comes too quickly. All three listeners
    // call the same click method, which must branch on v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.type_title = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'type_title'", TextView.class);
    target.dynamic_property_layout = Utils.findRequiredViewAsType(source, R.id.dynamic_property_layout, "field 'dynamic_property_layout'", LinearLayout.class);
    target.dynamic_split = Utils.findRequiredViewAsType(source, R.id.dynamic_split, "field 'dynamic_split'", LinearLayout.class);
    // The field is named recycler but the id is upload_recycle. Renaming either side must keep
    // this pairing.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.upload_recycle, "field 'recycler'", RecyclerView.class);
    // The checkbox gets no listener here, so any reaction to its checked state is not set up by
    // this binding.
    target.resale_switch = Utils.findRequiredViewAsType(source, R.id.resale_switch, "field 'resale_switch'", CheckBox.class);
    // Bound for its click only. No activity field holds this view.
    view = Utils.findRequiredView(source, R.id.type_layout, "method 'click'");
    typeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.resale_question, "method 'click'");
    resaleQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseShopInfoActivity target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_desc = null;
    target.remarks_desc = null;
    target.stock = null;
    target.name_count = null;
    target.remarks_count = null;
    target.next = null;
    target.type_title = null;
    target.dynamic_property_layout = null;
    target.dynamic_split = null;
    target.recycler = null;
    target.resale_switch = null;

    // The listeners capture the activity through the final constructor parameter, so removing them
    // is what drops the views' link back to the activity. This includes the two views that have no
    // activity field.
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    typeLayoutClickView.setOnClickListener(null);
    typeLayoutClickView = null;
    resaleQuestionClickView.setOnClickListener(null);
    resaleQuestionClickView = null;
  }
}
