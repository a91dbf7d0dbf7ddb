/*
 * Wires ResaleDialog's close view to its click method through a debouncing listener, which is the
 * dialog's only binding, and removes that listener on unbind, which may run only once.
 */
package com.net.jiubao.merchants.store.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;

public class ResaleDialog_ViewBinding implements Unbinder {
	private ResaleDialog target;

	private View view2131296434;
	@UiThread
	public ResaleDialog_ViewBinding(ResaleDialog target) {
		// The one-argument form searches from the dialog window's decor view, so the window
		// content must already exist.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ResaleDialog_ViewBinding(final ResaleDialog target, View source) {
		this.target = target;

		View view;
		// No field is set, because the close view is found only to attach the listener; a layout
		// without the close id makes this throw.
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
		ResaleDialog target = this.target;
		// The first unbind sets target to null, so a repeat call throws here instead of clearing
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;



		view2131296434.setOnClickListener(null);
		view2131296434 = null;
	}
}
