/*
 * Shows the messages screen as two swipeable pages, private chats and notices, under a tab strip,
 * with the toolbar titled "消息". initView runs the steps in a fixed order: it binds the views, then
 * initFragments builds the two pages and the adapter, then initTbas gives that adapter to the
 * pager and links the tabs to it. The tab hooks and onDestroy add no behaviour of their own.
 */
package com.net.jiubao.merchants.main.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.adapter.BaseTabsPagerAdapter;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.utils.view.tablayout.TabLayout;
import com.net.jiubao.merchants.base.utils.view.viewpager.NoScrollViewPager;
import com.net.jiubao.merchants.msg.ui.frgament.NoticeFragment;
import com.net.jiubao.merchants.msg.ui.frgament.PrivateChatFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */

public class TabMsgFragment extends BaseMainTabsFragment {
    @BindView(R.id.id_stickynavlayout_indicator)
    TabLayout tabs;
    @BindView(R.id.mPager)
    NoScrollViewPager pager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_line)
    View toolbarLine;
    //viewpager相关
    private int pos = 0;
    /**
     * Tab labels are matched to mFragments by position: index 0 labels the private chat page and
     * index 1 the notice page, so both lists must keep the same order and length.
     */
    private String[] mTitles = {"私信", "通知"};
    private BaseTabsPagerAdapter mAdapter;
    private List<Fragment> mFragments;

    /**
     * The argument bundle is empty and nothing reads it; it only gives the fragment a non-null
     * arguments object.
     */
    public static TabMsgFragment newInstance() {
        Bundle args = new Bundle();
        TabMsgFragment fragment = new TabMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tab_msg;
    }

    @Override
    protected void initView(View view) {
        // Fills the annotated view fields through TabMsgFragment_ViewBinding; every later line in
        // initView uses them, so this must come first.
        ButterKnife.bind(this, view);
        toolbarTitleTv.setText("消息");
        // initFragments must run before initTbas, because initTbas passes mAdapter to the pager
        // and would otherwise pass null.
        initFragments();
        initTbas();
    }

    public void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(PrivateChatFragment.newInstance(false));
        mFragments.add(NoticeFragment.newInstance());
        // The child fragment manager ties both pages to this fragment's lifecycle rather than to
        // the activity's.
        mAdapter = new BaseTabsPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
    }

    public void initTbas() {
        pager.setAdapter(mAdapter);
        tabs.setupWithViewPager(pager);
        tabs.setSelectedTabIndicatorWidth(GlobalConstants.SELECTED_TAB_INDICATOR_WIDTH);
        pager.setScrollble(true);
        // pos is 0 here, so the pager opens on the first page, private chat.
        pager.setCurrentItem(pos);
    }

    @Override
    public void doTabClick(Object o) {

    }

    @Override
    public String fragmentTag() {
        // Returns "TabMsgFragment", the simple class name, as this tab's tag.
        return TabMsgFragment.class.getSimpleName();
    }

    @Override
    public void doTabResume() {

    }

    @Override
    public void doTabPause() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
