/*
 * Coupon tab for unreleased coupons: it passes UNRELEASE as the type to BaseCouponFragment and
 * adds no child views of its own.
 */
package com.net.jiubao.merchants.store.ui.fragment;

import android.os.Bundle;

import com.net.jiubao.merchants.base.enumstate.ComEnum;

/**
 * 优惠券 - 未发布
 */
public class CouponUnReleaseFragment extends BaseCouponFragment {
    public static final String TAG = CouponUnReleaseFragment.class.getSimpleName();


    /**
     * Sets an empty arguments bundle, since this tab needs no parameters.
     */
    public static CouponUnReleaseFragment newInstance() {
        Bundle args = new Bundle();
        CouponUnReleaseFragment fragment = new CouponUnReleaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initChildView() {

    }

    @Override
    protected ComEnum.CouponEnum getType() {
        return ComEnum.CouponEnum.UNRELEASE;
    }
}
