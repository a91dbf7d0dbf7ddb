/*
 * Pull-to-refresh header for SmartRefreshLayout made of a progress image, an arrow and a status
 * text. initView inflates a layout into a container, binds the three child views against that
 * container and adds it as this view's child. The refresh layout then drives it: onStateChanged
 * sets the text and arrow rotation, onStartAnimator starts the progress drawable, and onFinish
 * stops it, shows the result text and returns the delay before the header retracts. Most other
 * callbacks are left empty.
 */
package com.net.jiubao.merchants.base.utils.view.refreshlayout;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.net.jiubao.merchants.R;
import com.scwang.smartrefresh.header.internal.pathview.PathsView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

public class CustomClassicsHeader extends LinearLayout implements RefreshHeader {

    @BindView(R.id.mProgressView)
    ImageView mProgressView;
    @BindView(R.id.mArrowView)
    PathsView mArrowView;
    @BindView(R.id.mHeaderText)
    TextView mHeaderText;

    View mContainer;

    private ProgressDrawable mProgressDrawable;

    public CustomClassicsHeader(Context context) {
        super(context);
        initView(context);
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);

        // With a null parent, the root's layout_* attributes in the XML are not applied; the
        // container is added later with this LinearLayout's default parameters.
        mContainer = LayoutInflater.from(getContext()).inflate(R.layout.layout_recycler_com_custom_header, null);
        // Binding must run before the fields are used below; views are looked up inside
        // mContainer, not in this view.
        ButterKnife.bind(this, mContainer);
        mProgressDrawable = new ProgressDrawable();
        mProgressView.setImageDrawable(mProgressDrawable);
        // PathsView parses these path commands into the arrow's shape.
        mArrowView.parserPaths("M20,12l-1.41,-1.41L13,16.17V4h-2v12.17l-5.58,-5.59L4,12l8,8 8,-8z");
        addView(mContainer);
    }


    //<editor-fold desc="RefreshHeader">
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {

        // Translate moves the header with the content as it is pulled; the framework requires a
        // non-null value.
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Started when the refresh animation begins and stopped in onFinish, so the drawable only
        // animates during a refresh.
        mProgressDrawable.start();
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mProgressDrawable.stop();
        if (success) {
            mHeaderText.setText("刷新完成");
        } else {
            mHeaderText.setText("刷新失败");
        }
        // The return value is the delay in milliseconds the refresh layout waits before springing
        // the header back.
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // None and PullDownToRefresh share one branch, so the header returns to the pull
            // prompt after a refresh ends.
            case None:
            case PullDownToRefresh:
                mHeaderText.setText("下拉开始刷新");
                mArrowView.setVisibility(GONE);
                mProgressView.setVisibility(GONE);
                // Resets the arrow to 0 degrees, undoing the 180-degree turn set in
                // ReleaseToRefresh.
                mArrowView.animate().rotation(0);

                break;
            case Refreshing:
                mHeaderText.setText("正在刷新");
                mProgressView.setVisibility(GONE);
                mArrowView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                mHeaderText.setText("松手即可刷新");
                // Rotation is animated, so moving back and forth across the release threshold
                // flips the arrow smoothly.
                mArrowView.animate().rotation(180);
                break;

        }
    }
    //</editor-fold>

    @Override
    public View getView() {
        // The header itself is returned because the inflated container is its child.
        return this;
    }
}
