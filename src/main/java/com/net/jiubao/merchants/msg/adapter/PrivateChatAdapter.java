/*
 * Contact list adapter with three row kinds keyed by item type: 0 is a chat contact, 1 is the
 * search bar and 2 is the customer-service entry. The custser constructor flag is stored in
 * customerService and only changes the search hint, which mentions phone numbers when it is true.
 * Each row registers its clickable views with the base adapter's child click listener, so the
 * hosting screen handles the actions.
 */
package com.net.jiubao.merchants.msg.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.msg.bean.ChatContactBean;

import java.util.List;

/**
 * 私聊联系人 Adapter
 */
public class PrivateChatAdapter extends BaseMultiItemQuickAdapter<ChatContactBean, BaseViewHolder> {
    public PrivateChatAdapter(List<ChatContactBean> data, boolean custser) {
        super(data);
        // Field initializers run right after super(data), so this assignment replaces the default
        // false before any row is bound.
        customerService = custser;
        //聊天
        addItemType(0, R.layout.item_chat);
        //搜索
        addItemType(1, R.layout.item_chat_search);
        //联系客服
        addItemType(2, R.layout.item_chat_custser);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatContactBean item) {
        // Item types outside 0 to 2 have no registered layout and nothing is filled in here.
        switch (item.getItemType()) {
            case 0:
                chat(helper, item);
                break;
            case 2:
                custser(helper, item);
                break;
            case 1:
                TextView textView = helper.getView(R.id.search_edit);
                if (customerService) {
                    textView.setHint("请输入昵称、手机号进行搜索");
                } else {
                    textView.setHint("请输入昵称进行搜索");
                }
                search(helper);
                break;
        }
    }

    /**
     * 加载客服
     *
     * @param helper
     * @param item
     */
    public void custser(BaseViewHolder helper, ChatContactBean item) {
        GlideUtils.avatar(mContext, item.getUser_header(), helper.getView(R.id.user_avatar));

        helper.addOnClickListener(R.id.chat_btn);
    }

    /**
     * 加载搜索条
     *
     * @param helper
     */
    public void search(BaseViewHolder helper) {
        helper.addOnClickListener(R.id.search_layout);
    }

    /**
     * 加载聊天
     *
     * @param helper
     * @param item
     */
    public void chat(BaseViewHolder helper, ChatContactBean item) {
        TextView redPoint = helper.getView(R.id.red_point);
        // A value above zero shows as the badge text, for example 3 shows "3"; zero or less hides
        // the badge.
        if (item.isUn_read() > 0) {
            redPoint.setText("" + item.isUn_read());
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.GONE);
        }

        helper.setText(R.id.time, "" + item.getLast_time());
        helper.setText(R.id.desc, "" + item.getContent());
        helper.setText(R.id.title_name, "" + item.getUser_name());

        //展示联系人编号
        if (TextUtils.isEmpty(item.getUser_name())) {
            // When the name is null or empty, this overwrites the text set just above with the
            // contact id.
            helper.setText(R.id.title_name, "" + item.getContact_id());
        }

        GlideUtils.avatar(mContext, item.getUser_header(), helper.getView(R.id.user_avatar));

        helper.addOnClickListener(R.id.all_layout);
        // Both the whole row and search_input_layout are registered, so clicks in a chat row can
        // arrive under either id.
        helper.addOnClickListener(R.id.search_input_layout);
    }

    /**
     * 是否是客服
     */
    public boolean customerService = false;
}
