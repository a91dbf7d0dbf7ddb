/*
 * Connects ShopDraftBoxActivity to its layout. The constructor looks up each required view under
 * the source view, stores it in the activity's fields, and sends every click to the activity's
 * click method through DebouncingOnClickListener. The extra View fields keep each view that
 * carries a listener, so unbind can detach those listeners later. unbind clears the activity's
 * view fields and every held view, and it may be called only once.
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
import com.net.jiubao.merchants.base.utils.view.textview.DrawableTextView;
import com.ruffian.library.widget.RTextView;

public class ShopDraftBoxActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null is what marks the binding as cleared.
   */
  private ShopDraftBoxActivity target;

  /**
   * Each of these fields holds a view that has a click listener attached, kept only so unbind can
   * remove that listener.
   */
  private View view2131296781;

  private View view2131296349;

  private View view2131297106;

  private View view2131296726;

  private View view2131296430;

  private View view2131297105;

  private View view2131296913;

  private View view2131296839;

  private View view2131296838;

  @UiThread
  public ShopDraftBoxActivity_ViewBinding(ShopDraftBoxActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDraftBoxActivity_ViewBinding(final ShopDraftBoxActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or has another type; the message
    // string names the field in that error.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The view is fetched once, castView checks its type for the field, and the same view then
    // gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.time_rise, "field 'timeRise' and method 'click'");
    target.timeRise = Utils.castView(view, R.id.time_rise, "field 'timeRise'", RTextView.class);
    view2131297106 = view;
    // DebouncingOnClickListener filters out repeated clicks in quick succession before passing the
    // view on to the activity's click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_lower, "field 'timeLower' and method 'click'");
    target.timeLower = Utils.castView(view, R.id.time_lower, "field 'timeLower'", RTextView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_rise, "field 'priceRise' and method 'click'");
    target.priceRise = Utils.castView(view, R.id.price_rise, "field 'priceRise'", RTextView.class);
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_lower, "field 'priceLower' and method 'click'");
    target.priceLower = Utils.castView(view, R.id.price_lower, "field 'priceLower'", RTextView.class);
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'click'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", RTextView.class);
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.custom_toolbar_title = Utils.findRequiredViewAsType(source, R.id.custom_toolbar_title, "field 'custom_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_btn, "field 'menu_btn' and method 'click'");
    target.menu_btn = Utils.castView(view, R.id.menu_btn, "field 'menu_btn'", DrawableTextView.class);
    view2131296726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // back_layout, reset and clearBtn have no field in the activity, so only the listener is set
    // and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'click'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "method 'click'");
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearBtn, "method 'click'");
    view2131296430 = view;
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
    ShopDraftBoxActivity target = this.target;
    // A second unbind fails with an exception instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.mDrawerLayout = null;
    target.timeRise = null;
    target.timeLower = null;
    target.priceRise = null;
    target.priceLower = null;
    target.ok = null;
    target.custom_toolbar_title = null;
    target.menu_btn = null;

    // Listeners are removed before the references are dropped, since each listener holds the
    // activity and would otherwise keep it reachable from the views.
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
  }
}
