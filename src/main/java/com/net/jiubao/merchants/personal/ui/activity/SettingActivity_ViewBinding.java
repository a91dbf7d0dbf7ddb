/*
 * Connects the settings screen's views to a SettingActivity. The constructor finds ten required
 * views under a root view and stores the version TextView into the activity. All ten get
 * debouncing click listeners that forward to the single target.click(View). unbind undoes this
 * exactly once: it clears the activity field, detaches every listener and drops every view
 * reference, and throws if called a second time.
 */
package com.net.jiubao.merchants.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect that the bindings
   * were already cleared.
   */
  private SettingActivity target;

  /**
   * Each view is kept in its own field only so unbind can remove its listener later.
   */
  private View viewVersion;

  private View viewMerchantAgreementLayout;

  private View viewUpdatePwdLayout;

  private View viewSettingLogout;

  private View viewClearMemory;

  private View viewContactUs;

  private View viewPrivacyLayout;

  private View viewLogo;

  private View viewAccountManageLayout;

  private View viewLiveBannerLayout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that includes the description text if the
    // id is missing under source, so a layout without this id fails here rather than later.
    view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'click'");
    // The cast is checked against TextView, and the description string is used in the error if the
    // view has another type.
    target.version = Utils.castView(view, R.id.version, "field 'version'", TextView.class);
    viewVersion = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here on only a click handler is bound, with no activity field, and every view calls the
    // same click method, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.merchant_agreement_layout, "method 'click'");
    viewMerchantAgreementLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_pwd_layout, "method 'click'");
    viewUpdatePwdLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'click'");
    viewSettingLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_memory, "method 'click'");
    viewClearMemory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us, "method 'click'");
    viewContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_layout, "method 'click'");
    viewPrivacyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo, "method 'click'");
    viewLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_manage_layout, "method 'click'");
    viewAccountManageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_banner_layout, "method 'click'");
    viewLiveBannerLayout = view;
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
    // Reads the target into a local first so it can be nulled at once and a repeated call hits the
    // exception below.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only version was written into the activity, so it is the only activity field to clear.
    target.version = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable after unbind.
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewMerchantAgreementLayout.setOnClickListener(null);
    viewMerchantAgreementLayout = null;
    viewUpdatePwdLayout.setOnClickListener(null);
    viewUpdatePwdLayout = null;
    viewSettingLogout.setOnClickListener(null);
    viewSettingLogout = null;
    viewClearMemory.setOnClickListener(null);
    viewClearMemory = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
    viewPrivacyLayout.setOnClickListener(null);
    viewPrivacyLayout = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
    viewAccountManageLayout.setOnClickListener(null);
    viewAccountManageLayout = null;
    viewLiveBannerLayout.setOnClickListener(null);
    viewLiveBannerLayout = null;
  }
}
