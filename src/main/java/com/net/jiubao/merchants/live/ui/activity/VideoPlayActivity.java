/*
 * Plays a single video whose address arrives in the intent_extra_url extra. initView reads the
 * URL, binds the views, configures the player view and its listeners, attaches a PlayController,
 * and then starts playback. startVideo does nothing when the URL is empty. The start button sits
 * over the video while playback is paused or complete and is hidden when playback starts, driven
 * by the controller's callbacks and by onCompletion. The loading dialog is shown at start and on
 * one info code, and hidden on another, on error, pause and destroy.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.live.ui.view.PlayController;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * des:    视频播放
 */
public class VideoPlayActivity extends BaseActivity implements
        PLOnInfoListener,
        PLOnCompletionListener,
        PLOnErrorListener {


    @BindView(R.id.PLVideoView)
    PLVideoTextureView mVideoView;
    @BindView(R.id.bt_start)
    ImageView startBt;

    private PlayController playController;
    private String playUrl;

    @Override
    public void initView() {
        playUrl = getIntent().getStringExtra("intent_extra_url");
        ButterKnife.bind(this);
        // The options and listeners are set on the player before startVideo gives it a path, so
        // start-up events and errors already reach this activity.
        initVideo();
        initController();
        startVideo();
    }

    public void initController() {
        // The second argument is a callback taking isLandscape; its body is empty, so orientation
        // changes reported by the controller do nothing here.
        playController = new PlayController(this, isLandscape -> {
        });
        playController.setOnPlayListener(new PlayController.OnPlayListener() {
            @Override
            public void onPlayStart() {
                startBt.setVisibility(View.GONE);
            }

            @Override
            public void onPlayPause() {
                startBt.setVisibility(View.VISIBLE);
            }
        });
        mVideoView.setMediaController(playController);
    }

    public void initVideo() {

        AVOptions options = new AVOptions();
        options.setInteger("mediacodec", 2);
        mVideoView.setAVOptions(options);

        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnInfoListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 恢复在 onPause 中暂停的播放
        if (mVideoView != null && ! TextUtils.isEmpty(playUrl)){
            mVideoView.start();
        }
    }

    @OnClick(R.id.bt_start) public void startPlay(){
        startBt.setVisibility(View.GONE);
        // The button is hidden at once instead of waiting for the controller's onPlayStart
        // callback.
        playController.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
        if (playController.isShowing()){
            playController.hide();
        }
        // The loading dialog is also hidden here, so a spinner shown during start-up or buffering
        // is not left up while the activity is paused.
        loadingDialog.hideLoadingView();
    }

    @OnClick(R.id.back) public void close(){
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onCompletion() {
        startBt.setVisibility(View.VISIBLE);
    }

    private void startVideo() {

        if (!TextUtils.isEmpty(playUrl)) {
            mVideoView.setVideoPath(playUrl);
            mVideoView.setScreenOnWhilePlaying(true);
            mVideoView.start();
            // The loading view stays up until onInfo, onError, onPause or onDestroy hides it.
            loadingDialog.showLoadingView();
        }
    }


    @Override
    public boolean onError(int errorCode) {
        loadingDialog.hideLoadingView();
        // Returning false reports the error as not handled by this listener.
        return false;
    }

    @Override
    public void onInfo(int what, int i1) {
        // Code 701 shows the loading view and 702 hides it; codes other than these and the
        // rotation case are ignored.
        switch (what) {
            case 701:
                loadingDialog.showLoadingView();
                break;
            case 702:
                loadingDialog.hideLoadingView();
                break;
            // 视频旋转角度变化
            case 10001:
                // An angle of 0 needs no change; otherwise the display is turned to 360 minus the
                // angle, e.g. i1 = 90 gives 270 and i1 = 270 gives 90, with Math.abs mattering
                // only for values above 360.
                if (i1 != 0) {
                    mVideoView.setDisplayOrientation(Math.abs(360 - i1));
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // The loading dialog is hidden only inside this check, so it is not touched when the
            // view was never bound.
            mVideoView.stopPlayback();
            loadingDialog.hideLoadingView();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initFullImmersive();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

}
