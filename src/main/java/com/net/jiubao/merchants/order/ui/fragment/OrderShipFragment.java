/*
 * Order list tab for OrderEnum.State.SHIP at tab position 3. Loading, paging and row clicks all
 * come from BaseOrderFragment.
 */
package com.net.jiubao.merchants.order.ui.fragment;

import android.os.Bundle;

import com.net.jiubao.merchants.base.enumstate.OrderEnum;

public class OrderShipFragment extends BaseOrderFragment {

    public static final String TAG = "OrderShipFragment";

    public OrderShipFragment() {
    }

    @Override
    public int tabIndex() {
        return 3;
    }

    @Override
    protected OrderEnum.State getState() {
        return OrderEnum.State.SHIP;
    }

    @Override
    public void initChildView() {

    }

    /**
     * Stores the shop id under the key that BaseOrderFragment.onCreateView reads and sends with
     * each request.
     */
    public static OrderShipFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("intent_extra_id", id);
        OrderShipFragment fragment = new OrderShipFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
