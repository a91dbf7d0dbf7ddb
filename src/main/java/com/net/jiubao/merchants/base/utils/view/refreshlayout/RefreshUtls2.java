/*
 * Stateless helper that wires a SmartRefreshLayout to a refresh/load-more listener and applies
 * results to a caller-owned list. The constructor sets the listeners, disables load-more until a
 * result says more data exists, and optionally fires the first refresh. refreshResult clears the
 * list on a refresh, appends newData, sets load-more from noMoreData, then finishes the refresh
 * (switching the LoadingLayout between content and empty) or the load-more. Every method
 * dereferences the refresh layout without a null check.
 */
package com.net.jiubao.merchants.base.utils.view.refreshlayout;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class RefreshUtls2 {

    public RefreshUtls2(SmartRefreshLayout refreshLayout, BaseListener.ListRefreshListener listener) {
        this(refreshLayout, listener, true);
    }


    /**
     * Load-more starts disabled, so a pull-up can't fire before the first result enables it.
     */
    public RefreshUtls2(SmartRefreshLayout refreshLayout, BaseListener.ListRefreshListener listener, boolean initRequest) {
        initRefreshListener(refreshLayout, listener);

        // 禁用加载更多
        enableLoadMore(refreshLayout, false);
        if (initRequest)
            listener.onRefresh();
    }

    private void enableLoadMore(SmartRefreshLayout refreshLayout, boolean isEnableLoadMore) {
        refreshLayout.setEnableLoadMore(isEnableLoadMore);
    }

    public void initRefreshListener(SmartRefreshLayout refreshLayout, BaseListener.ListRefreshListener listener) {
        refreshLayout.setOnRefreshListener(refreshlayout -> listener.onRefresh());
        refreshLayout.setOnLoadMoreListener(refreshlayout -> listener.onLoadMore());
    }


    public void refreshResult(SmartRefreshLayout refreshLayout, LoadingLayout loadingLayout, boolean isRefresh, List dataList, List newData, boolean noMoreData) {

        // Only a refresh clears the list; a load-more keeps the earlier pages and appends.
        if (isRefresh) {
            dataList.clear();
        }

        // 是否启用加载更多
        enableLoadMore(refreshLayout, !noMoreData);
        // 添加数据
        if (ListUtils.isNotEmpty(newData)) {
            dataList.addAll(newData);
        }
        // On a refresh finishRefresh runs once directly and once more inside the helper below,
        // which also switches the loading view.
        if (isRefresh) {
            // 已刷新
            refreshLayout.finishRefresh();
            finishRefresh(refreshLayout, loadingLayout, newData);
        } else {
            // 已加载更多
            refreshLayout.finishLoadMore();
        }

    }

    public void loadMoreResult(SmartRefreshLayout refreshLayout, boolean isRefresh, List dataList, List newData, boolean noMoreData) {
        // 是否启用加载更多
        enableLoadMore(refreshLayout, !noMoreData);
        // 添加数据
        if (ListUtils.isNotEmpty(newData)) {
            dataList.addAll(newData);
        }
        // 完成加载更多
        refreshLayout.finishLoadMore();
    }

    public void finishRefresh(SmartRefreshLayout refreshLayout, LoadingLayout loadingLayout, List newData) {
        //处理页面显示切换
        if (ObjectUtils.isNotEmpty(loadingLayout)) {
            // Decides on newData, the page just fetched; on a refresh this equals the list's new
            // contents.
            if (ListUtils.isNotEmpty(newData)) {
                loadingLayout.showContent();
            } else {
                loadingLayout.showEmpty();
            }
        }
        refreshLayout.finishRefresh();
    }

    public void notifyDataSetChanged(LoadingLayout loadingLayout, List newData, BaseQuickAdapter adapter) {
        // Unlike RefreshUtls.notifyDataSetChanged, this switches back to content when newData is
        // non-empty.
        RefreshLoadingLayoutUtils.refreshLoading(loadingLayout, newData);
        adapter.notifyDataSetChanged();
    }

    /**
     * The error view is shown for refresh and load-more failures alike; only the finished
     * animation differs.
     */
    public void refreshError(LoadingLayout loadingLayout, SmartRefreshLayout refreshLayout, boolean isRefresh) {
        if (ObjectUtils.isNotEmpty(loadingLayout)) {
            loadingLayout.showError();
        }
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
