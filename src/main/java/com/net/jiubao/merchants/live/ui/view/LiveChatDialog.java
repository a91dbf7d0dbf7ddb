/*
 * A bottom-anchored chat window for one private conversation with a single account. setData must
 * be called before the fragment is shown, because onCreateView reads the account, activity and
 * room bean it stores. onCreateView builds the views, loads local history through ChatUtils and
 * then appends hint items. onStart sizes the window, marks the account as the current chat and
 * registers a receive observer, which onStop removes again. Sent and received messages are
 * appended to chatList and shown through notifyDataChange, and the face button toggles an emoji
 * panel by resizing the window.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.ChatItemEnum;
import com.net.jiubao.merchants.base.library.emoji.Emoji;
import com.net.jiubao.merchants.base.library.emoji.EmojiFragment;
import com.net.jiubao.merchants.base.library.emoji.EmojiUtil;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.utils.other.FastClickUtils;
import com.net.jiubao.merchants.base.utils.other.GradeUtils;
import com.net.jiubao.merchants.base.utils.other.NimManagerUtils;
import com.net.jiubao.merchants.base.utils.view.edittext.TextInputShowHelper;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.live.bean.LiveBean;
import com.net.jiubao.merchants.live.ui.activity.LiveActivity;
import com.net.jiubao.merchants.msg.adapter.ChatAdapter;
import com.net.jiubao.merchants.msg.bean.ChatBean;
import com.net.jiubao.merchants.msg.bean.ChatExBean;
import com.net.jiubao.merchants.msg.utils.ChatUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ruffian.library.widget.RTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveChatDialog extends DialogFragment implements View.OnClickListener, EmojiFragment.OnEmojiClickListener {
    private FrameLayout frameLayout;
    private InputMethodManager imm;
    /**
     * Stored lower-cased by setData and passed to the user lookup, history loading, the message
     * listener, sending and the NIM session calls.
     */
    String accId;
    List<ChatBean> chatList;
    private RecyclerView recyclerView;
    private ChatAdapter adapter;
    private TextView nameTv;
    private ChatExBean exBean;
    private LiveActivity mContext;
    String headerPath;
    private NimUserInfo user;
    private RTextView send;
    private TextInputShowHelper mInputHelper;
    private EditText input_msg;
    private LinearLayout window;
    private Window windowManage;
    /**
     * Stays true until the first click, which copies the window's measured height into height;
     * that value then becomes the base for the emoji toggle.
     */
    boolean flag = true;
    /**
     * Base window height without the emoji panel. The value from setData (the chat list passes -2)
     * is replaced by the measured height on the first click.
     */
    private int height;
    /**
     * Last height applied through changeWindowHeight, which onResume applies again. setData starts
     * it at two fifths of the screen, e.g. 800 px on a 2000 px tall screen.
     */
    private int currentheight;
    private LiveBean liveRoomInfoBean;



    public void setData(LiveActivity mContext, String accId, int height, LiveBean liveRoomInfoBean) {
        currentheight = ScreenUtils.getScreenHeight() * 2 / 5;
        this.mContext = mContext;
        this.liveRoomInfoBean = liveRoomInfoBean;
        // toLowerCase throws on a null accId, so callers must pass a value.
        this.accId = accId.toLowerCase();
        this.height = height;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Can be null; in that case the name, the avatar path and the input helper are skipped
        // below.
        user = ChatUtils.getNimUserInfo(accId);
        window = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_live_chat, null);
        send = window.findViewById(R.id.send);
        nameTv = (TextView) window.findViewById(R.id.chat_name);
        send.setOnClickListener(this);
        window.findViewById(R.id.close).setOnClickListener(this);
        window.findViewById(R.id.chat_back).setOnClickListener(this);
        window.findViewById(R.id.face).setOnClickListener(this);

        if (user != null && !TextUtils.isEmpty(user.getName())) {
            ((TextView) (window.findViewById(R.id.chat_name))).setText(user.getName());
        }
        ((LinearLayout) window.findViewById(R.id.input_layout)).setVisibility(View.VISIBLE);
        input_msg = window.findViewById(R.id.chat_input_message);
        input_msg.setOnClickListener(this);
        recyclerView = window.findViewById(R.id.chat_recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        chatList = new ArrayList<>();
        adapter = new ChatAdapter(chatList);

        recyclerView.setAdapter(adapter);
        frameLayout = (FrameLayout) window.findViewById(R.id.emoji_layout);
        EmojiUtil.initEmojiFragment(getChildFragmentManager(), this);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        exBean = GradeUtils.getExBean(user);
        // A type of 3 sets isService, which is passed with each sent text, and also adds the
        // work-time item in getLocalChatContent.
        if (exBean != null && exBean.getType() == 3) {
            isService = true;
        } else {
            isService = false;
        }
        if (user != null) {
            if (!TextUtils.isEmpty(user.getName())) {
                nameTv.setText(user.getName());
            }
            headerPath = user.getAvatar();
            // The input helper, which is given the send button, is created only when user info is
            // found, so onDismiss checks for it before removing its views.
            initInputHelper(true);
        }
        // Runs after headerPath is set, because both the loader and the work-time hint receive it.
        getLocalChatContent();
        return window;
    }

    /**
     * 初始化输入监听器
     */
    private void initInputHelper(boolean sendEnable) {
        mInputHelper = new TextInputShowHelper(mContext, send, sendEnable);
        mInputHelper.addViews(input_msg);
    }


    //发送消息
    private void send() {
        // The trimmed text goes through three checks: blank input shows a toast, text that
        // EmojiUtil reports as containing emoji is dropped silently, and any other text is sent as
        // SEND_TEXT.
        if (TextUtils.isEmpty(input_msg.getText().toString().trim())) {
            MyToast.info("不能发送空消息~");
            return;
        }
        if (EmojiUtil.containsEmoji(input_msg.getText().toString().trim())) {
            return;
        }
        if (!TextUtils.isEmpty(input_msg.getText().toString().trim())) {
            sendTextMessage(ChatItemEnum.SEND_TEXT, input_msg.getText().toString().trim());
        }

    }

    /**
     * Refreshes the whole list and smooth-scrolls to the newest item. The adapter check makes
     * calls before onCreateView harmless, and an empty list skips the scroll, which would
     * otherwise target position -1.
     */
    public void notifyDataChange() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (chatList != null && chatList.size() > 0) {
                recyclerView.smoothScrollToPosition(chatList.size() - 1);
            }
        }
    }

    private void getLocalChatContent() {
        // History is appended first with an instant jump to the end. The safety hint and, for type
        // 3, the work-time item are requested inside this callback, so they land after the history
        // in chatList.
        ChatUtils.loadFromLocal(accId, headerPath, list -> {
            chatList.addAll(list);
            adapter.notifyDataSetChanged();
            if (chatList != null && chatList.size() > 0) {
                recyclerView.scrollToPosition(chatList.size() - 1);
            }
            //安全提示
            ChatUtils.safetyHint((item, t) -> {
                chatList.add(item);
                notifyDataChange();
            });
            if (exBean != null && exBean.getType() == 3) {
                //工作时间
                ChatUtils.comWorkTime(headerPath, (item, t) -> {
                    chatList.add(item);
                    notifyDataChange();
                });
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is available here, so the window is sized here. onResume then resizes it to
        // currentheight, so on first show this three-fifths height is replaced, e.g. 1200 px
        // becomes 800 px on a 2000 px screen.
        windowManage = getDialog().getWindow();
        WindowManager.LayoutParams params = windowManage.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtils.getScreenHeight() * 3 / 5;
        // Zero dim and a transparent window background leave the content behind the dialog
        // undimmed, so only the layout's own background shows.
        params.dimAmount = 0f;
        windowManage.setAttributes(params);
        windowManage.setBackgroundDrawable(new ColorDrawable(0));
        // Marks this account as the one being chatted with; onStop resets it to
        // MSG_CHATTING_ACCOUNT_NONE.
        NIMClient.getService(MsgService.class).setChattingAccount(accId, SessionTypeEnum.None);
        // A new observer is created on every start, and onStop unregisters the instance held in
        // the field, so the start and stop calls must stay paired.
        initMessageObserver();
    }


    /**
     * 监听消息
     */
    private boolean isService = false;
    private Observer<List<IMMessage>> incomingMessageObserver;

    private void initMessageObserver() {
        incomingMessageObserver =
                new Observer<List<IMMessage>>() {
                    @Override
                    public void onEvent(List<IMMessage> messages) {
                        // ChatUtils.chatListener receives the account, the avatar path and each
                        // received batch. The items it returns are appended and shown, and then
                        // the work-time helper runs and triggers another refresh.
                        ChatUtils.chatListener(accId, headerPath, messages, (items) -> {
                            chatList.addAll(items);
                            notifyDataChange();
                            // 如果对方发消息提示工作时间
                            ChatUtils.comWorkTime(headerPath, (its, t) -> notifyDataChange());
                        });
                    }
                };
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver,
                true);
    }

    /**
     * 发送消息
     */
    private void sendTextMessage(ChatItemEnum itemEnum, String conent) {
        // The input is cleared and the text sent only when FastClickUtils.isFastClick returns
        // true; otherwise the tap does nothing and the typed text stays. The callback appends the
        // item ChatUtils builds for the sent message.
        if (FastClickUtils.isFastClick()) {
            //输入框清空
            input_msg.setText("");
            ChatUtils.sendTextMsg(accId, itemEnum, isService, conent, (item, t) -> {
                chatList.add(item);
                notifyDataChange();
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        NIMClient.getService(MsgService.class).clearUnreadCount(accId, SessionTypeEnum.P2P);
        // Passing false with the same instance that onStart registered removes the observer.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver,
                false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (flag) {
            // The height is read at click time, when the window has been laid out; before layout
            // getHeight returns 0.
            height = window.getHeight();
            flag = false;
        }
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.chat_back://返回列表
                // Back closes this dialog and opens a new chat list for the same room bean, so the
                // two dialogs take turns on screen.
                this.dismiss();
                new LiveChatListDialog(mContext, liveRoomInfoBean).show();
                break;
            case R.id.close:
                this.dismiss();
                break;
            case R.id.send://发送文本
                send();
                break;
            case R.id.face:
                showEmoji();
                break;
        }
    }


    @Override
    public void onDismiss(final DialogInterface dialog) {//退出隐藏键盘
        // Hiding the keyboard and refreshing the unread total are delayed by 80 ms and run on the
        // main thread.
        Observable.timer(80, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            KeyboardUtils.hideSoftInput(mContext);
            // 刷新未读消息数
            NimManagerUtils.getNimTotalUnreadCount();
        });
        // mInputHelper is null when no user info was found.
        if (ObjectUtils.isNotEmpty(mInputHelper)) {
            mInputHelper.removeViews();
        }
        super.onDismiss(dialog);
    }

    /**
     * 打开或者关闭表情
     */
    protected void showEmoji() {
        //获取是否为可视状态
        if (frameLayout.getVisibility() == View.GONE) {
            frameLayout.setVisibility(View.VISIBLE);
            // Opening the panel grows the window by 210 dp over the base height, e.g. 800 px + 630
            // px at density 3 = 1430 px, and hides the soft keyboard if the input method is
            // active.
            changeWindowHeight(height + ConvertUtils.dp2px(210));
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(input_msg.getWindowToken(), 0);

            }
        } else {
            frameLayout.setVisibility(View.GONE);
            // Closing the panel restores the base height captured on the first click.
            changeWindowHeight(height);
        }
    }

    private void changeWindowHeight(int height) {
        // Stored so that onResume can apply the same size again. This needs windowManage, which
        // onStart assigns.
        this.currentheight = height;
        WindowManager.LayoutParams params = windowManage.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = height;
        params.dimAmount = 0f;
        windowManage.setAttributes(params);

    }

    @Override
    public void onEmojiDelete() {
        EmojiUtil.emojiDelete(input_msg);
    }

    @Override
    public void onEmojiClick(Emoji emoji) {
        EmojiUtil.emojiClick(emoji, input_msg);
    }

    @Override
    public void sendEmoji() {
        // The emoji panel's send action goes through the same checks as the send button.
        send();
    }


    @Override
    public void onResume() {
        super.onResume();
        changeWindowHeight(currentheight);
    }
}
