/*
 * Order list tab for OrderEnum.State.ALL at tab position 0. Loading, paging and row clicks all
 * come from BaseOrderFragment.
 */
package com.net.jiubao.merchants.order.ui.fragment;

import android.os.Bundle;

import com.net.jiubao.merchants.base.enumstate.OrderEnum;

public class OrderAllFragment extends BaseOrderFragment {

    public static final String TAG = "OrderAllFragment";


    public OrderAllFragment() {
    }

    @Override
    public int tabIndex() {
        return 0;
    }

    @Override
    protected OrderEnum.State getState() {
        return OrderEnum.State.ALL;
    }

    @Override
    public void initChildView() {

    }

    /**
     * Stores the shop id under the key that BaseOrderFragment.onCreateView reads and sends with
     * each request.
     */
    public static OrderAllFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("intent_extra_id", id);
        OrderAllFragment fragment = new OrderAllFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
