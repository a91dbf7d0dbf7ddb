/*
 * Runs a one-to-one chat screen for the IM account passed in the Intent. initViews reads the
 * account id and an optional shop ChatBean, sets up the input box, list and emoji panel, then
 * fetches the peer's user info. Only when that fetch succeeds does it set the customer-service
 * flag, load local history and register the incoming-message observer, because those steps read
 * user. Received messages and typed, photographed or picked media all go into chatList through
 * addChat, and a media send's later update goes through remove and then addChat. onDestroy clears
 * this chat's unread count, unregisters the observer and recounts the total unread.
 */
package com.net.jiubao.merchants.msg.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.ChatItemEnum;
import com.net.jiubao.merchants.base.library.emoji.Emoji;
import com.net.jiubao.merchants.base.library.emoji.EmojiFragment;
import com.net.jiubao.merchants.base.library.emoji.EmojiUtil;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.FastClickUtils;
import com.net.jiubao.merchants.base.utils.other.GradeUtils;
import com.net.jiubao.merchants.base.utils.other.NimManagerUtils;
import com.net.jiubao.merchants.base.utils.other.RecyclerUtils;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.base.utils.view.edittext.TextInputShowHelper;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.other.PictureSelectorUtils;
import com.net.jiubao.merchants.msg.adapter.ChatAdapter;
import com.net.jiubao.merchants.msg.bean.ChatBean;
import com.net.jiubao.merchants.msg.bean.ChatExBean;
import com.net.jiubao.merchants.msg.utils.ChatUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面
 */

public class ChatActivity extends BaseToolBarActivity implements EmojiFragment.OnEmojiClickListener {
    @BindView(R.id.chat_recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.input_msg)
    EditText input_msg;
    @BindView(R.id.send)
    RTextView send;
    @BindView(R.id.more_opt_btn)
    ImageView more_opt_btn;
    @BindView(R.id.emoji_layout)
    FrameLayout emoji_layout;
    @BindView(R.id.more_opt_layout)
    LinearLayout more_opt_layout;

    /**
     * Attached to input_msg and the send button in initInputHelper, and detached again in
     * onDestroy.
     */
    private TextInputShowHelper mInputHelper;
    private ChatAdapter adapter;
    private String accId; //网易云信账号
    /**
     * Stays null until fetchUserInfo succeeds; loadFromLocal and the observer callback read
     * user.getAvatar(), so they run only after that point.
     */
    private NimUserInfo user;
    /**
     * The same list instance backs the adapter, so every change here must be followed by an
     * adapter notify call.
     */
    private List<ChatBean> chatList;

    private ChatExBean exBean;
    /**
     * Stays false until getChatExBean runs, so anything sent before the user info arrives goes out
     * with false.
     */
    private boolean isCustser = false;

    private ChatBean chatShopBean; //从商户详情发送过来的商户
    /**
     * Kept in a field so that onDestroy unregisters the same instance it registered.
     */
    private Observer<List<IMMessage>> incomingMessageObserver;

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_chat;
    }

    @Override
    public void initViews() {
        // Left blank until the fetched name is put in at the success callback.
        setToolbarTitleTvStr("");
        // Callers must supply the "intent_extra_id" key and may supply "intent_extra_bean"; the
        // bean is optional and null when absent.
        accId = getIntent().getStringExtra("intent_extra_id");
        chatShopBean = (ChatBean) getIntent().getSerializableExtra("intent_extra_bean");

        // Turning off horizontal scrolling lets long text wrap, and the box grows to five lines
        // before it scrolls.
        input_msg.setHorizontallyScrolling(false);
        input_msg.setMaxLines(5);
        initInputHelper(false);
        initRecycler();
        EmojiUtil.initEmojiFragment(getSupportFragmentManager(), this);
        // Must come after initRecycler, because its success path fills chatList and notifies the
        // adapter.
        fetchUserInfo();
        keyboarLisener();
    }

    public void keyboarLisener() {
        // A height above 0 means the keyboard is showing; both panels are then hidden so only one
        // input surface is open, and the list jumps to the last row. A height of 0 does nothing.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            if (height > 0) { //展开
                emoji_layout.setVisibility(View.GONE);
                more_opt_layout.setVisibility(View.GONE);
                scrollToBottom();
            }
        });

    }


    /**
     * Appends in a fixed order: stored history first, then the optional shop card, then the safety
     * hint. Each step runs inside the previous callback, so the hint row always lands after the
     * history.
     */
    private void loadFromLocal() {

        ChatUtils.loadFromLocal(accId, user.getAvatar(), list -> {
            chatList.addAll(list);
            adapter.notifyDataSetChanged();
            scrollToBottom();

            if (chatShopBean != null) {
                // Stamps the shop card with the current time just before it is appended after the
                // history.
                chatShopBean.setDate(System.currentTimeMillis());
                chatList.add(chatShopBean);
                adapter.notifyDataSetChanged();
                // The handler ignores the what value and just scrolls; the 500 ms delay makes the
                // scroll run after the notify above has been queued.
                handler.sendEmptyMessageDelayed(1, 500);
            }

            ChatUtils.safetyHint((chatBean, value) -> {
                chatList.add(chatBean);
                adapter.notifyDataSetChanged();
                handler.sendEmptyMessageDelayed(1, 500);

            });

        });

    }

    /**
     * Appends at the end and notifies that single index; for example, with 10 rows the new row
     * gets index 10 and the size becomes 11.
     */
    private void addChat(ChatBean chatBean) {

        chatList.add(chatList.size(), chatBean);
        adapter.notifyItemInserted(chatList.size() - 1);

        // Scrolls only when the list already shows its bottom, so a user reading older rows is not
        // pulled down.
        if (RecyclerUtils.recyclerIsVisBottom(recyclerView)) {
            scrollToBottom();
        }
    }

    private void initInputHelper(boolean showEmoji) {
        mInputHelper = new TextInputShowHelper(baseActivity, send, showEmoji);
        mInputHelper.addViews(input_msg);
    }


    /**
     * The flag is true only for a non-null ExBean whose type is 3; a null ExBean or any other type
     * gives false.
     */
    private void getChatExBean() {

        exBean = GradeUtils.getExBean(user);
        if (exBean != null && exBean.getType() == 3) {
            isCustser = true;
        } else {
            isCustser = false;
        }

    }

    private void initRecycler() {

        chatList = new ArrayList<>();
        adapter = new ChatAdapter(chatList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Only conten_layout child clicks are handled; they open shop details using the shopUid of
        // that row's ShopBean.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                case R.id.conten_layout:

                    ShopUtils.shopDetails(baseActivity, chatList.get(position).getShopBean().getShopUid());

                    break;
            }

        });

        // Any touch on the list closes both panels. Returning false leaves the touch unconsumed,
        // so the list still scrolls.
        recyclerView.setOnTouchListener((v, event) -> {
            emoji_layout.setVisibility(View.GONE);
            more_opt_layout.setVisibility(View.GONE);
            return false;
        });

    }


    /**
     * Asks for one account and uses only the first result. If the request fails or returns an
     * empty list, the title stays blank, and no history is loaded and no observer is registered.
     */
    private void fetchUserInfo() {

        List<String> accounts = new ArrayList<>();
        accounts.add(accId);

        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {

                if (param != null && param.size() > 0) {
                    setToolbarTitleTvStr("" + param.get(0).getName());

                    ChatActivity.this.user = param.get(0);
                    // The flag is set first so that sends made from here on use it, then history
                    // is loaded, and only then do live messages start arriving.
                    getChatExBean();
                    loadFromLocal();
                    initMessageObserver();

                }

            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
            }
        });

    }


    private void initMessageObserver() {

        // Each batch goes to ChatUtils.chatListener together with accId and the peer avatar, and
        // each ChatBean it yields is appended one at a time through addChat.
        incomingMessageObserver = messages -> {

            ChatUtils.chatListener(accId, user.getAvatar(), messages, list -> {
                for (ChatBean chatBean : list) {
                    addChat(chatBean);
                }
            });

        };

        // True registers the observer; onDestroy passes false with the same instance to remove it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);

    }


    @OnClick({R.id.more_opt_btn, R.id.emoji_btn, R.id.send, R.id.send_camera_photo, R.id.send_photo, R.id.send_video})
    protected void click(View v) {
        // The more-options and emoji panels exclude each other: opening one hides the other and
        // scrolls to the bottom, and pressing the same button again only closes it.
        switch (v.getId()) {
            case R.id.more_opt_btn: //更多
                if (more_opt_layout.getVisibility() == View.GONE) {
                    more_opt_layout.setVisibility(View.VISIBLE);
                    if (emoji_layout.getVisibility() == View.VISIBLE) {
                        emoji_layout.setVisibility(View.GONE);
                    }

                    scrollToBottom();
                } else {
                    more_opt_layout.setVisibility(View.GONE);
                }

                break;
            case R.id.emoji_btn:  //表情

                if (emoji_layout.getVisibility() == View.GONE) {
                    emoji_layout.setVisibility(View.VISIBLE);
                    if (more_opt_layout.getVisibility() == View.VISIBLE) {
                        more_opt_layout.setVisibility(View.GONE);
                    }
                    scrollToBottom();

                } else {
                    emoji_layout.setVisibility(View.GONE);
                }

                break;

            case R.id.send://发送
                sendText();
                break;
            case R.id.send_camera_photo://拍照
                // Request code 909 is matched in onActivityResult; the gallery uses 188.
                PictureSelectorUtils.openImageCamera(baseActivity, 909);
                break;
            case R.id.send_photo://相册
                PictureSelectorUtils.imageAndVideoConfig(baseActivity, 188);

                break;

            case R.id.send_video://拍摄

                // The trailing 2 is the request code handled by case 2 in onActivityResult.
                PictureSelectorUtils.openVideoCamera(baseActivity, 15, 2);

                break;


        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed pickers return nothing here, so nothing is sent.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // 图片选择结果回调
                case 188:

                    List<LocalMedia> selectList_image = PictureSelector.obtainMultipleResult(data);

                    for (int i = 0; i < selectList_image.size(); i++) {
                        // Each selected item is sent on its own: type 1 as an image from its
                        // compressed path, type 2 as a video from its original path, and any other
                        // type shows a toast and is skipped.
                        if (PictureMimeType.isPictureType(selectList_image.get(i).getPictureType()) == 1) {
                            sendImgMessage(ChatItemEnum.SEND_IMG, selectList_image.get(i).getCompressPath());
                        } else if (PictureMimeType.isPictureType(selectList_image.get(i).getPictureType()) == 2) {
                            sendVideoMessage(selectList_image.get(i).getPath());
                        } else {
                            MyToast.error("只支持发送图片和视频");
                        }

                    }
                    break;

                case 2://拍摄视频

                    List<LocalMedia> selectList_video = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList_video.size(); i++) {

                        sendVideoMessage(selectList_video.get(i).getPath());
                    }
                    break;

                case 909:

                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    for (int i = 0; i < selectList.size(); i++) {
                        // Camera photos are always sent as images from the compressed path.
                        sendImgMessage(ChatItemEnum.SEND_IMG, selectList.get(i).getCompressPath());
                    }


                    break;

            }

        }

    }


    /**
     * Any message, whatever its what value, scrolls the list to the bottom.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            scrollToBottom();
        }
    };

    private void scrollToBottom() {

        // An empty list is skipped, because there is no index size - 1 to scroll to.
        if (chatList != null && chatList.size() > 0) {
            recyclerView.scrollToPosition(chatList.size() - 1);
        }
    }

    @Override
    public void onEmojiDelete() {
        EmojiUtil.emojiDelete(input_msg);
    }

    @Override
    public void onEmojiClick(Emoji emoji) {
        EmojiUtil.emojiClick(emoji, input_msg);
    }

    /**
     * The emoji panel's send action follows the same path as the send button.
     */
    @Override
    public void sendEmoji() {
        sendText();
    }

    /**
     * 发送文本消息
     */
    private void sendText() {
        String text = input_msg.getText().toString().trim();
        // The text is trimmed first, so input that is only whitespace counts as empty.
        if (ObjectUtils.isEmpty(text)) {
            MyToast.info("不能发送空消息~");
            return;
        }
        // Returns without sending and without clearing the box.
        if (EmojiUtil.containsEmoji(text)) {
            return;
        }

        // Sends only when isFastClick(1000) returns true; otherwise the text stays in the box. The
        // box is cleared before the send result arrives.
        if (FastClickUtils.isFastClick(1000)) {
            input_msg.setText("");
            ChatUtils.sendTextMsg(accId, ChatItemEnum.SEND_TEXT, isCustser, text, (chatBean, value) -> {
                addChat(chatBean);
            });
        }

    }

    /**
     * 发送图片消息
     */
    private void sendImgMessage(ChatItemEnum cie, String url) {

        ChatUtils.sendImgMsg(ChatActivity.this, accId, cie, isCustser, url, (chatBean, code) -> {
            // A code of -1 adds a new row; any other code is an update for a row already shown, so
            // the last row with the same id is removed and the updated row is appended at the
            // bottom.
            if (code == -1) {
                addChat(chatBean);
            } else {
                //千万不要后期优化成list刷新
                remove(chatBean);
                addChat(chatBean);
            }
        });
    }

    public void remove(ChatBean chatBean) {

        if (chatList != null && chatList.size() > 0) {

            int position = -1;
            // Searches from the end and removes only the last row with a matching id. A null or
            // empty id removes nothing. The removal is notified (a pending row is on screen), and
            // callers follow with addChat.
            for (int i = chatList.size() - 1; i >= 0; i--) {
                if (chatBean.getId() != null && !TextUtils.isEmpty(chatBean.getId()) && chatBean.getId().equals(chatList.get(i).getId())) {
                    position = i;
                    break;
                }

            }
            if (position != -1) {
                chatList.remove(position);
                adapter.notifyItemRemoved(position);
            }
        }

    }


    /**
     * Follows the same -1 and update rules as image sends.
     */
    private void sendVideoMessage(String videoPath) {

        ChatUtils.sendVideoMsg(this, accId, isCustser, videoPath, (chatBean, code) -> {
            if (code == -1) {
                addChat(chatBean);
            } else {
                //千万不要后期优化成list刷新
                remove(chatBean);
                addChat(chatBean);
            }
        });

    }


    /**
     * 界面 点击其它区域时 隐藏软键盘
     */
    @Override
    public int[] hideSoftByEditViewIds() {

        int[] ids = {R.id.input_msg, R.id.send};
        return ids;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the unread count before the total is recounted makes the new total leave out
        // this chat.
        mInputHelper.removeViews();
        //  将未读数清零
        NIMClient.getService(MsgService.class).clearUnreadCount(accId, SessionTypeEnum.P2P);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        NimManagerUtils.getNimTotalUnreadCount();

    }


}
