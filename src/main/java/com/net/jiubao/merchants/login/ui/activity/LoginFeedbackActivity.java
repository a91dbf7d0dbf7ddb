/*
 * Shows a feedback form for users who cannot log in: a phone field and a description field with a
 * live length counter. commit() checks the phone format and that the description is not empty,
 * then sends both through loginerrorinfo. Only on success does it show a toast and close the
 * screen. mInputHelper links both fields to the commit button from initViews() until onDestroy().
 */
package com.net.jiubao.merchants.login.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.PhoneNoUtils;
import com.net.jiubao.merchants.base.utils.view.edittext.ClearEditText;
import com.net.jiubao.merchants.base.utils.view.edittext.TextInputHelper;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.ruffian.library.widget.RTextView;

public class LoginFeedbackActivity extends BaseToolBarActivity {

    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.desc)
    ClearEditText desc;
    @BindView(R.id.commit)
    RTextView commit;
    @BindView(R.id.count)
    TextView count;
    private TextInputHelper mInputHelper;

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_login_feedback;
    }

    @Override
    public void initViews() {
        setToolbarTitleTvStr("问题反馈");
        desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is updated only while the length is at most 200, so past that it
                // keeps showing the last value up to 200.
                if (s.toString().length() <= 200) {
                    count.setText(s.toString().length() + "");
                }
            }
        });
        mInputHelper = new TextInputHelper(this,commit);
        mInputHelper.addViews(phone,desc);
    }

    @OnClick(R.id.commit)
    public void commit(){
        // The phone text is checked and sent as typed, without the PhoneNoUtils.getPhone
        // conversion used on the login screen.
        if (!PhoneNoUtils.checkMobil(phone.getText().toString())){
            PhoneNoUtils.showMobilError();
            return;
        }
        // The description is not trimmed, so text made only of spaces passes this check.
        if (TextUtils.isEmpty(desc.getText().toString())){
            MyToast.error("问题描述不能空");
            return;
        }
        ApiHelper.getApi().loginerrorinfo(phone.getText().toString(), desc.getText().toString())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        MyToast.success("反馈提交成功，我们会尽快联系您");
                        // The screen closes only after the server confirms, so a failed submit
                        // leaves the form filled in.
                        ActivityUtils.finishActivity(baseActivity);
                    }
                });
    }

    /**
     * 点击空白位置 隐藏软键盘
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.phone, R.id.desc};
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInputHelper.removeViews();
    }


}
