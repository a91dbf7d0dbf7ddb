/*
 * Attaches an EditLiveBannerActivity to its views. It fills the counter and text fields from the
 * source view, and routes debounced clicks on the ok view to the activity's ok method. unbind
 * nulls those fields and removes the listener, and it throws if called a second time.
 */
package com.net.jiubao.merchants.personal.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;

public class EditLiveBannerActivity_ViewBinding implements Unbinder {
  private EditLiveBannerActivity target;

  /**
   * Kept only so that unbind can remove the listener; the activity has no field for this view.
   */
  private View okView;

  @UiThread
  public EditLiveBannerActivity_ViewBinding(EditLiveBannerActivity target) {
    // Uses the decor view, so binding must come after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditLiveBannerActivity_ViewBinding(final EditLiveBannerActivity target, View source) {
    this.target = target;

    View view;
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.content_text = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'content_text'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'ok'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditLiveBannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
    target.content_text = null;

    okView.setOnClickListener(null);
    okView = null;
  }
}
