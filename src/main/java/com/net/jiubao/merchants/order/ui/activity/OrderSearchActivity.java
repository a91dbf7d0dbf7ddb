/*
 * Searches one shop's orders by typed text, optionally narrowed to shop or live orders, and shows
 * the paged results in a pull-to-refresh list. The search button is enabled by typing or by
 * checking a type option; pressing it hides the type panel and calls onRefresh, which runs
 * getRefreshData. That method builds the query, calls getorderforno and passes the rows to
 * RefreshUtls, which merges them into the shared data list before the adapter is notified. Row
 * buttons hand orders to OrderUtils, and ORDER_OPT_REFRESH bus events update the list in place.
 * pageNum carries paging state between calls, and the bus registration in initViews is paired with
 * the unregister in onDestroy.
 */
package com.net.jiubao.merchants.order.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.kyle.radiogrouplib.NestedRadioLayout;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.LoadingEmptyBean;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.OrderUtils;
import com.net.jiubao.merchants.base.utils.view.edittext.ClearEditText;
import com.net.jiubao.merchants.base.utils.view.edittext.TextInputHelper;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.base.utils.view.refreshlayout.RefreshUtls;
import com.net.jiubao.merchants.base.utils.view.textview.RTextViewHelperUtils;
import com.net.jiubao.merchants.order.adapter.OrderAdapter;
import com.net.jiubao.merchants.order.bean.OrderBean;
import com.net.jiubao.merchants.order.bean.OrderListBean;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSearchActivity extends BaseToolBarActivity implements BaseListener.ListRefreshListener {
    @BindView(R.id.search_type_layout)
    LinearLayout search_type_layout;
    @BindView(R.id.search_edit)
    ClearEditText search_edit;
    @BindView(R.id.cancel_btn)
    TextView cancel_btn;
    @BindView(R.id.search_btn)
    RTextView search_btn;
    @BindView(R.id.shop_checked_layout)
    NestedRadioLayout shop_checked_layout;
    @BindView(R.id.live_checked_layout)
    NestedRadioLayout live_checked_layout;
    @BindView(R.id.shop_type)
    RTextView shop_type;
    @BindView(R.id.live_type)
    RTextView live_type;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.top)
    ImageView toTopView;

    /**
     * The same list object is handed to OrderAdapter, RefreshUtls and OrderUtils.OrderOptRefresh,
     * so all of them read and change one backing list.
     */
    protected List<OrderBean> data;
    protected OrderAdapter adapter;
    RefreshUtls refreshUtls;
    /**
     * Next page to request: set to 1 on refresh and increased after each successful response. For
     * example, after the first page loads it is 2, so onLoadMore asks for page 2.
     */
    public int pageNum = 1;
    private TextInputHelper mInputHelper;
    /**
     * Overwritten in initViews by the intent extra "intent_extra_id", so it is null if the
     * launcher did not supply that extra.
     */
    public String shopUid = "";

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_order_search;
    }

    @Override
    public void initViews() {
        shopUid = getIntent().getStringExtra("intent_extra_id");
        hideToolbar(true);
        // Search stays disabled until text is typed or a type option changes.
        search_btn.setEnabled(false);
        // Without this registration onEventMainThread never receives ORDER_OPT_REFRESH events.
        EventBusUtils.register(this);
        checkedListener(shop_checked_layout);
        checkedListener(live_checked_layout);
        initReycler();
        // The activity passes itself as the ListRefreshListener, so pull-to-refresh and load-more
        // on refreshLayout land in onRefresh and onLoadMore.
        refreshUtls = new RefreshUtls(this, loading, new LoadingEmptyBean("暂无订单信息"), false);
        refreshUtls.setListener(refreshLayout);
        refreshUtls.setBackToTopUtils(baseActivity, recycler, toTopView);
        // Tapping the field brings back the type panel that a search hides.
        search_edit.setOnClickListener( v -> search_type_layout.setVisibility(View.VISIBLE));
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the text length decides here, so clearing the field disables search even
                // when a type option is still checked.
                if (s.toString().length() > 0) {
                    search_btn.setEnabled(true);
                    RTextViewHelperUtils.borderStyle(search_btn, true, R.color.theme_color, R.color.edit_view_bg);
                    RTextViewHelperUtils.textColorStyle(search_btn, true, R.color.theme_color, R.color.txt_com_title_color);
                } else {
                    search_btn.setEnabled(false);
                    RTextViewHelperUtils.borderStyle(search_btn, false, R.color.theme_color, R.color.edit_view_bg);
                    RTextViewHelperUtils.textColorStyle(search_btn, false, R.color.theme_color, R.color.txt_com_title_color);
                }
            }
        });
    }
public void  initReycler(){
    data =  new ArrayList<>();
    adapter = new OrderAdapter(data);
    recycler.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false));
    recycler.setAdapter(adapter);
    // position indexes data directly, so data must stay in step with the adapter's rows. Pickup
    // and reserve pass only the order uid, while processBtn passes the whole bean.
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
        switch (view.getId()){
            case R.id.pickup_btn:
                OrderUtils.orderShip(baseActivity, data.get(position).getOrderUid());
                break;
            case R.id.reserve_btn:
                OrderUtils.orderExpressDelivery(baseActivity, data.get(position).getOrderUid());
                break;
            case R.id.processBtn:
                OrderUtils.orderRefund(OrderSearchActivity.this,data.get(position));
                break;
        }
    });
}

    /**
     * One listener shape serves both layouts and picks the label to restyle by layout id. Any
     * change, checked or unchecked, enables search, so a query can be sent with an empty keyword.
     */
    private void checkedListener(NestedRadioLayout radioLayout) {
        radioLayout.setOnCheckedChangeListener((checkedId, isCheck) -> {
            switch (radioLayout.getId()) {
                case R.id.shop_checked_layout:
                    setStyle(shop_type, isCheck);
                    break;
                case R.id.live_checked_layout:
                    setStyle(live_type, isCheck);
                    break;
            }
            search_btn.setEnabled(true);
            RTextViewHelperUtils.borderStyle(search_btn, true, R.color.theme_color, R.color.edit_view_bg);
            RTextViewHelperUtils.textColorStyle(search_btn, true, R.color.theme_color, R.color.txt_com_title_color);
        });
    }

    /**
     * Checked gives a theme-colour background with white text, and unchecked gives edit_view_bg
     * with the title text colour.
     */
    public void setStyle(RTextView textView, boolean isChecked) {
        RTextViewHelperUtils.backgroundStyle(textView, isChecked, R.color.theme_color, R.color.edit_view_bg);
        RTextViewHelperUtils.textColorStyle(textView, isChecked, R.color.white, R.color.txt_com_title_color);
    }

    @Override
    public void onRefresh() {
        // With rows already shown, showLoading becomes true and is passed to the scheduler
        // transformer with loadingDialog. With an empty list the in-page loading view is shown
        // instead and the flag stays false.
        boolean showLoading =false;
        if(!(ObjectUtils.isEmpty(data) || data.size()<=0)){
            showLoading =true;
        }else {
            loading.showLoading();
            showLoading = false;
        }
        getRefreshData(true, showLoading);
    }

    @Override
    public void onLoadMore() {
        getRefreshData(false, false);
    }

    /**
     * isRefresh true restarts at page 1, while false fetches the page after the last successful
     * one.
     */
    protected void getRefreshData(boolean isRefresh, boolean showLoading) {
        if (isRefresh) {
            pageNum = 1;
        }
        // The type filter is "0" when shop is checked, else "1" when live is checked, else "". The
        // shop check is tested first.
        String type = "";
        if (shop_checked_layout.isChecked()) {
            type = "0";
        }else  if (live_checked_layout.isChecked()) {
            type = "1";
        }
        // Sends the shop id, type filter, current field text and page. The transformer is handed
        // loadingDialog and showLoading.
        ApiHelper.getApi()
                .getorderforno(shopUid, type, search_edit.getText().toString(), pageNum)
                .compose(Transformer.switchSchedulers(loadingDialog, showLoading))
                .subscribe(new DataObserver<OrderListBean>() {
                    @Override
                    protected void onSuccess(OrderListBean orderBean) {
                        // A null response or null content leaves dataList empty, so
                        // refreshUtls.refresh still runs and ends the refresh state.
                        List<OrderBean> dataList = new ArrayList<>();
                        if (ObjectUtils.isNotEmpty(orderBean)
                                && ObjectUtils.isNotEmpty(orderBean.getContent())){
                            dataList.addAll(orderBean.getContent());
                        }
                        // The last-page flag is true when the response is null or reports isLast.
                        refreshUtls.refresh(refreshLayout, isRefresh, data ,dataList, ObjectUtils.isEmpty(orderBean) || orderBean.isLast());
                        if (adapter != null) {
                            // Running timers are cancelled before the new fetch time is recorded
                            // and the rows are rebound.
                            adapter.cancelAllTimers();
                        }
                        adapter.setGetTime(System.currentTimeMillis());//刷新数据时候记录当前时间
                        adapter.notifyDataSetChanged();
                        // Advances only on success, so after a failed load-more the next attempt
                        // asks for the same page.
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Ends the refresh or load-more state for the mode that failed.
                        refreshUtls.refreshError(refreshLayout, isRefresh);
                    }
                });
    }

    @OnClick({R.id.cancel_btn, R.id.search_btn, R.id.search_type_layout})
    void click(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                ActivityUtils.finishActivity(baseActivity);
                break;
            case R.id.search_btn:
                // Hiding the panel before onRefresh means the new query always starts again at
                // page 1.
                search_type_layout.setVisibility(View.GONE);
                onRefresh();
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusParams busParams) {
        // Only ORDER_OPT_REFRESH is handled, and OrderUtils gets the data, adapter and refreshUtls
        // to change rows in place.
        switch (busParams.getTag()) {
            case ORDER_OPT_REFRESH:
                OrderUtils.OrderOptRefresh(busParams,data,adapter,refreshUtls);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the destroyed activity stops receiving bus
        // events.
        EventBusUtils.unregister(this);
    }
}
