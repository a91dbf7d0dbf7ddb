/*
 * RecyclerView whose height can be capped by a styleable attribute; a cap above zero turns the
 * parent's height spec into AT_MOST of that cap, and zero leaves measuring unchanged.
 */
package com.net.jiubao.merchants.base.utils.view.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.net.jiubao.merchants.R;

/*
 * 可限制最大高度的RecyclerView
 * */
public class MaxHeightRecyclerView extends RecyclerView {

    private int mMaxHeight;

    /**
     * This constructor skips initialize, so mMaxHeight stays 0 and no cap applies.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Index 0 of the styleable is read as the cap, defaulting to the current value of 0 when
        // the attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // 第一个样式属性为最大高度
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = heightSpec;
        // The parent's height spec is replaced entirely, even an EXACTLY one: with a cap of 300
        // px, shorter content stays short and longer content is limited to 300 px.
        if (mMaxHeight > 0) {
            height = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, height);
    }

}
