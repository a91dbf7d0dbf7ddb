/*
 * Switches fragments inside one container by tag. showFragment walks every adapter position in a
 * single transaction: it adds the chosen fragment the first time it is needed, shows it on later
 * calls, and hides every other fragment already added. Fragments are looked up through the
 * FragmentManager, so ones restored after recreation are reused rather than added twice.
 * setDefaultPosition only records a position; nothing appears until showFragment runs.
 */
package com.net.jiubao.merchants.base.utils.view.navigator;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 底部导航的Fragment切换: adds each fragment once (by its tag) into the container and shows only the current one.
 */
public class FragmentNavigator {

    private final FragmentManager mFragmentManager;
    private final FragmentNavigatorAdapter mAdapter;
    @IdRes
    private final int mContainerViewId;
    /**
     * A value of -1 means no position has been chosen yet.
     */
    private int mCurrentPosition = -1;

    public FragmentNavigator(FragmentManager fragmentManager, FragmentNavigatorAdapter adapter, @IdRes int containerViewId) {
        this.mFragmentManager = fragmentManager;
        this.mAdapter = adapter;
        this.mContainerViewId = containerViewId;
    }

    public void setDefaultPosition(int defaultPosition) {
        // Only the first value sticks. Once showFragment or an earlier default has set a position,
        // the call is ignored.
        if (mCurrentPosition == -1) {
            mCurrentPosition = defaultPosition;
        }
    }

    public void showFragment(int position) {
        mCurrentPosition = position;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each position needs its own tag. If two positions share a tag, they resolve to the
            // same fragment, and the loop would show and hide it in the same transaction.
            Fragment fragment = mFragmentManager.findFragmentByTag(mAdapter.getTag(i));
            if (i == position) {
                if (fragment == null) {
                    transaction.add(mContainerViewId, mAdapter.onCreateFragment(i), mAdapter.getTag(i));
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // commitAllowingStateLoss lets a switch happen after the state has been saved without
        // throwing. executePendingTransactions applies the change immediately, so a second quick
        // call finds the newly added fragment by tag instead of adding another.
        transaction.commitAllowingStateLoss();
        mFragmentManager.executePendingTransactions();
    }
}
