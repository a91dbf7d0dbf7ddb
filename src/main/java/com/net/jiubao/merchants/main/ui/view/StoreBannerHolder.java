/*
 * Banner page holder that shows one banner image per page. createView builds a full-size rounded
 * image view with 5dp corners, and onBind loads the BannerBean's archive path into it through
 * GlideUtils.storeBanner. The view is kept in a field, so onBind draws into the one most recently
 * created.
 */
package com.net.jiubao.merchants.main.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ms.banner.holder.BannerViewHolder;
import com.net.jiubao.merchants.base.bean.BannerBean;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;

/**
 * banner
 */
public class StoreBannerHolder implements BannerViewHolder<Object> {
    private RoundedImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new RoundedImageView(context);
        mImageView.setCornerRadius(ConvertUtils.dp2px(5f));
        // -1 is MATCH_PARENT, so the image fills the banner page in both width and height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        mImageView.setLayoutParams(params);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, Object data) {
        // The data is cast directly, so every item given to this holder must be a BannerBean.
        BannerBean bannerBean = (BannerBean) data;
        GlideUtils.storeBanner(context, bannerBean.getArchivePath(), mImageView);
    }
}
