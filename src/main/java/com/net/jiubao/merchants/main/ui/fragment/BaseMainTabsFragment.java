/*
 * Abstract base for main-screen tab fragments: each one supplies a tag plus tab click, resume and
 * pause hooks.
 */
package com.net.jiubao.merchants.main.ui.fragment;

import com.net.jiubao.merchants.base.ui.fragment.BaseFragment;

public abstract class BaseMainTabsFragment extends BaseFragment {

    public static final String TAG = "BaseMainTabsFragment";

    public abstract String fragmentTag();

    public abstract void doTabClick(Object obj);

    public abstract void doTabResume();

    public abstract void doTabPause();
}
