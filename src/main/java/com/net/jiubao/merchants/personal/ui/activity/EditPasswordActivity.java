/*
 * Lets a signed-in user set or change the login password by SMS verification. initViews shows the
 * stored user's phone number and links the three input fields to the finish button through a
 * TextInputHelper. The code button calls getMscode, which starts a 60-second countdown once the
 * request succeeds. The finish button calls next, which validates the fields before resetPassword
 * sends the code and MD5-hashed passwords and then logs the user out. onDestroy disposes the
 * countdown and detaches the helper.
 */
package com.net.jiubao.merchants.personal.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.edittext.ClearEditText;
import com.net.jiubao.merchants.base.utils.view.edittext.TextInputHelper;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.login.utils.LoginUtils;
import com.ruffian.library.widget.RTextView;

import io.reactivex.disposables.Disposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：  修改或设置登录密码
 */

public class EditPasswordActivity extends BaseToolBarActivity {

    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.code)
    ClearEditText code;
    @BindView(R.id.pwd)
    ClearEditText pwd;
    @BindView(R.id.reset_pwd) // 确认密码
            ClearEditText resetPwd;
    @BindView(R.id.vertify_code)
    RTextView vertifyCode;
    @BindView( R.id.common_reset_pw_finish)  // 完成
            RTextView common_reset_pw_finish;

    /**
     * Set in initViews from UserUtils; getMscode reads its phone number, so initViews must run
     * before any click.
     */
    UserInfoBean user;

    private TextInputHelper mInputHelper;

    @Override
    public int[] hideSoftByEditViewIds() {
        // The three editable fields, returned for the base class's soft-keyboard handling.
        return new int[]{R.id.code, R.id.pwd, R.id.reset_pwd};
    }

    @Override

    public void initViews() {
        // 设置/修改登录密码
        setToolbarTitleTvStr("设置/修改登录密码");

        user = UserUtils.getUserInfo();
        // Appending "" turns the phone value into a String for setText.
        phone.setText(user.getPhoneNo() + "");
        mInputHelper = new TextInputHelper(this, common_reset_pw_finish);
        // These are the same fields that onDestroy detaches through removeViews.
        mInputHelper.addViews(code, pwd, resetPwd);

    }

    @OnClick({R.id.vertify_code, R.id.common_reset_pw_finish})
    void click(View v) {
        switch (v.getId()) {
            case R.id.vertify_code:// 获取验证码
                getMscode();
                break;
            case R.id.common_reset_pw_finish:// 完成
                next();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty code, either password
     * empty, the two passwords differ, then the format rule in checkPwd.
     */
    void next() {

        if (TextUtils.isEmpty(code.getText().toString())) {
            MyToast.info("验证码不能为空");
            return;
        }

        if (TextUtils.isEmpty(pwd.getText().toString()) || TextUtils.isEmpty(resetPwd.getText().toString())) {
            MyToast.info("请填写密码");
            return;
        }
        // Compared untrimmed, although resetPassword trims before hashing; checkPwd allows no
        // spaces, so trimming changes nothing for a password that gets past it.
        if (!pwd.getText().toString().equals(resetPwd.getText().toString())) {
            MyToast.info("两次设置的密码不一致");
            return;
        }

        if (!checkPwd(pwd.getText().toString())) {
            MyToast.info("请输入8-12位英文，数字的密码");
            return;
        }
        resetPassword();

    }

    void getMscode() {
        // The second argument 1 is passed through to the API as is.
        ApiHelper.getApi().getmscode(user.getPhoneNo() + "", 1)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Keeps the countdown so onDestroy can stop it; a second successful
                        // request replaces this reference with a new countdown.
                        disposable = LoginUtils.smsCodeInterval(baseActivity, 60, vertifyCode);
                    }
                });

    }

    /**
     * 描述：重置登录密码
     */
    private void resetPassword() {
        // Both password arguments are hashed the same way: trimmed, MD5 hex, then lowercased. By
        // this point next has made the two fields equal, so the two hashes are the same.
        ApiHelper.getApi()
                .updatepassword(code.getText().toString(),
                        EncryptUtils.encryptMD5ToString(resetPwd.getText().toString().trim()).toLowerCase(),
                        EncryptUtils.encryptMD5ToString(pwd.getText().toString().trim()).toLowerCase())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        /** 修改成功后，退出重新登录 */
                        LoginUtils.loginOut(baseActivity);
                    }
                });
    }

    /**
     * Accepts 8 to 12 ASCII letters or digits that are neither all digits nor all letters. For
     * example, "abc12345" passes, while "12345678", "abcdefgh" and the 7-character "abc1234" fail.
     */
    public boolean checkPwd(String password) {
        Pattern p = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,12}$");
        Matcher m = p.matcher(password);
        return m.matches();
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_personal_reset_password;
    }

    /**
     * Null until a code request succeeds, so onDestroy checks it before disposing.
     */
    private Disposable disposable;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        // Paired with addViews in initViews. It assumes initViews has already run.
        mInputHelper.removeViews();
    }
}
