/*
 * Abstract base for the goods-list tabs of the shop screen. It loads one page at a time from
 * querywarelist into a shared `data` list that the ShopAdapter renders, and hands pull-to-refresh,
 * load-more and empty or error states to RefreshUtls. Row buttons call single-item endpoints
 * (edit, shelve, polish, delete, feature, recommend) and then patch `data` in place instead of
 * reloading. Subclasses pick the filter code and state that choose which goods are listed. A
 * refresh can come from lazy loading, a tab click or resume, the shop-list event or the filter
 * bar.
 */
package com.net.jiubao.merchants.store.ui.fragment;

import android.content.Intent;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.api.ApiService;
import com.net.jiubao.merchants.base.bean.LoadingEmptyBean;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.enumstate.ShopEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.base.utils.other.OrderUtils;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComDialog;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.refreshlayout.RefreshUtls;
import com.net.jiubao.merchants.share.utils.ShareUtils;
import com.net.jiubao.merchants.store.adapter.ShopAdapter;
import com.net.jiubao.merchants.store.bean.SetWareShowTypeBean;
import com.net.jiubao.merchants.store.bean.ShopBean;
import com.net.jiubao.merchants.store.bean.ShopListBean;
import com.net.jiubao.merchants.store.ui.activity.ReleaseShopInfoActivity;
import com.net.jiubao.merchants.store.ui.activity.ShopManageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拍品-document 商品的基础类
 */

public abstract class BaseShopFragment extends BaseShopTabFragment implements BaseListener.ListRefreshListener {
    public static final String TAG = BaseShopFragment.class.getSimpleName();

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.top)
    ImageView toTopView;

    /**
     * Next page to request; it is reset to 1 on refresh and only advanced in the success callback.
     */
    public int pageNum = 1;
    protected ShopAdapter adapter;
    protected List<ShopBean> data;
    RefreshUtls refreshUtls;
    /**
     * Shop id sent with every list query, taken from the "intent_extra_id" argument and left as an
     * empty string when there are no arguments.
     */
    private String shopUid = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The id is read before delegating to super so that it is already set when the view is
        // built and loading starts.
        Bundle arg = getArguments();
        if (arg != null) {
            shopUid = arg.getString("intent_extra_id");
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_com_refresh;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        initReycler();
        // The loading layout shows the "暂无商品信息" empty text when the list ends up empty.
        refreshUtls = new RefreshUtls(this, loading, new LoadingEmptyBean("暂无商品信息"), false);
        refreshUtls.setListener(refreshLayout);
        refreshUtls.setBackToTopUtils(getActivity(), recycler, toTopView);
        initChildView();
        // Registered only after the views and refreshUtls exist, because the event handler starts
        // a reload that uses them; onDestroy unregisters.
        EventBusUtils.register(this);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getRefreshData(true, false);
    }

    @Override
    protected void stopLoad() {
        super.stopLoad();
        // This tag must equal the one returned by setTag in getRefreshData, so that stopping the
        // tab cancels its in-flight list request.
        RxHttpUtils.cancel(getFilterCode() + "_" + getState() + "_list");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusParams param) {
        switch (param.getTag()) {
            case SHOP_LIST_REFRESH:
                // Only a broadcast whose int parameter is -100 triggers a reload, and only in
                // fragments whose filter code is ALL; the other filters ignore it.
                if (param.getIntParam() == -100 && getFilterCode() == ShopEnum.FilterCode.ALL) {
                    getRefreshData(true, false);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        refreshLayout = null;
        EventBusUtils.unregister(this);
    }

    @Override
    public void onRefresh() {
        getRefreshData(true, false);
    }

    @Override
    public void onLoadMore() {
        getRefreshData(false, false);
    }

    public void initReycler() {
        data = new ArrayList<>();
        // The adapter holds this same list instance, so later changes to `data` show up after a
        // notify call.
        adapter = new ShopAdapter(data, getFilterCode(), getState());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item:
                    // In the ALL filter, tapping a row fetches the full goods record and opens the
                    // editor; in every other filter it opens the goods detail page.
                    if (getFilterCode() == ShopEnum.FilterCode.ALL) {
                        querywarebyuid(position);
                    } else {
                        ShopUtils.shopDetails(getSupper(), data.get(position).getUid());
                    }

                    break;

                case R.id.unReleaseBtn:
                    // In the ALL filter, or for goods whose payState is 0 (off the shelf), this
                    // button opens the editor instead of changing the shelf state.
                    if (getFilterCode() == ShopEnum.FilterCode.ALL || data.get(position).getPayState() == 0) {
                        querywarebyuid(position);
                    } else {
                        // The warning that a flash-sale item becomes a normal item is shown only
                        // in the LIMITED_TIME filter; other filters get an empty subtitle.
                        String tip = getFilterCode() == ShopEnum.FilterCode.LIMITED_TIME ? "秒杀商品下架后，将变为普通商品" : "";
                        new ComDialog(getSupper(), "确定将该商品下架?", tip, o -> {
                            if (o == ComEnum.DialogClick.RIGHT) {
                                // The target state is the opposite of the current one, e.g.
                                // payState 1 sends "0" and any other value sends "1"; the empty
                                // polish argument marks this as a shelf change.
                                setWareupperAndDownShelves(position, "", "" + (data.get(position).getPayState() == 1 ? 0 : 1));
                            }
                        }).show();
                    }
                    break;
                case R.id.deleteBtn:
                    new ComDialog(getSupper(), "确定是否删除?", "删除后将看不到宝贝", o -> {
                        if (o == ComEnum.DialogClick.RIGHT) {
                            deleteWare(position);
                        }
                    }).show();

                    break;
                case R.id.specialBtn:
                    // Type 1 toggles the featured flag and type 2 toggles the recommended flag.
                    setSetWareShowType(position, 1);
                    break;
                case R.id.recommendBtn:
                    setSetWareShowType(position, 2);
                    break;
                case R.id.polishBtn:
                    // Polish call: "0" as polish and an empty payState, so the success branch
                    // keeps the row and clears its polish flag.
                    setWareupperAndDownShelves(position, "0", "");
                    break;
                case R.id.orderBnt:
                    OrderUtils.orderDetails(getActivity(), data.get(position).getActOrderUid());
                    break;
                case R.id.shareBnt:
                    ShareUtils.shareDialog(getActivity(), ShareUtils.getShopShare(data.get(position)), null);
                    break;
            }
        });
    }

    /**
     * Fetches the full goods record by uid behind the activity's loading dialog, then opens
     * ReleaseShopInfoActivity with it under "intent_extra_bean".
     */
    private void querywarebyuid(int i) {
        RxHttpUtils.getInstance();
        RxHttpUtils.createApi(ApiService.class).querywarebyuid(data.get(i).getUid())
                .compose(Transformer.switchSchedulers(getSupper().loadingDialog))
                .subscribe(new DataObserver<ShopBean>() {
                    @Override
                    protected void onSuccess(ShopBean bean) {
                        Intent intent = new Intent(getSupper(), ReleaseShopInfoActivity.class);
                        intent.putExtra("intent_extra_bean", bean);
                        ActivityUtils.startActivity(intent);
                    }
                });
    }

    /**
     * 单个删除草稿箱
     */
    private void deleteWare(int position) {
        ApiHelper.getApi().deleteware(data.get(position).getUid())
                .compose(Transformer.switchSchedulers(getSupper().loadingDialog))
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        // The row is removed locally instead of reloading the page, so pageNum
                        // stays unchanged.
                        MyToast.success("操作成功");
                        data.remove(position);
                        refreshUtls.notifyDataSetChanged(data, adapter);
                    }
                });
    }

    /**
     * 批量全部删除草稿箱
     */
    public void deleteWareinBatch() {
        // Public so the host can clear the whole list after the user confirms; on success the
        // local list is emptied without a reload.
        new ComDialog(getSupper(), "确定是否清空草稿箱?", "", o -> {
            if (o == ComEnum.DialogClick.RIGHT) {
                RxHttpUtils.getInstance();
                RxHttpUtils.createApi(ApiService.class).deletewareinbatch()
                        .compose(Transformer.switchSchedulers(getSupper().loadingDialog))
                        .subscribe(new DataObserver<Object>() {
                            @Override
                            protected void onSuccess(Object o) {
                                MyToast.success("操作成功");
                                data.clear();
                                refreshUtls.notifyDataSetChanged(data, adapter);

                            }
                        });
            }
        }).show();
    }


    /**
     * 商品上下架 +擦亮
     * payState  上下架 0-下架, 1-上架,
     */
    private void setWareupperAndDownShelves(int position, String polish, String payState) {
        ApiHelper.getApi().wareupperanddownshelves(data.get(position).getUid(), polish, payState)
                .compose(Transformer.switchSchedulers(getSupper().loadingDialog))
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        MyToast.success("操作成功");
                        // A non-empty payState means the goods moved to the other shelf state and
                        // no longer belong in this list, so the row is removed; an empty one means
                        // only polishing, so the row stays.
                        if (ObjectUtils.isNotEmpty(payState)) { //修改为0 top擦亮 payState=""
                            data.remove(position);
                        } else {
                            data.get(position).setPolish(0);
                        }
                        refreshUtls.notifyDataSetChanged(data, adapter);

                    }
                });
    }

    /**
     * 设置特色商品
     *
     * @param showType 类型 1-特色 2-推荐
     */
    private void setSetWareShowType(int position, int showType) {
        ShopBean bean = data.get(position);
        // The flag is toggled: a current value of 1 sends 0 and anything else sends 1, e.g.
        // ifspecial 1 with showType 1 gives state 0. A showType other than 1 or 2 sends 0.
        int state = 0;
        if (showType == 1) {
            state = (bean.getIfspecial() != 1) ? 1 : 0;
        } else if (showType == 2) {
            state = (bean.getIfrecommend() != 1) ? 1 : 0;
        }

        ApiHelper.getApi().wareShowType(data.get(position).getUid(), showType + "", state + "")
                .compose(Transformer.switchSchedulers(getSupper().loadingDialog))
                .subscribe(new DataObserver<SetWareShowTypeBean>() {
                    @Override
                    protected void onSuccess(SetWareShowTypeBean bean) {
                        MyToast.success("操作成功");
                        if (showType == 1) {
                            // The row stores the status returned by the server, not the value that
                            // was sent.
                            data.get(position).setIfspecial(bean.getStatus());
                        } else if (showType == 2) {
                            data.get(position).setIfrecommend(bean.getStatus());
                        }
                        refreshUtls.notifyDataSetChanged(data, adapter);
                    }
                });

    }

    /**
     * A refresh restarts at page 1. pageNum only advances on success, so a failed load-more
     * retries the same page. After a refresh's reply pageNum is 2 (however many refreshes were
     * answered), and load-more asks for page 2.
     */
    protected void getRefreshData(boolean isRefresh, boolean hideLoadDialog) {
        if (isRefresh) {
            pageNum = 1;
        }
        // The pay state and sort orders come from shared static fields on ShopManageActivity, so
        // every list tab queries with the same filter bar selection.
        ApiHelper.getApi().querywarelist(shopUid, getPayState(), getReleaseOrder()
                , getPriceOrder(), getFilterCode().value() + "", getState().value() + "", pageNum).compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ShopListBean>() {
                    @Override
                    protected String setTag() {
                        return getFilterCode() + "_" + getState() + "_list";
                    }

                    @Override
                    protected void onSuccess(ShopListBean result) {
                        List<ShopBean> list = new ArrayList<>();
                        boolean isLast = true;
                        // A null result or a missing page counts as an empty last page, which
                        // stops further load-more.
                        if (ObjectUtils.isNotEmpty(result) && result.getPage() != null) {
                            if (ObjectUtils.isNotEmpty(result.getPage().getContent()))
                                list.addAll(result.getPage().getContent());
                            isLast = result.getPage().isLast();
                        }
                        // RefreshUtls receives the shared list and the new page, along with
                        // whether this was a refresh and whether it is the last page.
                        refreshUtls.refresh(refreshLayout, isRefresh, data, list, isLast);
                        adapter.notifyDataSetChanged();
                        pageNum = isRefresh ? 2 : pageNum + 1;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // The error path leaves pageNum unchanged.
                        refreshUtls.refreshError(refreshLayout, isRefresh);
                    }
                });
    }

    /**
     * Shelf state filter, read from ShopManageActivity's static selection and sent as a string.
     */
    protected String getPayState() { //上下架交易状态
        return ShopManageActivity.payState.value() + "";
    }

    protected String getReleaseOrder() {
        return ShopManageActivity.releaseOrder.value() + "";
    }

    protected String getPriceOrder() {
        return ShopManageActivity.priceOrder.value();
    }

    /**
     * Hook for subclass-specific views, called at the end of initView once the list and refresh
     * handling are set up.
     */
    public abstract void initChildView();

    protected abstract ShopEnum.FilterCode getFilterCode();

    protected abstract ShopEnum.State getState();

    @Override
    public void doTabClick(Object result) {
        // Both fields are null until initView runs, and refreshLayout is nulled again in
        // onDestroy, so a tab event that arrives outside that window does not load.
        if (refreshLayout != null && refreshUtls != null) {
            getRefreshData(true, false);
        }
    }

    @Override
    public void doTabResume() {
        super.doTabResume();
        if (refreshLayout != null && refreshUtls != null) {
            getRefreshData(true, false);
        }
    }

    @Override
    public void filterRefrsh() {
        // Triggers the refresh layout's own refresh instead of calling getRefreshData directly.
        refreshLayout.autoRefresh();
    }

    public BaseActivity getSupper() {
        // The hosting activity must be a BaseActivity, since its loading dialog is used by every
        // row action; any other host fails this cast.
        return ((BaseActivity) getActivity());
    }
}
