/*
 * Merchant home screen with four bottom tabs, switched through FragmentNavigator. initView binds
 * views, builds the fragment list, wires the navigator and selects tab 0. It then sets up
 * customer-service IM, EventBus and a local receiver for JPush broadcasts, reports a JPush
 * notification open from the launch intent, and schedules the privacy page. currentTabPosition is
 * the shared state: navigator clicks and MAIN_TAB events change it through setCurrentTab, and
 * onResume and onPause forward to that tab. Back presses go through a two-press exit, guarded by a
 * static flag that is reset after two seconds.
 */
package com.net.jiubao.merchants.main.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.base.utils.other.ComWebUtils;
import com.net.jiubao.merchants.base.utils.other.FastClickUtils;
import com.net.jiubao.merchants.base.utils.other.GuideUtils;
import com.net.jiubao.merchants.base.utils.other.NimManagerUtils;
import com.net.jiubao.merchants.base.utils.view.navigator.BaseNavigatorView;
import com.net.jiubao.merchants.base.utils.view.navigator.FragmentNavigator;
import com.net.jiubao.merchants.base.utils.view.navigator.MainNavigatorView;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.main.adapter.MainNavigatorFragmentAdapter;
import com.net.jiubao.merchants.main.ui.fragment.BaseMainTabsFragment;
import com.net.jiubao.merchants.main.ui.fragment.TabLiveFragment;
import com.net.jiubao.merchants.main.ui.fragment.TabMsgFragment;
import com.net.jiubao.merchants.main.ui.fragment.TabPersonalFragment;
import com.net.jiubao.merchants.main.ui.fragment.TabStoreFragment;
import com.net.jiubao.merchants.main.utils.MainUtils;
import com.net.jiubao.merchants.msg.utils.ChatContactUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:商户主页面
 */
public class MainActivity extends BaseActivity implements BaseNavigatorView.OnBottomNavigatorViewItemClickListener {

    /**
     * Filled by ButterKnife.bind. setCurrentTab calls select on it without a null check, so
     * binding must happen before initNavigator.
     */
    @BindView(R.id.bottomNavigatorView)
    MainNavigatorView bottomNavigatorView;

    private FragmentNavigator mNavigator;
    /**
     * Index into mFragments of the tab on screen; it starts at 0 and is the only record of the
     * selection.
     */
    private int currentTabPosition = 0;
    /**
     * List order is tab order: 0 TabStoreFragment, 1 TabLiveFragment, 2 TabMsgFragment, 3
     * TabPersonalFragment.
     */
    private ArrayList<BaseMainTabsFragment> mFragments;

    /**
     * Static, so the pending "press again" state belongs to the class, not the instance; exit()
     * sets it and handler clears it 2000 ms later.
     */
    private static boolean isExit = false;
    // 极光
    private MessageReceiver mMessageReceiver;

    @Override public void initView() {
        // Order matters: views are bound, then mFragments is filled, and only then is the
        // navigator built. The adapter wraps mFragments, and setCurrentTab uses
        // bottomNavigatorView.
        ButterKnife.bind(this);

        bindFragments();

        initNavigator();

        //配置客服IM登录
        MainUtils.getCustser(null);

        //注册EventBus
        EventBusUtils.register(this);

        //极光推送消息注册
        registerMessageReceiver();

        // Works on getIntent(), the intent current at creation.
        handleOpenClick();

        showPrivacy();
    }

    public void showPrivacy() {
        // Runs only while GuideUtils reports the privacy guide as still due, so the page opens on
        // one launch and is skipped afterwards.
        if (GuideUtils.doGuide(ComEnum.Guide.PRIVACY)) {
            // The timer emits once after 3000 ms; observeOn moves the callback to the main thread
            // before the web page is opened.
            Observable.timer(3000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        String url = GlobalConstants.HTML_PRIVACY;
                        if (!NetworkUtils.isConnected()) {//无网络
                            // With no connection, the copy packaged in assets is shown instead of
                            // the remote page.
                            url = "file:///android_asset/privacy.html";
                        }
                        ComWebUtils.goToComWeb(baseActivity, url);
                        // The guide is recorded only after the timer has fired and the page was
                        // started.
                        GuideUtils.saveGuide(ComEnum.Guide.PRIVACY);
                    });
        }
    }


    public void bindFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(TabStoreFragment.newInstance());
        mFragments.add(TabLiveFragment.newInstance());
        mFragments.add(TabMsgFragment.newInstance());
        mFragments.add(TabPersonalFragment.newInstance());
    }


    @Override protected void onResume() {
        super.onResume();

        // Each resume re-checks the IM login, refreshes the unread total and reloads the
        // illegal-keyword list, then passes the resume to the current tab.
        NimManagerUtils.nimCheckLogin();

        //获取未读消息总数
        ChatContactUtils.getTotalUnreadCount();
        //获取非法关键字
        MainUtils.getiLlegalKeywords(this);


        // The guard covers the case where mFragments has not yet been filled by bindFragments.
        if (mFragments != null) {
            mFragments.get(currentTabPosition).doTabResume();
        }

    }

    @Override protected void onPause() {
        super.onPause();
        // Mirrors onResume: only the tab on screen gets doTabPause.
        if (mFragments != null) {
            mFragments.get(currentTabPosition).doTabPause();
        }
    }


    /**
     * （1）初始化底部导航栏
     */
    public void initNavigator() {
        // The adapter holds the same mFragments list, so positions here and in setCurrentTab refer
        // to the same fragments.
        mNavigator = new FragmentNavigator(getSupportFragmentManager(), new MainNavigatorFragmentAdapter(mFragments),
                R.id.container);
        // 第一次启动时选中第0个tab
        mNavigator.setDefaultPosition(currentTabPosition);
        if (bottomNavigatorView != null) {
            bottomNavigatorView.setOnBottomNavigatorViewItemClickListener(this);
        }
        // Selecting tab 0 through setCurrentTab also fires its doTabClick, just as a tap would.
        setCurrentTab(currentTabPosition);
    }


    /**
     * （2）设置Fragmen切换显示。
     */
    public void setCurrentTab(int position) {
        // No range check here. With four tabs, position 4 reaches mFragments.get and throws
        // IndexOutOfBoundsException, unless an earlier call throws first.
        currentTabPosition = position;
        bottomNavigatorView.select(currentTabPosition);
        mNavigator.showFragment(currentTabPosition);
        if (mFragments != null) {
            mFragments.get(currentTabPosition).doTabClick(null);
        }
    }


    /**
     * ThreadMode.MAIN delivers on the main thread, so the view updates below run directly. Events
     * arrive only between the register in initView and the unregister in onDestroy.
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
            // The int parameter is used directly as the tab index; for example, 2 selects
            // TabMsgFragment.
            case MAIN_TAB: {
                //进入不通道主tab
                setCurrentTab(busParams.getIntParam());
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
        return R.layout.activity_main;
    }

    @Override protected void initImmersionBar() {
        super.initFullImmersive();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back press is consumed: super is skipped, so the default back handling never runs,
        // and exit() decides what happens.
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
        // Example: a press at 0 s shows the toast and posts a reset for 2 s. A press at 1.5 s
        // finds isExit true and exits. A press at 2.5 s finds it cleared and shows the toast
        // again.
        if (!isExit) {
            isExit = true;
            MyToast.info("再按一次退出");
            // 利用handler延迟发送更改状态信息
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // Finishes this and every other activity, then System.exit(0) ends the process.
            ActivityUtils.finishActivity(this);
            ActivityUtils.finishAllActivities();
            System.exit(0);
        }
    }

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so the
     * delayed message is handled on that thread's looper; any message it receives clears isExit.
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

        // Pairs with registerMessageReceiver in initView and runs only if that registration
        // created the receiver.
        if (ObjectUtils.isNotEmpty(mMessageReceiver)) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }

    }


    /**
     * Handles two app-defined local broadcasts. A notification open passes its "extras" string to
     * MainUtils.jpushExtrasJson; a received message reloads the illegal-keyword list. Any
     * exception in either branch is caught and dropped.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override public void onReceive(Context context, Intent intent) {
            try {
                if ("com.net.jiubao.merchants.jpush.NOTIFICATION_OPENED".equals(intent.getAction())) {//点击极光通知的消息
                    String extras = intent.getStringExtra("extras");
                    MainUtils.jpushExtrasJson(baseActivity, extras);
                } else if ("com.net.jiubao.merchants.jpush.MESSAGE_RECEIVED".equals(intent.getAction())) {//接收极光推送发来的消息
                    //获取非法关键字
                    MainUtils.getiLlegalKeywords(context);
                }
            } catch (Exception e) {
            }
        }
    }


    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // A LocalBroadcastManager registration only receives broadcasts sent inside this process;
        // the filter lists exactly the two actions MessageReceiver checks.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.net.jiubao.merchants.jpush.NOTIFICATION_OPENED");
        filter.addAction("com.net.jiubao.merchants.jpush.MESSAGE_RECEIVED");
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }


    /**
     * 极光推送点击通知统计
     */
    private void handleOpenClick() {
        // All handling happens only when FastClickUtils.isFastClick() returns true.
        if (FastClickUtils.isFastClick()) {
            String content = null;
            // The payload is taken from the intent's data URI as a string, falling back to the
            // "JMessageExtra" extra; with neither, nothing is reported.
            if (getIntent().getData() != null) {
                content = getIntent().getData().toString();
            }
            //从extras中获取附带的jpush信息
            if (TextUtils.isEmpty(content) && getIntent().getExtras() != null) {
                content = getIntent().getExtras().getString("JMessageExtra");
            }
            if (TextUtils.isEmpty(content)) {
                return;
            }

            try {
                // A payload that is not valid JSON throws JSONException, which is dropped, so no
                // open is reported.
                JSONObject json = new JSONObject(content);
                String msg_id = json.optString("msg_id");
                // rom_type is read as an int and narrowed to byte for reportNotificationOpened; a
                // missing key gives 0.
                byte open_type = (byte) json.optInt("rom_type");
                String n_title = json.optString("n_title");
                String n_content = json.optString("n_content");
                String n_extras = json.optString("n_extras");

                switch (open_type) {
                    case 8:
                        break;
                    default:
                        break;
                }
                //上报点击事件
                JPushInterface.reportNotificationOpened(this, msg_id, open_type);
            } catch (JSONException e) {
            }

        }
    }

}
