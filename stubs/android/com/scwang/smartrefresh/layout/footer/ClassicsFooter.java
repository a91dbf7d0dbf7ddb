/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the classic load-more footer (spinner and state text). */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final ImageView progressView;
    private final TextView titleText;
    private final ProgressDrawable progress = new ProgressDrawable();

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = dp(15);
        setPadding(0, pad, 0, pad);
        progressView = new ImageView(context);
        progressView.setImageDrawable(progress);
        progressView.setVisibility(GONE);
        titleText = new TextView(context);
        titleText.setTextColor(0xff666666);
        titleText.setText("上拉加载更多");
        addView(progressView, new LayoutParams(dp(20), dp(20)));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(10);
        addView(titleText, lp);
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public ClassicsFooter setDrawableSize(float sizeDp) {
        LayoutParams lp = (LayoutParams) progressView.getLayoutParams();
        lp.width = lp.height = dp(sizeDp);
        progressView.setLayoutParams(lp);
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullUpToLoad:
                titleText.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                titleText.setText("释放立即加载");
                break;
            case Loading:
                titleText.setText("正在加载...");
                break;
            default:
                break;
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) titleText.setTextColor(colors[1]);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        progressView.setVisibility(VISIBLE);
        progress.start();
    }

    /**
     * The layout waits the returned number of milliseconds before closing the footer. This stub
     * returns 0, so the footer closes at once. The library's ClassicsFooter returns its finish
     * duration instead, which is 500 ms by default.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        progress.stop();
        progressView.setVisibility(GONE);
        titleText.setText(success ? "加载完成" : "加载失败");
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
}
