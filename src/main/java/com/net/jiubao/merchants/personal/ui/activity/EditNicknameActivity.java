/*
 * Lets the user change their nickname. The field starts with the stored nickname and the cursor at
 * its end. The ok handler checks the trimmed text and submits it through completeinfo, closing the
 * screen when the request succeeds.
 */
package com.net.jiubao.merchants.personal.ui.activity;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.library.emoji.EmojiUtil;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.edittext.ClearEditText;
import com.net.jiubao.merchants.base.utils.view.edittext.TextInputHelper;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.ruffian.library.widget.RTextView;

public class EditNicknameActivity extends BaseUpdateUserActivity {

    @BindView(R.id.nickname)
    ClearEditText nickname;
    @BindView(R.id.ok)
    RTextView ok;
    /**
     * Read once in initViews and reused in ok to supply the current sex.
     */
    UserInfoBean user;
    private TextInputHelper mInputHelper;

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_personal_edit_nickname;
    }

    @Override
    public void initViews() {
        setToolbarTitleTvStr("昵称");
        user = UserUtils.getUserInfo();
        if (user != null && !TextUtils.isEmpty(user.getNickName())) {
            nickname.setText("" + user.getNickName());
            nickname.setSelection(nickname.getText().length());
        }
        // The helper is given the ok button and the nickname field, and its views are removed in
        // onDestroy.
        mInputHelper = new TextInputHelper(this, ok);
        mInputHelper.addViews(nickname);
    }

    @OnClick(R.id.ok)
    public void ok() {
        String content = nickname.getText().toString().trim();
        if (EmojiUtil.containsEmoji(content)) return;
        if (TextUtils.isEmpty(content)) {
            MyToast.info("昵称设置不能为空");
            return;
        }
        // Length counts characters after trimming, so a 10-character name passes and an
        // 11-character one is rejected.
        if (content.length() > 10) {
            MyToast.info("昵称最多只能设置10字符");
            return;
        }
        // Passing the stored sex keeps it unchanged, since completeinfo always writes sex; the
        // empty trades and birthday strings are skipped.
        completeinfo(content, user.getSex(), "", "", result -> {
            MyToast.success("您的昵称已提交审核，请耐心等待");
            ActivityUtils.finishActivity(baseActivity);
        });
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.nickname};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInputHelper.removeViews();
    }
}
