/*
 * Prepares a live broadcast. It shows the camera preview through the Qiniu streaming manager and
 * fills in room details and a commission range from the StartLiveInfoBean passed in the intent. It
 * then collects an anchor, a commission and an optional share target. On commit it validates the
 * input, optionally shares through ShareSDK, creates the live room, creates a chat room and opens
 * LiveActivity. The three network steps are chained through handler messages, so each starts only
 * after the previous one succeeded: createLive fills liveBean, createChatroom extends it and
 * startLive hands it on together with the chosen camera facing and mirror flag.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.kyle.radiogrouplib.NestedRadioLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.enumstate.ShareEnum;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.library.rxhttp.utils.ErrorKey;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.base.utils.other.BigDecimalUtils;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComDialog;
import com.net.jiubao.merchants.base.utils.view.edittext.DecimalEditText;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.live.bean.AnchorBean;
import com.net.jiubao.merchants.live.bean.ChatRoomBean;
import com.net.jiubao.merchants.live.bean.LiveBean;
import com.net.jiubao.merchants.live.bean.ShareSelectBean;
import com.net.jiubao.merchants.live.bean.StartLiveInfoBean;
import com.net.jiubao.merchants.live.ui.view.CameraPreviewFrameView;
import com.net.jiubao.merchants.share.utils.ShareListener;
import com.net.jiubao.merchants.share.utils.ShareSDKUtils;
import com.net.jiubao.merchants.share.utils.ShareUtils;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class LivePrepareActivity extends BaseActivity implements ShareListener {

    @BindView(R.id.title)
    TextView title; //直播主题
    @BindView(R.id.deputy_title)
    TextView deputyTitle;
    @BindView(R.id.anchor_name)
    TextView anchorName;    //主播名   或  点击"分配主播"
    @BindView(R.id.cover)
    RoundedImageView cover;
    @BindView(R.id.camera)
    ImageView camera;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.commission_layout)
    RelativeLayout commission_layout;


    @BindView(R.id.share_wechat)
    ImageView shareWechat;  //微信小程序
    @BindView(R.id.share_circle)
    ImageView shareCircle;  //朋友圈
    @BindView(R.id.share_qq)
    ImageView shareQq;  //qq
    @BindView(R.id.share_sina)
    ImageView shareSina; //微博
    @BindView(R.id.share_wechat_checked_layout)
    NestedRadioLayout shareWechatCheckedLayout; //微信小程序
    @BindView(R.id.share_circle_checked_layout)
    NestedRadioLayout shareCircleCheckedLayout; //朋友圈
    @BindView(R.id.share_qq_checked_layout)
    NestedRadioLayout shareQqCheckedLayout; //qq
    @BindView(R.id.share_sina_checked_layout)
    NestedRadioLayout shareSinaCheckedLayout; //微博
    /**
     * Share targets, where each index is the value getSelet returns and the commit branch maps 0
     * to the WeChat mini program, 1 to Moments, 2 to QQ and 3 to Weibo. initRadioLayout adds only
     * the WeChat entry, so getSelet yields 0 or -1.
     */
    List<ShareSelectBean> list;


    /**
     * 摄像头
     */
    @BindView(R.id.cameraPreview_surfaceView)
    CameraPreviewFrameView cameraPreviewFrameView;
    /**
     * Starts on the back camera and is toggled only by Switcher. startLive turns it into
     * intent_extra_type, 1 for front and 0 for back.
     */
    private CameraStreamingSetting.CAMERA_FACING_ID cameraId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    private MediaStreamingManager mMediaStreamingManager;
    private StreamingProfile mProfile;
    private CameraStreamingSetting mCameraStreamingSetting;

    StartLiveInfoBean roomInfoBean;
    LiveBean liveBean;
    private boolean isMirror = false;
    private Switcher mSwitcher = new Switcher();
    /**
     * Message codes for the room-setup chain: create chat room, enter the live screen, or
     * re-create the live room after the user confirms the conflict dialog.
     */
    public static final int WHAT_CREATE_CHATROOM = 2, WHAT_INTO_LIVE = 3, WHAT_RESET_INTO_LIVE = 4;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so every
     * step of the setup chain is started from that thread even though it is triggered from a
     * network callback.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_CREATE_CHATROOM:
                    createChatroom();
                    break;
                case WHAT_INTO_LIVE:
                    startLive();
                    break;
                case WHAT_RESET_INTO_LIVE:
                    // Tag "1" is sent only on this retry path; the normal path sends an empty tag.
                    createLive("1");
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_prepare;
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        roomInfoBean = (StartLiveInfoBean) getIntent().getSerializableExtra("intent_extra_bean");
        // The camera setting must exist before initStreamingManager, because prepare reads
        // mCameraStreamingSetting.
        initCameraStreamingSetting();
        initStreamingManager();
        initData();
        initRadioLayout();
    }

    public void initStreamingManager() {
        // Uses software codecs for both video and audio and renders the preview into the bound
        // preview view.
        mMediaStreamingManager = new MediaStreamingManager(this, cameraPreviewFrameView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);

        mProfile = new StreamingProfile();
        // Prepared with a default StreamingProfile; resume, pause and destroy below follow the
        // activity lifecycle against this prepared manager.
        mMediaStreamingManager.prepare(mCameraStreamingSetting, mProfile);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMediaStreamingManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMediaStreamingManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMediaStreamingManager.destroy();
    }

    private void initCameraStreamingSetting() {
        mCameraStreamingSetting = new CameraStreamingSetting();
        mCameraStreamingSetting.setContinuousFocusModeEnabled(false); //连续聚焦配置设置为关
    }

    @Override
    public void initData() {
        // Without a room bean nothing is filled in and the commission layout keeps its layout
        // default.
        if (ObjectUtils.isNotEmpty(roomInfoBean)) {
            title.setText("直播主题：" + roomInfoBean.getSeedRoomName());
            if (ObjectUtils.isNotEmpty(roomInfoBean.getSeedRoomName())) {
                deputyTitle.setVisibility(View.VISIBLE);
                deputyTitle.setText("直播副标题：" + roomInfoBean.getLiveTitle());
            } else {
                deputyTitle.setVisibility(View.GONE);
            }
            GlideUtils.liveCover(baseActivity, roomInfoBean.getArchivepath(), cover);

            if (ObjectUtils.isNotEmpty(roomInfoBean.getCommissionScope())) {
                // The scope is expected as "min-max". For example, "1-10" gives bounds ["1","10"]
                // and the hint "可填1-10". Both parts must parse as integers for the two setters
                // below, or a NumberFormatException is thrown.
                String[] bounds = roomInfoBean.getCommissionScope().split("-");
                commission.setHint("可填" + roomInfoBean.getCommissionScope());
                //已有佣金 => 展示
                if (ObjectUtils.isNotEmpty(roomInfoBean.getCommission()) && (Double.parseDouble(roomInfoBean.getCommission())) > 0) {
                    commission.setText("" + roomInfoBean.getCommission());
                    if (ObjectUtils.isNotEmpty(roomInfoBean.getCommission()))
                        commission.setSelection(roomInfoBean.getCommission().length());
                }
                commission.setmDecimalStarNumber(Integer.parseInt(bounds[0]));
                commission.setmDecimalMaxNumber(Integer.parseInt(bounds[1]));
                // The layout is shown only when the upper bound is above zero. "0-0" hides it, and
                // commit then skips the commission checks under the same condition.
                commission_layout.setVisibility(!(Double.parseDouble(bounds[1]) <= 0) ? View.VISIBLE : View.GONE);
            } else {
                commission_layout.setVisibility(View.GONE);
            }
        }
    }


    @OnClick({R.id.editBtn, R.id.anchor_layout, R.id.commit, R.id.close, R.id.camera, R.id.mirror})
    void click(View v) {
        switch (v.getId()) {
            case R.id.editBtn:  //点击直播标题区域编辑按钮 => 编辑
                getLiveRoominfo();
                break;
            case R.id.anchor_layout: //点击"更换\分配主播"手动分配主播=>跳转主播管理页
                Intent intent = new Intent(baseActivity, AnchorManageActivity.class);
                intent.putExtra("intent_extra_type", 1);
                intent.putExtra("intent_extra_requestCode", 100);
                // Request code 100 is the value onActivityResult matches to read the chosen
                // anchor.
                ActivityUtils.startActivityForResult(this, intent, 100);
                break;
            case R.id.commit:
                // The anchor name is filled only by onActivityResult, so empty text means no
                // anchor has been picked yet.
                if (ObjectUtils.isEmpty(anchorName.getText().toString())) {
                    MyToast.info("请选择主播");
                    return;
                }
                // Bounds are inclusive. With scope "1-10", an input of "12" fails because 12 > 10,
                // while "1" and "10" pass. A non-numeric input would throw from parseDouble.
                if(ObjectUtils.isNotEmpty(roomInfoBean.getCommissionScope())&& Double.parseDouble(roomInfoBean.getCommissionScope().split("-")[1])>0){
                    String[] commiss = roomInfoBean.getCommissionScope().split("-");
                    if (ObjectUtils.isEmpty(commission.getText().toString())) {
                        MyToast.info("请设置佣金比例");
                        return;
                    }
                    if (Double.parseDouble(commission.getText().toString()) < Double.parseDouble(commiss[0])||
                            Double.parseDouble(commission.getText().toString()) > Double.parseDouble(commiss[1])) {
                        MyToast.info("请输入范围" + roomInfoBean.getCommissionScope() + "佣金比例");
                        return;
                    }
                }


                // This bean is only the share payload built from roomInfoBean. The bean used for
                // broadcasting comes later from the createlive response.
                LiveBean bean = new LiveBean();
                bean.setShareContent(roomInfoBean.getShareContent());
                bean.setSeedroomname(roomInfoBean.getLiveTitle());
                bean.setVest_name(roomInfoBean.getAnchorBean().getVestName());
                bean.setArchivepath(roomInfoBean.getArchivepath());
                bean.setAnchoruid(roomInfoBean.getAnchorBean().getAnchorUid());
                bean.setShopname(roomInfoBean.getShopname());
                //小程序分享判断
                int select_p = getSelet();
                if (select_p == 0) {
                    ShareSDKUtils.wxApplets(baseActivity, ShareUtils.getLiveShareBean(bean), this);
                } else if (select_p == 1) {//朋友圈
                    ShareSDKUtils.wxFc(baseActivity, ShareUtils.getLiveShareBean(bean), this);
                } else if (select_p == 2) {//Qq
                    ShareSDKUtils.qq(baseActivity, ShareUtils.getLiveShareBean(bean), this);
                } else if (select_p == 3) {//微博
                    ShareSDKUtils.sina(baseActivity, ShareUtils.getLiveShareBean(bean), this);
                } else if (select_p == -1) {
                    liveRoomSaveInfo();
                }
                break;
            case R.id.close:
                ActivityUtils.finishActivity(this);
                break;


            case R.id.camera://切换前后摄像头
                camera.removeCallbacks(mSwitcher);
                // Removing any pending switch before posting means taps less than 100 ms apart
                // collapse into a single camera switch.
                camera.postDelayed(mSwitcher, 100);
                break;
            case R.id.mirror:
                isMirror = !isMirror;
                // Only the front-camera mirror setting changes. The same flag is passed to
                // LiveActivity.
                mCameraStreamingSetting.setFrontCameraMirror(isMirror);
                MyToast.info("客户与您看到的是" + (isMirror ? "相反的！" : "一样的！"));
                break;
        }
    }

    @Override
    public void shareCall(Platform p, ShareEnum.State state) {
        liveRoomSaveInfo();
    }

    public void liveRoomSaveInfo() {

        createLive("");
    }

    /**
     * The commission is entered as a percentage and sent as a fraction. For example, "5" becomes 5
     * × 0.01 = "0.05" through BigDecimalUtils.mulStr, while an empty or non-positive value sends
     * "0".
     */
    public void createLive(String tag){
        String commissionRate;
        if (ObjectUtils.isNotEmpty(commission.getText().toString()) &&  Double.parseDouble(commission.getText().toString()) > 0) {
            commissionRate = BigDecimalUtils.mulStr(Double.parseDouble(commission.getText().toString()), 0.01);
        } else{
            commissionRate = "0";
        }
        // The anchor id comes from roomInfoBean's anchor, which onActivityResult replaces when a
        // new anchor is picked.
        ApiHelper.getApi().createlive(commissionRate,tag,""+roomInfoBean.getAnchorBean().getId())   //创建房间
                .compose(Transformer.switchSchedulers(loadingDialog, true, false))
                .subscribe(new DataObserver<LiveBean>() {
                    @Override
                    protected void onSuccess(LiveBean liveBeanData) {
                        // An empty response ends the chain here, so the loading view is hidden
                        // instead of moving on to the chat room step.
                        if (ObjectUtils.isNotEmpty(liveBeanData)) {
                            liveBean=liveBeanData;

                            // Share content and live title are filled from the intent's room info
                            // only when the server left them empty, so server values win.
                            if(ObjectUtils.isEmpty(liveBean.getShareContent())&& ObjectUtils.isNotEmpty(roomInfoBean.getShareContent())){
                                liveBean.setShareContent(roomInfoBean.getShareContent());
                            }
                            if(ObjectUtils.isEmpty(liveBean.getLiveTitle())){
                                liveBean.setLiveTitle(roomInfoBean.getLiveTitle());
                            }
                            // The loading view is not dismissed on this branch. It stays up until
                            // the chain either fails or ends in startLive.
                            handler.sendEmptyMessage(WHAT_CREATE_CHATROOM);
                        } else {
                            dismiss();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Only the service error "-8" shows a confirm dialog, and its right button
                        // restarts creation with tag "1". Every other error goes to the default
                        // handling.
                        if (e.getCodeType() == ErrorKey.CodeType.SERVICE&&"-8".equals(e.getCode())) {
                            new ComDialog(baseActivity, e.getToastMsg(), "", p -> {
                                if (p == ComEnum.DialogClick.RIGHT) {
                                    handler.sendEmptyMessage(WHAT_RESET_INTO_LIVE);
                                }
                            }).show();
                        } else {
                            super.onError(e);
                        }
                        // Runs on every error path, including while the "-8" dialog is still open.
                        dismiss();
                    }
                });
    }

    public void createChatroom() {
        ApiHelper.getApi().createchatroom(UserUtils.getUserToken())
                .compose(Transformer.switchSchedulers(loadingDialog, true, false))
                .subscribe(new DataObserver<ChatRoomBean>() {
                    @Override
                    protected void onSuccess(ChatRoomBean data) {
                        if (ObjectUtils.isNotEmpty(data)) {
                            // Attaches the chat room to the bean that createLive stored, which
                            // startLive then passes on whole.
                            liveBean.setRoomBean(data);
                            handler.sendEmptyMessage(WHAT_INTO_LIVE);
                        } else {
                            dismiss();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        dismiss();
                    }
                });
    }

    /**
     * 分享 => 开播
     */
    public void startLive() {

        // The cover path is always taken from the intent's room info, overwriting whatever the
        // server returned.
        liveBean.setArchivepath(roomInfoBean.getArchivepath());
        Intent intent = new Intent(baseActivity, LiveActivity.class);
        intent.putExtra("intent_extra_type", cameraId == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT ? 1 : 0);
        intent.putExtra("intent_extra_boolean", isMirror);
        intent.putExtra("intent_extra_bean", liveBean);

        ActivityUtils.startActivity(intent);
        // Finishes this screen so that leaving LiveActivity does not return to the preparation
        // page, then hides the loading view left up by the chain.
        ActivityUtils.finishActivity(baseActivity);
        dismiss();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker comes back without data, the exception from reading it is caught and only
        // logged, and the current anchor stays unchanged.
        if (requestCode == 100) {
            try {
                AnchorBean bean = (AnchorBean) data.getSerializableExtra("intent_extra_bean");
                if (ObjectUtils.isNotEmpty(bean)) {
                    // Updates the shared roomInfoBean, which both the share payload and createLive
                    // read the anchor from.
                    roomInfoBean.setAnchorBean(bean);
                    anchorName.setText("" + bean.getVestName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 点击编辑按钮 获取直播间信息做返回数据
     */
    public void getLiveRoominfo() {
        ApiHelper.getApi().getliveroominfo()

                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<ChatRoomBean>() {
                    @Override
                    protected void onSuccess(ChatRoomBean chatRoomBean) {
                        if (ObjectUtils.isNotEmpty(chatRoomBean)) {
                            // Audit status "0" blocks editing. Any other status opens the editor
                            // with the fetched room info, and an empty response does nothing.
                            if (TextUtils.equals(chatRoomBean.getAuditStatus(), "0")) {
                                MyToast.info("信息正在审核中，暂不能编辑");
                            } else {
                                Intent intent = new Intent(baseActivity, LiveInfoActivity.class);
                                intent.putExtra("intent_extra_bean", chatRoomBean);
                                ActivityUtils.startActivity(intent);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                    }
                });
    }

    @BindView(R.id.commission)
    DecimalEditText commission;
    @BindView(R.id.editBtn)
    RTextView editBtn;

    @Override
    public int[] hideSoftByEditViewIds() {
        // Only the commission input is listed here.
        return new int[]{R.id.commission};
    }

    public void dismiss() {
        // Null-checked because the loading dialog is managed by the base activity.
        if (loadingDialog != null) {
            loadingDialog.hideLoadingView();
        }
    }

    /**
     * Tapping a checked entry unchecks it. Tapping an unchecked one first clears all entries and
     * then checks it, so at most one entry is checked at any time and getSelet returns that
     * entry's index.
     */
    public void initRadioLayout() {
        list = new ArrayList<>();
        list.add(new ShareSelectBean(shareWechat, false, R.mipmap.live_share_wechat_select, R.mipmap.live_share_wechat_normal));
        for (int i = 0; i < list.size(); i++) {
            // Copied so the click lambda captures this entry's index rather than the loop
            // variable.
            int finalI = i;
            list.get(i).getImageView().setOnClickListener(v -> {
                if (list.get(finalI).isChecked()) {//切换个性判断
                    list.get(finalI).setChecked(false);
                    select(list.get(finalI));
                } else {
                    clearSelet();
                    list.get(finalI).setChecked(true);
                    select(list.get(finalI));
                }
            });
        }
    }

    public void clearSelet() {
        // Also redraws each entry so its icon matches the cleared state.
        for (ShareSelectBean ssb : list
        ) {
            ssb.setChecked(false);
            select(ssb);
        }
    }

    /**
     * Returns the index of the first checked entry, or -1 when none is checked, and the commit
     * branch uses -1 to mean no sharing.
     */
    public int getSelet() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }

    public void select(ShareSelectBean bean) {
        // A checked entry shows its select drawable and an unchecked one shows its normal
        // drawable.
        setBackgroundResource(bean.getImageView(), bean.isChecked() ? bean.getSelectResId() : bean.getUnselectResId());
    }

    public void setBackgroundResource(ImageView iv, int checkedResId) {
        ResUtils.setImageDrawable(iv, checkedResId);
    }

    @Override
    protected void initImmersionBar() {
        // Uses the full immersive mode from the base activity, so the camera preview can fill the
        // screen.
        super.initFullImmersive();
    }

    /**
     * Flips between back and front on each run. Because the click handler removes any pending run
     * before posting, a burst of fast taps switches only once.
     */
    private class Switcher implements Runnable {

        @Override
        public void run() {
            if (cameraId == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK) {
                cameraId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
            } else {
                cameraId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
            }

            // The setting is given the enum's ordinal as the camera id and stays in step with the
            // manager's switch, so later reads see the current facing.
            mCameraStreamingSetting.setCameraId(cameraId.ordinal());
            mMediaStreamingManager.switchCamera(cameraId);

        }
    }
}
