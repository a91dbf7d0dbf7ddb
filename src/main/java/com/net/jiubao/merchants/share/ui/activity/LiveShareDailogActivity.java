/*
 * Share dialog for a live room. initView reads a LiveBean and a ShareQRCodeBean from the intent
 * and fills a poster card with the cover, avatars, names, watch count, QR code and invite text.
 * Clicks save the poster, close the dialog, share the poster to moments, or share a mini-program
 * link. A main-thread Handler orders the follow-ups: message 1 runs the moments share, which then
 * sends 0. Message 0 waits three seconds, sends 2 and posts a LIVE_SHARE bus event. Message 2
 * reports the share count. Saving sends 2 at once, and the mini-program share sends 0.
 */
package com.net.jiubao.merchants.share.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.BusEnum;
import com.net.jiubao.merchants.base.enumstate.ShareEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.utils.other.CropUrlWHUtils;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.live.bean.LiveBean;
import com.net.jiubao.merchants.share.bean.ShareBean;
import com.net.jiubao.merchants.share.bean.ShareQRCodeBean;
import com.net.jiubao.merchants.share.utils.ShareSDKUtils;
import com.net.jiubao.merchants.share.utils.ShareUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class LiveShareDailogActivity extends BaseShareDailogActivity {
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;

    @BindView(R.id.transparent_layout)
    LinearLayout transparentLayout;
    @BindView(R.id.user_head)
    RoundedImageView userHead;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.live_icon)
    ImageView liveIcon;
    @BindView(R.id.cover)
    RoundedImageView cover;
    @BindView(R.id.user_avatar)
    RoundedImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_desc)
    TextView userDesc;
    @BindView(R.id.shareTitle)
    TextView shareTitle;
    @BindView(R.id.look_number)
    TextView lookNumber;

    //分享直播间视图展示
    LiveBean bean;
    /**
     * Supplies only the poster URL for the QR code image.
     */
    ShareQRCodeBean qrCodeBean;


    /**
     * Created while the activity is constructed, so it is tied to the main looper and
     * handleMessage runs on the main thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // timer emits on RxJava's computation scheduler whatever subscribeOn says, so
                    // this lambda runs off the main thread; sending message 2 brings the count
                    // report back to the main thread, while the bus post happens on the timer
                    // thread.
                    Observable.timer(3, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        handler.obtainMessage(2).sendToTarget();
                        EventBusUtils.post(new BusParams(BusEnum.LIVE_SHARE));
                    });
                    break;
                case 1:
                    // msg.obj is the ShareBean built by the wx_fc click; the callback ignores
                    // isSucceed and always continues with message 0.
                    ShareSDKUtils.wxFcImage(LiveShareDailogActivity.this, (ShareBean) msg.obj, (result, isSucceed) -> handler.obtainMessage(0).sendToTarget());
                    break;
                case 2:
                    ShareUtils.sharecount(bean.getAnchoruid(), "3");
                    break;
            }
            // Handler's default handleMessage does nothing, so this call adds no behavior.
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initView() {
        super.initView();
        // Both extras are required: if either is missing, the getters below throw a
        // NullPointerException.
        bean = (LiveBean) getIntent().getSerializableExtra("intent_extra_bean");
        qrCodeBean = (ShareQRCodeBean) getIntent().getSerializableExtra("intent_extra_url");
        // Binding works here because the base onCreate calls initView after setContentView.
        ButterKnife.bind(this);
        UserUtils.getUserInfo();
        Glide.with(this)
                .asGif()
                .load(R.mipmap.shop_icon_liveing)
                .into(liveIcon);

        //直播间信息
        GlideUtils.avatar(this, bean.getPhotoUrl(), userAvatar);
        GlideUtils.shareCover(this, bean.getArchivepath(), cover);
        // TextUtils.isEmpty treats null and "" alike, so the vest name is shown whenever the room
        // name is absent or blank.
        userName.setText(TextUtils.isEmpty(bean.getSeedroomname()) ? bean.getVest_name() : bean.getSeedroomname());
        // Concatenating with "" always yields a String, so a null title is shown as "null".
        userDesc.setText(bean.getLiveTitle() + "");
        shareTitle.setText("成功推荐好友购买，可获得全额货款");
        lookNumber.setText(bean.getLivewatchnum() + " 观看");
        GlideUtils.avatar(this, bean.getPhotoUrl(), userHead);
        GlideUtils.shareQrCode(this, qrCodeBean.getPosterurl(), qrcode);
        name.setText(bean.getShopname() + "");
        // An empty or null share text falls back to an invite line built from the shop name.
        if (ObjectUtils.isNotEmpty(bean.getShareContent()))
            desc.setText(bean.getShareContent() + "");
        else
            desc.setText(bean.getShopname() + "，邀请您来星选看直播，淘好物！");

    }

    @OnClick({R.id.transparent_layout, R.id.share_layout, R.id.share_save, R.id.wx, R.id.wx_fc})
    void click(View v) {
        switch (v.getId()) {
            case R.id.share_save:
                // Saving skips the three-second delay and reports the count as soon as the copy
                // succeeds.
                savePhoto(shareLayout, transparentLayout, o -> handler.obtainMessage(2).sendToTarget());
                break;
            case R.id.transparent_layout:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.wx_fc:
                // Tagged SHOP rather than LIVE; the bean goes through message 1, so the share
                // starts on a later turn of the main loop.
                ShareBean shareFc = shareWxFc(shareLayout, transparentLayout, ShareEnum.Tag.SHOP);
                handler.obtainMessage(1, shareFc).sendToTarget();
                break;
            case R.id.wx:
                ShareBean shareWx = new ShareBean();
                shareWx.setImgType(ShareEnum.ImgType.NET);
                shareWx.setTag(ShareEnum.Tag.LIVE);
                shareWx.setWxApplets(true);
                // The title follows the same fallback as the desc text in initView.
                if (ObjectUtils.isNotEmpty(bean.getShareContent()))
                    shareWx.setWxAppletsTitle(bean.getShareContent());
                else
                    shareWx.setWxAppletsTitle(bean.getShopname() + "，邀请您来星选看直播，淘好物！");
                // The cover is cropped to a square of ShareUtils.APPLETS_SHARE_COVER_SIZE pixels.
                shareWx.setWxAppletsImageUrl(CropUrlWHUtils.cropSquareByPx(bean.getArchivepath(), ShareUtils.APPLETS_SHARE_COVER_SIZE));
                // scene joins the anchor uid and the current user id with a comma: anchor "a1" and
                // user "u9" give "pages/liveroom/index?scene=a1,u9".
                shareWx.setWxAppletsUrl("pages/liveroom/index?scene=" + bean.getAnchoruid() + "," + UserUtils.getUserId());
                shareWx.setUrl(shareWx.getWxAppletsUrl());
                // On completion, message 0 starts the three-second wait that leads to the count
                // report and the bus event.
                shareWx(shareWx, o -> handler.obtainMessage(0).sendToTarget());
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        // Read by the base onCreate before initView.
        return R.layout.activity_live_share_dailog;
    }
}
