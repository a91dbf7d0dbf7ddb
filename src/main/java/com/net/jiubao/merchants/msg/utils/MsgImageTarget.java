package com.net.jiubao.merchants.msg.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 聊天图片：按图片宽高比设置控件大小
 */
public class MsgImageTarget extends BitmapImageViewTarget {

    //图片最大边长
    private static final int MAX_SIZE = 150;

    public MsgImageTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (resource != null && resource.getWidth() > 0 && resource.getHeight() > 0) {
            int max = ConvertUtils.dp2px(MAX_SIZE);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (resource.getWidth() >= resource.getHeight()) {
                params.width = max;
                params.height = max * resource.getHeight() / resource.getWidth();
            } else {
                params.height = max;
                params.width = max * resource.getWidth() / resource.getHeight();
            }
            view.setLayoutParams(params);
        }
        super.setResource(resource);
    }
}
