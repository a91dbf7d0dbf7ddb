/*
 * Connects the views of a company certification screen to fields on its activity, and sends taps
 * on four upload areas and the commit button to the activity's click method. The constructor looks
 * up each view by id in the given root, casts it to the field's type and assigns it. unbind later
 * reverses all of this. Construction needs the content layout to be in place already, because
 * every lookup is required. unbind may run only once: a second call throws. The clickable views
 * are also kept here so that their listeners can be removed on unbind.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.merchants.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public class CompanyCertificationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CompanyCertificationActivity target;

  /**
   * These are the views that got a click listener. They are kept so that unbind can detach exactly
   * those listeners.
   */
  private View businessUploadClickView;
  private View codePositiveClickView;
  private View codeNegativeClickView;
  private View licenseClickView;
  private View commitClickView;

  @UiThread
  public CompanyCertificationActivity_ViewBinding(CompanyCertificationActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole window can be
    // found. The window must already hold the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCertificationActivity_ViewBinding(final CompanyCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception if the id is absent or the view has another type,
    // and the quoted description is used in the message. So a layout change that drops or retypes
    // one of these ids fails here at construction, not later.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", RoundedImageView.class);
    target.businessUploadIconLayout = Utils.findRequiredViewAsType(source, R.id.business_upload_icon_layout, "field 'businessUploadIconLayout'", LinearLayout.class);
    // The view is found once as a plain View so that the same instance can be cast into the field
    // and also given the listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.business_upload_layout, "field 'businessUploadLayout' and method 'click'");
    target.businessUploadLayout = Utils.castView(view, R.id.business_upload_layout, "field 'businessUploadLayout'", RRelativeLayout.class);
    businessUploadClickView = view;
    // ButterKnife's debouncing listener drops a repeat click that comes in quick succession, then
    // forwards to the activity's single click handler. That handler must tell the sources apart by
    // v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.codePositive = Utils.findRequiredViewAsType(source, R.id.code_positive, "field 'codePositive'", RoundedImageView.class);
    target.codePositiveIconLayout = Utils.findRequiredViewAsType(source, R.id.code_positive_icon_layout, "field 'codePositiveIconLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.code_positive_layout, "field 'codePositiveLayout' and method 'click'");
    target.codePositiveLayout = Utils.castView(view, R.id.code_positive_layout, "field 'codePositiveLayout'", RRelativeLayout.class);
    codePositiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // This image and its upload layout use the negative and negative_upload_layout ids, which do
    // not match the code-prefixed field names.
    target.codeNegative = Utils.findRequiredViewAsType(source, R.id.negative, "field 'codeNegative'", RoundedImageView.class);
    target.codeNegativeUploadIconLayout = Utils.findRequiredViewAsType(source, R.id.negative_upload_icon_layout, "field 'codeNegativeUploadIconLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.negative_upload_layout, "field 'codeNegativeUploadLayout' and method 'click'");
    target.codeNegativeUploadLayout = Utils.castView(view, R.id.negative_upload_layout, "field 'codeNegativeUploadLayout'", RRelativeLayout.class);
    codeNegativeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.license = Utils.findRequiredViewAsType(source, R.id.license, "field 'license'", RoundedImageView.class);
    target.licenseUploadIconLayout = Utils.findRequiredViewAsType(source, R.id.license_upload_icon_layout, "field 'licenseUploadIconLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.license_upload_layout, "field 'licenseUploadLayout' and method 'click'");
    target.licenseUploadLayout = Utils.castView(view, R.id.license_upload_layout, "field 'licenseUploadLayout'", RRelativeLayout.class);
    licenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The commit button is bound the same way as the upload areas: one lookup serves both the
    // RTextView field and its listener.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'click'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", RTextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // This last field has no listener, so it gets no entry among the click-view fields.
    target.protocol_desc = Utils.findRequiredViewAsType(source, R.id.protocol_desc, "field 'protocol_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCertificationActivity target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself stops referring to the activity.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the views can no longer
    // be reached through the activity after unbind.
    target.companyName = null;
    target.name = null;
    target.code = null;
    target.business = null;
    target.businessUploadIconLayout = null;
    target.businessUploadLayout = null;
    target.codePositive = null;
    target.codePositiveIconLayout = null;
    target.codePositiveLayout = null;
    target.codeNegative = null;
    target.codeNegativeUploadIconLayout = null;
    target.codeNegativeUploadLayout = null;
    target.license = null;
    target.licenseUploadIconLayout = null;
    target.licenseUploadLayout = null;
    target.commit = null;
    target.protocol_desc = null;

    // The anonymous listeners capture the activity through the final constructor parameter, not
    // through this.target, so clearing that field is not enough. Removing each listener drops the
    // last link from the views back to the activity.
    businessUploadClickView.setOnClickListener(null);
    businessUploadClickView = null;
    codePositiveClickView.setOnClickListener(null);
    codePositiveClickView = null;
    codeNegativeClickView.setOnClickListener(null);
    codeNegativeClickView = null;
    licenseClickView.setOnClickListener(null);
    licenseClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
