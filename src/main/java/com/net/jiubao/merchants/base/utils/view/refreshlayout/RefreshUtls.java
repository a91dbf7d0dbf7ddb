/*
 * Ties a pull-to-refresh list page to a LoadingLayout and a refresh/load-more listener. The
 * constructor runs init, which applies the empty-state image and texts, shows the loading view,
 * sets the retry action and, when initRequest is true, fires the first refresh. setListener then
 * routes the SmartRefreshLayout's gestures to the listener. When data arrives the page calls
 * refresh, which either replaces the caller's list (refreshResult) or appends to it
 * (loadMoreResult); failures go to refreshError. The caller's list is changed in place, so the
 * adapter still has to be notified, for example through notifyDataSetChanged.
 */
package com.net.jiubao.merchants.base.utils.view.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.merchants.base.bean.LoadingEmptyBean;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.base.utils.view.recyclerview.BackToTopUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class RefreshUtls {
    LoadingLayout loading;
    BaseListener.ListRefreshListener listener;
    LoadingEmptyBean emptyBean;
    /**
     * Every constructor overwrites this default of true.
     */
    private boolean initRequest = true;
    BackToTopUtils backToTopUtils;

    public RefreshUtls(BaseListener.ListRefreshListener listener, LoadingLayout loadingLayout,
                       LoadingEmptyBean emptyBean, boolean initRequest) {
        this.listener = listener;
        this.loading = loadingLayout;
        this.emptyBean = emptyBean;
        this.initRequest = initRequest;
        init();
    }

    public RefreshUtls(BaseListener.ListRefreshListener listener, LoadingLayout loadingLayout,
                       boolean initRequest) {
        // Uses "暂无内容" as the empty-state text when none is supplied.
        this(listener, loadingLayout, new LoadingEmptyBean("暂无内容"), initRequest);
    }

    public RefreshUtls(BaseListener.ListRefreshListener listener, LoadingLayout loadingLayout,
                       String emptyText, boolean initRequest) {
        this(listener, loadingLayout, new LoadingEmptyBean(emptyText), initRequest);
    }

    private void init() {
        // The first onRefresh call runs inside this try too, so an exception from setup or from
        // that request shows the error view.
        try {
            setLoadingEmpty();
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
            if (ObjectUtils.isNotEmpty(loading)) {
                loading.showError();
            }
        }
    }

    private void initListener() {
        if (ObjectUtils.isNotEmpty(loading)) {
            loading.showLoading();
            // Retrying from the error view calls onRefresh again, the same path as a pull-down.
            loading.setRetryListener(v -> listener.onRefresh());
        }
        // With initRequest false, the caller must start the first load itself.
        if (initRequest)
            listener.onRefresh();
    }

    public void setListener(SmartRefreshLayout refreshLayout) {
        // The listener is captured here, so it must be non-null before any gesture fires.
        refreshLayout.setOnRefreshListener(refreshlayout -> listener.onRefresh());
        refreshLayout.setOnLoadMoreListener(refreshlayout -> listener.onLoadMore());
    }

    private void setLoadingEmpty(String emptyText) {
        if (ObjectUtils.isNotEmpty(emptyText)) {
            loading.setEmptyText(emptyText);
        }
    }

    private void setLoadingEmpty() {
        // Returns early when either the bean or the layout is missing; image 0 and empty texts
        // keep the layout's defaults.
        if (ObjectUtils.isEmpty(emptyBean) || ObjectUtils.isEmpty(loading)) return;
        if (emptyBean.getImage() != 0) {
            loading.setEmptyImage(emptyBean.getImage());
        }
        if (ObjectUtils.isNotEmpty(emptyBean.getText())) {
            loading.setEmptyText(emptyBean.getText());
        }
        if (ObjectUtils.isNotEmpty(emptyBean.getDescText())) {
            loading.setEmptyDescText(emptyBean.getDescText());
        }
    }


    /**
     * isRefresh picks between replacing the list and appending to it.
     */
    public void refresh(SmartRefreshLayout refreshLayout, boolean isRefresh, List dataList, List newData, boolean noMoreData) {
        if (isRefresh) {
            refreshResult(refreshLayout, dataList, newData, noMoreData);
        } else {
            loadMoreResult(refreshLayout, dataList, newData, noMoreData);
        }
    }

    public void refreshError(SmartRefreshLayout refreshLayout, boolean isRefresh) {
        if (ObjectUtils.isNotEmpty(loading)) {
            loading.showError();
        }
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Clears the list before adding, so after this call dataList holds exactly newData; noMoreData
     * true disables load-more for the next scroll.
     */
    public void refreshResult(SmartRefreshLayout refreshLayout, List dataList, List newData, boolean noMoreData) {
        // 清除数据
        dataList.clear();
        // 是否启用加载更多
        enableLoadMore(refreshLayout, !noMoreData);
        // 添加数据
        if (ListUtils.isNotEmpty(newData)) {
            dataList.addAll(newData);
        }
        if (ObjectUtils.isNotEmpty(loading)) {
            // Checking dataList after the merge is the same as checking newData, since the list
            // was cleared first.
            if (ListUtils.isNotEmpty(dataList)) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        // 刷新完成
        if (ObjectUtils.isNotEmpty(refreshLayout)) {
            // Skipped when refreshLayout is null, which lets a page without a refresh layout reuse
            // this method.
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Only switches to the empty view on an empty result; it never switches back to content.
     */
    public void notifyDataSetChanged(List newData, BaseQuickAdapter mAdapter) {
        if (ObjectUtils.isNotEmpty(loading)) {
            if (ListUtils.isEmpty(newData)) {
                loading.showEmpty();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends without clearing; refreshLayout is dereferenced unconditionally here, so it must be
     * non-null.
     */
    public void loadMoreResult(SmartRefreshLayout refreshLayout, List dataList, List newData, boolean noMoreData) {
        // 是否启用加载更多
        enableLoadMore(refreshLayout, !noMoreData);

        // 添加数据
        if (ListUtils.isNotEmpty(newData)) {
            dataList.addAll(newData);
        }

        // 完成加载更多
        refreshLayout.finishLoadMore();
    }


    public void setBackToTopUtils(Context context, RecyclerView mScrollView, ImageView topView, int visiblePosition) {
        // The helper is kept in a field; its constructor registers the scroll listener and click
        // handler immediately.
        backToTopUtils = new BackToTopUtils(context, mScrollView, topView, visiblePosition);
    }

    public void setBackToTopUtils(Context context, RecyclerView mScrollView, ImageView topView) {
        setBackToTopUtils(context, mScrollView, topView, BackToTopUtils.DEFAULT_VISIBLE_POSITION);
    }

    /**
     * 是否启用加载更多
     */
    private void enableLoadMore(SmartRefreshLayout refreshLayout, boolean isEnableLoadMore) {
        // A null refresh layout is skipped so callers can pass null.
        if (ObjectUtils.isNotEmpty(refreshLayout)) {
            refreshLayout.setEnableLoadMore(isEnableLoadMore);
        }
    }


}
