/*
 * Shows a paged list of notices in a tab and sends a tapped notice to a screen chosen by its
 * content type. lazyLoad fetches the first page, and pull-to-refresh and load-more come back from
 * RefreshUtls through onRefresh and onLoadMore. All three go through getRefreshData. The adapter,
 * the paging helper and the click handler share the one data list, which is filled in place so
 * adapter positions stay in step with it.
 */
package com.net.jiubao.merchants.msg.ui.frgament;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.LoadingEmptyBean;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.fragment.BaseTabLayoutFragment;
import com.net.jiubao.merchants.base.utils.other.ComWebUtils;
import com.net.jiubao.merchants.base.utils.other.OrderUtils;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.base.utils.view.refreshlayout.RefreshUtls;
import com.net.jiubao.merchants.live.ui.activity.LiveAccountManageActivity;
import com.net.jiubao.merchants.msg.adapter.NoticeAdapter;
import com.net.jiubao.merchants.msg.bean.NoticeListBean;
import com.net.jiubao.merchants.store.ui.activity.StoreEditActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseTabLayoutFragment implements BaseListener.ListRefreshListener {
    public static final String TAG = "NoticeFragment";

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Created in initView after the list, with this fragment as the refresh listener.
     */
    RefreshUtls refreshUtls;
    @BindView(R.id.top)
    ImageView toTopView;
    private String uid;

    protected NoticeAdapter adapter;

    /**
     * Next page to request; a refresh resets it to 1 and each successful response raises it, so it
     * is 2 after the first load.
     */
    public int pageNum = 1;

    protected List<NoticeListBean.ContentBean> data;

    //实例化碎片
    public static NoticeFragment newInstance() {
        // The arguments bundle is empty; the fragment takes no parameters.
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_com_refresh;
    }

    @Override
    protected void initView(View view) {
        initReycler();
        refreshUtls = new RefreshUtls(this, loading, new LoadingEmptyBean("\u6682\u65e0\u5185\u5bb9"), false);
        refreshUtls.setListener(refreshLayout);
        // Also connects the top button to the recycler through RefreshUtls.
        refreshUtls.setBackToTopUtils(getActivity(), recycler, toTopView);
    }

    /**
     * 延迟加载
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first page is fetched here, not in initView.
        getRefreshData(true, false);
    }

    /**
     * 联网请求
     *
     * @param isRefresh  是否刷新
     * @param isShowBar, // 是否显示加载Dialog
     */
    protected void getRefreshData(boolean isRefresh, boolean isShowBar) {


        if (isRefresh) {
            pageNum = 1;
        }

        ApiHelper.getApi()
                .getnoticemsglist(pageNum)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<NoticeListBean>() {
                    @Override
                    protected void onSuccess(NoticeListBean dataInfo) {
                        List<NoticeListBean.ContentBean> list = new ArrayList<>();

                        // A null response or empty content becomes an empty page.
                        if (ObjectUtils.isNotEmpty(dataInfo) && ObjectUtils.isNotEmpty(dataInfo.getContent())) {
                            list.addAll(dataInfo.getContent());

                        }
                        // The last page is assumed when the response is null or isLast is set.
                        refreshUtls.refresh(refreshLayout, isRefresh, data, list, ObjectUtils.isEmpty(dataInfo) || dataInfo.isLast());
                        adapter.notifyDataSetChanged();

                        // Only success advances the page, so a failed load-more asks for the same
                        // page next time.
                        pageNum++;

                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        refreshUtls.refreshError(refreshLayout, isRefresh);
                    }
                });
    }

    /**
     * 初始化列表
     */
    public void initReycler() {
        data = new ArrayList<>();
        adapter = new NoticeAdapter(data);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field; position indexes data, the list the
        // adapter was built over.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on the item view are handled.
            switch (view.getId()) {

                case R.id.item:
                    //根据消息类型跳转
                    if (data.get(position).getContentType() == 6) {
                        OrderUtils.orderDetails(getActivity(), data.get(position).getBusinessId());

                    } else if (data.get(position).getContentType() == 7) {
                        ActivityUtils.startActivity(StoreEditActivity.class);
                    } else if (data.get(position).getContentType() == 8) {
                        ShopUtils.shopDetails(getActivity(), data.get(position).getBusinessId());
                    } else if (data.get(position).getContentType() == 9) {
                        ActivityUtils.startActivity(LiveAccountManageActivity.class);
                    } else if (data.get(position).getContentType() == 11){
                        ComWebUtils.goToComWeb(getActivity(),data.get(position).getMessageUrl());
                    }
                    break;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1.
        getRefreshData(true, false);
    }

    @Override
    public void onLoadMore() {
        getRefreshData(false, false);
    }


    @Override
    public void doTabClick(Object params) {

    }
}
