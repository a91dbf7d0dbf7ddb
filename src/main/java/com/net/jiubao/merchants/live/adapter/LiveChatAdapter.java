/*
 * Renders live chat messages into a single styled TextView per row. Each item's text is built into
 * a SpannableStringBuilder by LiveChatStyleUtils, choosing the chat or share style by whether the
 * item has a sender, and is then passed through EmojiUtil to render emoji.
 */
package com.net.jiubao.merchants.live.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.library.emoji.EmojiUtil;
import com.net.jiubao.merchants.live.bean.ChatInfo;
import com.net.jiubao.merchants.live.utils.LiveChatStyleUtils;

import java.util.List;

public class LiveChatAdapter extends BaseQuickAdapter<ChatInfo, BaseViewHolder> {

    public LiveChatAdapter(@Nullable List<ChatInfo> data) {
        super(R.layout.item_live_chat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatInfo item) {
        // Starts empty; the style helpers append into this builder, and emptiness afterwards
        // decides whether anything is drawn.
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        TextView name = helper.getView(R.id.chat_name);
        if (item != null) {
            try {
                // Items with a sender use the chat style; items without one use the share style.
                if (item.getFrom() != null) {
                    LiveChatStyleUtils.chatContetStyle(mContext, helper, builder, item);
                } else {
                    LiveChatStyleUtils.chatShareStyle(mContext, builder, item);
                }
                // If no style appended text, the name view is not updated by this method.
                if (!TextUtils.isEmpty(builder.toString())) {
                    EmojiUtil.handlerEmojiText(name, builder, mContext);
                }
            } catch (Exception e) {
                // Styling errors are printed and swallowed so binding does not fail for one
                // message.
                e.printStackTrace();
            }
        }
        // The row click is registered even for a null item or after an error.
        helper.addOnClickListener(R.id.item);
    }
}
