/*
 * Binds product detail entries in three layouts (plain text, key-value text and image), picked per
 * item by its item type. Image rows are scaled: the item's width and height are multiplied by
 * scal, and the row height is derived so the image fills the screen width at that aspect ratio.
 * Tapping an image opens a photo viewer with a cropped URL of the entry.
 */
package com.net.jiubao.merchants.store.adapter;

import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.ShopEnum;
import com.net.jiubao.merchants.base.utils.other.CropUrlWHUtils;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.PhotoUtils;
import com.net.jiubao.merchants.store.bean.ShopDetailsListBean;

import java.util.List;

/**
 * 商品详情文字模版
 */

public class ShopDetailsAdapter extends BaseMultiItemQuickAdapter<ShopDetailsListBean, BaseViewHolder> {

    public ShopDetailsAdapter(@Nullable List<ShopDetailsListBean> data) {
        super(data);
        addItemType(ShopEnum.ItemType.TEXT.value(), R.layout.item_shop_details_list_text);
        addItemType(ShopEnum.ItemType.KEY_TEXT.value(), R.layout.item_shop_details_list_key_text);
        addItemType(ShopEnum.ItemType.IMG.value(), R.layout.item_shop_details_list_img);
    }

    /**
     * Scale applied to the item's pixel size before computing the display size and the size passed
     * to Glide and the crop.
     */
    private double scal = 0.6;

    @Override
    protected void convert(BaseViewHolder helper, ShopDetailsListBean item) {
        switch (item.getLayoutType()) {
            case TEXT:
                helper.setText(R.id.desc, item.getValue() + "");
                break;
            case KEY_TEXT:
                helper.setText(R.id.title_tag, item.getKey() + "：")
                        .setText(R.id.title, item.getValue() + "");
                break;
            case IMG: {
                LinearLayout imgBg = helper.getView(R.id.img_bg);
                ImageView imageView = helper.getView(R.id.img);
                // Falls back to screen width when width * scal truncates to 0, which also keeps
                // the division below from dividing by zero. Example: a 1000x500 image gives imgW
                // 600 and imgH 300; on a 1080-wide screen h = 1080 * 300 / 600 = 540.
                int imgW = (int) (item.getWidth() * scal) == 0 ? ScreenUtils.getScreenWidth() : (int) (item.getWidth() * scal);
                int imgH = (int) (item.getHeight() * scal);
                int h = (int) Math.ceil(ScreenUtils.getScreenWidth() * imgH / imgW);
                //使imgBg撑开高度
                imgBg.setLayoutParams(new FrameLayout.LayoutParams(-1, h));
                GlideUtils.shopDetailsPic(mContext, item.getValue(), imageView, imgW, imgH);
                //使iv撑开高度
                imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, h));

                // The listener reads mData at the adapter position minus one, using the imgW and
                // imgH of this bind for the crop.
                helper.getView(R.id.img)
                        .setOnClickListener(view -> PhotoUtils.startPhotoActivity(mContext, CropUrlWHUtils.crop(mData.get(helper.getAdapterPosition() - 1).getValue(), imgW, imgH)));
            }


            break;
        }
    }


}
