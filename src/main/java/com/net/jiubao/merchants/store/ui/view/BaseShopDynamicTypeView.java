/*
 * Base layout for the editable sections shown in ReleaseShopTypeActivity. The constructor stores
 * the shop and commission beans and inflates the subclass layout into this LinearLayout. It then
 * hands the array from setInts to the activity and only after that calls init, so init can use the
 * inflated views and all three fields. Subclasses return a ShopBean through release or save and
 * refresh themselves in resume.
 */
package com.net.jiubao.merchants.store.ui.view;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.net.jiubao.merchants.base.utils.other.BigDecimalUtils;
import com.net.jiubao.merchants.store.bean.CommissionBean;
import com.net.jiubao.merchants.store.bean.ShopBean;
import com.net.jiubao.merchants.store.ui.activity.ReleaseShopTypeActivity;

abstract public class BaseShopDynamicTypeView extends LinearLayout {
	public View view;
	public ShopBean shopBean;
	public ReleaseShopTypeActivity activity;
	public CommissionBean commissionBean;

	public BaseShopDynamicTypeView(ReleaseShopTypeActivity activity,ShopBean shopBean,CommissionBean commissionBean) {
		super(activity);
		this.shopBean=shopBean;
		this.commissionBean=commissionBean;
		this.activity = activity;
		// getLayoutId, setInts and init all run from this constructor, before any subclass field
		// initializers, so they must not rely on fields that the subclass sets itself.
		view = LayoutInflater.from(activity).inflate(getLayoutId(), this);
		activity.setInts(setInts());
		init();
	}
	public String getMaxBrokerage(String expands, String brokerage){
		// Both strings are parsed as doubles, so a null or non-numeric value throws. brokerage is
		// a percentage: expands "200" with brokerage "5" gives mulStr(200, 0.05), which is 10,
		// inside the text.
		return "最高佣金为"+BigDecimalUtils.mulStr(Double.parseDouble(expands), Double.parseDouble(brokerage)*0.01)+"元";
	}
	@LayoutRes
	protected abstract int getLayoutId();

	public abstract void init();

	public abstract int[] setInts();

	public abstract ShopBean release();

	public abstract ShopBean save();

	public abstract void  resume();


}
