/*
 * Chat message list adapter. The constructor registers one layout per ChatItemEnum value, and
 * convert picks the display steps by the item's type. Every row first runs displayTime, which
 * shows the timestamp only for the first row or after a gap of at least INTERVAL since the
 * previous message. The other display methods fill in avatars, emoji text, image and video
 * thumbnails, and product cards. Sent image and video rows show an upload progress bar while
 * fileType is 1, and auction products get a different price format from regular ones.
 */
package com.net.jiubao.merchants.msg.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.ChatItemEnum;
import com.net.jiubao.merchants.base.library.emoji.EmojiUtil;
import com.net.jiubao.merchants.base.utils.other.AmountTxtUtils;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.PhotoUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.live.utils.LiveUtils;
import com.net.jiubao.merchants.msg.bean.ChatBean;
import com.net.jiubao.merchants.msg.bean.ChatShopBean;
import com.net.jiubao.merchants.msg.utils.MsgImageTarget;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 聊天消息 Adapter
 */
public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatBean, BaseViewHolder> {
    /**
     * One minute in milliseconds; it is the smallest gap between neighbouring messages that makes
     * displayTime show the timestamp again.
     */
    public static final int INTERVAL = 60 * 1000;

    public ChatAdapter(@Nullable List<ChatBean> data) {
        super(data);

        // Every ChatItemEnum value a ChatBean can carry needs a layout registered here to be
        // displayed.
        addItemType(ChatItemEnum.NOTICE.value(), R.layout.item_chat_receive_notice);
        addItemType(ChatItemEnum.REMIND.value(), R.layout.item_chat_send_remind);

        addItemType(ChatItemEnum.RECEIVE_TEXT.value(), R.layout.item_chat_receive_text);
        addItemType(ChatItemEnum.SEND_TEXT.value(), R.layout.item_chat_send_text);

        addItemType(ChatItemEnum.RECEIVE_IMG.value(), R.layout.item_chat_receive_img);
        addItemType(ChatItemEnum.SEND_IMG.value(), R.layout.item_chat_send_img);

        addItemType(ChatItemEnum.RECEIVE_VIDEO.value(), R.layout.item_chat_receive_video);
        addItemType(ChatItemEnum.SEND_VIDEO.value(), R.layout.item_chat_send_video);

        addItemType(ChatItemEnum.SEND_SHOP_LINK.value(), R.layout.item_chat_send_shop_link);

        addItemType(ChatItemEnum.SEND_SHOP.value(), R.layout.item_chat_send_shop);
        addItemType(ChatItemEnum.RECEIVE_SHOP.value(), R.layout.item_chat_receive_shop);

        addItemType(ChatItemEnum.SEND_LIVE_SHOP.value(), R.layout.item_chat_send_live_shop);
        addItemType(ChatItemEnum.RECEIVE_LIVE_SHOP.value(), R.layout.item_chat_receive_live_shop);

        addItemType(ChatItemEnum.SEND_TEXT_KEY_WORDS.value(), R.layout.item_chat_send_key_words);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatBean item) {
        // This runs for every type, so every registered layout must contain an R.id.time view.
        displayTime(helper, item);
        switch (item.getType()) {
            case NOTICE:
                displayUserHeader(helper, item);
                displayContent(helper, item);
                break;
            case REMIND:
                // REMIND rows show only the content text, with no avatar.
                helper.setText(R.id.remind, item.getContent());
                break;
            case RECEIVE_TEXT:
            case SEND_TEXT:
                displayUserHeader(helper, item);
                displayContent(helper, item);
                break;
            case RECEIVE_IMG:
            case SEND_IMG:
                displayUserHeader(helper, item);
                displayImg(helper, item);
                break;
            case RECEIVE_VIDEO:
            case SEND_VIDEO:
                displayUserHeader(helper, item);
                displayVideo(helper, item);
                break;
            case SEND_SHOP_LINK:
                displayShopLink(helper, item);
                break;
            case SEND_SHOP:
            case RECEIVE_SHOP:
                displayUserHeader(helper, item);
                displayShop(helper, item.getShopBean());
                // Clicks on the content area are delivered to the adapter's child click listener;
                // live product rows do not register this.
                helper.addOnClickListener(R.id.conten_layout);
                break;
            case SEND_LIVE_SHOP:
            case RECEIVE_LIVE_SHOP:
                displayUserHeader(helper, item);
                displayShop(helper, item.getShopBean());
                break;
            case SEND_TEXT_KEY_WORDS:
                displayUserHeader(helper, item);
                displayContent(helper, item);
                break;
        }
    }

    /**
     * 展示商品信息
     *
     * @param helper
     */
    public void displayShop(BaseViewHolder helper, ChatShopBean shopBean) {
        TextView price = helper.getView(R.id.com_price);
        TextView title = helper.getView(R.id.title);
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        // good_type is parsed as an integer here and again below, so Integer.parseInt throws if it
        // is null or not numeric.
        String shopTag = ShopUtils.shopTag(Integer.parseInt(shopBean.getGood_type()), null);
        if (ObjectUtils.isNotEmpty(shopTag)) {
            // When a tag exists, it is styled at size 14 and placed before the title text.
            simplifySpanBuild.append(ShopUtils.shopTagStyle(title, shopTag, 14));
        }
        simplifySpanBuild.append("" + shopBean.getTitle());
        title.setText(simplifySpanBuild.build());
        GlideUtils.shopCover(mContext, shopBean.getCover(), helper.getView(R.id.img));
        // 4: 拍卖商品
        if (Integer.parseInt(shopBean.getGood_type()) != 4) {
            // Regular items show the price through AmountTxtUtils; type 4 items go to
            // auctionAmount in the theme colour.
            AmountTxtUtils.comAmount(price, shopBean.getPrice());
        } else {
            auctionAmount(price, R.color.theme_color, shopBean);
        }
    }

    /**
     * Builds the auction price text from numer and price. Example: numer "3" with price "100"
     * gives "当前 ¥ 100", and numer "0" with price "100" gives "100 起". The labels are size 12 in
     * the given colour and the price is size 19.
     */
    public void auctionAmount(TextView mTextView, int color, ChatShopBean shopBean) {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        if (Integer.parseInt(shopBean.getNumer()) > 0) {
            simplifySpanBuild.append(new SpecialTextUnit("当前 ¥ ").setTextSize(12).setGravity(mTextView, 3).setTextColor(ResUtils.getColor(color)));
        }
        // When the price is empty, only the label around it is shown.
        if (ObjectUtils.isNotEmpty(mTextView) && ObjectUtils.isNotEmpty(shopBean.getPrice())) {
            simplifySpanBuild.append(new SpecialTextUnit(shopBean.getPrice()).setTextSize(19).setGravity(mTextView, 2));
        }
        if (Integer.parseInt(shopBean.getNumer()) <= 0) {
            simplifySpanBuild.append(new SpecialTextUnit(" 起").setTextSize(12).setGravity(mTextView, 3).setTextColor(ResUtils.getColor(color)));
        }
        mTextView.setText(simplifySpanBuild.build());
    }

    /**
     * EmojiUtil.handlerEmojiText is given the content view and the raw text; an IOException from
     * it is only printed.
     */
    public void displayContent(BaseViewHolder helper, ChatBean item) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(item.getContent());
        try {
            EmojiUtil.handlerEmojiText(helper.getView(R.id.content), spannableString, mContext);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void displayUserHeader(BaseViewHolder helper, ChatBean item) {
        GlideUtils.avatar(mContext, item.getUserHeader(), helper.getView(R.id.user_header));
    }

    /**
     * 展示图片消息
     *
     * @param helper
     * @param item
     */
    public void displayImg(BaseViewHolder helper, ChatBean item) {
        // Loading is skipped when GlideUtils.isDestroy reports the context gone. The 600x600
        // override caps the bitmap size, and the same placeholder is used while loading and on
        // error.
        if (!GlideUtils.isDestroy(mContext))
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getImgUrl())
                    .apply(new RequestOptions().override(600, 600).error(R.mipmap.com_placeholder_square).placeholder(R.mipmap.com_placeholder_square))
                    .into(new MsgImageTarget(helper.getView(R.id.img)));

        // The listener is set on every bind, so a recycled view always opens the current row's
        // image URL.
        helper.getView(R.id.img).setOnClickListener(v -> PhotoUtils.startPhotoActivity(mContext, item.getImgUrl()));

        displayImgLoading(helper, item);
    }

    /**
     * 展示上传图片消息动画进度
     *
     * @param helper
     * @param item
     */
    public void displayImgLoading(BaseViewHolder helper, ChatBean item) {
        // Only sent images have their progress bar managed: fileType 1 shows it, and any other
        // value hides it.
        if (item.getType() == ChatItemEnum.SEND_IMG) {
            if (item.getFileType() == 1) {
                helper.getView(R.id.progress_bar).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.progress_bar).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示视频消息
     *
     * @param helper
     * @param item
     */
    public void displayVideo(BaseViewHolder helper, ChatBean item) {
        if (!GlideUtils.isDestroy(mContext))
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getImgUrl())
                    .apply(new RequestOptions().override(600, 600).error(R.mipmap.com_placeholder_square).placeholder(R.mipmap.com_placeholder_square))
                    .into(new MsgImageTarget(helper.getView(R.id.img)));

        // Tapping plays from item.getPath(), while the thumbnail above is loaded from getImgUrl().
        helper.getView(R.id.img).setOnClickListener(v -> LiveUtils.startVideo(mContext, item.getPath()));

        displayVideoLoading(helper, item);
    }

    /**
     * 展示上传视频消息动画进度
     *
     * @param helper
     * @param item
     */
    public void displayVideoLoading(BaseViewHolder helper, ChatBean item) {
        // For sent videos, the play icon and progress bar are never shown together: fileType 1
        // shows progress and hides play, and any other value does the reverse.
        if (item.getType() == ChatItemEnum.SEND_VIDEO) {
            if (item.getFileType() == 1) {
                helper.getView(R.id.play).setVisibility(View.GONE);
                helper.getView(R.id.progress_bar).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.play).setVisibility(View.VISIBLE);
                helper.getView(R.id.progress_bar).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示商品链接消息
     *
     * @param helper
     * @param item
     */
    public void displayShopLink(BaseViewHolder helper, ChatBean item) {
        displayShop(helper, item.getShopBean());
        // Clicks on send_goods are reported to the adapter's child click listener.
        helper.addOnClickListener(R.id.send_goods);
    }

    /**
     * 显示时间
     */
    private void displayTime(BaseViewHolder helper, ChatBean item) {
        // The date is a millisecond value, formatted in the device's default time zone.
        helper.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(item.getDate()));
        // Example: previous message at 10:00:00 and this one at 10:00:59 gives 59000 < 60000, so
        // the time is hidden; at 10:01:00 the gap reaches INTERVAL and it is shown.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.time).setVisibility(View.VISIBLE);
        } else if (item.getDate() - mData.get(helper.getAdapterPosition() - 1).getDate() >= INTERVAL) {
            helper.getView(R.id.time).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.time).setVisibility(View.GONE);
        }
    }
}
