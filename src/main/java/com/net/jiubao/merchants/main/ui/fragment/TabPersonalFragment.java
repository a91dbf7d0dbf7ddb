/*
 * Shows the store owner's personal centre: shop name, grade, follower count, points, total assets,
 * description and avatar, plus rows that open other screens. synchronizeUserInfoData fetches the
 * shop info. It runs on pull-to-refresh, on a tab click and on tab resume. On success it posts the
 * StoreBean to handler as message 1, and the handler callback calls displayUserInfoData to fill
 * the views. Both the success and error paths stop the refresh spinner. click sends each row to
 * its screen.
 */
package com.net.jiubao.merchants.main.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.CustserBean;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.utils.other.ComWebUtils;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.login.ui.activity.LoginFeedbackActivity;
import com.net.jiubao.merchants.main.utils.MainUtils;
import com.net.jiubao.merchants.msg.utils.ChatUtils;
import com.net.jiubao.merchants.personal.ui.activity.SettingActivity;
import com.net.jiubao.merchants.store.bean.StoreBean;
import com.net.jiubao.merchants.store.ui.activity.StoreEditActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.litepal.LitePal;

/**
 * 个人中心
 */

public class TabPersonalFragment extends BaseMainTabsFragment {
    @BindView(R.id.user_avatar)
    ImageView user_avatar;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.grade_layout)
    LinearLayout grade_layout;
    @BindView(R.id.grade_name)
    TextView grade_name;
    @BindView(R.id.grade_level)
    ImageView grade_level;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.attention_count)
    TextView attention_count;
    @BindView(R.id.integral_count)
    TextView integral_count;
    @BindView(R.id.cancash_for_wareprofit)
    TextView cancash_for_wareprofit;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_line)
    View toolbarLine;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Fragment的初始化
     */
    public static TabPersonalFragment newInstance() {
        Bundle args = new Bundle();
        TabPersonalFragment fragment = new TabPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tab_personal;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        toolbarTitleTv.setText("我的");
        toolbarLine.setVisibility(View.GONE);
        // A pull starts a reload; the spinner is ended only by finishRefresh in the request
        // callbacks, not here.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            synchronizeUserInfoData();
        });
        // Only pull-down refresh is used; load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * One method handles all six rows; info_layout and store_info_layout fall through to the same
     * case and both open StoreEditActivity.
     */
    @OnClick({R.id.info_layout, R.id.store_info_layout, R.id.feed_back_layout, R.id.custser_layout, R.id.balance_layout, R.id.setting_manage_layout})
    void click(View v) {
        switch (v.getId()) {
            case R.id.info_layout:
            case R.id.store_info_layout:
                ActivityUtils.startActivity(StoreEditActivity.class);
                break;
            case R.id.feed_back_layout:
                ActivityUtils.startActivity(LoginFeedbackActivity.class);
                break;
            case R.id.custser_layout:
                // Uses the last customer service record stored with LitePal; if none is stored,
                // MainUtils.getCustser is asked and the chat starts with the object its callback
                // receives, cast to CustserBean.
                CustserBean custserBean = LitePal.findLast(CustserBean.class);
                if (ObjectUtils.isNotEmpty(custserBean)) {
                    ChatUtils.startChat(getActivity(), custserBean.getAccid());
                } else {
                    MainUtils.getCustser((obj) -> {
                        ChatUtils.startChat(getActivity(), ((CustserBean) obj).getAccid());
                    });
                }
                break;
            case R.id.balance_layout:
                // The wallet page address is the HTML_WALLET_INDEX constant with the user token
                // appended directly after it.
                ComWebUtils.goToComWeb(getActivity(), GlobalConstants.HTML_WALLET_INDEX + UserUtils.getUserToken());
                break;
            case R.id.setting_manage_layout:
                ActivityUtils.startActivity(SettingActivity.class);
                break;
        }
    }

    /**
     * 异步更新用户数据
     */
    private void synchronizeUserInfoData() {
        ApiHelper.getApi().getshopinfo()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<StoreBean>() {
                    @Override
                    protected void onSuccess(StoreBean data) {
                        // The StoreBean is handed to handler as message 1 rather than written to
                        // the views here; the views are filled in the handler's callback.
                        handler.obtainMessage(1, data).sendToTarget();
                        // refreshLayout is null after the binding's unbind has run, so this check
                        // skips finishRefresh when the reply comes after the views are cleared.
                        if (ObjectUtils.isNotEmpty(refreshLayout))
                            refreshLayout.finishRefresh();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // super.onError keeps the observer's base error handling before the
                        // spinner is stopped.
                        super.onError(e);
                        if (ObjectUtils.isNotEmpty(refreshLayout))
                            refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Created with no Looper argument, so it delivers on the looper of the thread that builds the
     * fragment. Only message 1 is handled; returning false lets the Handler's own handleMessage
     * also run.
     */
    Handler handler = new Handler(msg -> {
        if (msg.what == 1) {
            displayUserInfoData((StoreBean) msg.obj);
        }
        return false;
    });

    /**
     * 显示用户信息相关UI
     */
    private void displayUserInfoData(StoreBean bean) {
        // Any exception while filling the views is printed and swallowed, and the fields after the
        // failing step keep their old values.
        try {
            if (ObjectUtils.isNotEmpty(bean)) {//昵称
                // Falls back to the logged-in user's phone number when the shop name is empty.
                if (ObjectUtils.isNotEmpty(bean.getShopname())) {
                    user_name.setText("" + bean.getShopname());
                } else {
                    user_name.setText("" + UserUtils.getUserInfo().getPhoneNo());
                }

                attention_count.setText("关注数：" + bean.getCollectCount());
                integral_count.setText("积分：" + bean.getShopScore());

                //设置总资产
                cancash_for_wareprofit.setText(bean.getTotalAssets() + "元");

                //设置级别
                if (ObjectUtils.isNotEmpty(bean.getGearName())) {
                    grade_name.setText("" + bean.getGearName());
                }
                // Levels 1, 2 and 3 each pick an image; any other level leaves the current image
                // unchanged.
                if (bean.getGearLevel() == 1) {
                    ResUtils.setImageDrawable(grade_level, R.mipmap.gear_level_one);
                } else if (bean.getGearLevel() == 2) {
                    ResUtils.setImageDrawable(grade_level, R.mipmap.gear_level_two);
                } else if (bean.getGearLevel() == 3) {
                    ResUtils.setImageDrawable(grade_level, R.mipmap.gear_level_three);
                }

                // Shop gear 4 hides the whole grade row; any other value, such as 3, shows it.
                if (bean.getShopGear() == 4) {
                    grade_layout.setVisibility(View.GONE);
                } else {
                    grade_layout.setVisibility(View.VISIBLE);
                }

                //设置店铺简介
                if (ObjectUtils.isNotEmpty(bean.getAboutStore())) {
                    desc.setText("" + bean.getAboutStore());
                }

                //用户头像
                GlideUtils.avatar(this, bean.getPhotoUrl(), user_avatar);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tapping this tab again reloads the shop info.
     */
    @Override
    public void doTabClick(Object o) {
        //刷新个人信息
        synchronizeUserInfoData();
    }

    @Override
    public void doTabResume() {
        // Each time the tab resumes, the shop info is fetched again, so the page reflects server
        // changes made elsewhere.
        synchronizeUserInfoData();
    }

    @Override
    public void doTabPause() {

    }

    @Override
    public String fragmentTag() {
        return TabPersonalFragment.class.getSimpleName();
    }

}
