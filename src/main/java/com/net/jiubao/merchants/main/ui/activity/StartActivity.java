/*
 * Splash screen that shows full-screen, asks for the latest app version, then waits on a short
 * timer before sending the user on. The timer starts after either result of the version check, and
 * also on a START_TIMER event from the event bus, which the update dialog's close handler posts.
 * When the timer fires, a logged-out user goes to LoginActivity. A logged-in user gets a push
 * alias set and goes to ServiceMainActivity or MainActivity depending on the service role, and
 * then this screen finishes. Pending timers and the version request are cancelled in onDestroy.
 */
package com.net.jiubao.merchants.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.base.utils.other.NimManagerUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.login.ui.activity.LoginActivity;
import com.net.jiubao.merchants.login.utils.LoginUtils;
import com.net.jiubao.merchants.main.utils.MainUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 启动页
 */
public class StartActivity extends BaseActivity {

    /**
     * Seconds to wait before leaving the splash screen; setBgImageTimer reads it with
     * TimeUnit.SECONDS, so 3 means a three-second pause.
     */
    public int delayTime = 3;

    /**
     * Holds every scheduled timer so onDestroy can dispose of them together, and a timer can't
     * open the next screen after this one is gone.
     */
    private final CompositeDisposable timerDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so the no-title and
        // full-screen setup comes ahead of super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //动态隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // When the launcher brings an existing task to the front, this new splash instance
        // finishes at once, so the screen already on top is shown instead of the flow restarting.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
    }

    /**
     * 初始化
     */
    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Registration is needed for onEventMainThread to receive START_TIMER; onDestroy undoes
        // it.
        EventBusUtils.register(this);
        update();
    }

    private void update() {
        // The timer starts whether the version check succeeds or fails, so a network error never
        // leaves the user stuck on this screen.
        MainUtils.getVersionData(this, new BaseListener.Listener() {
            @Override
            public void onSuccess(Object o) {
                setBgImageTimer(delayTime);
            }

            @Override
            public void onError(Object error) {
                setBgImageTimer(delayTime);
            }
        });
    }

    /**
     * 定时
     */
    private void setBgImageTimer(long delay) {
        // For a logged-out user the NIM login check is triggered before the timer is scheduled,
        // not when it fires.
        if (!UserUtils.isLogin()) {
            NimManagerUtils.nimCheckLogin();
        }
        // observeOn moves the tick to the main thread because it starts and finishes activities;
        // the returned disposable is kept so onDestroy can cancel it.
        timerDisposables.add(Observable.timer(delay, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!UserUtils.isLogin()) {
                        ActivityUtils.startActivity(LoginActivity.class);
                        ActivityUtils.finishActivity(baseActivity);
                    } else {
                        // The push alias uses the user's numeric id, narrowed to int, as the
                        // sequence number and the user id converted to a string as the alias.
                        JPushInterface.setAlias(baseActivity, (int) UserUtils.getId(), "" + UserUtils.getUserId());
                        if (LoginUtils.getServiceRole(UserUtils.getUserInfo())) {
                            ActivityUtils.startActivity(ServiceMainActivity.class);
                        } else {
                            ActivityUtils.startActivity(MainActivity.class);
                        }
                        ActivityUtils.finishActivity(baseActivity);
                    }

                }));
    }

    /**
     * EvenBus 3.0 回调主线程
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusParams busParams) {
        switch (busParams.getTag()) {
            case START_TIMER:
                setBgImageTimer(delayTime);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // clear disposes of each pending timer, so a timer still counting down when the screen is
        // destroyed opens nothing.
        timerDisposables.clear();
        // Cancels any request registered under the tag getNewestAppversion, so its listener can't
        // fire after destroy.
        RxHttpUtils.cancel("getNewestAppversion");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

}
