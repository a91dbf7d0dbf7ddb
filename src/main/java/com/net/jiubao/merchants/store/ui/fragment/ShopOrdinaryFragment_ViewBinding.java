/*
 * Looks up the fragment's pager, tab strip and two tab text views in a given view tree, stores
 * them in the fragment's fields, and routes clicks on both tabs to the fragment's click method
 * through debouncing listeners. The constructor does all the binding at once. unbind reverses it
 * by clearing the fragment's fields and the tab listeners, and it may be called only once. The two
 * tab views are also kept here so that unbind can still detach their listeners after the
 * fragment's fields are gone.
 */
package com.net.jiubao.merchants.store.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.tablayout.TabLayout;
import com.net.jiubao.merchants.base.utils.view.viewpager.NoScrollViewPager;
import com.ruffian.library.widget.RTextView;

public class ShopOrdinaryFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind, which sets it to null; a null here is how a second
	 * unbind is detected.
	 */
	private ShopOrdinaryFragment target;

	private View view2131297088;
	private View view2131297087;
	@UiThread
	public ShopOrdinaryFragment_ViewBinding(final ShopOrdinaryFragment target, View source) {
		this.target = target;

		View view;
		target.pager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'pager'", NoScrollViewPager.class);
		target.tabs = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'tabs'", TabLayout.class);
		// If the id is missing, findRequiredView throws with this text naming the field and
		// method, so the layout must contain both tab ids.
		view = Utils.findRequiredView(source, R.id.tab_unrecommend, "field 'tab_unrecommend' and method 'click'");
		target.tab_unrecommend = Utils.castView(view, R.id.tab_unrecommend, "field 'tab_unrecommend'", RTextView.class);
		view2131297088 = view;
		// The listener holds the fragment, so the fragment stays reachable through this view until
		// unbind removes the listener.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tab_recommend, "field 'tab_recommend' and method 'click'");
		target.tab_recommend = Utils.castView(view, R.id.tab_recommend, "field 'tab_recommend'", RTextView.class);
		view2131297087 = view;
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
		ShopOrdinaryFragment target = this.target;
		// A second call to unbind fails here rather than working on fields that were already
		// cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.pager = null;
		target.tabs = null;
		target.tab_unrecommend = null;
		target.tab_recommend = null;

		view2131297088.setOnClickListener(null);
		view2131297088 = null;
		view2131297087.setOnClickListener(null);
		view2131297087 = null;
	}
}
