/*
 * Order list tab for OrderEnum.State.RECEIPT at tab position 4. Loading, paging and row clicks all
 * come from BaseOrderFragment.
 */
package com.net.jiubao.merchants.order.ui.fragment;

import android.os.Bundle;

import com.net.jiubao.merchants.base.enumstate.OrderEnum;

public class OrderReceiptFragment extends BaseOrderFragment {

    public static final String TAG = "OrderReceiptFragment";

    public OrderReceiptFragment() {
    }

    @Override
    public int tabIndex() {
        return 4;
    }

    @Override
    protected OrderEnum.State getState() {
        return OrderEnum.State.RECEIPT;
    }

    @Override
    public void initChildView() {

    }

    /**
     * Stores the shop id under the key that BaseOrderFragment.onCreateView reads and sends with
     * each request.
     */
    public static OrderReceiptFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("intent_extra_id", id);
        OrderReceiptFragment fragment = new OrderReceiptFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
