/*
 * Wires `AddressEditActivity` to its layout. The constructor finds each required view by ID under
 * the source view, stores them in the activity's fields and attaches click listeners that call the
 * activity's `save`, `getContractInfo`, `areaClick` and `setDefault` methods. `unbind` clears
 * those fields and listeners, and it may be called only once.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.edittext.ClearEditText;
import com.ruffian.library.widget.RTextView;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  /**
   * The clicked views are kept here only so that `unbind` can detach their listeners.
   */
  private View view7f0902a2;

  private View view7f09022b;

  private View view7f09004b;

  private View view7f0902d4;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // With no root given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the ID is missing or the
    // view has a different type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    View view;
    // Save is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'save'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", RTextView.class);
    view7f0902a2 = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives right after one it has
    // just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.areaDetails = Utils.findRequiredViewAsType(source, R.id.area_details, "field 'areaDetails'", ClearEditText.class);
    target.setDefaultAddress = Utils.findRequiredViewAsType(source, R.id.set_default_address, "field 'setDefaultAddress'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.phone_icon, "method 'getContractInfo'");
    view7f09022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getContractInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.area_layout, "method 'areaClick'");
    view7f09004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.areaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.set_default_address_layout, "method 'setDefault'");
    view7f0902d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view, matching `setDefault(View)`.
        target.setDefault(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second call throws, because the first call sets `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.area = null;
    target.save = null;
    target.areaDetails = null;
    target.setDefaultAddress = null;

    // Removing the listeners drops the anonymous classes that reference the activity.
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f09004b.setOnClickListener(null);
    view7f09004b = null;
    view7f0902d4.setOnClickListener(null);
    view7f0902d4 = null;
  }
}
