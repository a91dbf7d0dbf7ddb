/*
 * Binds each bid record into a row of the item_shop_recoding layout: avatar, name, bid time, a
 * price prefixed with "￥" and a status badge. Colour follows list position, not the record: the
 * row at adapter position 0 gets the red resource for its badge style and price text, and every
 * other row gets grey.
 */
package com.net.jiubao.merchants.store.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.view.textview.RTextViewHelperUtils;
import com.net.jiubao.merchants.store.bean.BidPricesBean;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class ShopRecodingAdapter extends BaseQuickAdapter<BidPricesBean, BaseViewHolder> {
    public ShopRecodingAdapter(@Nullable List<BidPricesBean> data) {
        super(R.layout.item_shop_recoding, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BidPricesBean item) {
        GlideUtils.avatar(mContext, item.getUserPhotoUrl(), (ImageView) helper.getView(R.id.user_avatar));
        helper.setText(R.id.title, item.getUserName());
        helper.setText(R.id.time, item.getBidTime());
        helper.setText(R.id.price, "￥" + item.getBidPrice());
        TextView t = helper.getView(R.id.price);
        RTextView btn = helper.getView(R.id.btn);
        RTextViewHelperUtils.borderStyle(btn, helper.getAdapterPosition() == 0,
                R.color.com_red_color,
                R.color.color_999999,
                R.color.com_red_color,
                R.color.color_999999);
        // Both branches set a colour because rows are recycled; without the else, a view reused
        // from position 0 would keep its red price.
        if (helper.getAdapterPosition() == 0) {
            t.setTextColor(ResUtils.getColor(R.color.com_red_color));
        } else {
            t.setTextColor(ResUtils.getColor(R.color.color_999999));
        }

        // Status 0, 1 and 2 give the labels out, leading and sold; any other status sets no badge
        // text here.
        if (item.getBidStatus() == 0) {
            btn.setText("出局");
        } else if (item.getBidStatus() == 1) {
            btn.setText("领先");
        } else if (item.getBidStatus() == 2) {
            btn.setText("成交 ");
        }

    }

}
