/*
 * Edits the user's personal signature. initViews fills the field from the stored user's trades
 * value and keeps a character counter in step with typing. ok checks the trimmed text and hands it
 * to completeinfo from the base class, then shows a toast and closes the screen once that reports
 * success.
 */
package com.net.jiubao.merchants.personal.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.library.emoji.EmojiUtil;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;

/**
 * 编辑签名
 */
public class EditSignActivity extends BaseUpdateUserActivity {

    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.sign)
    EditText sign;

    /**
     * Read once in initViews. ok calls getSex on it, so ok expects a non-null user.
     */
    UserInfoBean user;

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.sign};
    }

    @Override
    public void initViews() {
        // 个性签名
        setToolbarTitleTvStr("个性签名");

        user = UserUtils.getUserInfo();
        if (null != user && !TextUtils.isEmpty(user.getTrades())) {
            sign.setText(user.getTrades() + "");
            // The cursor is moved to the end only when the stored text is 20 characters or fewer.
            if (user.getTrades().length() <= 20) {
                sign.setSelection(user.getTrades().length());
            }
            // Shows the stored length; for "hello" the counter reads 5.
            count.setText(user.getTrades().toString().length() + "");
        }

        sign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter changes only while the text is at most 20 characters. Beyond that it
                // keeps the last value shown, 20.
                if (s.toString().length() <= 20) {
                    EditSignActivity.this.count.setText(s.toString().length() + "");
                }
            }
        });
    }

    @OnClick(R.id.ok)
    public void ok() {
        String signStr = sign.getText().toString().trim();
        // Text containing emoji is rejected with no message. This check runs before the empty
        // check.
        if (EmojiUtil.containsEmoji(signStr)) {
            // 输入格式不正确
            return;
        }
        if (TextUtils.isEmpty(signStr)) {
            // 个性签名设置不能为空
            MyToast.info("个性签名设置不能为空");
            return;
        }
        // Sends the current sex unchanged and the signature in the third position, with empty
        // strings in the other two. The callback toasts and finishes this activity.
        completeinfo("", user.getSex(), signStr, "", data -> {
            MyToast.success("个性签名修改成功");
            ActivityUtils.finishActivity(this.baseActivity);
        });
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_personal_edit_sign;
    }
}
