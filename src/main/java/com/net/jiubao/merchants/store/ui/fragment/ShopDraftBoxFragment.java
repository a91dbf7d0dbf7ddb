/*
 * Lists a shop's items under the ALL filter with state NULL. Unlike the other list fragments here,
 * it takes its pay state, release order and price order from static values on
 * ShopDraftBoxActivity. Each query therefore uses whatever those static values hold at the moment
 * it is built.
 */
package com.net.jiubao.merchants.store.ui.fragment;

import android.os.Bundle;

import com.net.jiubao.merchants.base.enumstate.ShopEnum;
import com.net.jiubao.merchants.store.ui.activity.ShopDraftBoxActivity;

/**
 * @Package com.net.jiubao.merchants.store.ui.fragment
 */
public class ShopDraftBoxFragment extends BaseShopFragment {


	public static final String TAG = "ShopDraftBoxFragment";

	public ShopDraftBoxFragment() {
	}

	/**
	 * 新建实例
	 */
	public static ShopDraftBoxFragment newInstance(String shopUid) {
		Bundle args = new Bundle();
		args.putString("intent_extra_id", shopUid);
		ShopDraftBoxFragment fragment = new ShopDraftBoxFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initChildView() {

	}

	@Override
	protected ShopEnum.State getState() {
		return ShopEnum.State.NULL;
	}

	@Override
	protected String getPayState() {
		// Appending "" turns the value into the String the base class expects. The price order
		// value is returned as it is.
		return ShopDraftBoxActivity.payState.value()+"";
	}

	@Override
	protected String getReleaseOrder() {
		return ShopDraftBoxActivity.releaseOrder.value()+"";
	}

	@Override
	protected String getPriceOrder() {
		return ShopDraftBoxActivity.priceOrder.value();
	}

	@Override
	protected ShopEnum.FilterCode getFilterCode() {
		return ShopEnum.FilterCode.ALL;
	}
}
