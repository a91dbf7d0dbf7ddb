/*
 * Collects the login and logout side effects shared by the login screens. These are saving the
 * signed-in user locally, registering push and IM state, choosing the main screen by role, and
 * clearing all of that on logout. It also starts the SMS-code screen with the extras that
 * PhoneSmsCodeActivity reads. It runs a countdown on a get-code button and shows the login error
 * toasts.
 */
package com.net.jiubao.merchants.login.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.bean.NimLoginUserBean;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.utils.other.NimManagerUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.textview.RTextViewHelperUtils;
import com.net.jiubao.merchants.login.ui.activity.LoginActivity;
import com.net.jiubao.merchants.login.ui.activity.PhoneSmsCodeActivity;
import com.net.jiubao.merchants.main.ui.activity.MainActivity;
import com.net.jiubao.merchants.main.ui.activity.ServiceMainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.ruffian.library.widget.RTextView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

public class LoginUtils {

    /**
     * 登录成功保存数据和跳转页面
     *
     * @param context
     * @param userInfoBean
     */
    public static void loginSuccess(Activity context, UserInfoBean userInfoBean) {
        if (userInfoBean == null) {
            return;
        }
        try {
            userInfoBean.setLogin(true);
            // Deleting every stored user before saving keeps at most one UserInfoBean row, the one
            // just logged in.
            LitePal.deleteAll(UserInfoBean.class);
            userInfoBean.save();
            //保存登录的手机号
            SPUtils.getInstance().put("save_login_phone", userInfoBean.getPhoneNo());
            NimManagerUtils.nimCheckLogin();
            // Any exception in these steps is printed and swallowed, so a failure here skips the
            // remaining steps, including navigation away from the login screens.
            JPushInterface.setAlias(context, (int) userInfoBean.getId(), "" + userInfoBean.getuId());
            if (LoginUtils.getServiceRole(userInfoBean)) {
                //是服务人员角色
                ActivityUtils.startActivity(ServiceMainActivity.class);
            } else {
                ActivityUtils.startActivity(MainActivity.class);
            }

            // This runs after startActivity but before the new main screen is created, so every
            // existing activity, including the login screens, is closed.
            ActivityUtils.finishAllActivities();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean getServiceRole(UserInfoBean userInfoBean) {
        if (ObjectUtils.isNotEmpty(userInfoBean)) {
            // Customer type 4 selects the service staff main screen in loginSuccess; a null or
            // empty bean counts as not service staff.
            return userInfoBean.getCustomerType() == 4;
        } else {
            return false;
        }
    }


    /**
     * 退出 跳转登录页面 在异常捕获中不会执行到下面的代码，所以要在finally 中执行跳转
     *
     * @param context
     */
    public static void loginOut(Context context) {
        try {
            clearData(context);
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Runs in finally so the user still reaches the login screen when clearData throws.
            Intent intent = new Intent(context, LoginActivity.class);
            // Required for startActivity when context is not an activity, since the new activity
            // then has no existing task to join.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(intent);
            ActivityUtils.finishAllActivities();
        }
    }

    public static void clearData(Context context) {
        //退出网易云
        NIMClient.getService(AuthService.class).logout();
        JPushInterface.deleteAlias(context, (int)UserUtils.getId());
        LitePal.deleteAll(UserInfoBean.class);
        LitePal.deleteAll(NimLoginUserBean.class);

    }


    /**
     * Only removes the stored user rows; unlike loginOut(Context) it leaves IM login, push alias
     * and open screens untouched.
     */
    public static void loginOut() {
        try {
            LitePal.deleteAll(UserInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void goToSmsCode(Activity context, String mmobile, ComEnum.SmsCodeType itemEnum) {
        Intent intent;
        intent = new Intent(context, PhoneSmsCodeActivity.class);
        // These keys must match the ones PhoneSmsCodeActivity.initViews reads, or that screen
        // receives null extras.
        intent.putExtra("intent_extra_name", mmobile);
        intent.putExtra("intent_extra_enum", itemEnum);
        ActivityUtils.startActivity(intent);
    }

    /**
     * The returned Disposable lets the caller stop the countdown. If it is disposed before the
     * end, doOnComplete never runs and the button stays disabled with the last count shown.
     */
    public static Disposable smsCodeInterval(Context mContext, int sec, RTextView smsCodeBtn) {
        // intervalRange emits 0 through sec, one per second from the start. So sec = 60 shows 60s,
        // 59s and so on down to 0s, disabling and restyling the button on each tick.
        return Flowable.intervalRange(0, sec + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    smsCodeBtn.setClickable(false);
                    //设置边框样式
                    RTextViewHelperUtils.borderStyle(smsCodeBtn, false, R.color.txt_com_title_color, R.color.color_999999, R.color.txt_com_title_color, R.color.color_999999);
                    smsCodeBtn.setText((sec - aLong) + "s");
                })
                .doOnComplete(() -> {
                    smsCodeBtn.setText("获取验证码");
                    //设置边框样式
                    RTextViewHelperUtils.borderStyle(smsCodeBtn, true, R.color.txt_com_title_color, R.color.color_999999, R.color.txt_com_title_color, R.color.color_999999);
                    smsCodeBtn.setClickable(true);
                })
                .subscribe();
    }


    /**
     * 显示网络异常
     */
    public static void showNetWordError() {
        MyToast.error("无法连接网络，请检查");
    }

    public static void showPwdError() {
        MyToast.error("请输入密码");
    }

    /**
     * 显示验证码错误
     */
    public static void showSmsCodeInfoError() {
        MyToast.error("请输入验证码信息");
    }

}
