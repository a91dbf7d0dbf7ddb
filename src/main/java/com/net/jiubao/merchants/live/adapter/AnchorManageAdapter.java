/*
 * Binds anchor entries (name, description, avatar) into item_live_anchor rows and reports taps on
 * the row and its edit and delete buttons through the adapter's child click callback.
 */
package com.net.jiubao.merchants.live.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.live.bean.AnchorBean;

import java.util.List;

public class AnchorManageAdapter extends BaseQuickAdapter<AnchorBean, BaseViewHolder> {

    /**
     * A type of 0 shows the edit and delete row; any other value hides it.
     */
    int type = 0;

    public AnchorManageAdapter(@Nullable List<AnchorBean> data, int type) {
        super(R.layout.item_live_anchor, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorBean item) {
        helper.getView(R.id.opt_layout).setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        // Concatenating with "" turns a null name or description into the text "null" instead of
        // throwing.
        helper.setText(R.id.user_name, item.getVestName() + "");
        helper.setText(R.id.desc, item.getVestDesc() + "");
        GlideUtils.avatar(mContext, item.getVestHeadimg(), (ImageView) helper.getView(R.id.user_avatar));
        // The whole row, the edit button and the delete button each route their clicks to the
        // adapter's child click listener.
        helper.addOnClickListener(R.id.item);
        helper.addOnClickListener(R.id.editBtn);
        helper.addOnClickListener(R.id.deleteBtn);
    }
}
