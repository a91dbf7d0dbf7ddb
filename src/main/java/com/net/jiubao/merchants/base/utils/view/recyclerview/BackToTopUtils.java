/*
 * Shows or hides a back-to-top image button depending on how far a RecyclerView has scrolled, and
 * pauses Glide image loading while the list moves. The constructors store the context, views and
 * threshold, then call init, which wires the button's click and registers the scroll listener.
 * When scrolling settles, the listener compares the first visible position with the threshold and
 * resumes Glide. The context is cast to Activity on every scroll-state change, so it must be an
 * Activity.
 */
package com.net.jiubao.merchants.base.utils.view.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/*
 * recyclerview滚动到返回顶部
 * */
public class BackToTopUtils {
    /**
     * 第一个可见条目超过此位置时显示返回顶部按钮
     */
    public static final int DEFAULT_VISIBLE_POSITION = 40;
    private Context context;
    private View mScrollView;
    private int mVisiblePosition = DEFAULT_VISIBLE_POSITION;
    private ImageView topView;

    /**
     * Glide pauses on any non-idle state (dragging or settling) and resumes on idle, so images
     * load only while the list is still.
     */
    private RecyclerView.OnScrollListener onRecyclerViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The cast assumes a LinearLayoutManager (or a subclass such as
                // GridLayoutManager); any other layout manager throws ClassCastException here.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                // Strictly greater: with the default threshold of 40, a first visible position of
                // 41 shows the button and 40 hides it.
                if (firstPosition > mVisiblePosition) {
                    topView.setVisibility(View.VISIBLE);
                } else {
                    topView.setVisibility(View.GONE);
                }
                //恢复Glide加载图片
                if (!isDestroy((Activity) context))
                    Glide.with(context).resumeRequests();
            } else if (!isDestroy((Activity) context)) {
                // 滚动中暂停Glide加载图片
                Glide.with(context).pauseRequests();
            }
        }
    };

    public BackToTopUtils(Context context, View mScrollView, ImageView topView) {
        this(context, mScrollView, topView, DEFAULT_VISIBLE_POSITION);
    }

    public BackToTopUtils(Context context, View mScrollView, ImageView topView, int mVisiblePosition) {

        this.context = context;
        this.mScrollView = mScrollView;
        this.topView = topView;
        this.mVisiblePosition = mVisiblePosition;
        init(mScrollView);
    }

    public void init(View mScrollView) {
        topView.setOnClickListener(v -> {
            if (mScrollView instanceof RecyclerView) {
                ((RecyclerView) mScrollView).scrollToPosition(0);

            }

            // The button is hidden directly on click so it doesn't depend on a scroll-state change
            // after the jump to the top.
            topView.setVisibility(View.GONE);
        });
        // Only a RecyclerView gets the scroll listener; for any other view the button is never
        // shown by this class.
        if (mScrollView instanceof RecyclerView)
            ((RecyclerView) mScrollView).addOnScrollListener(onRecyclerViewScrollListener);

    }

    public static boolean isDestroy(Activity mActivity) {
        // Activity.isDestroyed exists only from API 17, so older devices check only null and
        // isFinishing.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
}
