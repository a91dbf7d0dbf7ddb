/*
 * Connects OrderRefundDialog's annotated fields and its click method to the dialog layout. The
 * constructor looks up each required view, casts it to the field's type and stores it on the
 * dialog. rightBtn, leftBtn, singlebtn and close each get a debounced listener that forwards the
 * tapped view to click(View), which switches on its id. unbind clears the target, every field and
 * every listener, and may run only once.
 */
package com.net.jiubao.merchants.order.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.ruffian.library.widget.RTextView;

public class OrderRefundDialog_ViewBinding implements Unbinder {
  private OrderRefundDialog target;

  /**
   * The four view fields keep the clickable views so unbind can remove their listeners; close has
   * no dialog field, so only view2131296434 holds it.
   */
  private View view2131296918;

  private View view2131296670;

  private View view2131297024;

  private View view2131296434;

  /**
   * Binds against the dialog window's decor view; ButterKnife.bind(this, inflate) in onCreateView
   * instead reaches the two-argument constructor with the inflated layout as source.
   */
  @UiThread
  public OrderRefundDialog_ViewBinding(OrderRefundDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRefundDialog_ViewBinding(final OrderRefundDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rightBtn, "field 'rightBtn' and method 'click'");
    target.rightBtn = Utils.castView(view, R.id.rightBtn, "field 'rightBtn'", TextView.class);
    view2131296918 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding the view to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftBtn, "field 'leftBtn' and method 'click'");
    target.leftBtn = Utils.castView(view, R.id.leftBtn, "field 'leftBtn'", RTextView.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.multiple_btn_layout = Utils.findRequiredViewAsType(source, R.id.multiple_btn_layout, "field 'multiple_btn_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.singlebtn, "field 'singlebtn' and method 'click'");
    target.singlebtn = Utils.castView(view, R.id.singlebtn, "field 'singlebtn'", RTextView.class);
    view2131297024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.com_price = Utils.findRequiredViewAsType(source, R.id.com_price, "field 'com_price'", TextView.class);
    target.refund_price_layout = Utils.findRequiredViewAsType(source, R.id.refund_price_layout, "field 'refund_price_layout'", LinearLayout.class);
    target.refundPriceEdit = Utils.findRequiredViewAsType(source, R.id.refund_price_edit, "field 'refundPriceEdit'", EditText.class);
    // close is looked up only for its click handler, so no dialog field is assigned.
    view = Utils.findRequiredView(source, R.id.close, "method 'click'");
    view2131296434 = view;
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
    OrderRefundDialog target = this.target;
    // Guards against a second unbind after the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.leftBtn = null;
    target.multiple_btn_layout = null;
    target.singlebtn = null;
    target.desc = null;
    target.type = null;
    target.com_price = null;
    target.refund_price_layout = null;
    target.refundPriceEdit = null;

    // Detaching the listeners drops their references to the dialog.
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
  }
}
