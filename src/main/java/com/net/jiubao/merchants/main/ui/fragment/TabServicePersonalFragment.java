/*
 * Shows the "我的" page for a customer service account. When the view is set up, it reads the last
 * stored CustserBean from LitePal and shows its photo and nickname; the page does not refresh them
 * after that. It has one clickable row, which opens SettingActivity. The tab hooks do nothing.
 */
package com.net.jiubao.merchants.main.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.bean.CustserBean;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.personal.ui.activity.SettingActivity;

import org.litepal.LitePal;

/**
 * 客服-我的
 */
public class TabServicePersonalFragment extends BaseMainTabsFragment {
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_line)
    View toolbarLine;
    @BindView(R.id.user_avatar)
    ImageView user_avatar;
    @BindView(R.id.user_name)
    TextView user_name;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_main_tab_personal;
    }

    /**
     * Fragment的初始化
     */
    public static TabServicePersonalFragment newInstance() {
        // The argument bundle is empty and nothing reads it.
        Bundle args = new Bundle();
        TabServicePersonalFragment fragment = new TabServicePersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The views must be bound before the toolbar and profile lines below use them.
        ButterKnife.bind(this, view);
        toolbarTitleTv.setText("我的");
        toolbarLine.setVisibility(View.GONE);
        // With no stored record, the avatar and name keep whatever the layout shows by default.
        CustserBean custser = LitePal.findLast(CustserBean.class);
        if (ObjectUtils.isNotEmpty(custser)) {
            GlideUtils.avatar(this, custser.getPhoto_url(), user_avatar);
            user_name.setText("" + custser.getNickname());
        }
    }

    /**
     * Only the settings row is wired, so the switch has a single case.
     */
    @OnClick(value = {R.id.setting_manage_layout})
    void click(View view) {
        switch (view.getId()) {
            case R.id.setting_manage_layout:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
        }
    }

    @Override
    public void doTabClick(Object o) {

    }

    @Override
    public String fragmentTag() {
        // Returns the simple class name as this tab's tag.
        return TabServicePersonalFragment.class.getSimpleName();
    }

    @Override
    public void doTabResume() {

    }

    @Override
    public void doTabPause() {

    }
}
