/*
 * Lists a shop's bargain items in the WAIT state by giving BaseShopFragment the BARGAIN filter
 * code and that state. The shop id arrives in the arguments bundle under "intent_extra_id".
 */
package com.net.jiubao.merchants.store.ui.fragment;

import android.os.Bundle;

import com.net.jiubao.merchants.base.enumstate.ShopEnum;

/**
 * @Package com.net.jiubao.merchants.store.ui.fragment
 */
public class ShopBargainWaitFragment extends BaseShopFragment {


    public static final String TAG = "ShopBargainWaitFragment";

    public ShopBargainWaitFragment() {
    }

    /**
     * 新建实例
     */
    public static ShopBargainWaitFragment newInstance(String shopUid) {
        // Arguments let the system rebuild this fragment with the same shop id through the empty
        // constructor.
        Bundle args = new Bundle();
        args.putString("intent_extra_id", shopUid);
        ShopBargainWaitFragment fragment = new ShopBargainWaitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initChildView() {

    }

    @Override
    protected ShopEnum.State getState() {
        return ShopEnum.State.WAIT;
    }

    @Override
    protected ShopEnum.FilterCode getFilterCode() {
        return ShopEnum.FilterCode.BARGAIN;
    }
}
