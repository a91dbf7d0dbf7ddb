/*
 * Connects ReleaseUpperLimitDialog to its views. The phone text view is stored in the dialog's
 * field, and both it and the close view send their clicks to the dialog's click method through
 * debouncing listeners. unbind may run only once and clears the field and both listeners.
 */
package com.net.jiubao.merchants.store.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;

public class ReleaseUpperLimitDialog_ViewBinding implements Unbinder {
	private ReleaseUpperLimitDialog target;

	private View view2131296810;
	private View view2131296434;
	@UiThread
	public ReleaseUpperLimitDialog_ViewBinding(ReleaseUpperLimitDialog target) {
		// Uses the dialog window's decor view as the root for the search, so the content must
		// already be set on the window when this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ReleaseUpperLimitDialog_ViewBinding(final ReleaseUpperLimitDialog target, View source) {
		this.target = target;

		View view;
		// One lookup serves two purposes: it fills the phone field and attaches the click
		// listener, and it throws if the id is missing.
		view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'click'");
		target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
		view2131296810 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// The close view is looked up only to attach a listener, so it gets no field on the
		// dialog.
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
		ReleaseUpperLimitDialog target = this.target;
		// After the first unbind, target is null, so a repeat call throws here instead of touching
		// views that were already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.phone = null;

		// Removing the listeners drops the references to the dialog that these views held through
		// them.
		view2131296810.setOnClickListener(null);
		view2131296810 = null;
		view2131296434.setOnClickListener(null);
		view2131296434 = null;
	}
}
