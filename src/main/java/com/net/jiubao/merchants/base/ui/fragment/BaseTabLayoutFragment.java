/*
 * Gives BaseMainTabsFragment empty tab pause and resume handlers and a null fragment tag, so
 * subclasses override only what they use.
 */
package com.net.jiubao.merchants.base.ui.fragment;

import com.net.jiubao.merchants.main.ui.fragment.BaseMainTabsFragment;

public abstract class BaseTabLayoutFragment extends BaseMainTabsFragment {

    @Override
    public void doTabPause() {

    }

    @Override
    public void doTabResume() {

    }

    @Override
    public String fragmentTag() {
        return null;
    }
}
