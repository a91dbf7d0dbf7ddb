/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a FrameLayout around one content view with a pull-down
 * header (refresh) and a pull-up footer (load more). A pull past the header/footer height, autoRefresh(), or scrolling a
 * list to its end starts the work and calls the app's listeners; finishRefresh()/finishLoadMore() end it. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean loadMoreSetByUser;
    private RefreshState state = RefreshState.None;
    private int offset;
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupParts();
    }

    /** Takes a header/footer declared as children, builds missing ones with the default creators. */
    private void setupParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) header = (RefreshHeader) child;
            else if (child instanceof RefreshFooter) footer = (RefreshFooter) child;
            else if (content == null) content = child;
        }
        if (header == null && sHeaderCreator != null) {
            header = sHeaderCreator.createRefreshHeader(getContext(), this);
            addPart(header, Gravity.TOP);
        }
        if (footer == null && sFooterCreator != null) {
            footer = sFooterCreator.createRefreshFooter(getContext(), this);
            addPart(footer, Gravity.BOTTOM);
        }
        if (primaryColors != null) applyColors();
        RecyclerView list = findScrollable(content) instanceof RecyclerView ? (RecyclerView) findScrollable(content) : null;
        if (list != null) {
            list.removeOnScrollListener(autoLoadMore);
            list.addOnScrollListener(autoLoadMore);
        }
    }

    private void addPart(RefreshInternal part, int gravity) {
        View v = part.getView();
        if (v.getParent() == null) {
            addView(v, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }
        // The kernel passed here is only a lambda that yields this layout, and height and max drag
        // height are both 0, while the library hands headers and footers its own kernel and their
        // measured heights.
        part.onInitialized(() -> this, 0, 0);
        moveTo(0);
    }

    private final RecyclerView.OnScrollListener autoLoadMore = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) startLoadMore();
        }
    };

    private static View findScrollable(View v) {
        if (v == null || v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findScrollable(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean canScroll(int direction) {
        View target = findScrollable(content);
        return target != null && target.canScrollVertically(direction);
    }

    /** offset > 0: content pulled down showing the header; offset < 0: pushed up showing the footer. */
    private void moveTo(int offset) {
        this.offset = offset;
        if (content != null) content.setTranslationY(offset);
        if (header != null) header.getView().setTranslationY(offset - header.getView().getHeight());
        if (footer != null) footer.getView().setTranslationY(offset + footer.getView().getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        moveTo(offset);
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
        if (footer != null) footer.onStateChanged(this, old, newState);
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        primaryColors = colors;
        applyColors();
        return this;
    }

    private void applyColors() {
        if (header != null) header.setPrimaryColors(primaryColors);
        if (footer != null) footer.setPrimaryColors(primaryColors);
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSetByUser = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetByUser) enableLoadMore = listener != null;
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    /** Starts a refresh (header shown, listener called) once the main looper runs; false if busy. */
    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None) return false;
        post(() -> {
            if (state == RefreshState.None) startRefresh();
        });
        return true;
    }

    /** Starts loading more as when the list is scrolled to its end; false if disabled or busy. */
    public boolean autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore) return false;
        startLoadMore();
        return true;
    }

    /**
     * The header jumps straight to its full height here, with no onMoving calls; in the library,
     * autoRefresh() animates the header down and reports each step through onMoving with
     * isDragging false.
     */
    private void startRefresh() {
        setState(RefreshState.Refreshing);
        int h = header == null ? 0 : header.getView().getHeight();
        moveTo(h);
        if (header != null) header.onStartAnimator(this, h, h * 2);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (state != RefreshState.None || !enableLoadMore) return;
        setState(RefreshState.Loading);
        int h = footer == null ? 0 : footer.getView().getHeight();
        moveTo(-h);
        if (footer != null) footer.onStartAnimator(this, h, h * 2);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            int delay = header == null ? 0 : header.onFinish(this, true);
            postDelayed(this::reset, delay);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            int delay = footer == null ? 0 : footer.onFinish(this, true);
            postDelayed(this::reset, delay);
        }
        return this;
    }

    private void reset() {
        if (state == RefreshState.RefreshFinish || state == RefreshState.LoadFinish) {
            moveTo(0);
            setState(RefreshState.None);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == RefreshState.None) {
            float dy = ev.getY() - downY;
            boolean down = dy > touchSlop && header != null && !canScroll(-1);
            boolean up = dy < -touchSlop && footer != null && enableLoadMore && !canScroll(1);
            dragging = down || up;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        int offset = (int) ((ev.getY() - downY) / 2);
        int hh = header == null ? 0 : header.getView().getHeight();
        int fh = footer == null ? 0 : footer.getView().getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (offset > 0 && header != null) {
                    moveTo(offset);
                    setState(offset >= hh ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    header.onMoving(true, hh == 0 ? 1 : offset / (float) hh, offset, hh, hh * 2);
                } else if (offset < 0 && footer != null && enableLoadMore) {
                    moveTo(offset);
                    setState(-offset >= fh ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    footer.onMoving(true, fh == 0 ? 1 : -offset / (float) fh, -offset, fh, fh * 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == RefreshState.ReleaseToRefresh) {
                    header.onReleased(this, hh, hh * 2);
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad) {
                    footer.onReleased(this, fh, fh * 2);
                    state = RefreshState.None;
                    startLoadMore();
                } else {
                    if (state == RefreshState.PullDownToRefresh) setState(RefreshState.PullDownCanceled);
                    if (state == RefreshState.PullUpToLoad) setState(RefreshState.PullUpCanceled);
                    moveTo(0);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }
}
