/*
 * Base class for the shop tab fragments. It adds a filter-refresh hook that each subclass has to
 * implement, a helper that marks one text tab as selected, and a doTabClick that does nothing
 * unless overridden.
 */
package com.net.jiubao.merchants.store.ui.fragment;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.ui.fragment.BaseTabLayoutFragment;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public abstract class BaseShopTabFragment extends BaseTabLayoutFragment {
    public static final String TAG = BaseShopTabFragment.class.getSimpleName();

    /**
     * 过滤 , 刷新数据
     */
    public abstract void filterRefrsh();

    /**
     * Gives the tab at pos the theme background with white text and every other tab a white
     * background with title-colored text; a pos outside the list leaves all tabs unselected.
     */
    protected void setSelectStyle(List<RTextView> rTextViews, int pos) {
        for (int i = 0; i < rTextViews.size(); i++) {
            if (i == pos) {
                rTextViews.get(i).getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.theme_color));
                rTextViews.get(i).setTextColor(ResUtils.getColor(R.color.white));
            } else {
                rTextViews.get(i).getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.white));
                rTextViews.get(i).setTextColor(ResUtils.getColor(R.color.txt_com_title_color));
            }
        }
    }

    @Override
    public void doTabClick(Object result) {
    }
}
