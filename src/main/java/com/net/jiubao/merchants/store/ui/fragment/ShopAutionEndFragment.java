/*
 * Lists a shop's auction items in the PROCESSING state by giving BaseShopFragment the AUCTION
 * filter code and that state. The shop id arrives in the arguments bundle under "intent_extra_id".
 */
package com.net.jiubao.merchants.store.ui.fragment;

import android.os.Bundle;

import com.net.jiubao.merchants.base.enumstate.ShopEnum;

/**
 * @Package com.net.jiubao.merchants.store.ui.fragment
 */
public class ShopAutionEndFragment extends BaseShopFragment {


    public static final String TAG = "ShopAutionEndFragment";

    public ShopAutionEndFragment() {
    }

    /**
     * 新建实例
     */
    public static ShopAutionEndFragment newInstance(String shopUid) {
        // Passing the id through arguments rather than a constructor parameter means the system
        // can recreate the fragment with the same shop id.
        Bundle args = new Bundle();
        args.putString("intent_extra_id", shopUid);
        ShopAutionEndFragment fragment = new ShopAutionEndFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initChildView() {

    }

    @Override
    protected ShopEnum.State getState() {
        return ShopEnum.State.PROCESSING;
    }

    @Override
    protected ShopEnum.FilterCode getFilterCode() {
        return ShopEnum.FilterCode.AUCTION;
    }
}
