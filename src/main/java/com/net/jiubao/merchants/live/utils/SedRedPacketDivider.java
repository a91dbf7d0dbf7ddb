/*
 * ItemDecoration for a RecyclerView grid of red packet items. In HORIZONTAL mode, getItemOffsets
 * splits a gap of mDividerHeight between neighbouring columns, and onDraw paints the theme's
 * listDivider drawable at each visible child's bottom edge. VERTICAL and -1 pass the constructor
 * check, but they get no offsets of their own and nothing is drawn.
 */
package com.net.jiubao.merchants.live.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

public class SedRedPacketDivider extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private int mDividerHeight = 2;
    private int mOrientation;
    private Drawable mDivider;
    private int columnCount;


    /**
     * Accepts only -1, LinearLayout.VERTICAL or LinearLayout.HORIZONTAL and throws
     * IllegalArgumentException for anything else. This constructor leaves columnCount at 0.
     * HORIZONTAL mode therefore needs the four-argument constructor with a positive columnCount,
     * because positions are taken modulo it.
     */
    public SedRedPacketDivider(Context context, int orientation) {
        if (orientation != -1 && orientation != LinearLayout.VERTICAL && orientation != LinearLayout.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public SedRedPacketDivider(Context context, int orientation, int dividerHeight, int columnCount) {
        this(context, orientation);
        this.columnCount = columnCount;
        this.mDividerHeight = dividerHeight;
    }

    /**
     * 设置分割线的尺寸
     * RecyclerView 在 onDraw ( ) 之前为每个子 View 调用此方法,以确定间隔的大小
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // With columnCount 3 and mDividerHeight 10: position 0 gets right 5, position 1 gets 5 on
        // both sides, position 2 gets left 5, and position 3 starts the next row with right 5.
        // Neighbours therefore sit 10 apart, with no extra space at the row ends.
        final int itemPosition = parent.getChildAdapterPosition(view);
        // 每行首列只留右间距，末列只留左间距，中间列两侧各留一半
        if (mOrientation == LinearLayout.HORIZONTAL) {
            if (itemPosition % columnCount == 0) {
                outRect.set(0, 0, mDividerHeight / 2, 0);
            } else if (itemPosition % columnCount == columnCount - 1) {
                outRect.set(mDividerHeight / 2, 0, 0, 0);
            } else {
                outRect.set(mDividerHeight / 2, 0, mDividerHeight / 2, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mOrientation == LinearLayout.HORIZONTAL) {
            drawHorizontal(c, parent);
        }
    }


    /**
     * 横向分割线
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();


        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;

            if (mDivider != null) {
                mDivider.setBounds(left, top, right, 0);
                mDivider.draw(c);
            }
        }
    }
}
