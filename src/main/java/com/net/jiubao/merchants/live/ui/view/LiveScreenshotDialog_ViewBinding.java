/*
 * Connects the dialog's annotated fields and handlers to the views under a root view, and undoes
 * that wiring in unbind. The constructor looks up each id and stores the typed view into the
 * dialog's field. It then installs listeners that forward clicks to click and check changes to the
 * matching checkedChanged method. Each view that gets a listener is also kept here, so unbind can
 * detach the listeners after the dialog's fields are cleared. Binding must come before any use of
 * those fields, and unbind may run only once.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.edittext.DecimalEditText;
import com.ruffian.library.widget.RTextView;

public class LiveScreenshotDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects that and throws.
   */
  private LiveScreenshotDialog target;

  /**
   * Kept apart from the dialog's fields because screenshot has no field there, and because unbind
   * nulls those fields before it removes listeners.
   */
  private View closeView;
  private View checkbox1View;
  private View checkbox2View;
  private View checkbox3View;
  private View checkbox4View;
  private View checkbox5View;
  private View okView;
  private View screenshotView;

  @UiThread
  public LiveScreenshotDialog_ViewBinding(LiveScreenshotDialog target) {
    // Uses the dialog window's decor view as the lookup root. The dialog itself calls
    // ButterKnife.bind with its inflated layout, which reaches the two-argument constructor
    // instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveScreenshotDialog_ViewBinding(final LiveScreenshotDialog target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the quoted field or method when the id
    // is absent, so a view missing from the layout fails at bind time rather than as a later null.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'click'");
    // castView also checks the view's type and fails with the same description if it is not an
    // ImageView.
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a fast
    // double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.unitprice = Utils.findRequiredViewAsType(source, R.id.unitprice, "field 'unitprice'", DecimalEditText.class);
    // Check listeners use no debouncing, so every state change reaches checkedChanged1, including
    // setChecked calls from setChatInfo.
    view = Utils.findRequiredView(source, R.id.checkbox_1, "field 'checkbox1' and method 'checkedChanged1'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox_1, "field 'checkbox1'", CheckBox.class);
    checkbox1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkedChanged1(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_2, "field 'checkbox2' and method 'checkedChanged2'");
    target.checkbox2 = Utils.castView(view, R.id.checkbox_2, "field 'checkbox2'", CheckBox.class);
    checkbox2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkedChanged2(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_3, "field 'checkbox3' and method 'checkedChanged3'");
    target.checkbox3 = Utils.castView(view, R.id.checkbox_3, "field 'checkbox3'", CheckBox.class);
    checkbox3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkedChanged3(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_4, "field 'checkbox4' and method 'checkedChanged4'");
    target.checkbox4 = Utils.castView(view, R.id.checkbox_4, "field 'checkbox4'", CheckBox.class);
    checkbox4View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkedChanged4(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_5, "field 'checkbox5' and method 'checkedChanged5'");
    target.checkbox5 = Utils.castView(view, R.id.checkbox_5, "field 'checkbox5'", CheckBox.class);
    checkbox5View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.checkedChanged5(button, isChecked);
      }
    });
    // ok and close share the click handler, which picks its branch by view id.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'click'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", RTextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // screenshot is bound only for its click handler; the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.screenshot, "method 'click'");
    screenshotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveScreenshotDialog target = this.target;
    // Reading target and then nulling it makes a second call throw instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped first; the view fields of this class still hold the views for
    // listener removal below.
    target.cover = null;
    target.close = null;
    target.unitprice = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.checkbox5 = null;
    target.ok = null;

    // Each listener is removed and its reference dropped, so these views no longer hold the dialog
    // through the listener classes, which capture target.
    closeView.setOnClickListener(null);
    closeView = null;
    ((CompoundButton) checkbox1View).setOnCheckedChangeListener(null);
    checkbox1View = null;
    ((CompoundButton) checkbox2View).setOnCheckedChangeListener(null);
    checkbox2View = null;
    ((CompoundButton) checkbox3View).setOnCheckedChangeListener(null);
    checkbox3View = null;
    ((CompoundButton) checkbox4View).setOnCheckedChangeListener(null);
    checkbox4View = null;
    ((CompoundButton) checkbox5View).setOnCheckedChangeListener(null);
    checkbox5View = null;
    okView.setOnClickListener(null);
    okView = null;
    screenshotView.setOnClickListener(null);
    screenshotView = null;
  }
}
