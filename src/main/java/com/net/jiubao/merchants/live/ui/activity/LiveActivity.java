/*
 * Runs a merchant's live broadcast. It pushes camera and microphone to the stream address in the
 * live info through MediaStreamingManager, and around the preview it shows the chat room, viewer
 * count, order count, likes and red packets. initView fixes the setup order: intent extras first,
 * because the streamer settings and header views read liveBean and cameraId; then the streamer,
 * header, chat list, chat room entry, message observer and red packet list. Chat room traffic
 * comes back through the ChatListener callbacks chatMsg and redPacket, which feed the chatInfo and
 * redPacketList lists behind two adapters. Screenshot and end-of-live work reach the UI through
 * the handler's codes 1, 2 and 3, and onDestroy stops streaming, stops observing and leaves the
 * room.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.enumstate.LiveChatFromEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.base.utils.other.FastClickUtils;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComDialog;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.seekbar.VerticalSeekBar;
import com.net.jiubao.merchants.live.adapter.LiveChatAdapter;
import com.net.jiubao.merchants.live.adapter.RedPacketAdapter;
import com.net.jiubao.merchants.live.bean.ChatInfo;
import com.net.jiubao.merchants.live.bean.LiveBean;
import com.net.jiubao.merchants.live.bean.LiveOrderBean;
import com.net.jiubao.merchants.live.bean.RedPacketBean;
import com.net.jiubao.merchants.live.ui.view.CameraPreviewFrameView;
import com.net.jiubao.merchants.live.ui.view.FlutteringLayout;
import com.net.jiubao.merchants.live.ui.view.FocusIndicatorRotateLayout;
import com.net.jiubao.merchants.live.ui.view.LiveChatListDialog;
import com.net.jiubao.merchants.live.ui.view.LiveChatMemberDialog;
import com.net.jiubao.merchants.live.ui.view.LiveOrderListDialog;
import com.net.jiubao.merchants.live.ui.view.LiveScreenshotDialog;
import com.net.jiubao.merchants.live.ui.view.LiveSinglePointDialog;
import com.net.jiubao.merchants.live.ui.view.SendInputView;
import com.net.jiubao.merchants.live.utils.ChatListener;
import com.net.jiubao.merchants.live.utils.LiveCameraSettingUtils;
import com.net.jiubao.merchants.live.utils.LiveChatStyleUtils;
import com.net.jiubao.merchants.live.utils.LiveChatUtils;
import com.net.jiubao.merchants.live.utils.LiveMicrophoneSettingUtils;
import com.net.jiubao.merchants.live.utils.LiveProfileSettingUtils;
import com.net.jiubao.merchants.live.utils.LiveUiUtils;
import com.net.jiubao.merchants.live.utils.LiveUtils;
import com.net.jiubao.merchants.msg.utils.ChatContactUtils;
import com.net.jiubao.merchants.share.bean.ShareQRCodeBean;
import com.net.jiubao.merchants.share.ui.activity.LiveShareDailogActivity;
import com.net.jiubao.merchants.share.utils.ShareUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.FrameCapturedCallback;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.ruffian.library.widget.RTextView;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance serves as the streamer's state, status and session listener, the preview's tap
 * listener and the chat and menu callback, so helpers and dialogs are handed `this` throughout.
 */
public class LiveActivity extends BaseActivity implements StreamingStateChangedListener,
        StreamStatusCallback, StreamingSessionListener, CameraPreviewFrameView.Listener, ChatListener, BaseListener.Menu {

    /**
     * Tag for the streaming-state log lines in onStateChanged.
     */
    public static final String TAG = "Live_Info";
    /**
     * 相机id
     */
    CameraStreamingSetting.CAMERA_FACING_ID cameraId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    /**
     * 相机镜像
     */
    boolean isMirror = false;
    /**
     * 自动聚焦
     */
    boolean isAutoFocus = true;
    /**
     * One runnable reused for every capture; menu action 7 removes and re-posts it on the speed
     * view, so requests less than 100 ms apart collapse into one capture.
     */
    private ScreenShooter mScreenShooter = new ScreenShooter();
    /**
     * Created and prepared in initSetting and null before it; zoom, mirror, mute, focus and camera
     * switching all act on this one instance.
     */
    MediaStreamingManager mMediaStreamingManager;
    CameraStreamingSetting mCameraStreamingSetting;
    StreamingProfile mProfile;
    MicrophoneStreamingSetting microphoneStreamingSetting;
    /**
     * Posted on moreBtn with the same remove-then-post step, so only the last camera choice within
     * 100 ms is applied.
     */
    CameraSwitcher cameraSwitcher = new CameraSwitcher();
    /**
     * 声音是否关闭
     */
    boolean recordAudioClose = false;
    /**
     * Given to the MediaStreamingManager constructor as the preview surface, and also reports taps
     * to onSingleTapUp.
     */
    @BindView(R.id.cameraPreview_surfaceView)
    CameraPreviewFrameView cameraPreviewFrameView;
    @BindView(R.id.record_audio_btn)
    ImageView recordAudioBtn;
    @BindView(R.id.mirror_btn)
    ImageView mirrorBtn;
    @BindView(R.id.camera_btn)
    ImageView cameraBtn;
    @BindView(R.id.morePopu)
    LinearLayout morePopu;
    @BindView(R.id.chat_recycle)
    RecyclerView chatRecycle;
    /**
     * 直播信息
     */
    LiveBean liveBean;
    @BindView(R.id.user_avatar)
    ImageView user_avatar;
    @BindView(R.id.anchor_name)
    TextView anchor_name;
    @BindView(R.id.watch_count)
    TextView watch_count;
    @BindView(R.id.focusBtn)
    RTextView focusBtn;
    @BindView(R.id.focus_indicator)
    View focus_indicator;
    @BindView(R.id.keyboard_view)
    View keyboard_view;
    @BindView(R.id.focus_indicator_rotate_layout)
    FocusIndicatorRotateLayout focus_indicator_rotate_layout;
    @BindView(R.id.speed)
    TextView speed;
    @BindView(R.id.marquess)
    RTextView marquess;
    @BindView(R.id.more_down_btn)
    ImageView moreDownBtn;
    @BindView(R.id.new_msg_promt)
    RTextView new_msg_promt;
    @BindView(R.id.heart_layout)
    FlutteringLayout heartLayout;
    @BindView(R.id.order_layout)
    RelativeLayout order_layout;
    @BindView(R.id.order_num)
    RTextView order_num;
    @BindView(R.id.moreBtn)
    ImageView moreBtn;
    @BindView(R.id.msg_badge)
    RTextView msgBadge;
    @BindView(R.id.red_packet_recycler)
    RecyclerView redPacketRecycler;
    /**
     * True between onResume and onPause; it gates the weak-network toast, so that warning never
     * shows while the screen is in the background.
     */
    private boolean userShow = true;
    /**
     * Zero until the READY state reads the camera's maximum zoom. The zoom buttons step by a fifth
     * of it, so before READY they leave the zoom unchanged.
     */
    private int mMaxZoom = 0;
    /**
     * Set by menu action 7 before the capture; the save thread then writes the screenshot path
     * into this same object, and the dialog shows it.
     */
    ChatInfo screenShootChatInfo;
    LiveChatAdapter liveChatAdapter;
    /**
     * Created on the first handler message 1 and reused for later screenshots.
     */
    LiveScreenshotDialog screenshotDialog;
    @BindView(R.id.sb_vertical_1)
    VerticalSeekBar seekBar;
    /**
     * 聊天消息列表
     */
    List<ChatInfo> chatInfo;
    /**
     * Kept so onDestroy can unregister the same observer instance it registered.
     */
    Observer<List<ChatRoomMessage>> chatRoomObserver;
    /**
     * Null until entering the chat room succeeds. It is read on every message batch, so batches
     * that arrive before entry completes are passed null.
     */
    EnterChatRoomResultData chatRoomParam;
    SendInputView sendInputView;
    /**
     * Counts messages that arrived while the chat list was not scrolled to the bottom; a tap on
     * the prompt or a new message at the bottom resets it.
     */
    int msgCount = 0;
    /**
     * True from the heart timer's first tick until it finishes; while true, startHeart ignores
     * further likes.
     */
    boolean countDownTimerStart = false;
    /**
     * A tick every 250 ms over INTERVAL_TIME of 60000 ms gives about 60000 / 250 = 240 hearts per
     * burst.
     */
    long INTERVAL = 250;
    CountDownTimer countDownTimer;
    long INTERVAL_TIME = 1000 * 60;
    /**
     * Backing list of redPacketAdapter; redPacket mutates it in place and then notifies the
     * adapter.
     */
    List<RedPacketBean> redPacketList;
    RedPacketAdapter redPacketAdapter;


    /**
     * Created with the activity on the UI thread, so messages sent from worker threads are handled
     * there. Code 1 shows the screenshot dialog, code 2 tears down and finishes, and code 3 tears
     * down and opens the stop screen with the LiveBean in msg.obj.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (ObjectUtils.isEmpty(screenshotDialog)) {
                        screenshotDialog = new LiveScreenshotDialog(LiveActivity.this, screenShootChatInfo, LiveActivity.this);
                    }
                    // An open dialog is refreshed in place; a closed one is shown first and then
                    // filled.
                    if (screenshotDialog.isShowing()) {
                        screenshotDialog.setChatInfo(screenShootChatInfo,0);
                    } else {
                        screenshotDialog.show();
                        screenshotDialog.setChatInfo(screenShootChatInfo,1);
                    }
                    break;
                case 2:
                    // Streaming is stopped and destroyed before the activity finishes, so the push
                    // ends even if onDestroy comes later.
                    destroyLive();
                    ActivityUtils.finishActivity(baseActivity);
                    break;
                case 3:
                    destroyLive();
                    // Passes the server's reply under the same extra key that initIntent reads
                    // here, for the stop screen to use.
                    Intent intent = new Intent(baseActivity, LiveStopActivity.class);
                    intent.putExtra("intent_extra_bean", (LiveBean) msg.obj);
                    ActivityUtils.startActivity(intent);
                    ActivityUtils.finishActivity(baseActivity);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Order matters: initIntent must run before initSetting and initData, which dereference
     * liveBean; the adapter from initChatRecyle must exist before the observer can deliver
     * messages into it.
     */
    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        initIntent();
        initSetting();
        initData();
        initChatRecyle();
        // Entering the room is asynchronous and the observer is registered right after it, so
        // chatRoomParam can still be null when the first messages arrive.
        enterChatRooms();
        initChatObserver();
        initRedPacketRecycler();
        /**
         * 初始化输入框
         */
        sendInputView = new SendInputView(this, liveBean, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the screen as visible for the network warning in notifyStreamStatusChanged.
        userShow = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        userShow = false;
    }

    @Override
    public void initData() {
       // Sends a chat-room message with the live info before the header views are filled.
       LiveUtils.sendMessageByChatroom(liveBean);
        GlideUtils.avatar(baseActivity, liveBean.getVest_headimg(), user_avatar);
        anchor_name.setText(liveBean.getVest_name() + "");
        // Initial viewer count from the live info; POPULARITY messages replace this text later.
        watch_count.setText(liveBean.getLivewatchnum() + " 观看");
        // The count is turned into a string; showOrderCount only reveals the order badge when the
        // count is above zero.
        showOrderCount(liveBean.getLiveOrderCount() + "");
        /**
         * 滚动条设置
         */
        seekBar.setThumbSize(15, 15);
        seekBar.setOrientation(0);
        seekBar.setSelectColor(ResUtils.getColor(R.color.theme_color));
        seekBar.setmInnerProgressWidth(2);
        seekBar.setProgress(0);
        // A placeholder range; onStateChanged resets the maximum to the camera's real maximum zoom
        // once the streamer is READY.
        seekBar.setMaxProgress(10);
        seekBar.setOnSlideChangeListener(new VerticalSeekBar.SlideChangeListener() {
            @Override
            public void onStart(VerticalSeekBar slideView, int progress) {
            }

            @Override
            public void onProgress(VerticalSeekBar slideView, int progress) {
                // The slider value is passed directly as the zoom value, so slider steps are
                // camera zoom steps.
                mMediaStreamingManager.setZoomValue(progress);
            }

            @Override
            public void onStop(VerticalSeekBar slideView, int progress) {
            }
        });
    }

    /**
     * 初始化聊天消息
     */
    private void initChatRecyle() {
        // The list always begins with the live notice as a NOTICE entry, so position 0 is the
        // notice and the list is never empty.
        chatInfo = new ArrayList<>();
        ChatInfo info = new ChatInfo();
        info.setContent(liveBean.getLiveNotice());
        info.setFrom(LiveChatFromEnum.NOTICE);
        chatInfo.add(info);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        chatRecycle.setLayoutManager(linearLayoutManager);
        liveChatAdapter = new LiveChatAdapter(chatInfo);
        chatRecycle.setAdapter(liveChatAdapter);
        liveChatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item) {
                // Only viewer (CLIENT) entries with a nickname open the member dialog; notices,
                // system and anchor lines ignore taps.
                if (chatInfo.get(position).getFrom() == LiveChatFromEnum.CLIENT) {
                    if (ObjectUtils.isNotEmpty(chatInfo.get(position).getMessageNick())) {
                        new LiveChatMemberDialog(LiveActivity.this, chatInfo.get(position), liveBean, LiveActivity.this).show();
                    }
                }
            }
        });
        chatRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // canScrollVertically(1) is false once the list is at its bottom, so scrolling
                // down by hand hides the new-message prompt.
                if (!view.canScrollVertically(1)) {
                    new_msg_promt.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加入某个聊天室
     */
    private void enterChatRooms() {
        // Only success is handled: on failure or exception chatRoomParam stays null and no error
        // is shown.
        LiveChatUtils.enterChatRoom(liveBean, new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData param) {
                chatRoomParam = param;
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * 聊天室消息监听
     */
    public void initChatObserver() {
        // Each incoming batch is handed to LiveChatUtils together with the room data and this
        // activity, which then gets chatMsg and redPacket calls.
        chatRoomObserver = list -> LiveChatUtils.chatMsgObserver(chatRoomParam, list, liveBean, LiveActivity.this);
        // True registers the observer; onDestroy passes false with the same instance to remove it.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomObserver, true);
        // Fills the unread badge once here; later changes arrive as NEW_MSG_COUNT_REFRESH events.
        ChatContactUtils.newMsgBadge(msgBadge);
    }

    /**
     * 取摄像头设置
     */
    private void initSetting() {
        /**
         * 相机采集参数设置
         */
        mCameraStreamingSetting = LiveCameraSettingUtils.getCamera(cameraId.ordinal(), isMirror);
        /**
         * 麦克风采集参数设置
         */
        microphoneStreamingSetting = LiveMicrophoneSettingUtils.getMicrophone();
        /**
         * 推流参数设置
         */
        mProfile = LiveProfileSettingUtils.getProfile(liveBean.getRtmpadress());
        /**
         * 实例化推流类
         */
        mMediaStreamingManager = new MediaStreamingManager(this, cameraPreviewFrameView, AVCodecType.HW_VIDEO_WITH_HW_AUDIO_CODEC);
        /**
         * 开始编码采集
         */
        mMediaStreamingManager.prepare(mCameraStreamingSetting, microphoneStreamingSetting, mProfile);
        /**
         * 编码镜像
         */
        mMediaStreamingManager.setEncodingMirror(isMirror);
        /**
         * 初始化回调
         */
        cameraPreviewFrameView.setListener(this);
        // The three listeners are attached before resume starts the preview, so the first state
        // changes, including READY, reach this activity.
        mMediaStreamingManager.setStreamingStateListener(this);
        mMediaStreamingManager.setStreamingSessionListener(this);
        mMediaStreamingManager.setStreamStatusCallback(this);
        /**
         * 开始预览
         */
        mMediaStreamingManager.resume();
    }

    /**
     * 取传递过来的数据
     */
    public void initIntent() {
        /**
         * 相机Id， 前后置
         */
        cameraId = getIntent().getIntExtra("intent_extra_type"
                , 0) == 0 ? CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK : CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        /**
         * 相机镜像
         */
        isMirror = getIntent().getBooleanExtra("intent_extra_boolean", false);
        /**
         * 直播信息
         */
        liveBean = (LiveBean) getIntent().getSerializableExtra("intent_extra_bean");
    }

    /**
     * 事件
     *
     * @param view
     */
    @OnClick({R.id.close, R.id.camera_btn, R.id.moreBtn, R.id.more_down_btn, R.id.mirror_btn
            , R.id.record_audio_btn, R.id.focusBtn, R.id.zoom_down_btn
            , R.id.zoom_up_btn, R.id.msg, R.id.shareBnt, R.id.new_msg_promt, R.id.order_layout
            , R.id.zanBtn, R.id.chatBtn, R.id.red_packet_btn})
    void click(View view) {
        // Every view named in the annotation above lands here; ids without a case fall to default
        // and do nothing.
        switch (view.getId()) {
            case R.id.moreBtn:
                // Opens the panel only if it is hidden, and redraws the mic icon so it matches
                // recordAudioClose as it stands.
                if (morePopu.getVisibility() == View.GONE) {
                    moreBtn.setVisibility(View.GONE);
                    ResUtils.setImageDrawable(recordAudioBtn, recordAudioClose ? R.mipmap.live_record_audio_off : R.mipmap.live_record_audio_on);
                    morePopu.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.zoom_down_btn:
                // zoom_down passes true, which lowers the progress by a fifth of the maximum;
                // zoom_up raises it.
                zoom(true);
                break;
            case R.id.zoom_up_btn:
                zoom(false);
                break;
            case R.id.more_down_btn:
                moreBtn.setVisibility(View.VISIBLE);
                morePopu.setVisibility(View.GONE);
                break;
            case R.id.close:
                /**
                 * 结束直播
                 */
                new ComDialog(baseActivity, "确认是否要结束直播？", "", result -> {
                    // Only the right-hand button ends the live; stopLive(false) leads to the stop
                    // screen instead of a plain finish.
                    if (result == ComEnum.DialogClick.RIGHT) {
                        stopLive(false);
                    }
                }).show();
                break;
            case R.id.focusBtn:
                // The flag only changes what onSingleTapUp does. The button then shows the other
                // mode's name, which a second tap switches back to.
                if (isAutoFocus) {
                    focusBtn.setText("自动\n对焦");
                    MyToast.success("已切换手动对焦");
                    isAutoFocus = false;
                } else {
                    focusBtn.setText("手动\n对焦");
                    MyToast.success("已切换自动对焦");
                    isAutoFocus = true;
                }
                break;
            case R.id.chatBtn:
                sendInputView.showSendLayout();
                break;
            case R.id.camera_btn:
                // The facing is flipped at once, but the switch itself runs later in
                // CameraSwitcher.
                if (cameraId == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK) {
                    cameraId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
                } else {
                    cameraId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
                }
                // Removing before posting means fast repeated taps cause one switch, after 100 ms,
                // to whatever facing the last tap left.
                moreBtn.removeCallbacks(cameraSwitcher);
                moreBtn.postDelayed(cameraSwitcher, 100);
                break;
            case R.id.mirror_btn:
                /**
                 * 编码镜像
                 */
                isMirror = !isMirror;
                // Changes only the encoded picture viewers receive; the toast says whether their
                // view is mirrored relative to the anchor's.
                mMediaStreamingManager.setEncodingMirror(isMirror);
                MyToast.info("客户与您看到的是" + (isMirror ? "相反的！" : "一样的！"));
                break;
            case R.id.record_audio_btn:
                recordAudioClose = !recordAudioClose;
                ResUtils.setImageDrawable(recordAudioBtn, recordAudioClose ? R.mipmap.live_record_audio_off : R.mipmap.live_record_audio_on);
                if (recordAudioClose) {
                    MyToast.success("话筒已关闭");
                } else {
                    MyToast.success("话筒已打开");
                }
                // The streamer is muted while recordAudioClose is true and unmuted when it is
                // false.
                mMediaStreamingManager.mute(recordAudioClose);
                break;
            case R.id.msg:
                /**
                 * 聊天信息列表
                 */
                new LiveChatListDialog(this, liveBean).show();
                break;
            case R.id.new_msg_promt:
                // Clears the unread count and prompt, then jumps to the newest message.
                msgCount = 0;
                new_msg_promt.setVisibility(View.GONE);
                scrollBottom();
                break;
            case R.id.order_layout:
                /**
                 * 商品订单列表
                 */
                new LiveOrderListDialog(this, liveBean).show();
                break;
            case R.id.zanBtn:
                if (ObjectUtils.isNotEmpty(liveBean)) {
                    // Sends a like for this room with the value 1; the heart animation plays only
                    // when the request succeeds, not on tap.
                    ApiHelper.getApi().clickfllowlike(liveBean.getRoomid(), 1).compose(Transformer.switchSchedulers())
                            .subscribe(new DataObserver<Object>() {
                                @Override
                                protected void onSuccess(Object data) {
                                    heartLayout.addHeart();
                                }
                            });
                }
                break;
            case R.id.shareBnt:
                /**
                 * 获取分享小程序码
                 */
                ShareUtils.getShareAppletCode(loadingDialog, liveBean.getAnchoruid(), "1",
                        (data) -> {
                            // The share screen gets the live info and the code data, cast to
                            // ShareQRCodeBean, under the same extra keys used elsewhere.
                            Intent intent1 = new Intent(baseActivity, LiveShareDailogActivity.class);
                            intent1.putExtra("intent_extra_bean", liveBean);
                            intent1.putExtra("intent_extra_url", (ShareQRCodeBean) data);
                            ActivityUtils.startActivity(intent1);
                        });
                break;
            case R.id.red_packet_btn:
                // Red packet dialogs report back through this activity's callbacks.
                LiveUiUtils.getRedPackType(this, liveBean, this);
                break;
            default:
                break;
        }
    }

    /**
     * 相机缩放
     *
     * @param zoomIn
     */
    public void zoom(boolean zoomIn) {
        // Integer step of a fifth of the maximum: with mMaxZoom 39 the step is 7. Going up from 35
        // gives 42, clamped to 39; going down from 3 gives -4, clamped to 0.
        int delta = this.mMaxZoom / 5;
        int progress = seekBar.getProgress();
        if (zoomIn) {
            progress = progress - delta;
            if (progress < 0) {
                progress = 0;
            }
        } else {
            progress = progress + delta;
            if (progress >= this.mMaxZoom) {
                progress = this.mMaxZoom;
            }
        }
        seekBar.setProgress(progress);
        // The slider's own progress is read back, so the camera gets whatever value the slider
        // kept.
        mMediaStreamingManager.setZoomValue(seekBar.getProgress());
    }

    @Override
    public int onPreviewFpsSelected(List<int[]> fpsList) {
        // Returning -1 here and null below means this activity picks no preview frame rate or size
        // itself.
        return -1;
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        return null;
    }

    @Override
    public boolean onRecordAudioFailedHandled(int code) {
        // Returns false, so audio recording failures are not handled here.
        return false;
    }

    protected void setFocusAreaIndicator() {
        // The indicator is only looked up and handed to the streamer while the field is null; once
        // it is set, later taps skip this step.
        if (focus_indicator_rotate_layout == null) {
            focus_indicator_rotate_layout = findViewById(R.id.focus_indicator_rotate_layout);
            mMediaStreamingManager.setFocusAreaIndicator(focus_indicator_rotate_layout, focus_indicator);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // In auto-focus mode the tap is not consumed. In manual mode the tap point in view pixels
        // is sent to the streamer to focus there, and the event is consumed.
        if (!isAutoFocus) {
            setFocusAreaIndicator();
            mMediaStreamingManager.doSingleTapUp((int) e.getX(), (int) e.getY());
            return true;
        }
        return false;
    }

    @Override
    public boolean onZoomValueChanged(float factor) {
        // Returns false, so pinch zoom changes are not handled here.
        return false;
    }

    /**
     * 聊天室的事件
     */
    @Override
    public void onMenuItemClick(Object object, Object result, Object bean) {
        // The dialogs pass an Integer action code as the first argument: 4 mutes, 5 reports, 6
        // blacklists, 7 captures a screenshot and 8 opens an order. Any other code does nothing.
        switch ((Integer) object) {
            case 4:
                /**
                 * 禁言用户
                 */
                if (ObjectUtils.isNotEmpty(result)) {
                    // Here result is the member to mute and bean the chat entry; the callback
                    // appends the ChatInfo it returns to the chat list.
                    LiveUiUtils.markChatRoomTempMute((ChatRoomMember) result, (ChatInfo) bean, liveBean, param -> addData((ChatInfo) param));
                }
                break;
            case 5:
                /**
                 * 举报
                 */
                LiveUiUtils.toreport(this, (ChatInfo) bean, liveBean);
                break;
            case 6:
                /**
                 * 永久拉黑用户
                 */
                LiveUiUtils.addisblacklist(this, (ChatInfo) bean);
                break;
            case 7:
                // result holds the chat entry the screenshot belongs to; the capture is posted on
                // the speed view with a 100 ms delay, and a pending capture is dropped first.
                this.screenShootChatInfo = (ChatInfo) result;
                speed.removeCallbacks(mScreenShooter);
                speed.postDelayed(mScreenShooter, 100);
                break;
            case 8:
                // Here bean is the order entry from the order list dialog.
                LiveUiUtils.order(this, (LiveOrderBean) bean);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化红包列表
     */
    private void initRedPacketRecycler() {
        redPacketList = new ArrayList<>();
        redPacketAdapter = new RedPacketAdapter(redPacketList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Red packets are laid out in a horizontal row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        redPacketRecycler.setLayoutManager(linearLayoutManager);
        redPacketRecycler.setAdapter(redPacketAdapter);
    }


    /**
     * Captures a 300 by 400 frame from the stream, saves it on a worker thread, writes the saved
     * path into screenShootChatInfo and asks the handler to show the screenshot dialog.
     */
    class ScreenShooter implements Runnable {
        private ScreenShooter() {
        }

        @Override
        public void run() {
            // The millisecond timestamp keeps names distinct between captures.
            final String fileName = "PLStreaming_" + System.currentTimeMillis() + ".jpg";
            mMediaStreamingManager.captureFrame(300, 400, new FrameCapturedCallback() {
                private Bitmap bitmap;

                @Override
                public void onFrameCaptured(final Bitmap b) {
                    // A null frame ends the capture silently: nothing is saved and no dialog
                    // appears.
                    if (b == null) {
                        return;
                    }
                    bitmap = b;
                    // File writing runs on a new thread so the UI thread is not blocked; the
                    // dialog is shown later through handler message 1.
                    new Thread(() -> {
                        try {
                            String shotUrl = LiveUiUtils.saveToSDCard(LiveActivity.this, fileName, bitmap);
                            // The path is set before the message is sent, so the dialog reads the
                            // new path.
                            screenShootChatInfo.setScreenshotUrl(shotUrl);
                            handler.obtainMessage(1).sendToTarget();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            // The frame is recycled whether saving succeeded or threw, so it
                            // cannot be used after this point.
                            if (bitmap != null) {
                                bitmap.recycle();
                                bitmap = null;
                            }
                        }
                    }).start();
                }
            });
        }
    }

    /**
     * Applies the facing chosen in click: the setting is updated first and then the live camera is
     * switched, so both agree on the facing.
     */
    private class CameraSwitcher implements Runnable {
        @Override
        public void run() {
            mCameraStreamingSetting.setCameraId(cameraId.ordinal());
            mMediaStreamingManager.switchCamera(cameraId);
        }
    }

    /**
     * Reports the end of the live with room id, room number and stream key. Only onSuccess is
     * overridden, so teardown starts only after the server accepts: true sends code 2, which just
     * finishes, and false sends code 3 with the reply for the stop screen.
     */
    public void stopLive(boolean backLiveManange) {
        ApiHelper.getApi().liveclosedcallback(liveBean.getRoomBean().getRoomid(),
                liveBean.getRoomBean().getRoomNum(), liveBean.getStreamkey())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<LiveBean>() {
                    @Override
                    protected void onSuccess(LiveBean data) {
                        if (backLiveManange) {
                            handler.obtainMessage(2).sendToTarget();
                        } else {
                            handler.obtainMessage(3, data).sendToTarget();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusParams event) {
        // LIVE_SHARE posts a share line into the chat room as SHARE; NEW_MSG_COUNT_REFRESH redraws
        // the unread badge.
        switch (event.getTag()) {
            case LIVE_SHARE:
                if (liveBean != null) {
                    LiveUtils.sendTextMsg(liveBean.getRoomid(), "分享了直播间", LiveChatFromEnum.SHARE, this);
                }
                break;
            case NEW_MSG_COUNT_REFRESH:
                ChatContactUtils.newMsgBadge(msgBadge);
                break;
            default:
                break;
        }
    }

    /**
     * 聊天消息  展试
     *
     * @param info
     */
    @Override
    public void chatMsg(ChatInfo info) {
        // Entries without a source are dropped, because the switch below needs one.
        if (info == null || info.getFrom() == null) {
            return;
        }
        // Plain message types are only appended. Entry, order and tourist messages run the
        // marquee, and IN and SEND_ORDER go only to the marquee, never to the list.
        switch (info.getFrom()) {
            case CLIENT:
            case SERVER:
            case ANCHOR:
            case LOCAL_MSG:
            case SHARE:
            case RED_PACKET_NO:
            case RED_PACKET_GRAB:
            case FOCUS:
                addData(info);
                break;
            // A praise starts a heart burst, unless one is already running, and also appears as a
            // chat line.
            case PRAISE:
                startHeart();
                addData(info);
                break;
            case IN:
                /**
                 * 进入直播间
                 */
                SpannableStringBuilder builder = LiveChatStyleUtils.intoLiveGrade(baseActivity, info);
                LiveChatUtils.liveMarquess(baseActivity, builder, marquess, 0);
                break;
            case TOURIST:
                // Visitors without a profile get a fixed welcome in the marquee and still appear
                // in the list.
                builder = new SpannableStringBuilder();
                builder.append("欢迎 宝友 进入房间");
                LiveChatUtils.liveMarquess(baseActivity, builder, marquess, 0);
                addData(info);
                break;
            case SEND_ORDER:
                /**
                 * 用户下单
                 */
                builder = LiveChatStyleUtils.intoLiveBuyGrade(baseActivity, info);
                // Orders use marquee mode 1, while room entries and tourist visits use mode 0.
                LiveChatUtils.liveMarquess(baseActivity, builder, marquess, 1);
                break;
            case POPULARITY:
                try {
                    // If the content is not a number, the stored count keeps its old value, but
                    // the finally block still shows the raw content as the viewer count.
                    liveBean.setLivewatchnum(Integer.parseInt(info.getContent()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } finally {
                    watch_count.setText(info.getContent() + " 观看");
                }
                break;
            case ORDER_COUNT:
                /**
                 * 统计订单条数
                 */
                showOrderCount(info.getContent());
                break;
            // Another anchor took over this room; confirming closes any open share screen and then
            // this activity, and onDestroy stops the stream.
            case OTHER_ANCHOR:
                /**
                 * 取消单点
                 */
                new LiveSinglePointDialog(this, info.getContent(), (result) -> {
                    if (result == ComEnum.DialogClick.RIGHT) {
                        if (ActivityUtils.isActivityExistsInStack(LiveShareDailogActivity.class)) {
                            ActivityUtils.finishActivity(LiveShareDailogActivity.class);
                        }
                        ActivityUtils.finishActivity(baseActivity);
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * 红包推送
     *
     * @param info
     */
    @Override
    public void redPacket(LiveChatFromEnum type, RedPacketBean info) {
        // 按消息类型的序号处理
        switch (type.ordinal()) {
            // The cases match the type's position in LiveChatFromEnum, so reordering that enum's
            // constants changes which branch runs.
            case 9:
                redPacketList.add(info);
                redPacketAdapter.notifyDataSetChanged();
                break;
            case 10:
                // Looks up the packet by id; -1 means it is not shown, and the update is ignored.
                int position = LiveUtils.findRedPacket(info.getId(), redPacketList);
                if (position != -1) {
                    // Removed when either the pushed or the stored remaining amount is at or below
                    // zero. For example, with 5.0 stored, a push of 3.0 sets 3.0, and a push of 0
                    // removes the packet.
                    if (info.getRemainAmount() <= 0 || redPacketList.get(position).getRemainAmount() <= 0) {
                        /**
                         * 金额小于该 直接移除
                         */
                        redPacketList.remove(position);
                    } else {
                        /**
                         * 红包金额重置
                         */
                        redPacketList.get(position).setRemainAmount(info.getRemainAmount());
                    }
                    redPacketAdapter.notifyDataSetChanged();
                }
                break;
            case 12:
                /**
                 * 加载红包  无数据
                 */
                int position2 = LiveUtils.findRedPacket(info.getId(), redPacketList);
                if (position2 != -1) {
                    redPacketList.remove(position2);
                    redPacketAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 外部输入聊天信息
     *
     * @param chatinfo
     */
    @Override
    public void sendChat(ChatInfo chatinfo) {
        // Messages typed here go through the same append-and-scroll path as received ones.
        addData(chatinfo);
    }

    /**
     * 展示订单总数量
     *
     * @param count
     */
    private void showOrderCount(String count) {
        // An empty count, or one of zero or less, leaves the badge as it was; nothing here hides
        // it again once it is shown.
        if(!TextUtils.isEmpty(count) && Integer.parseInt(count) > 0){
            order_layout.setVisibility(View.VISIBLE);
            order_num.setText(count);
        }
    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        Log.e(TAG, "streamingState = " + streamingState + "extra = " + extra);
        switch (streamingState) {
            case PREPARING:
                Log.e(TAG, "PREPARING");
                break;
            // READY is the only state acted on: streaming starts on a new thread, then the
            // slider's range becomes the camera's real maximum zoom.
            case READY:
                Log.e(TAG, "READY");
                new Thread(() -> {
                    if (mMediaStreamingManager != null) {
                        mMediaStreamingManager.startStreaming();
                    }
                }).start();
                // Read before the UI update is posted, so the slider and the zoom buttons both use
                // this maximum.
                mMaxZoom = mMediaStreamingManager.getMaxZoom();
                // The slider is changed through runOnUiThread, so the update runs on the UI
                // thread.
                runOnUiThread(() -> {
                    seekBar.setMaxProgress(mMaxZoom);
                    seekBar.setProgress(0);
                });
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRestartStreamingHandled(int i) {
        // Each restart request starts streaming again on a fresh thread; returning false reports
        // it as not handled.
        new Thread(() -> {
            if (mMediaStreamingManager != null) {
                mMediaStreamingManager.startStreaming();
            }
        }).start();
        return false;
    }

    @Override
    public void notifyStreamStatusChanged(final StreamingProfile.StreamStatus streamStatus) {
        runOnUiThread(() -> {
            // The raw bitrate is divided by 1024 and shown as K/s, or divided by 1024 again as M/s
            // at two decimals once it reaches 1024. For example, 1572864 gives 1536, which is
            // shown as 1.5M/s, and 819200 gives 800 K/s.
            Double speed = streamStatus.totalAVBitrate / 1024.0;
            if (speed >= 1024) {
                BigDecimal bigDecimal = new BigDecimal(speed / 1024).setScale(2, BigDecimal.ROUND_HALF_UP);
                LiveActivity.this.speed.setText(bigDecimal.doubleValue() + "M/s");
            } else {
                LiveActivity.this.speed.setText(streamStatus.totalAVBitrate / 1024 + " K/s");
                // Below 50 K/s a warning is shown at most once per 20 seconds, and only while the
                // screen is visible.
                if (speed < 50 && FastClickUtils.isFastClick(20000)) {
                    if(userShow){
                        MyToast.info("您的网络不给力，请切换网络避免影响直播");
                    }
                }
            }
        });
    }

    /**
     * Used by the handler and by onDestroy, so it can run twice on the way out.
     */
    public void destroyLive() {
        if (ObjectUtils.isNotEmpty(mMediaStreamingManager)) {
            mMediaStreamingManager.stopStreaming();
            mMediaStreamingManager.destroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        userShow = false;
        destroyLive();
        // Without this the chat service would keep calling into a destroyed activity.
        if(chatRoomObserver != null){
            NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomObserver, false);
        }
        // Leaves the room only when the live info has a room with a non-empty id.
        if(ObjectUtils.isNotEmpty(liveBean) && (ObjectUtils.isNotEmpty(liveBean.getRoomBean())) && (ObjectUtils.isNotEmpty(liveBean.getRoomBean().getRoomid()))){
            NIMClient.getService(ChatRoomService.class).exitChatRoom(liveBean.getRoomBean().getRoomid());
        }
        // Stops a heart burst that is still running, so its ticks stop with the activity.
        if (ObjectUtils.isNotEmpty(countDownTimer)) {
            countDownTimer.cancel();
        }
        EventBusUtils.unregister(this);
    }

    public void addData(ChatInfo info) {
        // Always appends at the end, so the inserted position is the last index.
        chatInfo.add(chatInfo.size(), info);
        liveChatAdapter.notifyItemInserted(chatInfo.size() - 1);
        // If the list was at the bottom, the view follows the new message; otherwise the unread
        // count grows and the prompt is shown.
        if (LiveChatUtils.recyclerIsVisBottom(chatRecycle)) {
            msgCount = 0;
            new_msg_promt.setVisibility(View.GONE);
            scrollBottom();
        } else {
            msgCount++;
            new_msg_promt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点赞
     */
    private void startHeart() {
        // Likes during a running burst are ignored. The flag is only set on the first tick, so a
        // like that arrives before it cancels and restarts the timer.
        if (!countDownTimerStart) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(INTERVAL_TIME, INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (heartLayout != null) {
                        heartLayout.addHeart();
                    }
                    countDownTimerStart = true;
                }

                @Override
                public void onFinish() {
                    countDownTimerStart = false;
                }
            }.start();
        }
    }

    /**
     * 返回键不做处理
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Shared by the new-message prompt and addData for jumping to the newest entry.
     */
    private void scrollBottom() {
        LiveChatUtils.scrollBottom(chatInfo, chatRecycle, liveChatAdapter);
    }

    /**
     * Uses full immersive mode instead of the base screen's default bars.
     */
    @Override
    protected void initImmersionBar() {
        super.initFullImmersive();
    }
}
