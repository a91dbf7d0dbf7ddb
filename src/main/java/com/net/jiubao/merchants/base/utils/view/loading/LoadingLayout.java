/*
 * Stacks three generated full-size pages over the layout's first child and shows exactly one view
 * at a time: the content, the loading spinner, the empty page or the error page. build creates the
 * pages once, and every public method calls it first, so setters work even before inflation
 * finishes. onFinishInflate captures the child and starts on content. A tap on the error page
 * switches to loading and then calls the retry listener. The caller then picks the next state with
 * showContent, showEmpty or showError.
 */
package com.net.jiubao.merchants.base.utils.view.loading;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 状态布局: wraps its content (the child from the layout) and switches between loading, content, empty and
 * error pages. The error page retries through {@link #setRetryListener(OnClickListener)}.
 */
public class LoadingLayout extends FrameLayout {

    /**
     * This is the first child present when inflation finishes. It stays null when the layout has
     * none; in that case showContent hides every page and shows nothing.
     */
    private View contentView;
    private View loadingPage;
    private View emptyPage;
    private View errorPage;
    private ImageView emptyImage;
    private TextView emptyText;
    private TextView emptyDescText;
    private OnClickListener retryListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        // The pages are appended after the inflated child, so they draw above it.
        build();
        showContent();
    }

    private void build() {
        // A non-null loadingPage means all three pages exist, which makes build safe to call from
        // every method.
        if (loadingPage != null) return;
        Context context = getContext();
        // The 12dp padding in pixels sets the gaps between text lines on the empty and error
        // pages.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout loading = page();
        loading.addView(new ProgressBar(context));
        loadingPage = loading;

        LinearLayout empty = page();
        emptyImage = new ImageView(context);
        emptyImage.setVisibility(GONE);
        empty.addView(emptyImage);
        emptyText = text("暂无内容", 0xFF333333, pad);
        empty.addView(emptyText);
        emptyDescText = text("", 0xFF999999, pad / 2);
        emptyDescText.setVisibility(GONE);
        empty.addView(emptyDescText);
        emptyPage = empty;

        LinearLayout error = page();
        error.addView(text("加载失败，点击重试", 0xFF333333, pad));
        // Without a retry listener the tap does nothing and the error page stays. With one,
        // loading is shown before the callback runs, so a callback that switches state
        // synchronously has the final say.
        error.setOnClickListener(v -> {
            if (retryListener != null) {
                showLoading();
                retryListener.onClick(v);
            }
        });
        errorPage = error;

        addView(loadingPage);
        addView(emptyPage);
        addView(errorPage);
    }

    private LinearLayout page() {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.WHITE);
        // Each page fills the frame with a white background, so a visible page covers the content
        // beneath it.
        page.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        page.setVisibility(GONE);
        return page;
    }

    private TextView text(String s, int color, int topPad) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, topPad, 0, 0);
        return tv;
    }

    private void show(View page) {
        build();
        // Views are compared by identity, and only the matching one becomes VISIBLE. For example,
        // showEmpty makes the empty page visible and sets the content, loading and error views to
        // GONE.
        if (contentView != null) contentView.setVisibility(page == contentView ? VISIBLE : GONE);
        loadingPage.setVisibility(page == loadingPage ? VISIBLE : GONE);
        emptyPage.setVisibility(page == emptyPage ? VISIBLE : GONE);
        errorPage.setVisibility(page == errorPage ? VISIBLE : GONE);
    }

    public void showLoading() {
        show(loadingPage);
    }

    public void showContent() {
        show(contentView);
    }

    public void showEmpty() {
        show(emptyPage);
    }

    public void showError() {
        show(errorPage);
    }

    public void setRetryListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void setEmptyText(String text) {
        build();
        emptyText.setText(text);
    }

    public void setEmptyImage(@DrawableRes int resId) {
        build();
        emptyImage.setImageResource(resId);
        // A resId of 0 hides the image instead of leaving an empty slot.
        emptyImage.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    public void setEmptyDescText(String text) {
        build();
        emptyDescText.setText(text);
        // A null or empty description hides its line.
        emptyDescText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
