/*
 * Shows an auction's bid rules (start price, raise step and deposit) and a paged list of bid
 * records loaded from the API. initData creates the list and adapter and then loads page 1. Each
 * successful load appends its rows and advances page, and a footer that loads the next page stays
 * shown while the server reports more pages. refresh fetches a new server time, then posts to the
 * handler, which clears the list and starts again from page 1. page and data are shared by the
 * request callback, the footer click and the refresh path.
 */
package com.net.jiubao.merchants.store.ui.view;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.other.ServiceTimeUtils;
import com.net.jiubao.merchants.store.adapter.ShopRecodingAdapter;
import com.net.jiubao.merchants.store.bean.BidPricesBean;
import com.net.jiubao.merchants.store.bean.BidPricesListBean;
import com.net.jiubao.merchants.store.bean.ShopBean;
import com.net.jiubao.merchants.store.ui.activity.ShopDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShopAuctionView {

    /**
     * Server time in milliseconds, shown as the HH:mm:ss time of the last update.
     */
    long serviceTime;
    ShopDetailsActivity activity;
    ShopBean shopBean;
    List<BidPricesBean> data;
    /**
     * The next page to request. It starts at 1 and only advances when a response brings rows.
     */
    private int page = 1;
    ShopRecodingAdapter adapter;
    View view;
    //footerView
    View footerView;

    LinearLayout recording_list_layout;
    TextView auction_refresh_date;
    TextView auction_start_price;
    TextView auction_add_price;
    TextView auction_indemnity_price;
    RecyclerView recoding_recycler;
    TextView auction_count;

    public ShopAuctionView(ShopDetailsActivity activity, ShopBean shopBean, long serviceTime) {
        this.activity = activity;
        this.shopBean = shopBean;
        this.serviceTime = serviceTime;
        view = LayoutInflater.from(activity).inflate(R.layout.item_shop_details_auction_recording, null);
        // The footer is inflated once and reused; addFooterView removes it before adding it again.
        footerView = LayoutInflater.from(activity).inflate(R.layout.item_shop_recoding_footer, null);
        recording_list_layout = (LinearLayout) view.findViewById(R.id.recording_list_layout);
        auction_refresh_date = (TextView) view.findViewById(R.id.auction_refresh_date);
        auction_start_price = (TextView) view.findViewById(R.id.auction_start_price);
        auction_add_price = (TextView) view.findViewById(R.id.auction_add_price);
        auction_indemnity_price = (TextView) view.findViewById(R.id.auction_indemnity_price);
        recoding_recycler = (RecyclerView) view.findViewById(R.id.recoding_recycler);
        auction_count = (TextView) view.findViewById(R.id.auction_count);
        // A refresh resets page and data, then loads the first page again.
        auction_refresh_date.setOnClickListener((v) -> refresh());
        initData();
    }

    public void initData() {
        data = new ArrayList<>();
        // The format uses the default time zone, so a time of 14:05:09 shows as the label, a line
        // break, then "14:05:09".
        auction_refresh_date.setText("更新出价\n" + TimeUtils.date2String(new Date(serviceTime), new SimpleDateFormat("HH:mm:ss")));
        auction_start_price.setText("¥" + shopBean.getActStartPrice());
        auction_add_price.setText("¥" + shopBean.getActRaisePriceRange() + "/次");
        auction_indemnity_price.setText("¥" + shopBean.getActDepositPrice());
        // Later steps change data in place and call notifyDataSetChanged rather than building a
        // new adapter.
        adapter = new ShopRecodingAdapter(data);
        recoding_recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recoding_recycler.setAdapter(adapter);
        bidPricesList();
    }

    protected void refresh() {
        // The callback's value is cast to Long, so anything else there would throw.
        ServiceTimeUtils.getServiceTime((time) -> {
            serviceTime = (Long) time;
            auction_refresh_date.setText("更新出价\n" + TimeUtils.date2String(new Date(serviceTime), new SimpleDateFormat("HH:mm:ss")));
            // The reset is posted as message 1, so it runs on the thread whose Looper the handler
            // took when this view was built.
            handler.obtainMessage(1).sendToTarget();
        });
    }

    /**
     * Returning false lets Handler.handleMessage run afterwards as well.
     */
    Handler handler = new Handler((msg) -> {
        switch (msg.what) {
            case 1:
                // Clearing and notifying before the request removes the old rows at once; the new
                // request then captures page 1.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                bidPricesList();
                break;
        }
        return false;
    });

    /**
     * 竞拍记录
     */
    public void bidPricesList() {
        // The page is captured so a late response can be checked below. For example, if a page-2
        // request is still pending when refresh resets page to 1, its response is dropped. If the
        // footer is tapped twice for page 2, the first reply moves page to 3 and the second is
        // dropped.
        final int requestPage = page;
        ApiHelper.getApi().bidPricesList(shopBean.getActAuctionId(),shopBean.getUid(), requestPage)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<BidPricesListBean>() {
                    @Override
                    protected void onSuccess(BidPricesListBean bean) {
                        if (requestPage != page) {
                            return;
                        }
                        if (ObjectUtils.isNotEmpty(bean) && bean.getPage() != null) {
                            // The footer shows only while the server says this is not the last
                            // page.
                            if (!bean.getPage().isLast()) {
                                addFooterView();
                            } else {
                                adapter.removeAllFooterView();
                            }
                            if (ListUtils.isNotEmpty(bean.getPage().getContent())) {
                                data.addAll(bean.getPage().getContent());
                                // The count comes from the ShopBean given at construction, not
                                // from the loaded rows, so a refresh does not change it.
                                auction_count.setText(shopBean.getActBidNum() + "次出价");
                                recording_list_layout.setVisibility(View.VISIBLE);
                                page++;
                            } else {
                                // An empty later page keeps the rows already shown; only an empty
                                // first page hides the block.
                                if (page == 1) {
                                    recording_list_layout.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A null bean or a missing page object hides the whole record block.
                            recording_list_layout.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public void addFooterView() {
        adapter.removeAllFooterView();
        adapter.addFooterView(footerView);
        // A footer tap requests the current value of page, which is the next page not yet loaded.
        adapter.getFooterLayout().setOnClickListener((v) -> bidPricesList());
    }

    public View getView() {
        return view;
    }
}
