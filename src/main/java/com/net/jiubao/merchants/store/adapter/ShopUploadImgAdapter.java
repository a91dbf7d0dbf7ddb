/*
 * Binds media tiles for an upload grid whose items can be dragged to reorder through
 * BaseItemDraggableAdapter. Each item's addType picks the tile. Types 1 and 3 show a fixed
 * drawable with no delete button. Type 0 shows an image and type 2 shows a video cover with a play
 * icon, and both of these can be deleted. Local items load their value directly, while remote ones
 * go through GlideUtils.shopCover. Cover and delete clicks reach the adapter's child-click
 * listener.
 */
package com.net.jiubao.merchants.store.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.store.bean.FivePictureBean;

import java.util.List;

public class ShopUploadImgAdapter extends BaseItemDraggableAdapter<FivePictureBean, BaseViewHolder> {

    public ShopUploadImgAdapter(@Nullable List<FivePictureBean> data) {
        super(R.layout.item_shop_upload_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FivePictureBean item) {
        // The play icon is hidden first so that a recycled tile that showed a video does not keep
        // it; only addType 2 shows it again.
        ImageView p = helper.getView(R.id.play);
        p.setVisibility(View.GONE);
        if (item.getAddType() == 1 || item.getAddType() == 3) {
            helper.getView(R.id.delete).setVisibility(View.GONE);
            // Skips the Glide request when GlideUtils.isDestroy reports that the context is gone.
            if (!GlideUtils.isDestroy(mContext))
                Glide.with(mContext).load(item.getAddResId()).into((ImageView) helper.getView(R.id.cover));
        } else {
            helper.getView(R.id.delete).setVisibility(View.VISIBLE);
            if (item.getAddType() == 0) {
                //图片

                if (item.isLocal()) {
                    GlideUtils.load(mContext, item.getValue(), R.mipmap.com_placeholder_square, (ImageView) helper.getView(R.id.cover));
                } else {
                    GlideUtils.shopCover(mContext, item.getValue(), (ImageView) helper.getView(R.id.cover));
                }
            } else if (item.getAddType() == 2) {
                //视频
                if (item.isLocal()) {
                    GlideUtils.load(mContext, item.getValue(), R.mipmap.com_placeholder_square, (ImageView) helper.getView(R.id.cover));
                } else {
                    // Remote videos load their cover picture URL rather than the value used for
                    // local items.
                    GlideUtils.shopCover(mContext, item.getVideoPic(), (ImageView) helper.getView(R.id.cover));
                }

            }
            // An addType outside 0 to 3 reaches this point with the delete button shown, no cover
            // loaded and the play icon hidden.
            p.setVisibility(item.getAddType() == 2 ? View.VISIBLE : View.GONE);
        }
        helper.addOnClickListener(R.id.cover);
        helper.addOnClickListener(R.id.delete);
    }

}
