/*
 * Resolves colours, strings and drawables through BaseApplication.mContext, so callers need no
 * Context of their own. That field must be set before any of these methods is called.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.net.jiubao.merchants.main.BaseApplication;

public class ResUtils {
    public static int getColor(int colorId) {
        return ContextCompat.getColor(BaseApplication.mContext, colorId);
    }

    public static String getString(int stringId) {
        return BaseApplication.mContext.getResources().getString(stringId);
    }

    public static void setImageDrawable(ImageView imageview, int drawableId) {
        imageview.setImageDrawable(ContextCompat.getDrawable(BaseApplication.mContext, drawableId));
    }
    public static Drawable setDrawable(int drawableId) {
        return ContextCompat.getDrawable(BaseApplication.mContext, drawableId);
    }
    public static void setBackground(View view, int drawableId) {
        view.setBackground(ContextCompat.getDrawable(BaseApplication.mContext, drawableId));
    }

}
