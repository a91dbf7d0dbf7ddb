/*
 * Runs the login screen, where the user signs in either with an SMS code or with a phone number
 * and password. Tapping login_type_layout flips the shared isPhoneLogin flag, and
 * changeLoginStyle() redraws the form for that mode. On tap, login() runs its checks and then
 * either requests a code through phoneLogin()/smsCode() and opens the code screen, or sends a
 * hashed password through pwdLogin() and hands the returned user to LoginUtils.loginSuccess.
 * initViews() must create mInputHelper before changeLoginStyle() uses it. The back key must be
 * pressed twice within 2 seconds to quit the process.
 */
package com.net.jiubao.merchants.login.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.ComWebUtils;
import com.net.jiubao.merchants.base.utils.other.PermissionRequestUtils;
import com.net.jiubao.merchants.base.utils.other.PhoneNoUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.view.edittext.ClearEditText;
import com.net.jiubao.merchants.base.utils.view.edittext.TextInputPhoneHelper;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.login.utils.LoginUtils;
import com.ruffian.library.widget.RTextView;

public class LoginActivity extends BaseToolBarActivity {

    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.pwd)
    ClearEditText pwd;
    @BindView(R.id.login)
    RTextView login;
    @BindView(R.id.login_feedback)
    TextView login_feedback;
    @BindView(R.id.login_type_title)
    TextView login_type_title;
    @BindView(R.id.protocol)
    TextView protocol;
    @BindView(R.id.pwd_layout)
    RelativeLayout pwd_layout;
    @BindView(R.id.login_type_icon)
    ImageView login_type_icon;
    @BindView(R.id.agree_protocol_checkbox)
    protected CheckBox checkbox;
    private boolean isPhoneLogin = true; //是否是手机号登录，默认是手机号登录
    /**
     * Ties the phone field (and the password field in password mode) to the login button. It is
     * built in initViews(), reconfigured on every mode switch and released in onDestroy().
     */
    private TextInputPhoneHelper mInputHelper;
    /**
     * Static, so every instance shares it. exit() sets it on the first back press, and the handler
     * message clears it 2000 ms later.
     */
    private static boolean isExit = false;

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        hideToolbar(true);
        ButterKnife.bind(this);
        LoginUtils.loginOut();
        isPhoneLogin = true;
        // Must come before changeLoginStyle(), which calls
        // removeOtherView/enabledPhone/addOtherView on this helper; in the other order those calls
        // would hit a null field.
        mInputHelper = new TextInputPhoneHelper(this, login);
        mInputHelper.addViews(phone);
        changeLoginStyle();
        // Runs after the phone field is registered with the helper, so the restored number is
        // entered into a field the helper already tracks.
        setLastPhone();
        setHint();
        protocolTxt();
    }

    // 登录按钮点击
    public void login() {
        // Checks run in a fixed order and stop at the first failure: agreement checkbox, phone
        // format, network, then the password (password mode only).
        if (!checkbox.isChecked()) {
            MyToast.info("请先阅读并同意云帆商户协议和云帆用户隐私协议");
            return;
        }
        // The raw field text goes through PhoneNoUtils.getPhone before the check, the same
        // conversion applied before sending it in pwdLogin() and smsCode().
        if (!PhoneNoUtils.checkMobil(PhoneNoUtils.getPhone(phone.getText().toString()))) {
            PhoneNoUtils.showMobilError();
            return;
        }
        if (!NetworkUtils.isConnected()) {
            LoginUtils.showNetWordError();
            return;
        }
        if (isPhoneLogin) {
            phoneLogin();
        } else {
            // The password is trimmed before the emptiness check, so an all-space entry is
            // rejected here and never sent.
            if (TextUtils.isEmpty(pwd.getText().toString().trim())) {
                LoginUtils.showPwdError();
                return;
            }
            pwdLogin();
        }

    }


    /**
     * 手机号登录
     */
    public void phoneLogin() {
        // smsCode() is not called directly; it runs only from the callback passed to the
        // phone-state permission request.
        PermissionRequestUtils.requestReadPhoneState(baseActivity, permissions -> {
            smsCode();
        });
    }


    /**
     * 密码登录
     */
    public void pwdLogin() {
        String phoneStr = PhoneNoUtils.getPhone(phone.getText().toString());
        // The trimmed password is MD5-hashed and, on the next line, lowercased, so the request
        // carries a lowercase hex digest rather than the typed text.
        String pwdStr = EncryptUtils.encryptMD5ToString(pwd.getText().toString().trim());
        ApiHelper.getApi().appuserloginforshop(phoneStr, pwdStr.toLowerCase())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean userInfoBean) {
                        LoginUtils.loginSuccess(baseActivity, userInfoBean);
                    }
                });
    }


    /**
     * 获取短信验证码
     */
    public void smsCode() {
        String phoneStr = PhoneNoUtils.getPhone(phone.getText().toString());
        ApiHelper.getApi()
                .getmscode(phoneStr, 1)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // The code screen opens only after the code request succeeds, and it
                        // receives the same phoneStr that was sent, tagged with the LOGIN type.
                        LoginUtils.goToSmsCode(LoginActivity.this, phoneStr, ComEnum.SmsCodeType.LOGIN);
                    }
                });
    }

    /**
     * Each mode shows the label and icon for switching to the other mode. The helper is first
     * stripped of its extra view, so returning to phone mode leaves only the phone field tracked.
     */
    public void changeLoginStyle() {
        mInputHelper.removeOtherView();

        if (isPhoneLogin) {
            //手机号登录时显示切换到密码登录的入口
            ResUtils.setImageDrawable(login_type_icon, R.mipmap.login_pwd);
            pwd_layout.setVisibility(View.GONE);
            login_type_title.setText("密码登录");
            login.setText("下一步");
            mInputHelper.enabledPhone(phone);
        } else {
            // Clearing the password whenever password mode is entered stops an earlier entry from
            // reappearing after the user toggles away and back.
            pwd.setText("");
            ResUtils.setImageDrawable(login_type_icon, R.mipmap.login_phone);
            pwd_layout.setVisibility(View.VISIBLE);
            login_type_title.setText("手机号登录");
            login.setText("立即登录");
            mInputHelper.addOtherView(pwd);
        }
    }

    /**
     * 设置手机号输入框的提示文字
     */
    public void setHint() {
        SpannableString ss = new SpannableString("请输入手机号");// 定义提示"请输入手机号"字样
        // Setting dip to true makes 15 a 15dp size, applied across the whole hint, from 0 to its
        // length.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);// 定义提示文字大小
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        phone.setHint(new SpannedString(ss));
    }

    /**
     * 注册点击事件
     */
    @OnClick({
            R.id.login_type_layout,
            R.id.login
    })
    void click(View v) {
        switch (v.getId()) {
            case R.id.login://登录or下一步
                login();
                break;
            case R.id.login_type_layout://切换登录方式
                // The flag is flipped before restyling, so two taps return the screen to its
                // starting mode.
                isPhoneLogin = !isPhoneLogin;
                changeLoginStyle();
                break;
        }
    }

    /**
     * 用户协议
     */
    public void protocolTxt() {
        // Builds the agreement line from a grey lead-in and two tappable units, each opening a web
        // page through ComWebUtils. The feedback line below uses its own builder.
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        spanBuild.append(new SpecialTextUnit("已阅读并同意")
                .setTextColor(ResUtils.getColor(R.color.color_999999)));
        spanBuild.append(new SpecialTextUnit(" 云帆商户协议", ResUtils.getColor(R.color.theme_color))
                .setClickableUnit(new SpecialClickableUnit(protocol, (tv, clickableSpan) ->
                        ComWebUtils.goToComWeb(baseActivity, GlobalConstants.HTML_AGREEMENT))
                        .setPressBgColor(ResUtils.getColor(R.color.white)))
        );
        protocol.setText(spanBuild.build());
        spanBuild.append(" 和 ");
        spanBuild.append(new SpecialTextUnit("云帆用户隐私政策", ResUtils.getColor(R.color.theme_color))
                .setClickableUnit(new SpecialClickableUnit(protocol, (tv, clickableSpan) -> {
                    String url = GlobalConstants.HTML_PRIVACY;
                    // Only the privacy link falls back to the page bundled in assets when there is
                    // no network; the agreement link always uses its remote address.
                    if (!NetworkUtils.isConnected()) url = "file:///android_asset/privacy.html";
                    ComWebUtils.goToComWeb(baseActivity, url);
                }).setPressBgColor(ResUtils.getColor(R.color.white)))
        );
        protocol.setText(spanBuild.build());

        // A separate builder is used so the feedback text does not pick up the agreement units
        // appended above; its link opens LoginFeedbackActivity.
        SimplifySpanBuild spanBuild5 = new SimplifySpanBuild();
        spanBuild5.append(new SpecialTextUnit("不能登录，")
                .setTextColor(ResUtils.getColor(R.color.color_999999)));
        spanBuild5.append(new SpecialTextUnit(" 联系我们", ResUtils.getColor(R.color.theme_color))
                .setClickableUnit(new SpecialClickableUnit(login_feedback, (tv, clickableSpan) -> {
                    ActivityUtils.startActivity(LoginFeedbackActivity.class);
                }).setPressBgColor(ResUtils.getColor(R.color.white)))
        );
        login_feedback.setText(spanBuild5.build());
    }

    /**
     * 去除焦点隐藏键盘时需要提供输入框的id
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        // These ids must match the edit fields in activity_login, which the base class uses to
        // hide the keyboard when focus leaves them.
        return new int[]{R.id.phone, R.id.pwd};
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        mInputHelper.removeViews();
    }


    /**
     * Restores the last saved number in a 3-4-4 layout, so "12345678901" becomes "123 4567 8901",
     * which is 13 characters. A saved value shorter than 11 characters makes subSequence throw,
     * and the catch leaves the field empty. Characters beyond the 11th are dropped.
     */
    public void setLastPhone() {
        String phoneStr = SPUtils.getInstance().getString("save_login_phone");
        try {
            if (!TextUtils.isEmpty(phoneStr)) {
                StringBuilder sb = new StringBuilder(phoneStr.subSequence(0, 3));
                sb.append(" ").append(phoneStr.subSequence(3, 7)).append(" ").append(phoneStr.subSequence(7, 11));
                phone.setText(sb.toString());
                // The formatted text never exceeds 13 characters, so in practice the cursor is
                // placed at the end of the number.
                if (phone.getText().toString().length() > 13) {
                    phone.setSelection(13);
                } else {
                    phone.setSelection(phone.getText().toString().length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any message it receives clears isExit, which closes the two-press exit window.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    private void exit() {
        if (!isExit) {
            isExit = true;
            MyToast.info("再按一次退出");
            // The first press only arms the flag. If a second press comes before this delayed
            // message clears it, the else branch finishes every activity and ends the process.
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            ActivityUtils.finishActivity(this);
            ActivityUtils.finishAllActivities();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // super is not called, so the default back handling never finishes the screen; leaving
            // goes only through exit().
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
