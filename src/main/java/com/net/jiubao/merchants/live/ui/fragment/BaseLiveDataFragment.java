/*
 * Shows one kind of live-stream statistics, chosen by the type argument, as a paged vertical list
 * with the current user's total live time and total viewer count above it. initView binds the
 * views, builds the adapter over the shared data list, and gives the refresh layout to
 * RefreshUtls, with this fragment passed in as its ListRefreshListener. lazyLoad, onRefresh and
 * onLoadMore all go through getRefreshData, which requests page pageNum for the user id and type,
 * fills the totals, hands the new rows and a last-page flag to RefreshUtls, and then advances
 * pageNum. The host activity must be a LiveDataActivity, because every request uses its loading
 * dialog.
 */
package com.net.jiubao.merchants.live.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.fragment.BaseTabLayoutFragment;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.base.utils.view.refreshlayout.RefreshUtls;
import com.net.jiubao.merchants.live.adapter.LiveDataAdapter;
import com.net.jiubao.merchants.live.bean.LiveDataBean;
import com.net.jiubao.merchants.live.bean.LiveDataListBean;
import com.net.jiubao.merchants.live.ui.activity.LiveDataActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseLiveDataFragment extends BaseTabLayoutFragment implements BaseListener.ListRefreshListener{

    public static final String TAG = "BaseLiveDataFragment";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.top)
    ImageView toTopView;
    @BindView(R.id.total_time)
    TextView total_time;//直播时长
    @BindView(R.id.total_count)
    TextView total_count;//观看人数

    RefreshUtls refreshUtls;

    protected LiveDataAdapter adapter;
    protected List<LiveDataBean> data;

    /**
     * The type is stored under "intent_extra_type" and read back in onCreateView, so instances
     * should come from this factory.
     */
    public static BaseLiveDataFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_extra_type", type);
        BaseLiveDataFragment fragment = new BaseLiveDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Selects which statistics the server returns. It stays 0 when there are no arguments, because
     * Bundle.getInt also returns 0 for a missing key.
     */
    private int type;
    private String anchorUid;

    /**
     * Next page to request, starting at 1. A refresh resets it to 1, and each successful response
     * increments it. For example, after the first refresh succeeds it is 2, so the next load-more
     * asks for page 2. A failed request leaves it unchanged, so a retry asks for the same page
     * again.
     */
    public int pageNum = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("intent_extra_type");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
        anchorUid = UserUtils.getUserId();
        // Binding must come before initReycler, because the recycler field is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, rootView);
        initReycler();
        refreshUtls = new RefreshUtls(this, loading, "暂无直播数据", false);
        refreshUtls.setListener(refreshLayout);
        refreshUtls.setBackToTopUtils(getActivity(), recycler, toTopView);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first load is a refresh, which resets pageNum to 1, and shows no dialog because the
        // refresh layout gives its own feedback.
        getRefreshData(true, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_data;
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
     * 初始化recycler控件
     */
    public void initReycler() {
        // The adapter and RefreshUtls share this one list object. Rows are merged into it in
        // place, so it must never be replaced by a new list.
        data = new ArrayList<>();
        adapter = new LiveDataAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
    }

    @Override
    public void doTabClick(Object t) {

    }

    /**
     * 数据
     */
    protected void getRefreshData(boolean isRefresh, boolean showDiaLog) {
        if (isRefresh) {
            pageNum = 1;
        }
        ApiHelper.getApi().getlivecount(anchorUid, type, pageNum)
                .compose(Transformer.switchSchedulers(getSupper().loadingDialog, showDiaLog))
                .subscribe(new DataObserver<LiveDataListBean>() {
                    @Override
                    protected void onSuccess(LiveDataListBean data) {

                        if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.getTotalMap())) {
                            total_time.setText(data.getTotalMap().getAllLiveTimes()+"");
                            total_count.setText(data.getTotalMap().getAllWatchNums()+"");
                        }
                        List<LiveDataBean> beanList = new ArrayList<>();

                        // The isNotEmpty check on data comes first, so the null case never reaches
                        // getPage.
                        if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.getPage().getContent())) {
                            beanList.addAll(data.getPage().getContent());
                        }

                        // The list counts as finished when the response is empty or the server
                        // marks this page as the last. ObjectUtils.isEmpty short-circuits, so
                        // getPage is never called on a null response.
                        refreshUtls.refresh(refreshLayout, isRefresh, BaseLiveDataFragment.this.data, beanList, ObjectUtils.isEmpty(data) || data.getPage().isLast());
                        adapter.notifyDataSetChanged();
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
     * The cast throws ClassCastException if the fragment is attached to any other activity.
     */
    public LiveDataActivity getSupper() {
        return (LiveDataActivity) getActivity();
    }
}
