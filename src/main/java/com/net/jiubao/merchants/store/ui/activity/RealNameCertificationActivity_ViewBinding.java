/*
 * Connects the views of a real-name certification screen to fields on its activity, and sends taps
 * on seven areas to the activity's click method. In one pass over the given root, each id is
 * looked up, cast to its field's type and stored. The clickable views also get a debouncing
 * listener and are remembered here. unbind then clears every field on the activity, removes each
 * listener and nulls the remembered views, and it may run only once. Construction needs the
 * content layout to hold all these ids already, since every lookup is required.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class RealNameCertificationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private RealNameCertificationActivity target;

  /**
   * These are the views that got listeners. One of them, expirationDateClickView, has no matching
   * field on the activity, so this field is the only way unbind can reach it.
   */
  private View avatarClickView;
  private View typeClickView;
  private View codePositiveClickView;
  private View codeNegativeClickView;
  private View handheldClickView;
  private View commitClickView;
  private View expirationDateClickView;

  @UiThread
  public RealNameCertificationActivity_ViewBinding(RealNameCertificationActivity target) {
    // Searches the window's decor view, which therefore must already contain the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameCertificationActivity_ViewBinding(final RealNameCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws, with the quoted description in its message, if the id is missing
    // or the view has a different type.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundedImageView.class);
    // The view is looked up once as a View so the same instance serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayout' and method 'click'");
    target.avatarLayout = Utils.castView(view, R.id.avatar_layout, "field 'avatarLayout'", RRelativeLayout.class);
    avatarClickView = view;
    // Every listener in this class forwards to the same click method, so the activity must branch
    // on v's id. The debouncing base drops a repeat click that follows too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.type_layout, "field 'typeLayout' and method 'click'");
    target.typeLayout = Utils.castView(view, R.id.type_layout, "field 'typeLayout'", RRelativeLayout.class);
    typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.nameCount = Utils.findRequiredViewAsType(source, R.id.name_count, "field 'nameCount'", TextView.class);
    target.nameDesc = Utils.findRequiredViewAsType(source, R.id.name_desc, "field 'nameDesc'", EditText.class);
    // The upload list is only bound as a RecyclerView here. Its adapter and layout manager are
    // left to the activity.
    target.uploadRecycle = Utils.findRequiredViewAsType(source, R.id.upload_recycle, "field 'uploadRecycle'", RecyclerView.class);
    target.realNameTag = Utils.findRequiredViewAsType(source, R.id.real_name_tag, "field 'realNameTag'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", EditText.class);
    target.codeTag = Utils.findRequiredViewAsType(source, R.id.code_tag, "field 'codeTag'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // phone is bound as a plain TextView, unlike the editable realName and code fields.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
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
    // The ids here are negative and negative_upload_layout, which differ from the code-prefixed
    // field names.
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
    target.handheld = Utils.findRequiredViewAsType(source, R.id.handheld, "field 'handheld'", RoundedImageView.class);
    target.handheldUploadIconLayout = Utils.findRequiredViewAsType(source, R.id.handheld_upload_icon_layout, "field 'handheldUploadIconLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.handheld_upload_layout, "field 'handheldUploadLayout' and method 'click'");
    target.handheldUploadLayout = Utils.castView(view, R.id.handheld_upload_layout, "field 'handheldUploadLayout'", RRelativeLayout.class);
    handheldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // type_title is bound without a listener; taps for the type go to typeLayout above.
    target.type_title = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'type_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'click'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", RTextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // expiration_date is bound to the expiration_date_title id, while taps go to the separate
    // expiration_date_layout below.
    target.expiration_date = Utils.findRequiredViewAsType(source, R.id.expiration_date_title, "field 'expiration_date'", TextView.class);
    // Bound for its click only, since the description names no field. After this line the view can
    // be reached only through expirationDateClickView.
    view = Utils.findRequiredView(source, R.id.expiration_date_layout, "method 'click'");
    expirationDateClickView = view;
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
    RealNameCertificationActivity target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer refers to the activity.
    this.target = null;

    // Nulling the activity's fields drops its references to the views after unbind.
    target.userAvatar = null;
    target.avatarLayout = null;
    target.shopName = null;
    target.typeLayout = null;
    target.nameCount = null;
    target.nameDesc = null;
    target.uploadRecycle = null;
    target.realNameTag = null;
    target.realName = null;
    target.codeTag = null;
    target.code = null;
    target.phone = null;
    target.codePositive = null;
    target.codePositiveIconLayout = null;
    target.codePositiveLayout = null;
    target.codeNegative = null;
    target.codeNegativeUploadIconLayout = null;
    target.codeNegativeUploadLayout = null;
    target.handheld = null;
    target.handheldUploadIconLayout = null;
    target.handheldUploadLayout = null;
    target.type_title = null;
    target.commit = null;
    target.expiration_date = null;

    // The listeners capture the activity through the final constructor parameter, not through
    // this.target. Removing each one is what drops the link from the views back to the activity.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    typeClickView.setOnClickListener(null);
    typeClickView = null;
    codePositiveClickView.setOnClickListener(null);
    codePositiveClickView = null;
    codeNegativeClickView.setOnClickListener(null);
    codeNegativeClickView = null;
    handheldClickView.setOnClickListener(null);
    handheldClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    // Removed like the others even though the activity has no field for this view. Skipping it
    // would leave this listener, and the activity it captures, attached.
    expirationDateClickView.setOnClickListener(null);
    expirationDateClickView = null;
  }
}
