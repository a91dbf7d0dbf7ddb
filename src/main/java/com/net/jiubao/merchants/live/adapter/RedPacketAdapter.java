/*
 * Shows red packets by remaining amount and reports taps on the row, its background and its icon
 * through the adapter's child click listener.
 */
package com.net.jiubao.merchants.live.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.live.bean.RedPacketBean;

import java.util.List;

public class RedPacketAdapter extends BaseQuickAdapter<RedPacketBean, BaseViewHolder> {

    public RedPacketAdapter(@Nullable List<RedPacketBean> data) {
        super(R.layout.item_live_red_packet, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketBean item) {
        helper.setText(R.id.remainAmount, item.getRemainAmount() + "");
        // All three views route to the same child click listener, which tells them apart by view
        // id.
        helper.addOnClickListener(R.id.item);
        helper.addOnClickListener(R.id.item_bg);
        helper.addOnClickListener(R.id.red_packet_icon);

    }
}
