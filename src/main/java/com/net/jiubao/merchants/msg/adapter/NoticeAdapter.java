/*
 * Notice list adapter. Each row shows the title, content and send time as text, and shows the look
 * button only for content types 6, 7, 8, 9 and 11. These are the same numbers
 * MainUtils.jpushExtrasJson routes to a screen. Clicks on the whole row go to the child click
 * listener.
 */
package com.net.jiubao.merchants.msg.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.msg.bean.NoticeListBean;

import java.util.List;

/**
 * 消息公告
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeListBean.ContentBean, BaseViewHolder> {
    public NoticeAdapter(@Nullable List<NoticeListBean.ContentBean> data) {
        super(R.layout.item_live_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean.ContentBean item) {
        helper.setText(R.id.title, "" + item.getMessageTitle());
        helper.setText(R.id.desc, "" + item.getMessageContent());
        helper.setText(R.id.time, "" + item.getSendMessageTime());

        TextView btn = helper.getView(R.id.look_btn);

        // Visibility is set on every bind because rows are recycled, and every other type hides
        // the button.
        if (item.getContentType() == 6) {
            btn.setVisibility(View.VISIBLE);
        } else if (item.getContentType() == 7) {
            btn.setVisibility(View.VISIBLE);
        } else if (item.getContentType() == 8) {
            btn.setVisibility(View.VISIBLE);
        } else if (item.getContentType() == 9) {
            btn.setVisibility(View.VISIBLE);
        } else if (item.getContentType() == 11) {
            btn.setVisibility(View.VISIBLE);
        } else {
            btn.setVisibility(View.GONE);
        }

        // Only R.id.item is registered for child clicks here, so a click handler must check the
        // content type itself.
        helper.addOnClickListener(R.id.item);
    }
}
