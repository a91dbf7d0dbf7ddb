/*
 * Banner page holder for product details: createView inflates one page and caches its image and
 * play views, then onBind loads the page's data, turned into a string, as an image. createView
 * must run before onBind, since onBind uses the fields it sets.
 */
package com.net.jiubao.merchants.store.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ms.banner.holder.BannerViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.store.bean.ShopBean;

/**
 * 商品详情 轮播图 holder
 */

public class ShopDetailsBannerImagerViewHolder implements BannerViewHolder<Object> {
    private ImageView mImageView;
    ImageView startBt;
    private View view;
    private ShopBean shopBean;

    public ShopDetailsBannerImagerViewHolder(ShopBean item) {
        this.shopBean = item;
    }

    @Override
    public View createView(Context context) {
        // 返回自定义布局，布局中必须包含一个ImageView，用于图片的加载
        view = View.inflate(context, R.layout.item_shop_details_banner, null);
        mImageView = view.findViewById(R.id.image);
        startBt = view.findViewById(R.id.play);
        return view;
    }

    @Override
    public void onBind(Context context, int position, Object data) {
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.shopDetailsBanner(context, data + "", mImageView);
        // The play icon shows only on the first page and only when the ShopBean's isvideo is 1;
        // every other page hides it.
        if (position == 0) {
            if (shopBean.getIsvideo() == 1) {
                startBt.setVisibility(View.VISIBLE);
            } else {
                startBt.setVisibility(View.GONE);
            }
        } else {
            startBt.setVisibility(View.GONE);
        }
    }
}
