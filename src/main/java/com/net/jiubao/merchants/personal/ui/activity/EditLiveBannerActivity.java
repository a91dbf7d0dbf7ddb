/*
 * Edits the live room banner text. On start it queries the current advert and fills the field, and
 * a text watcher keeps a character counter in step with the input. The ok button trims the text,
 * rejects emoji or empty input, and sends the text with updateadvert. Once the server accepts it,
 * the screen closes.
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
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.library.emoji.EmojiUtil;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.personal.bean.LiveBannerBean;

public class EditLiveBannerActivity extends BaseUpdateUserActivity {

    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.content_text)
    EditText content_text;

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_personal_edit_live_banner;
    }

    @Override
    public void initViews() {
        setToolbarTitleTvStr("直播间横幅");
        // Loads the saved banner into the field; the result handler sets the counter itself.
        getSelectadvert();
        content_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A length above 50 leaves the counter at its last value; for example, going from
                // 50 to 51 characters keeps it at 50.
                if (s.toString().length() <= 50) {
                    EditLiveBannerActivity.this.count.setText(s.toString().length() + "");
                }
            }
        });
    }

    @OnClick(R.id.ok)
    public void ok() {
        String content = content_text.getText().toString().trim();
        // Content with emoji is dropped with no message, while empty content shows a toast.
        if (EmojiUtil.containsEmoji(content)) return;
        if (TextUtils.isEmpty(content)) {
            MyToast.info("内容不能为空");
            return;
        }
        ApiHelper.getApi().updateadvert(content)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        MyToast.success("保存成功");
                        // The screen closes only in the success handler, so a request that does
                        // not succeed leaves the screen open with the text.
                        ActivityUtils.finishActivity(baseActivity);
                    }
                });
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.content_text};
    }

    //selectadvert 查询广告
    public void getSelectadvert() {
        ApiHelper.getApi().selectadvert().compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<LiveBannerBean>() {
                    @Override
                    protected void onSuccess(LiveBannerBean bean) {
                        // When the response or its content is empty, nothing is filled, and the
                        // field and counter keep their layout defaults.
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getAdvert_content())) {
                            content_text.setText(bean.getAdvert_content() + "");
                            // The cursor moves to the end only for text of at most 50 characters,
                            // but the counter always shows the full length; for example, stored
                            // text of 60 characters shows 60.
                            if (bean.getAdvert_content().length() <= 50) {
                                content_text.setSelection(bean.getAdvert_content().length());
                            }
                            count.setText(bean.getAdvert_content().toString().length() + "");
                        }
                    }
                });
    }
}
