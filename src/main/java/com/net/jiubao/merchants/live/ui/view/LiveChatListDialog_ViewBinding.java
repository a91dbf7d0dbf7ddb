/*
 * Connects LiveChatListDialog's recycler and loading fields to their views and routes clicks on
 * the close view to colse. By default it searches the dialog window's decor view, and unbind
 * clears the fields and the click listener.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;

public class LiveChatListDialog_ViewBinding implements Unbinder {
  private LiveChatListDialog target;

  private View closeView;

  @UiThread
  public LiveChatListDialog_ViewBinding(LiveChatListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveChatListDialog_ViewBinding(final LiveChatListDialog target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    // The close view is kept in a field so that unbind can detach its listener;
    // DebouncingOnClickListener ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.close, "method 'colse'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colse(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChatListDialog target = this.target;
    // target is cleared first, so a second unbind throws. Removing the listener stops the close
    // view from calling back into a dialog whose fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.loading = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
