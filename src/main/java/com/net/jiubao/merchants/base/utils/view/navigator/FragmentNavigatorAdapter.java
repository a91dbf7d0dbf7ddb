package com.net.jiubao.merchants.base.utils.view.navigator;

import android.support.v4.app.Fragment;

/**
 * 底部导航切换Fragment控制器
 */

public interface FragmentNavigatorAdapter {
    /**
     * 获取需要添加的Fragment数量
     * @return
     */
    public int getCount();

    /**
     * 生成需要添加的Fragment
     * @param index 根据index确定需要添加哪一个
     * @return
     */
    public Fragment onCreateFragment(int index);

    /**
     * 将对应的Fragment加入事务中时的tag，可用来查找
     * @param index
     * @return
     */
    public String getTag(int index);
}
