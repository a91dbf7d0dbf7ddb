/*
 * Customer-service home screen with two bottom tabs: PrivateChatFragment, built with true, at 0
 * and TabServicePersonalFragment at 1. It uses the same navigator and adapter as the merchant
 * screen. initView binds views, builds the list, wires the navigator and selects tab 0, then sets
 * up customer-service IM and EventBus. currentTabPosition holds the selection, and navigator
 * clicks change it through setCurrentTab. Back presses go through a two-press exit, guarded by a
 * static flag that is reset after two seconds.
 */
package com.net.jiubao.merchants.main.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.base.utils.other.NimManagerUtils;
import com.net.jiubao.merchants.base.utils.view.navigator.BaseNavigatorView;
import com.net.jiubao.merchants.base.utils.view.navigator.FragmentNavigator;
import com.net.jiubao.merchants.base.utils.view.navigator.ServiceMainNavigatorView;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.main.adapter.MainNavigatorFragmentAdapter;
import com.net.jiubao.merchants.main.ui.fragment.BaseMainTabsFragment;
import com.net.jiubao.merchants.main.ui.fragment.TabServicePersonalFragment;
import com.net.jiubao.merchants.main.utils.MainUtils;
import com.net.jiubao.merchants.msg.ui.frgament.PrivateChatFragment;
import com.net.jiubao.merchants.msg.utils.ChatContactUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:客服主页面
 */
public class ServiceMainActivity extends BaseActivity
                implements BaseNavigatorView.OnBottomNavigatorViewItemClickListener {

        /**
         * Bound in initView before initNavigator, because setCurrentTab calls select on it without
         * a null check.
         */
        @BindView(R.id.bottomNavigatorView)
        ServiceMainNavigatorView bottomNavigatorView;

        private FragmentNavigator mNavigator;
        private int currentTabPosition = 0;
        private ArrayList<BaseMainTabsFragment> mFragments;

        /**
         * Static, and separate from MainActivity's flag; exit() sets it and handler resets it 2000
         * ms later.
         */
        private static boolean isExit = false;

        @Override public void initView() {
                // Order matters: views are bound, then mFragments is filled, then the navigator
                // wraps that list and selects tab 0.
                ButterKnife.bind(this);

                bindFragments();

                initNavigator();

                //配置客服IM登录
                MainUtils.getCustser(null);

                //注册EventBus
                EventBusUtils.register(this);

        }


        public void bindFragments() {
                mFragments = new ArrayList<>();
                mFragments.add(PrivateChatFragment.newInstance(true));
                mFragments.add(TabServicePersonalFragment.newInstance());
        }


        @Override protected void onResume() {
                super.onResume();

                NimManagerUtils.nimCheckLogin();
                //获取未读消息总数
                ChatContactUtils.getTotalUnreadCount();
                //获取非法关键字
                MainUtils.getiLlegalKeywords(this);

                // On every resume the current tab receives doTabClick(null), the same call a tab
                // selection makes; there is no matching pause handling.
                if (mFragments != null) {
                        mFragments.get(currentTabPosition).doTabClick(null);
                }

        }


        /**
         * （1）初始化底部导航栏
         */
        public void initNavigator() {
                // The adapter shares mFragments, so indices here match those in setCurrentTab.
                mNavigator = new FragmentNavigator(getSupportFragmentManager(), new MainNavigatorFragmentAdapter(mFragments), R.id.container);
                // 第一次启动时选中第0个tab
                mNavigator.setDefaultPosition(currentTabPosition);
                if (bottomNavigatorView != null) {
                        bottomNavigatorView.setOnBottomNavigatorViewItemClickListener(this);
                }
                setCurrentTab(currentTabPosition);
        }


        /**
         * （2）设置Fragmen切换显示。
         */
        public void setCurrentTab(int position) {
                // No range check. Positions are 0 and 1, so position 2 reaches mFragments.get and
                // throws, unless an earlier call throws first.
                currentTabPosition = position;
                bottomNavigatorView.select(currentTabPosition);
                mNavigator.showFragment(currentTabPosition);
                if (mFragments != null) {
                        mFragments.get(currentTabPosition).doTabClick(null);
                }
        }


        /**
         * Only the badge refresh is handled; every other tag falls to default and is ignored, so
         * no event can switch tabs here.
         */
        @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(BusParams busParams) {
                switch (busParams.getTag()) {
                        case NEW_MSG_COUNT_REFRESH: {
                                //最新消息数量改变
                                if (ObjectUtils.isNotEmpty(bottomNavigatorView)) {
                                    ChatContactUtils.newMsgBadge(bottomNavigatorView.getMsg_badge());

                                }
                        }
                        break;
                        default:
                                break;
                }
        }

        /**
         * BottomNavigatorView点击回调
         */
        @Override public void onBottomNavigatorViewItemClick(int position, View tab) {

                setCurrentTab(position);
        }


        @Override protected int getLayoutId() {
                return R.layout.activity_service_main;
        }

        @Override protected void initImmersionBar() {
                super.initFullImmersive();
        }

        @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
                // Every back press is consumed; super is skipped and exit() decides what happens.
                if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
                        exit();
                        return false;
                }
                return super.onKeyDown(keyCode, event);
        }


        /**
         * 点两下退出应用
         */
        private void exit() {
                // Example: a first press shows the toast and posts a reset for 2 s; a second press
                // within those 2 s finishes all activities and ends the process.
                if (!isExit) {
                        isExit = true;
                        MyToast.info("再按一次退出");
                        // 利用handler延迟发送更改状态信息
                        handler.sendEmptyMessageDelayed(0, 2000);
                } else {
                        ActivityUtils.finishActivity(this);
                        ActivityUtils.finishAllActivities();
                        System.exit(0);
                }
        }

        /**
         * Built with the no-argument constructor during construction, so its message is handled on
         * that thread's looper; any message clears isExit.
         */
        Handler handler = new Handler() {
                @Override public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        isExit = false;
                }
        };

        @Override public void onDestroy() {
                super.onDestroy();

                //反注册EventBus
                EventBusUtils.unregister(this);

        }


}
