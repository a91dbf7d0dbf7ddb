/*
 * Base of the order-list tabs: shows a paged list of orders for the shop id passed in the
 * arguments, filtered by the state a subclass returns from getState. onCreateView reads the shop
 * id. initView binds the views, registers for EventBus events and sets up the list and
 * RefreshUtls. Every load path (lazyLoad, pull-to-refresh, load-more and tab click) goes through
 * getRefreshData, which requests the current page and hands the results to RefreshUtls. The host
 * activity must be an OrderActivity, and its tab position decides which fragment reacts to
 * ORDER_OPT_REFRESH.
 */
package com.net.jiubao.merchants.order.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.LoadingEmptyBean;
import com.net.jiubao.merchants.base.enumstate.OrderEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.fragment.BaseTabLayoutFragment;
import com.net.jiubao.merchants.base.utils.other.OrderUtils;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.base.utils.view.refreshlayout.RefreshUtls;
import com.net.jiubao.merchants.order.adapter.OrderAdapter;
import com.net.jiubao.merchants.order.bean.OrderBean;
import com.net.jiubao.merchants.order.bean.OrderListBean;
import com.net.jiubao.merchants.order.ui.activity.OrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 子类必须重写getState
 */
public abstract class BaseOrderFragment extends BaseTabLayoutFragment implements BaseListener.ListRefreshListener {

    public static final String TAG = "BaseOrderFragment";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.top)
    ImageView toTopView;


    /**
     * Backing list for the adapter. Row click positions index straight into it, and onSuccess
     * passes it to RefreshUtls together with the new page.
     */
    protected List<OrderBean> data;
    protected OrderAdapter adapter;
    /**
     * Next page to request, starting at 1. It is reset to 1 before every refresh.
     */
    public int pageNum = 1;
    /**
     * Shop filter sent with every request. If the arguments lack the key, Bundle.getString returns
     * null and replaces this empty default.
     */
    private String shopUid="";
    RefreshUtls refreshUtls;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //获取getArguments
        if (getArguments()!=null){
            shopUid = getArguments().getString("intent_extra_id");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
        // Binding comes first because initReycler and RefreshUtls use recycler, loading,
        // refreshLayout and toTopView.
        ButterKnife.bind(this, rootView);
        EventBusUtils.register(this);
        initReycler();
        refreshUtls = new RefreshUtls(this, loading, new LoadingEmptyBean("暂无订单信息"), false);
        refreshUtls.setListener(refreshLayout);
        refreshUtls.setBackToTopUtils(getActivity(), recycler, toTopView);
        // Runs last so a subclass can rely on the list, adapter and refresh helper already
        // existing.
        initChildView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_com_refresh;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first visible load is a refresh of page 1 without the loading dialog.
        getServiceTime(true, false);
    }

    @Override
    public void onRefresh() {
        getServiceTime(true, false);
    }

    @Override
    public void onLoadMore() {
        getServiceTime(false, false);
    }

    public void initReycler() {
        data = new ArrayList<>();
        adapter = new OrderAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        // Only the three buttons below react; taps on any other child view are ignored.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                //订单发货
                case R.id.pickup_btn://门店取货
                    getsendgoodstype(1, data.get(position));
                    break;
                case R.id.reserve_btn://提醒发货,实际是发货
                    getsendgoodstype(0, data.get(position));
                    break;
                case R.id.processBtn://点击同意退款
                    OrderUtils.orderRefund(getSupper(), data.get(position));
                    break;
            }
        });
    }

    /**
     * 获取发货物流
     *
     * @param type 0物流配送,1门店自取
     */
    private void getsendgoodstype(int type, OrderBean bean) {

        // Any type other than 0 or 1 does nothing.
        if (type == 0) {
            //物流配送
            OrderUtils.orderExpressDelivery(getActivity(), bean.getOrderUid());

        } else if (type == 1) {
            //门店自取,商家点击发货
            OrderUtils.orderShip(getActivity(),bean.getOrderUid());

        }

    }


    /**
     * 加载订单列表
     */
    private void getServiceTime(boolean isRefresh, boolean showLoading) {
        getRefreshData(isRefresh, showLoading);
    }


    protected void getRefreshData(boolean isRefresh, boolean showLoading) {
        if (isRefresh) {
            pageNum = 1;
        }
        // The state is sent as the decimal string of its value, together with the shop id and
        // pageNum. The host's loading dialog is shown only when showLoading is true, and only the
        // tab click asks for it.
        ApiHelper.getApi().ordermanager(shopUid,getState().value()+"",pageNum)
                .compose(Transformer.switchSchedulers(getSupper().loadingDialog, showLoading))
                .subscribe(new DataObserver<OrderListBean>() {
                    @Override
                    protected void onSuccess(OrderListBean data) {
                        // A null or empty reply yields an empty page, which is still passed to
                        // RefreshUtls, so every successful reply reaches it.
                        List<OrderBean> dataTemp = new ArrayList<>();
                        if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.getContent())) {
                            dataTemp.addAll(data.getContent());
                        }
                        // The parameter data shadows the field, hence BaseOrderFragment.this.data.
                        // A null reply is flagged as the last page.
                        refreshUtls.refresh(refreshLayout, isRefresh, BaseOrderFragment.this.data, dataTemp, data == null || data.isLast());
                        if (adapter != null) {
                            // Timers started for the old rows are cancelled before the new time
                            // stamp is set and the list is redrawn.
                            adapter.cancelAllTimers();
                        }
                        adapter.setGetTime(System.currentTimeMillis());
                        adapter.notifyDataSetChanged();
                        // Advanced only here, so after a failure onLoadMore asks for the same page
                        // again. After a refresh's reply it is 2, however many refreshes were answered.
                        pageNum = isRefresh ? 2 : pageNum + 1;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // On failure pageNum is left unchanged, and only the refresh or load-more
                        // state is ended.
                        super.onError(e);
                        refreshUtls.refreshError(refreshLayout, isRefresh);
                    }
                });
    }


    //    >>>>>>>>>>刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusParams params) {
        switch (params.getTag()) {
            case ORDER_OPT_REFRESH:
                // Every order tab is registered and receives the same event. Only the fragment
                // whose tabIndex equals the host's current position applies it.
                if (tabIndex() == getSupper().getPos()) {
                    OrderUtils.OrderOptRefresh(params, data, adapter, refreshUtls);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBusUtils.unregister(this);
    }

    @Override
    public void doTabClick(Object tag) {
        // A tab click reloads page 1 and, unlike the other paths, shows the loading dialog.
        getServiceTime(true, true);
    }

    /**
     * Must equal this tab's position in OrderActivity, because the event handler compares it with
     * getPos.
     */
    public abstract int tabIndex();

    protected abstract OrderEnum.State getState();

    public abstract void initChildView();

    public OrderActivity getSupper() {
        // Throws ClassCastException when the host is not an OrderActivity.
        return (OrderActivity) getActivity();
    }
}
