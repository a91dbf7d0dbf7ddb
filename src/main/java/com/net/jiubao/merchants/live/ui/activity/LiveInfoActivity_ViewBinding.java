/*
 * Binds LiveInfoActivity's annotated fields to views in its layout and routes clicks on the upload
 * layout and the commit button to its click method. The constructor looks up each required view by
 * id and casts it to the field's type. unbind reverses this by nulling every field and removing
 * both click listeners, and it may only be called once.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.merchants.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LiveInfoActivity_ViewBinding implements Unbinder {
  private LiveInfoActivity target;

  /**
   * The upload layout view, kept so unbind can remove its click listener.
   */
  private View view7f0903a5;

  /**
   * The commit button view, kept for the same reason.
   */
  private View view7f0900c4;

  /**
   * Searches the activity's window decor view, so the content view must already be set when this
   * runs.
   */
  @UiThread
  public LiveInfoActivity_ViewBinding(LiveInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveInfoActivity_ViewBinding(final LiveInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, naming the field, so a
    // layout change that drops one of these ids fails at bind time.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RoundedImageView.class);
    target.uploadIcon = Utils.findRequiredViewAsType(source, R.id.upload_icon, "field 'uploadIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upload_layout, "field 'uploadLayout' and method 'click'");
    target.uploadLayout = Utils.castView(view, R.id.upload_layout, "field 'uploadLayout'", RRelativeLayout.class);
    view7f0903a5 = view;
    // Passes the click to target.click, whose switch on the view id picks cover upload or commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.themeName = Utils.findRequiredViewAsType(source, R.id.theme_name, "field 'themeName'", EditText.class);
    target.themeNameCount = Utils.findRequiredViewAsType(source, R.id.theme_name_count, "field 'themeNameCount'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", EditText.class);
    target.subtitleCount = Utils.findRequiredViewAsType(source, R.id.subtitle_count, "field 'subtitleCount'", TextView.class);
    target.introductionCount = Utils.findRequiredViewAsType(source, R.id.introduction_count, "field 'introductionCount'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", EditText.class);
    target.bannerTxtCount = Utils.findRequiredViewAsType(source, R.id.banner_txt_count, "field 'bannerTxtCount'", TextView.class);
    target.bannerTxt = Utils.findRequiredViewAsType(source, R.id.banner_txt, "field 'bannerTxt'", EditText.class);
    target.shareTxtCount = Utils.findRequiredViewAsType(source, R.id.share_txt_count, "field 'shareTxtCount'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", EditText.class);
    target.activityTxtCount = Utils.findRequiredViewAsType(source, R.id.activity_txt_count, "field 'activityTxtCount'", TextView.class);
    target.activityTxt = Utils.findRequiredViewAsType(source, R.id.activity_txt, "field 'activityTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'click'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", RTextView.class);
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveInfoActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.uploadIcon = null;
    target.uploadLayout = null;
    target.themeName = null;
    target.themeNameCount = null;
    target.subtitle = null;
    target.subtitleCount = null;
    target.introductionCount = null;
    target.introduction = null;
    target.bannerTxtCount = null;
    target.bannerTxt = null;
    target.shareTxtCount = null;
    target.share = null;
    target.activityTxtCount = null;
    target.activityTxt = null;
    target.commit = null;
    target.mFlowLayout = null;

    // The listeners capture target, so they are cleared to stop the views holding the activity.
    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
  }
}
