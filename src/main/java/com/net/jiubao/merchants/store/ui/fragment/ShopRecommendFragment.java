/*
 * Creates a shop list fragment that carries an id in its arguments and gives BaseShopFragment the
 * ORDINARY filter code and the WAIT state; it adds no child views of its own.
 */
package com.net.jiubao.merchants.store.ui.fragment;

import android.os.Bundle;

import com.net.jiubao.merchants.base.enumstate.ShopEnum;

public class ShopRecommendFragment extends BaseShopFragment {
    public static final String TAG = "ShopRecommendFragment";

    public static ShopRecommendFragment newInstance(String id) {
        Bundle args = new Bundle();
        // The id is stored under "intent_extra_id", so any code that reads it must use the same
        // key; a null id is stored as given.
        args.putString("intent_extra_id", id);
        ShopRecommendFragment fragment = new ShopRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

	@Override
	public void initChildView() {

	}

	@Override
	protected ShopEnum.FilterCode getFilterCode() {
		return ShopEnum.FilterCode.ORDINARY;
	}

	@Override
	protected ShopEnum.State getState() {
		return ShopEnum.State.WAIT;
	}
}
