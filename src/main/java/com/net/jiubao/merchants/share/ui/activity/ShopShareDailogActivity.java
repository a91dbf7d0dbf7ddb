/*
 * Shows a share card for one shop item and handles the actions offered on it. initView reads an
 * item bean and a QR-code bean from the launching intent and binds the views. It then loads the
 * avatar, cover and QR images and builds the price and title text from the item's activity type, 0
 * to 4. click saves the card, builds and shares an applets ShareBean, starts the wx_fc share, or
 * closes the screen. A Handler runs the wx_fc share and passes the item uid to
 * ShareUtils.sharecount through message 2 once a save or share reports back.
 */
package com.net.jiubao.merchants.share.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.ShareEnum;
import com.net.jiubao.merchants.base.utils.other.CropUrlWHUtils;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.share.bean.ShareBean;
import com.net.jiubao.merchants.share.bean.ShareQRCodeBean;
import com.net.jiubao.merchants.share.utils.ShareSDKUtils;
import com.net.jiubao.merchants.share.utils.ShareUtils;
import com.net.jiubao.merchants.store.bean.ShopBean;

public class ShopShareDailogActivity extends BaseShareDailogActivity {

    @BindView(R.id.cover)
    RoundedImageView cover;
    @BindView(R.id.user_avatar)
    RoundedImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_desc)
    TextView userDesc;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shareTitle)
    TextView shareTitle;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.transparent_layout)
    LinearLayout transparentLayout;
    @BindView(R.id.bargain_layout)
    LinearLayout bargain_layout;
    @BindView(R.id.long_click_txt)
    TextView long_click_txt;

    /**
     * Both beans are filled from intent extras in initView and stay null until then. The handler
     * and click both read bean, so neither may run before initView.
     */
    ShopBean bean;
    ShareQRCodeBean qrCodeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_share_dailog;
    }

    /**
     * This Handler is created with the activity, so it runs on the main thread. Callbacks that
     * post to it have their work brought back to that thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Message 1 carries the ShareBean built by shareWxFc. The completion callback
                    // ignores errCode and always posts message 2, so the count is reported whether
                    // or not the share succeeded.
                    ShareSDKUtils.wxFcImage(ShopShareDailogActivity.this, (ShareBean) msg.obj, (platform, errCode) -> {
                        handler.obtainMessage(2).sendToTarget();
                    });
                    break;
                case 2:
                    // Message 2 is the common end of the save and share paths, and it reads bean's
                    // uid.
                    ShareUtils.sharecount(bean.getUid(), "1");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initView() {
        super.initView();
        // If an extra is missing, bean or qrCodeBean stays null and the calls below fail with a
        // NullPointerException.
        bean = (ShopBean) getIntent().getSerializableExtra("intent_extra_bean");
        qrCodeBean = (ShareQRCodeBean) getIntent().getSerializableExtra("intent_extra_url");
        // Every view field is null until this call fills it, so binding must come before any view
        // is touched.
        ButterKnife.bind(this);

        //头像
        GlideUtils.avatar(this, bean.getShopInfo().getPhotoUrl(), userAvatar);

        //封面
        GlideUtils.shareCover(this, bean.getMainpictureurl(), cover);

        // Concatenating with an empty string makes a null shop name display as "null" instead of
        // throwing.
        userName.setText(bean.getShopInfo().getShopname() + "");

        GlideUtils.shareQrCode(this, qrCodeBean.getPosterurl(), qrcode);

        displayName();

        //价格
        String priceUnit = "";
        // The unit price is the default number. Only type 4 with no bids replaces it.
        String priceStr = bean.getUnitPrice() + "";
        String imgName = "";
        SimplifySpanBuild priceSpan = new SimplifySpanBuild();

        // The activity type picks the description line and the label before the price. Type 3 also
        // replaces the share title. Any type outside 0 to 4 leaves userDesc as laid out and
        // priceUnit empty, so only the number shows.
        if (bean.getActivityType() == 0) {
            userDesc.setText("\u4E3A\u60A8\u5BFB\u627E\u4E00\u6B3E\u597D\u7269"); //为您寻找一款好物
            priceUnit = "\u4E00\u53E3\u4EF7 \u00A5 "; //一口价 ¥
        } else if (bean.getActivityType() == 1) {
            userDesc.setText("\u4EFB\u6027\u653E\u6F0F\u79D2\u6740\uFF0C\u5FEB\u6765\u62A2\uFF01"); //任性放漏秒杀，快来抢！
            priceUnit = "\u79D2\u6740\u4EF7 \u00A5 "; // 秒杀价 ¥
        } else if (bean.getActivityType() == 2) {
            userDesc.setText("\u3010\u65B0\u4EBA\u4E13\u4EAB\u3011\u62A2\u5230\u5C31\u662F\u8D5A\u5230\uFF01"); // 【新人专享】抢到就是赚到！
            priceUnit = "\u65B0\u4EBA\u4EF7 \u00A5 "; //新人价 ¥
        } else if (bean.getActivityType() == 3) {
            userDesc.setText("\u8D85\u503C\u597D\u72690\u5143\u62FF\uFF01\u518D\u4E0D\u51FA\u624B\u5C31\u6CA1\u4E86"); //超值好物0元拿！再不出手就没了
            priceUnit = "\u5E02\u573A\u4EF7 \u00A5 "; //市场价 ¥
            shareTitle.setText("\u53C2\u4E0E\u780D\u4EF7\u7684\u7528\u6237\u81EA\u52A8\u7ED1\u5B9A\u6210\u4E3A\u5E97\u94FA\u4E13\u5C5E\u7C89\u4E1D"); //参与砍价的用户自动绑定成为店铺专属粉丝
        } else if (bean.getActivityType() == 4) {
            userDesc.setText("\u4E3A\u60A8\u5BFB\u627E\u5230\u4E00\u6B3E\u597D\u7269"); // 为您寻找到一款好物
            // For type 4 with getActBidNum() at or below 0, getActTopPrice is shown with a
            // trailing suffix. With one or more bids the unit price is shown under a different
            // label.
            if (bean.getActBidNum() <= 0) {
                priceUnit = "\u00A5 ";
                priceStr = bean.getActTopPrice() + "";
                imgName = " \u8D77"; //起
            } else {
                priceUnit = "\u5F53\u524D\u4EF7 \u00A5 "; //当前价 ¥
            }
        }
        // The span is built as label, then the price enlarged to text size 16, then imgName.
        // imgName is empty except in the no-bid type 4 case.
        priceSpan.append(priceUnit)
                .append(new SpecialTextUnit(priceStr).setTextSize(16))
                .append(imgName);
        price.setText(priceSpan.build());

    }

    /**
     * Builds the title as a red rounded tag for the activity type, then two spaces and the trimmed
     * ware title. For a type outside 0 to 4 the tag stays empty, isNotEmpty skips the label, and
     * only the title shows. A null ware title throws.
     */
    public void displayName() {

        SimplifySpanBuild titleSpan = new SimplifySpanBuild();

        String tag = "";
        if (bean.getActivityType() == 0) {
            tag = "\u4E00\u53E3\u4EF7"; //"一口价"
        } else if (bean.getActivityType() == 1) {
            tag = "\u79D2\u6740\u4EF7"; // 秒杀价
        } else if (bean.getActivityType() == 2) {
            tag = "\u65B0\u4EBA\u4EF7"; // 新人价
        } else if (bean.getActivityType() == 3) {
            tag = "\u514D\u8D39\u62FF"; // 免费拿
        } else if (bean.getActivityType() == 4) {
            tag = "\u62CD\u5356"; // 拍卖
        }

        if (ObjectUtils.isNotEmpty(tag)) {
            // All label sizes go through dp2px, so they are in density-independent units rather
            // than raw pixels.
            titleSpan.append(new SpecialLabelUnit(tag, Color.WHITE, ConvertUtils.dp2px(11),
                    ResUtils.getColor(R.color.com_red_color))
                    .setLabelBgRadius(ConvertUtils.dp2px(2))
                    .setPadding(ConvertUtils.dp2px(8))
                    .setPaddingLeft(ConvertUtils.dp2px(5))
                    .setPaddingRight(ConvertUtils.dp2px(5))
                    .setGravity(2));
        }

        titleSpan.append("  " + bean.getWareTitle().trim().toString());

        title.setText(titleSpan.build());
    }

    /**
     * This one handler serves all five views bound with a click listener and branches on the view
     * id. share_layout has no case, so a tap on it does nothing.
     */
    @OnClick({R.id.share_layout, R.id.wx, R.id.wx_fc, R.id.transparent_layout, R.id.share_save})
    void click(View v) {
        switch (v.getId()) {
            case R.id.share_save://保存相册
                // The saved content comes from the card layout and the transparent layout. The
                // callback posts message 2 so the count goes through the handler.
                savePhoto(shareLayout, transparentLayout, (o) -> {
                    handler.obtainMessage(2).sendToTarget();
                });
                break;
            case R.id.wx://微信分享
                ShareBean shareBean = new ShareBean();
                shareBean.setImgType(ShareEnum.ImgType.NET);
                shareBean.setTag(ShareEnum.Tag.SHOP);
                shareBean.setWxApplets(true);
                // The applets image is the main picture cropped to a square of
                // ShareUtils.APPLETS_SHARE_COVER_SIZE pixels.
                shareBean.setWxAppletsImageUrl(CropUrlWHUtils.cropSquareByPx(bean.getMainpictureurl(), ShareUtils.APPLETS_SHARE_COVER_SIZE));
                // The scene value is the item uid and the current user id joined by a comma; for
                // example, uid 123 and user 45 give scene=123,45.
                shareBean.setWxAppletsUrl("packageShop/pages/ware-detail/index?scene=" + bean.getUid() +
                        "," + UserUtils.getUserId());

                if (bean.getActivityType() == 0) {
                    shareBean.setWxAppletsTitle("\u4E3A\u60A8\u5BFB\u627E\u5230\u4E00\u6B3E\u597D\u7269\u3010" + bean.getWareTitle() + "\u3011"); // 为您寻找到一款好物【  】
                } else if (bean.getActivityType() == 1) {
                    shareBean.setWxAppletsTitle("\u4EFB\u6027\u653E\u6F0F\u79D2\u6740\uFF0C\u5FEB\u6765\u62A2\uFF01\u3010" + bean.getWareTitle() + "\u3011"); // 任性放漏秒杀，快来抢！【  】
                } else if (bean.getActivityType() == 2) {
                    shareBean.setWxAppletsTitle("\u3010\u65B0\u4EBA\u4E13\u4EAB\u3011\u62A2\u5230\u5C31\u662F\u8D5A\u5230\uFF01\u3010" + bean.getWareTitle() + "\u3011"); //【新人专享】抢到就是赚到！【  】
                } else if (bean.getActivityType() == 3) {
                    shareBean.setWxAppletsTitle("\u8D85\u503C\u597D\u72690\u5143\u62FF\uFF01\u518D\u4E0D\u51FA\u624B\u5C31\u6CA1\u4E86\u3010" + bean.getWareTitle() + "\u3011"); //超值好物0元拿！再不出手就没了【  】
                } else if (bean.getActivityType() == 4) {
                    // For type 4, a title longer than 6 chars keeps only chars 0 to 5 plus an
                    // ellipsis, so a 10-char title loses its last 4. Lengths count UTF-16 units.
                    // Any type outside 0 to 4 leaves the applets title unset.
                    if (bean.getWareTitle().length() > 6) {
                        shareBean.setWxAppletsTitle("\u5FEB\u6765\u770B\u770B\u3010" + bean.getWareTitle().substring(0, 6) + "...\u3011\uFF0C\u62CD\u5230\u591A\u5C11\u94B1\u4E86\uFF01"); //快来看看【..】，拍到多少钱了！
                    } else {
                        shareBean.setWxAppletsTitle("\u5FEB\u6765\u770B\u770B\u3010" + bean.getWareTitle() + "\u3011\uFF0C\u62CD\u5230\u591A\u5C11\u94B1\u4E86\uFF01"); // 快来看看【】，拍到多少钱了！
                    }
                }

                // The plain url is set to the same applets path.
                shareBean.setUrl(shareBean.getWxAppletsUrl());
                shareWx(shareBean, (o) -> {
                    handler.obtainMessage(2).sendToTarget();
                });
                break;
            case R.id.wx_fc://微信朋友圈
                // shareWxFc builds the ShareBean from the two layouts. The share itself is started
                // by message 1 on the handler, not here.
                ShareBean shareBean2 = shareWxFc(shareLayout, transparentLayout, ShareEnum.Tag.SHOP);
                handler.obtainMessage(1, shareBean2).sendToTarget();
                break;
            case R.id.transparent_layout:
                // A tap on the transparent area closes this screen.
                ActivityUtils.finishActivity(this);
                break;
        }
    }

}
