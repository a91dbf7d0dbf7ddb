/*
 * Connects SearchChatActivity's annotated view fields and its click method to the inflated layout,
 * and unbind undoes that. The constructor looks up each required view, stores it on the activity
 * and, for back and searchBtn, installs a listener that forwards to click. unbind may run only
 * once and clears both the fields and the listeners.
 */
package com.net.jiubao.merchants.msg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchChatActivity_ViewBinding implements Unbinder {
  private SearchChatActivity target;

  /**
   * Kept so that unbind can detach the back button's listener.
   */
  private View view2131296346;

  /**
   * Kept so that unbind can detach the search button's listener.
   */
  private View view2131296944;

  @UiThread
  public SearchChatActivity_ViewBinding(SearchChatActivity target) {
    // For an activity, the decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchChatActivity_ViewBinding(final SearchChatActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted field name in its message if the id is absent or the view
    // has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296346 = view;
    // Rapid repeat clicks are filtered here before they reach the activity's click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchBtn, "field 'searchBtn' and method 'click'");
    target.searchBtn = Utils.castView(view, R.id.searchBtn, "field 'searchBtn'", TextView.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchChatActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.back = null;
    target.searchEdit = null;
    target.searchBtn = null;
    target.recycler = null;
    target.loading = null;

    // The listeners are removed so the views no longer reach the activity through click.
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
  }
}
