/*
 * Shows a bottom sheet listing the shop's orders for the current live room, one page at a time.
 * onCreateView binds the views, builds the adapter around an empty list, and hands refresh control
 * to RefreshUtls with this dialog as its ListRefreshListener. onRefresh and onLoadMore both go
 * through getRefreshData. That method asks the order API for page pageNum of the room's shop and
 * passes the page's orders to RefreshUtls with the shared list and a last-page flag. It then
 * redraws the list.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.base.utils.view.refreshlayout.RefreshUtls;
import com.net.jiubao.merchants.live.adapter.LiveOrderListAdapter;
import com.net.jiubao.merchants.live.bean.LiveBean;
import com.net.jiubao.merchants.live.ui.activity.LiveActivity;
import com.net.jiubao.merchants.order.bean.OrderBean;
import com.net.jiubao.merchants.order.bean.OrderListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveOrderListDialog extends BottomBaseDialog<LiveOrderListDialog> implements BaseListener.ListRefreshListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.loading)
    LoadingLayout loading;

    LiveActivity activity;
    LiveBean liveBean;
    private LiveOrderListAdapter adapter;
    /**
     * The same list the adapter displays; each page's results reach it through
     * RefreshUtls.refresh.
     */
    private List<OrderBean> data;
    RefreshUtls refreshUtls;
    /**
     * The next page to request. It is reset to 1 on refresh and advanced only after a successful
     * response, so a failed load-more asks for the same page again.
     */
    public int pageNum = 1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    public LiveOrderListDialog(LiveActivity context, LiveBean liveBean) {
        super(context);
        this.activity=context;
        this.liveBean=liveBean;
    }

    @Override
    public View onCreateView() {
        // initReycler must run before RefreshUtls is created so that data, adapter and recycler
        // exist when the first result arrives.
        View inflate = View.inflate(mContext, R.layout.dialog_live_order_list, null);
        ButterKnife.bind(this, inflate);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        loading.showLoading();
        initReycler();
        // Passes RefreshUtls the loading layout and a message saying there are no unpaid orders,
        // then lets it attach to refreshLayout.
        refreshUtls = new RefreshUtls(this, loading, "暂无未支付订单", true);
        refreshUtls.setListener(refreshLayout);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }


    public void initReycler() {
        data = new ArrayList<>();
        loading.showLoading();
        adapter = new LiveOrderListAdapter(data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
    }

    @OnClick(R.id.close)
    void colse(View view) {
        dismiss();

    }

    @Override
    public void onRefresh() {
        getRefreshData(true, false);
    }

    @Override
    public void onLoadMore() {
        getRefreshData(false, false);
    }

    /**
     * 根据刷新状态获取RecyclerView的列表数据
     */
    protected void getRefreshData(boolean isRefresh, boolean isEcho) {
        // A refresh restarts at page 1, and a load-more keeps the counter as it is. Example: after
        // the first refresh succeeds pageNum is 2, so the next load-more requests page 2 and
        // leaves the counter at 3.
        if (isRefresh)
            pageNum = 1;
        ApiHelper.getApi().ordermanager(liveBean.getRoomBean().getShopuid(), pageNum)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<OrderListBean>() {
                    @Override
                    protected void onSuccess(OrderListBean bean) {
                        // A null response or one with empty content gives an empty page instead of
                        // an error.
                        List<OrderBean> mData = new ArrayList<>();
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getContent()))
                            mData.addAll(bean.getContent());
                        // The page counts as the last one when the response is null or reports
                        // isLast, and RefreshUtls also learns whether this was a refresh.
                        refreshUtls.refresh(refreshLayout, isRefresh, data, mData, ObjectUtils.isEmpty(bean) || bean.isLast());
                        adapter.notifyDataSetChanged();
                        // The counter advances even when the returned page was empty.
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Keeps DataObserver's default error handling, then lets RefreshUtls end
                        // the refresh or load-more that failed.
                        super.onError(e);
                        refreshUtls.refreshError(refreshLayout, isRefresh);
                    }
                });
    }
}
