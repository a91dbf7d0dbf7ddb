/*
 * Shows each ChatContactBean as an item_search_chat row: convert hands every row to chat, which
 * sets the name and avatar and registers the whole row for child-click callbacks.
 */
package com.net.jiubao.merchants.msg.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.msg.bean.ChatContactBean;

import java.util.List;

/**
 * 消息列表
 */

public class SearchChatAdapter extends BaseQuickAdapter<ChatContactBean, BaseViewHolder> {

    public SearchChatAdapter(List<ChatContactBean> list) {
        super(R.layout.item_search_chat, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChatContactBean item) {

        chat(helper, item);

    }

    public void chat(BaseViewHolder helper, final ChatContactBean item) {

        // Concatenating with "" always passes a String, so a null name appears as the text null.
        helper.setText(R.id.title_name, "" + item.getUser_name());
        GlideUtils.avatar(mContext, item.getUser_header(),
                (ImageView) helper.getView(R.id.user_avatar));

        // Row taps reach the owner through the adapter's item-child click listener, keyed by
        // all_layout, and not through its item click listener.
        helper.addOnClickListener(R.id.all_layout);


    }


}
