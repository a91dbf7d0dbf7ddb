/*
 * Order list tab for OrderEnum.State.REFUNDING at tab position 5. Loading, paging and row clicks
 * all come from BaseOrderFragment.
 */
package com.net.jiubao.merchants.order.ui.fragment;

import android.os.Bundle;

import com.net.jiubao.merchants.base.enumstate.OrderEnum;

public class OrderRefundingFragment extends BaseOrderFragment {

    public static final String TAG = "OrderRefundingFragment";

    public OrderRefundingFragment() {
    }

    @Override
    public int tabIndex() {
        return 5;
    }

    @Override
    protected OrderEnum.State getState() {
        return OrderEnum.State.REFUNDING;
    }

    @Override
    public void initChildView() {

    }

    /**
     * Stores the shop id under the key that BaseOrderFragment.onCreateView reads and sends with
     * each request.
     */
    public static OrderRefundingFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("intent_extra_id", id);
        OrderRefundingFragment fragment = new OrderRefundingFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
