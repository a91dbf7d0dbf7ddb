/*
 * Drives the live-room comment input: showSendLayout builds and shows a dialog, and
 * initSendLayoutView wires up its views. Text left unsent is kept in saveInputStr and restored the
 * next time the dialog opens. The emoji panel and the soft keyboard are swapped so that one hides
 * when the other shows. Sending trims the text and rejects empty input; otherwise
 * sendLlegalKeyWords either passes the message to the ChatListener for local display or sends it
 * to the room through LiveUtils. The view fields are assigned only when the dialog's view listener
 * runs, so send and showEmoji depend on showSendLayout having run first.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.LiveChatFromEnum;
import com.net.jiubao.merchants.base.library.emoji.Emoji;
import com.net.jiubao.merchants.base.library.emoji.EmojiUtil;
import com.net.jiubao.merchants.base.utils.other.GradeUtils;
import com.net.jiubao.merchants.base.utils.other.LlegalKeyWordsUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.live.bean.ChatInfo;
import com.net.jiubao.merchants.live.bean.LiveBean;
import com.net.jiubao.merchants.live.ui.activity.LiveActivity;
import com.net.jiubao.merchants.live.utils.ChatListener;
import com.net.jiubao.merchants.live.utils.LiveChatUtils;
import com.net.jiubao.merchants.live.utils.LiveUtils;
import com.net.jiubao.merchants.msg.utils.ChatUtils;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ruffian.library.widget.RTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SendInputView {

    /**
     * Restored into the field by initSendLayoutView and overwritten by the dialog callback in
     * showSendLayout.
     */
    String saveInputStr = "";
    SendInputDialog sendLayoutDialog;

    LiveActivity activity;
    ChatListener chatListener;
    LiveBean liveBean;
    InputMethodManager imm;

    EditText mEditText;
    RTextView sendBtn;
    ImageView face;
    FrameLayout frameLayout;

    public SendInputView(LiveActivity activity, LiveBean liveBean, ChatListener chatListener) {
        this.activity = activity;
        this.chatListener = chatListener;
        this.liveBean = liveBean;
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void showSendLayout() {
        // Both send paths clear the field before dismissing, so when this callback runs after a
        // send it finds an empty field and resets saveInputStr to "". Only text left in the field
        // otherwise is saved.
        sendLayoutDialog = SendInputDialog.create(activity, activity.getSupportFragmentManager(),
                dialog -> {
                    // 保存上一次输入的内容
                    if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                        saveInputStr = mEditText.getText().toString();
                    } else {
                        saveInputStr = "";
                    }
                    // 延迟隐藏软键盘
                    Observable.timer(80, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> KeyboardUtils.hideSoftInput(activity));
                }).setLayoutRes(R.layout.dialog_live_send_view)
                  .setViewListener(this::initSendLayoutView)
                  .setDimAmount(0.1f)
                  .setCancelOutside(false)
                  .setTag("liveSend");
        // The emoji panel edits mEditText directly, and its send action uses the same send path as
        // the button.
        sendLayoutDialog.setListener(new LiveSendBaseDialog.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {
                EmojiUtil.emojiDelete(mEditText);
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                EmojiUtil.emojiClick(emoji, mEditText);
            }

            @Override
            public void sendEmoji() {
                send();
            }
        });
        sendLayoutDialog.show();
    }

    /**
     * Runs when the dialog hands over its inflated view. Saved text is put back with the cursor at
     * its end, so "hello" places the cursor at 5.
     */
    public void initSendLayoutView(View view) {
        mEditText = view.findViewById(R.id.comment);
        face = view.findViewById(R.id.face);
        sendBtn = view.findViewById(R.id.send_btn);
        frameLayout = view.findViewById(R.id.emoji_layout);
        if (!TextUtils.isEmpty(saveInputStr)) {
            mEditText.setText(saveInputStr);
            mEditText.setSelection(saveInputStr.length());
        }
        // 自动启用软键盘
        mEditText.post(() -> LiveChatUtils.showSoftInput(activity, mEditText));
        // Turning off horizontal scrolling lets long text wrap, growing to at most two lines.
        mEditText.setHorizontallyScrolling(false);
        mEditText.setMaxLines(2);
        // Tapping the field while the emoji panel is open hides the panel and brings back the
        // keyboard. When the panel is already hidden, the tap does nothing extra.
        mEditText.setOnClickListener(view2 -> {
            if (frameLayout != null && frameLayout.getVisibility() == View.VISIBLE) {
                frameLayout.setVisibility(View.GONE);
                LiveChatUtils.showSoftInput(activity, mEditText);
            }
        });
        face.setOnClickListener(view1 -> showEmoji());
        sendBtn.setOnClickListener(v -> send());
    }

    /**
     * A GONE panel is shown and the keyboard is hidden, through KeyboardUtils and also through the
     * InputMethodManager when it is active. A visible panel is hidden and the keyboard reopened.
     * When frameLayout is null, nothing changes.
     */
    public void showEmoji() {
        if (frameLayout != null && frameLayout.getVisibility() == View.GONE) {
            frameLayout.setVisibility(View.VISIBLE);
            KeyboardUtils.hideSoftInput(activity);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            }
        } else if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
            LiveChatUtils.showSoftInput(activity, mEditText);
        }
    }

    public void send() {
        // Trimming makes whitespace-only input count as empty: the toast appears and the dialog
        // stays open.
        String text = mEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(text)) {
            sendLlegalKeyWords(text);
            sendLayoutDialog.dismiss();
        } else {
            MyToast.info("不能发送空消息~");
        }
    }

    /**
     * Flagged text and text with more than six digits are shown only in the local list and never
     * reach the room. Other text is sent as returned by checkPhoneNumber.
     */
    public void sendLlegalKeyWords(String msg) {
        // The keyword check runs before the digit check, but both lead to the same local-only
        // display.
        if (LlegalKeyWordsUtils.findKeyWords(msg)) {
            // 敏感词只显示在本地
            sendLocalMsg(msg);
        } else if (LiveChatUtils.hasMoreThanSixDigits(msg)) {
            sendLocalMsg(msg);
        } else {
            // 检查输入中的手机号
            String content = LiveUtils.checkPhoneNumber(msg);
            // Clearing the field before sending means the dismissal that follows saves nothing for
            // the next opening.
            mEditText.setText("");
            // 发送文本消息
            LiveUtils.sendTextMsg(liveBean.getRoomid(), content, LiveChatFromEnum.ANCHOR, chatListener);
        }
    }

    /**
     * 直接显示在本地
     */
    private void sendLocalMsg(String msg) {
        // Builds an entry marked LOCAL_MSG that only the listener receives. The nickname comes
        // from the NIM user info when it is found, and from the stored user profile otherwise.
        ChatInfo info = new ChatInfo();
        NimUserInfo userInfo = ChatUtils.getNimUserInfo(UserUtils.getUserInfo().getAccid());
        if (userInfo != null) info.setMessageNick(userInfo.getName());
        else info.setMessageNick(UserUtils.getUserInfo().getNickName());
        info.setVipLevel(GradeUtils.getVipLevel(userInfo));
        info.setContent(msg);
        info.setFrom(LiveChatFromEnum.LOCAL_MSG);
        chatListener.chatMsg(info);
        mEditText.setText("");
        sendLayoutDialog.dismiss();
    }
}
