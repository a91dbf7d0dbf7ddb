/*
 * Order list tab for OrderEnum.State.PAY at tab position 2. Loading, paging and row clicks all
 * come from BaseOrderFragment.
 */
package com.net.jiubao.merchants.order.ui.fragment;

import android.os.Bundle;

import com.net.jiubao.merchants.base.enumstate.OrderEnum;

public class OrderPayFragment extends BaseOrderFragment {

    public static final String TAG = "OrderPayFragment";

    public OrderPayFragment() {
    }

    @Override
    public int tabIndex() {
        return 2;
    }

    @Override
    protected OrderEnum.State getState() {
        return OrderEnum.State.PAY;
    }

    @Override
    public void initChildView() {

    }

    /**
     * Stores the shop id under the key that BaseOrderFragment.onCreateView reads and sends with
     * each request.
     */
    public static OrderPayFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("intent_extra_id", id);
        OrderPayFragment fragment = new OrderPayFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
