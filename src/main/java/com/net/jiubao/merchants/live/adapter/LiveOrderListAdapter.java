/*
 * Binds live-stream orders: price and cover come from the order's first ware, and the title is a
 * span built from an order-type tag followed by that ware's title.
 */
package com.net.jiubao.merchants.live.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.OrderUtils;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.order.bean.OrderBean;

import java.util.List;

public class LiveOrderListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {

    public LiveOrderListAdapter(@Nullable List<OrderBean> data) {
        super(R.layout.item_live_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        TextView price = helper.getView(R.id.com_shop_price);
        // Only the first ware is shown, so each order needs at least one ware or get(0) throws.
        price.setText(item.getWareList().get(0).getUnitPrice() + "");
        // setTextSize with a plain float uses sp units, so the price is 14sp.
        price.setTextSize(14);
        GlideUtils.shopCover(mContext, item.getWareList().get(0).getWareMainPictureUrl(), (ImageView) helper.getView(R.id.cover));
        displayShopTitle(helper, item);
    }


    /**
     * Builds the title as tag then ware title in one span so both share the title view.
     */
    public void displayShopTitle(BaseViewHolder helper, OrderBean item) {
        TextView shopStyle = helper.getView(R.id.title);
        SimplifySpanBuild shopStyleBuilder = new SimplifySpanBuild();
        // Type 1 orders get the live tag from OrderUtils; other types take a tag text from
        // ShopUtils and add it only when it is non-empty, so untagged types show the bare title.
        if (item.getOrderType() == 1) {
            OrderUtils.liveTag(shopStyleBuilder, item, GlobalConstants.ORDER_LIVE_TAG_TEXT_SIZE);
        } else {
            String tag = ShopUtils.shopOrderTag(item.getOrderType());
            if (ObjectUtils.isNotEmpty(tag)) {
                shopStyleBuilder.append(ShopUtils.shopTagStyle(shopStyle, tag, GlobalConstants.ORDER_SHOP_TAG_TEXT_SIZE));
            }
        }
        // Appended after the tag so the tag always precedes the title text.
        shopStyleBuilder.append(item.getWareList().get(0).getWareTitle() + "");
        shopStyle.setText(shopStyleBuilder.build());
    }
}
