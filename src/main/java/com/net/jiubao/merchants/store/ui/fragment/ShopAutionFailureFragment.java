/*
 * Lists a shop's auction items in the FAILURE state by giving BaseShopFragment the AUCTION filter
 * code and that state. The shop id arrives in the arguments bundle under "intent_extra_id".
 */
package com.net.jiubao.merchants.store.ui.fragment;

import android.os.Bundle;

import com.net.jiubao.merchants.base.enumstate.ShopEnum;

/**
 * @Package com.net.jiubao.merchants.store.ui.fragment
 */
public class ShopAutionFailureFragment extends BaseShopFragment {


    public static final String TAG = "ShopAutionFailureFragment";

    public ShopAutionFailureFragment() {
    }

    /**
     * 新建实例
     */
    public static ShopAutionFailureFragment newInstance(String shopUid) {
        // Arguments let the system rebuild this fragment with the same shop id through the empty
        // constructor.
        Bundle args = new Bundle();
        args.putString("intent_extra_id", shopUid);
        ShopAutionFailureFragment fragment = new ShopAutionFailureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initChildView() {

    }

    @Override
    protected ShopEnum.State getState() {
        return ShopEnum.State.FAILURE;
    }

    @Override
    protected ShopEnum.FilterCode getFilterCode() {
        return ShopEnum.FilterCode.AUCTION;
    }
}
