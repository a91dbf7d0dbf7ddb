/*
 * Sets up and logs in the NetEase NIM SDK. initNIMClient gives the SDK login details from
 * loginInfo, built from the last NimLoginUserBean saved in LitePal, so the SDK can log in by
 * itself, and notification options from getOptions. nimCheckLogin logs in with the app user's
 * accid and acctoken when no saved record exists, the record is not marked logged in, or the SDK
 * is not in the logged-in state; on success it replaces the stored record, which loginInfo and
 * NimLoginUserUtils then read. getNimTotalUnreadCount copies the unread total into a global and
 * broadcasts a refresh, and listenOnlineStatus runs a callback when the SDK will not log in
 * automatically.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.bean.NimLoginUserBean;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.BusEnum;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.main.ui.activity.MainActivity;
import com.net.jiubao.merchants.msg.utils.ChatContactUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.util.NIMUtil;

import org.litepal.LitePal;

/**
 * Nim管理类
 */
public class NimManagerUtils {

    /**
     * 初始化NimClient
     */
    public static void initNIMClient(Context context) {
        // SDK初始化（启动后台服务，若已经存在用户登录信息， SDK 将完成自动登录）
        NIMClient.init(context, loginInfo(), getOptions());

        // 以下代码只在主进程初始化一次，其它进程不需要再初始化以节省资源
        if (NIMUtil.isMainProcess(context)) {
            //开启通知栏消息提醒
            NIMClient.toggleNotification(true);
            //注册未读消息观察者
            ChatContactUtils.registerUnMessageObserver();
        }
    }

    /*
    获取nim的sdk配置选项
    */
    public static SDKOptions getOptions() {
        SDKOptions options = new SDKOptions();
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MainActivity.class; // 点击通知栏跳转到该Activity
        config.notificationSmallIconId = R.mipmap.icon;
        // The URI names the app package, so it must match that package for the raw msg sound to
        // resolve.
        config.notificationSound = "android.resource://com.net.jiubao.merchants/raw/msg";
        options.statusBarNotificationConfig = config;

        return options;
    }

    /**
     * 如果返回值为 null，则全部使用默认参数。
     */
    public static LoginInfo loginInfo() {
        // Missing record, account or token each return null, so the SDK starts without a user to
        // log in automatically.
        NimLoginUserBean nimLoginUserInfo = NimLoginUserUtils.getNimLoginUserInfo();
        if (ObjectUtils.isEmpty(nimLoginUserInfo)) {
            return null;
        }
        if (ObjectUtils.isEmpty(nimLoginUserInfo.getNimAccount())) {
            return null;
        }
        if (ObjectUtils.isEmpty(nimLoginUserInfo.getNimToken())) {
            return null;
        }
        String account = nimLoginUserInfo.getNimAccount();
        String token = nimLoginUserInfo.getNimToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }

    /**
     * 判断并登陆nim
     */
    public static void nimCheckLogin() {
        UserInfoBean userInfo = UserUtils.getUserInfo();
        // With no app user there are no credentials to log in with.
        if (ObjectUtils.isEmpty(userInfo)) {
            return;
        }
        NimLoginUserBean nimLoginUserInfo = NimLoginUserUtils.getNimLoginUserInfo();
        //是否需要重新登陆
        if (!ObjectUtils.isNotEmpty(nimLoginUserInfo)) {
            //第一次登陆
        } else if (!nimLoginUserInfo.isNimLogin()) {
            //之前未登陆
        } else if (NIMClient.getStatus().getValue() != 6) {
            //之前登陆过，但当前不是已登录状态（6）
        } else {
            return;//不需要登陆
        }
        // 执行登陆操作
        LoginInfo loginInfo = new LoginInfo(userInfo.getAccid(), userInfo.getAcctoken());
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        NimLoginUserBean nimLoginUserBean = new NimLoginUserBean();
                        nimLoginUserBean.setNimLogin(true);
                        nimLoginUserBean.setNimAccount(param.getAccount());
                        nimLoginUserBean.setNimToken(param.getToken());
                        nimLoginUserBean.setNimAppKey(param.getAppKey());
                        // Old records are deleted before saving, so findLast afterwards returns
                        // this new login.
                        LitePal.deleteAll(NimLoginUserBean.class);
                        NimCustomHelper.registerNimCustom();
                        nimLoginUserBean.save();
                        LogUtils.iTag("chat_log", "登陆聊天成功");
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtils.iTag("chat_log", "登陆聊天失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        exception.printStackTrace();
                        LogUtils.iTag("chat_log", "登陆聊天异常");
                    }
                };
        // The login is asynchronous; this method returns before any callback runs.
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(callback);

    }

    /**
     * 获取 NIM 的消息未读数
     */
    public static void getNimTotalUnreadCount() {
        // The global is set before the event is posted, so subscribers that read it on the event
        // see the new count.
        GlobalConstants.NIM_UNREAD_MSG_COUNT = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        EventBusUtils.post(BusEnum.NEW_MSG_COUNT_REFRESH);
    }

    /**
     * 监听在线状态，无法自动登录时执行回调
     */
    public static void listenOnlineStatus(Runnable runnable) {
        // 监听在线状态的变化
        Observer<StatusCode> status = statusCode -> {
            // The callback runs only for statuses where the SDK reports it will not retry login on
            // its own.
            if (statusCode.wontAutoLogin()) {
                runnable.run();
            }
        };
        // 注销后重新注册在线状态的观察者
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(status, false);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(status, true);
    }
}
