/*
 * Drives the SMS-code login screen. It reads the phone number and code type passed in by the
 * caller, runs a visible countdown while the code is on its way, and feeds the custom on-screen
 * keyboard into a PIN-style input field. The keyboard's finish key and the input field's finished
 * callback both submit the code through smsLogin, which on success hands the user record to
 * LoginUtils.loginSuccess. Tapping the phone row after a countdown requests a new code and
 * restarts the countdown. The isBack flag blocks system back presses until the first countdown
 * completes.
 */
package com.net.jiubao.merchants.login.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.view.edittext.PayEditText;
import com.net.jiubao.merchants.base.utils.view.keyboard.Keyboard;
import com.net.jiubao.merchants.login.utils.LoginUtils;
import com.ruffian.library.widget.RTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PhoneSmsCodeActivity extends BaseToolBarActivity {
    /**
     * Keyboard layout read by index in initEvent: positions 0 to 8 hold digits 1 to 9, 9 is the
     * delete key, 10 is the digit 0 and 11 is the finish key.
     */
    private final static String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};
    public String phoneStr = "";
    @BindView(R.id.phone)
    RTextView phone;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.PayEditText_pay)
    PayEditText payEditText;
    @BindView(R.id.KeyboardView_pay)
    Keyboard keyboard;
    @BindView(R.id.back)
    LinearLayout back;
    /**
     * Set to true when a countdown completes and never set back to false here, so system back
     * stays enabled once the first countdown has ended.
     */
    boolean isBack = false;
    public ComEnum.SmsCodeType codeType = ComEnum.SmsCodeType.LOGIN;

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_login_phone_sms_code;
    }

    @Override
    public void initViews() {
        hideToolbar(true);

        phoneStr = getIntent().getStringExtra("intent_extra_name");
        // Both extras use the keys written by LoginUtils.goToSmsCode. A missing enum extra yields
        // null here, which overrides the LOGIN default and makes smsLogin send nothing.
        codeType = (ComEnum.SmsCodeType) getIntent().getSerializableExtra("intent_extra_enum");
        // Must run before any use of the bound fields below, which stay null until binding.
        ButterKnife.bind(this);
        //电话
        phone.setText(phoneStr);
        // The 60-second countdown starts as soon as the screen opens. The phone row (where the
        // resend click is bound) stays unclickable and back is disabled until it ends.
        smsCodeInterval(60, phone, "秒内短信会到达手机 " + phone.getText());
        //绑定软键盘
        keyboard.setKeyboardKeys(KEY);

        initEvent();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        keyboard.setOnClickKeyboardListener((position, value) -> {
            // Covers the digit keys at positions 0 to 8 and 10; the delete key at 9 and the finish
            // key at 11 are handled by the branches below.
            if (position < 11 && position != 9) {
                payEditText.add(value);
            } else if (position == 9) {
                payEditText.remove();
            } else if (position == 11) {
                //完成
                smsLogin(payEditText.getText().toString());
            }
        });
        payEditText.setOnInputFinishedListener(value -> {
            smsLogin(value);
        });
    }

    /**
     * 调用短信登录
     *
     * @param value value
     */
    private void smsLogin(String value) {
        // Codes shorter than four characters are rejected locally with a toast, before any network
        // check or request.
        if (TextUtils.isEmpty(value) || value.length() < 4) {
            LoginUtils.showSmsCodeInfoError();
            return;
        }
        if (!NetworkUtils.isConnected()) {
            LoginUtils.showNetWordError();
            return;
        }
        // Only the LOGIN type issues a request; any other code type falls through with no call and
        // no message.
        if (codeType == ComEnum.SmsCodeType.LOGIN) {
            ApiHelper.getApi().shopslogin(phoneStr, value)
                    .compose(Transformer.switchSchedulers(loadingDialog))
                    .subscribe(new DataObserver<UserInfoBean>() {
                        @Override
                        protected void onSuccess(UserInfoBean data) {
                            // Falls back to the number entered on this screen when the server
                            // omits it, since loginSuccess stores the phone number for later use.
                            if (TextUtils.isEmpty(data.getPhoneNo())) {
                                data.setPhoneNo(phoneStr);
                            }
                            LoginUtils.loginSuccess(baseActivity, data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * 获取验证码
     *
     * @param view view
     */
    @OnClick(R.id.phone_layout)
    public void getSmsCode(View view) {

        // Reachable only while the phone row is clickable, which is after a countdown completes.
        // The text passed to the new countdown is built from the phone view, which onComplete has
        // reset to the plain number.
        ApiHelper.getApi().getmscode(phoneStr, 1)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        payEditText.removeAll();
                        smsCodeInterval(60, phone, "秒内短信会到达手机 " + phone.getText());
                    }


                });
    }

    /**
     * 倒计时
     *
     * @param sec 秒数
     */
    public void smsCodeInterval(final int sec, RTextView smsCodeBtn, String text) {
        // Emits 0, 1, 2 and so on, one per second and starting at once. take(sec + 1) with the map
        // turns this into a count from sec down to 0, so sec = 60 shows 61 values, 60 to 0, each
        // followed by text.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(sec + 1)
                .map(aLong -> sec - aLong)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> findViewById(R.id.phone_layout).setClickable(false))
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Hidden on every tick so they stay out of view for the whole count;
                        // onComplete restores them.
                        time.setVisibility(View.GONE);
                        back.setVisibility(View.GONE);
                        smsCodeBtn.setText(aLong + text);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        findViewById(R.id.phone_layout).setClickable(true);
                        smsCodeBtn.setText(phoneStr);
                        time.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        isBack = true;
                    }
                });

    }

    @OnClick(R.id.back)
    void back(View view) {
        ActivityUtils.finishActivity(this);

    }

    @Override
    public void onBackPressed() {
        //退出页控制 (这样短信倒计时完成可以返回)
        if (isBack) {
            super.onBackPressed();
        }
    }


}
