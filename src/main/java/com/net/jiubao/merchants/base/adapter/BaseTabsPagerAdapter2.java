/*
 * Supplies a ViewPager with order-list fragments that are all created for the same shop uid, with
 * tab titles taken from the given array. The page count comes from the title array, while the
 * fragment for each page comes from a fixed switch on position.
 */
package com.net.jiubao.merchants.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.net.jiubao.merchants.order.ui.fragment.OrderAllFragment;
import com.net.jiubao.merchants.order.ui.fragment.OrderPayFragment;
import com.net.jiubao.merchants.order.ui.fragment.OrderReceiptFragment;
import com.net.jiubao.merchants.order.ui.fragment.OrderRefundingFragment;
import com.net.jiubao.merchants.order.ui.fragment.OrderShipFragment;
import com.net.jiubao.merchants.order.ui.fragment.OrderUnPayFragment;

public class BaseTabsPagerAdapter2 extends FragmentPagerAdapter {

    String title[];
    private String shopUid;

    public BaseTabsPagerAdapter2(FragmentManager fm, String title[], String shopUid) {
        super(fm);
        this.title = title;
        this.shopUid = shopUid;

    }


    /**
     * Positions 0 to 5 map to the all, unpaid, paid, ship, receipt and refunding order fragments.
     * Any other position falls back to the all-orders fragment: with a seven-entry title array,
     * page 6 would show the all-orders list again.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return OrderAllFragment.newInstance(shopUid);
            case 1:
                return OrderUnPayFragment.newInstance(shopUid);
            case 2:
                return OrderPayFragment.newInstance(shopUid);
            case 3:
                return OrderShipFragment.newInstance(shopUid);
            case 4:
                return OrderReceiptFragment.newInstance(shopUid);
            case 5:
                return OrderRefundingFragment.newInstance(shopUid);
        }
        return OrderAllFragment.newInstance(shopUid);
    }

    @Override
    public int getCount() {
        // The title array must list tabs in the same order as the switch in getItem, or titles and
        // lists will not match.
        return title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position is not range-checked here.
        return title[position];
    }

}
