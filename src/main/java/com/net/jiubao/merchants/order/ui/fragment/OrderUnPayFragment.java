/*
 * Order list tab for OrderEnum.State.UN_PAY at tab position 1. Loading, paging and row clicks all
 * come from BaseOrderFragment.
 */
package com.net.jiubao.merchants.order.ui.fragment;

import android.os.Bundle;

import com.net.jiubao.merchants.base.enumstate.OrderEnum;

public class OrderUnPayFragment extends BaseOrderFragment {

    public static final String TAG = "OrderUnPayFragment";

    public OrderUnPayFragment() {
    }

    @Override
    public int tabIndex() {
        return 1;
    }

    @Override
    protected OrderEnum.State getState() {
        return OrderEnum.State.UN_PAY;
    }

    @Override
    public void initChildView() {

    }

    /**
     * Stores the shop id under the key that BaseOrderFragment.onCreateView reads and sends with
     * each request.
     */
    public static OrderUnPayFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("intent_extra_id", id);
        OrderUnPayFragment fragment = new OrderUnPayFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
