/*
 * Binds image tiles for a store picture grid. A tile marked isAddBg always shows a drawable
 * resource and never shows a delete button. When the public isFrist flag is set, every tile hides
 * its delete button. Otherwise, image tiles show it and load attachPath with a square placeholder.
 */
package com.net.jiubao.merchants.store.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.store.bean.StoreImgBean;

import java.util.List;

public class StoreUploadImgAdapter extends BaseQuickAdapter<StoreImgBean, BaseViewHolder> {
    /**
     * Read on every bind, so a change through setFrist only shows on rows that are rebound, for
     * example after notifyDataSetChanged.
     */
    public boolean isFrist = false;

    public void setFrist(boolean frist) {
        isFrist = frist;
    }

    public StoreUploadImgAdapter(@Nullable List<StoreImgBean> data) {
        super(R.layout.item_store_upload_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreImgBean item) {
        if (isFrist) {
            helper.getView(R.id.delete).setVisibility(View.GONE);
            if (item.isAddBg()) {
                helper.getView(R.id.delete).setVisibility(View.GONE);
                if (!GlideUtils.isDestroy(mContext))
                    Glide.with(mContext).load(item.getAddResId()).into((ImageView) helper.getView(R.id.cover));
            } else {
                GlideUtils.load(mContext, item.getAttachPath(), R.mipmap.com_placeholder_square, (ImageView) helper.getView(R.id.cover));
            }
        } else {
            if (item.isAddBg()) {
                helper.getView(R.id.delete).setVisibility(View.GONE);
                if (!GlideUtils.isDestroy(mContext))
                    Glide.with(mContext).load(item.getAddResId()).into((ImageView) helper.getView(R.id.cover));
            } else {
                // Delete is made visible explicitly because a recycled view may have hidden it in
                // the add-tile or isFrist branch.
                helper.getView(R.id.delete).setVisibility(View.VISIBLE);
                GlideUtils.load(mContext, item.getAttachPath(), R.mipmap.com_placeholder_square, (ImageView) helper.getView(R.id.cover));

            }
        }
        helper.addOnClickListener(R.id.cover);
        helper.addOnClickListener(R.id.delete);
    }
}
