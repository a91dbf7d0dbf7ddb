/*
 * Spaces RecyclerView items by adding a fixed gap above and to the right of every item, leaving
 * the left and bottom offsets at zero.
 */
package com.net.jiubao.merchants.base.utils.view.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

public class StoreUploadDecoration extends RecyclerView.ItemDecoration {
    /**
     * 5 dp converted to pixels once per instance.
     */
    private int  margin = ConvertUtils.dp2px(5);

    public StoreUploadDecoration(Context context){


    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, margin, margin, 0);
    }
}
