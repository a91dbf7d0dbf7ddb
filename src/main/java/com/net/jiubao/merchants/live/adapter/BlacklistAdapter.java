/*
 * Shows blacklisted users as rows of nickname and avatar, with a remove button whose taps go to
 * the adapter's child click listener so the host screen can unblock the user.
 */
package com.net.jiubao.merchants.live.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.live.bean.BlacklistArrayBean;

import java.util.List;

public class BlacklistAdapter extends BaseQuickAdapter<BlacklistArrayBean.BlacklistBean, BaseViewHolder> {

    public BlacklistAdapter(@Nullable List<BlacklistArrayBean.BlacklistBean> data) {
        super(R.layout.item_live_backlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlacklistArrayBean.BlacklistBean item) {
        helper.setText(R.id.user_name, item.getNickname() + "");
        GlideUtils.avatar(mContext, item.getLivephoto(), (ImageView) helper.getView(R.id.user_avatar));
        // Only the remove button is registered, so tapping elsewhere in the row produces no child
        // click.
        helper.addOnClickListener(R.id.remove);
    }
}
