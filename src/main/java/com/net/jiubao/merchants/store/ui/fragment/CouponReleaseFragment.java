/*
 * Coupon tab for released coupons: it passes RELEASE as the type to BaseCouponFragment and adds no
 * child views of its own.
 */
package com.net.jiubao.merchants.store.ui.fragment;

import android.os.Bundle;

import com.net.jiubao.merchants.base.enumstate.ComEnum;

/**
 * 优惠券- 已发布
 */
public class CouponReleaseFragment extends BaseCouponFragment {
    public static final String TAG = CouponReleaseFragment.class.getSimpleName();


    /**
     * Sets an empty arguments bundle, since this tab needs no parameters.
     */
    public static CouponReleaseFragment newInstance() {
        Bundle args = new Bundle();
        CouponReleaseFragment fragment = new CouponReleaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initChildView() {

    }


    @Override
    protected ComEnum.CouponEnum getType() {
        return ComEnum.CouponEnum.RELEASE;
    }
}
