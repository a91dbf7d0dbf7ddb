/*
 * Settings screen. It routes taps to logout, a cache-clear flag, password, account and banner
 * screens, and to web pages for the privacy, agreement and contact links. In debug builds, two tap
 * counters unlock hidden actions: the logo counter leads to switchDomainName, and the version
 * counter shows which environment is active. Logout and environment switching both ask for
 * confirmation in a ComDialog and try a server logout before clearing local state. The environment
 * switch ends with switchClearData, which closes every activity and exits the process.
 */
package com.net.jiubao.merchants.personal.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.rxhttp.RxUrlManager;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.library.rxhttp.utils.NetUtils;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.ComWebUtils;
import com.net.jiubao.merchants.base.utils.other.DomainUrlUtils;
import com.net.jiubao.merchants.base.utils.other.FastClickUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComDialog;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.login.utils.LoginUtils;
import com.net.jiubao.merchants.main.BaseApplication;

/**
 * 描述：设置
 */
public class SettingActivity extends BaseToolBarActivity {

    @BindView(R.id.version)
    TextView version;
    /**
     * Tap counters for the logo and version views. They are reset in initViews and also by the
     * dialogs after use.
     */
    int clickCount = 0;
    int clickVersion = 0;

    @Override
    public void initViews() {
        clickCount = 0;
        clickVersion = 0;
        // 设置
        setToolbarTitleTvStr("设置");
        // 当前版本
        version.setText("V" + AppUtils.getAppVersionName());
    }

    @OnClick({R.id.clear_memory, R.id.privacy_layout, R.id.merchant_agreement_layout, R.id.contact_us
            , R.id.update_pwd_layout, R.id.logo, R.id.setting_logout, R.id.version
            , R.id.account_manage_layout, R.id.live_banner_layout})
    void click(View v) {
        switch (v.getId()) {
            case R.id.logo:
                if (AppUtils.isAppDebug()) {
                    // The counter stops rising once it passes 15. Starting from 0, sixteen taps
                    // bring it to 16, and the seventeenth tap reaches the branch that is further
                    // gated by FastClickUtils.isFastClick(5000).
                    if (clickCount > 15) {
                        if (FastClickUtils.isFastClick(5000)) {
                            switchDomainName();
                        }
                    } else {
                        clickCount++;
                    }
                }
                break;
            case R.id.version:
                if (AppUtils.isAppDebug()) {
                    if (clickVersion > 15) {
                        if (FastClickUtils.isFastClick(5000)) {
                            String nowEnvironment = "";
                            if (DomainUrlUtils.isDevHostUrl()) {
                                nowEnvironment = "测试环境";
                            } else {
                                nowEnvironment = "正式环境";
                            }
                            // Shows the current environment. Dismissing the dialog resets
                            // clickVersion, so the gesture has to be repeated from the start.
                            ComDialog theDialog = new ComDialog(baseActivity, "", "-1", "知道了", "当前环境为：" + nowEnvironment, o -> {
                                clickVersion = 0;
                            });
                            theDialog.setCancelable(false);
                            theDialog.setCanceledOnTouchOutside(false);
                            theDialog.show();
                        }
                    } else {
                        clickVersion++;
                    }
                }
                break;

            case R.id.setting_logout:// 退出登录
                loginOut();
                break;
            case R.id.clear_memory:// 清除缓存
                // Only sets an application-wide flag for later WebView cache clearing; the toast
                // reports completion right away.
                BaseApplication.WEBVIEW_CLEAR_CACHE = true;
                MyToast.success("清除完成");
                break;
            case R.id.update_pwd_layout:
                // 跳转修改密码页面
                ActivityUtils.startActivity(EditPasswordActivity.class);
                break;
            case R.id.account_manage_layout:// 账户管理
                ActivityUtils.startActivity(AccountManageActivity.class);
                break;
            case R.id.live_banner_layout:// 直播间横幅
                ActivityUtils.startActivity(EditLiveBannerActivity.class);
                break;
            case R.id.privacy_layout:// 跳转隐私协议
                String url = GlobalConstants.HTML_PRIVACY;
                // With no connection, the bundled asset page is shown instead of the remote
                // privacy URL.
                if (!NetworkUtils.isConnected()) url = "file:///android_asset/privacy.html";
                ComWebUtils.goToComWeb(baseActivity, url);
                break;
            case R.id.merchant_agreement_layout:// 商家入驻协议
                ComWebUtils.goToComWeb(baseActivity, GlobalConstants.HTML_AGREEMENT);
                break;
            case R.id.contact_us:// 联系我们
                ComWebUtils.goToComWeb(baseActivity, GlobalConstants.HTML_PROTOCOL_CONTACT_US);
                break;

            default:
                break;
        }
    }

    /**
     * 描述：退出登录。
     */
    private void loginOut() {
        // 温馨提示；您确定要退出久宝助手吗？
        ComDialog theDialog = new ComDialog(baseActivity, "温馨提示", "", "确定", "您确定要退出久宝助手吗？", o -> {
            // Only the right-hand button continues. Once confirmed, the local logout runs in every
            // case: after a server success, after a server error, or straight away when offline or
            // with no stored user.
            if (o == ComEnum.DialogClick.RIGHT) {
                UserInfoBean user = UserUtils.getUserInfo();// 获取用户信息
                if (NetUtils.isNetworkConnected() && user != null) {
                    ApiHelper.getApi().loginOut()
                            .compose(Transformer.switchSchedulers(loadingDialog))
                            .subscribe(new DataObserver<Object>() {
                                @Override
                                protected void onSuccess(Object data) {
                                    LoginUtils.loginOut(baseActivity);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    LoginUtils.loginOut(baseActivity);
                                }
                            });
                } else {
                    LoginUtils.loginOut(baseActivity);
                }
            }
        });
        theDialog.show();
    }

    /**
     * 切换测试/正式环境
     */
    private void switchDomainName() {
        // The label is the opposite of the current environment, because it names the target of the
        // switch.
        String nowEnvironment = "";
        if (DomainUrlUtils.isDevHostUrl()) {
            nowEnvironment = "正式环境";
        } else {
            nowEnvironment = "测试环境";
        }
        ComDialog theDialog = new ComDialog(baseActivity, "温馨提示", "", "确定", "您确定要切换到" + nowEnvironment + "吗？", o -> {
            // Reset on any dialog choice, so another switch needs the full tap sequence again.
            clickCount = 0;
            if (o == ComEnum.DialogClick.RIGHT) {
                UserInfoBean user = UserUtils.getUserInfo();// 获取用户信息
                if (NetUtils.isNetworkConnected() && user != null) {
                    ApiHelper.getApi().loginOut()
                            .compose(Transformer.switchSchedulers(loadingDialog))
                            .subscribe(new DataObserver<Object>() {
                                @Override
                                protected void onSuccess(Object data) {
                                    // The opposite host is saved under "save_domain_name" and
                                    // loaded into RxUrlManager. This happens only on a successful
                                    // server logout; the error and offline paths clear data
                                    // without changing the saved host.
                                    if (DomainUrlUtils.isDevHostUrl()) {
                                        SPUtils.getInstance().put("save_domain_name", GlobalConstants.RELEASE_HOST_URL);
                                    } else {
                                        SPUtils.getInstance().put("save_domain_name", GlobalConstants.DEBUG_HOST_URL);
                                    }
                                    RxUrlManager.getInstance().clear().setUrl(SPUtils.getInstance().getString("save_domain_name"));
                                    switchClearData();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    switchClearData();
                                }
                            });
                } else {
                    switchClearData();
                }
            }
        });
        theDialog.setCancelable(false);
        theDialog.setCanceledOnTouchOutside(false);
        theDialog.show();
    }

    /**
     * Clears login data, finishes the activity stack, then calls System.exit(0), so nothing after
     * this runs and the process ends.
     */
    public void switchClearData() {
        LoginUtils.clearData(baseActivity);
        ActivityUtils.finishAllActivitiesExceptNewest();
        ActivityUtils.finishActivity(this);
        ActivityUtils.finishAllActivities();
        System.exit(0);
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_personal_set;
    }
}
