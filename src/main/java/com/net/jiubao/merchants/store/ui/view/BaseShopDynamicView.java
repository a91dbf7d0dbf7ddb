/*
 * Base layout for a property-editing section in ReleaseShopInfoActivity. The constructor stores
 * the property bean and the activity, inflates the subclass layout into this LinearLayout and then
 * calls init; next hands a ShopPropertyBean back to the caller.
 */
package com.net.jiubao.merchants.store.ui.view;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.net.jiubao.merchants.store.bean.ShopPropertyBean;
import com.net.jiubao.merchants.store.ui.activity.ReleaseShopInfoActivity;

abstract public class BaseShopDynamicView extends LinearLayout {
	protected View view;
	protected ShopPropertyBean propertyBean;
	protected ReleaseShopInfoActivity activity;

	public BaseShopDynamicView(ReleaseShopInfoActivity activity,ShopPropertyBean propertyBean) {
		super(activity);
		this.propertyBean=propertyBean;
		this.activity = activity;
		// getLayoutId and init are called here, from the superclass constructor, so subclass
		// fields that have initializers are not yet set when these methods run.
		view = LayoutInflater.from(activity).inflate(getLayoutId(), this);
		init();
	}

	@LayoutRes
	protected abstract int getLayoutId();

	public abstract void init();


	public abstract ShopPropertyBean next();
}
