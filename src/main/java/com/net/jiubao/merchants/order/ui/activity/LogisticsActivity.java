/*
 * Shows the shipment tracking timeline for one order. The order id, a request type, the carrier
 * name and the tracking number come from the launching intent, and the tracking number can be
 * copied to the clipboard. initViews fills the header and then calls initReycler, which builds the
 * list adapter and triggers getData. getData calls one of two endpoints depending on the request
 * type. The observer from getCommonObserver refills the list and switches the loading layout
 * between content and empty states, and a retry on the loading layout repeats the same request.
 */
package com.net.jiubao.merchants.order.ui.activity;

import android.content.ClipboardManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.order.bean.LogisticBean;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流
 */
public class LogisticsActivity extends BaseToolBarActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.copy)
    TextView copy;



    /**
     * Raw adapter type; created in initReycler and refreshed from getCommonObserver after each
     * response.
     */
    private BaseQuickAdapter adapter;

    /**
     * Backing list passed to the adapter; responses clear and refill it in place rather than
     * assigning a new list.
     */
    private List<LogisticBean> data;

    /**
     * Sent as the only argument of either tracking request; initViews replaces the empty default
     * with the intent extra, or with null if the extra is absent.
     */
    String orderUid = "";
    int requstType = 0 ; //0: 订单物流, 其他: 退货物流

    @Override
    public void initViews() {
        setToolbarTitleTvStr("物流详情");
        orderUid = getIntent().getStringExtra("intent_extra_id");
        requstType = getIntent().getIntExtra("intent_extra_type",0);
        // The empty-string prefix turns each extra into text, so a missing extra is shown as the
        // word null, and copyNo would then copy that word.
        name.setText(""+getIntent().getStringExtra("intent_extra_name"));
        no.setText(""+getIntent().getStringExtra("intent_extra_no"));
        // Must run after the intent values are read, since initReycler starts the request that
        // uses orderUid and requstType.
        initReycler();
    }

    public void initReycler() {
        data = new ArrayList<>();
        // The loading state is shown before the request starts; only the observer callbacks
        // replace it with content or the empty state.
        loading.showLoading();
        adapter = new BaseQuickAdapter<LogisticBean, BaseViewHolder>(R.layout.item_order_logistic, data) {
            @Override
            protected void convert(BaseViewHolder holder, LogisticBean logisticBean) {
                holder.setText(R.id.time, logisticBean.getFtime());
                holder.setText(R.id.desc, logisticBean.getContext());
                TextView desc = holder.getView(R.id.desc);
                RTextView point = holder.getView(R.id.point);
                RTextView receive_point = holder.getView(R.id.receive_point);
                // Hidden on every bind because holders are reused, so a holder that last showed
                // row 0 does not carry the receive marker into another row.
                receive_point.setVisibility(View.GONE);
                View line = holder.getView(R.id.line);
                // Positions 0 and 1 get the pressed dot colours and the title text colour, and
                // every later row gets the normal colours; only position 0 also shows the receive
                // marker.
                if (holder.getAdapterPosition() == 0) {
                    point.getHelper().setBackgroundColorNormalArray(getResources().getIntArray(R.array.logistic_pressed));
                    receive_point.setVisibility(View.VISIBLE);
                    desc.setTextColor(ResUtils.getColor(R.color.txt_com_title_color));
                } else if (holder.getAdapterPosition() == 1) {
                    point.getHelper().setBackgroundColorNormalArray(getResources().getIntArray(R.array.logistic_pressed));
                    desc.setTextColor(ResUtils.getColor(R.color.txt_com_title_color));
                } else {
                    desc.setTextColor(ResUtils.getColor(R.color.txt_com_desc_color));
                    point.getHelper().setBackgroundColorNormalArray(getResources().getIntArray(R.array.logistic_normal));
                }

                // The connector line is dropped under the final entry; with three entries,
                // position 2 hides it while positions 0 and 1 show it.
                if (holder.getAdapterPosition() == mData.size()-1){
                    line.setVisibility(View.GONE);
                }else {
                    line.setVisibility(View.VISIBLE);
                }

            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);

        // Retry re-runs the same request through getData.
        loading.setRetryListener(view -> getData());
        getData();

    }

    private void getData(){

        // Type 0 asks for order tracking and any other value asks for return tracking; both
        // requests use orderUid and report through getCommonObserver.
        if (requstType ==0){
            ApiHelper.getApi().getExpressInfo(orderUid)
                    .compose(Transformer.switchSchedulers(loadingDialog))
                    .subscribe(getCommonObserver());
        }else {
            ApiHelper.getApi().getreturnwareexpressinfo(orderUid)
                    .compose(Transformer.switchSchedulers(loadingDialog))
                    .subscribe(getCommonObserver());
        }
    }


    /**
     * Shared by both request branches, so order and return tracking are displayed the same way.
     */
    public DataObserver getCommonObserver(){
        return new DataObserver<List<LogisticBean>>() {

            @Override
            protected void onSuccess(List<LogisticBean> s) {
                // Clearing before addAll replaces the old entries on each success, so a retry does
                // not duplicate rows.
                data.clear();
                data.addAll(s);
                // An empty result shows the empty state rather than a blank list.
                if (data.size() >0){
                    loading.showContent();
                }else {
                    loading.showEmpty();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // Errors reuse the empty state with the error message as its text; a null message
                // is shown as null.
                loading.setEmptyText(""+e.getMessage());
                loading.showEmpty();
            }

        };
    }

    @OnClick(R.id.copy)
    void copyNo(View view) {
        ClipboardManager cmb = (ClipboardManager) (this.getSystemService(CLIPBOARD_SERVICE));
        // Copies only when a clipboard service exists and the number view holds text; otherwise
        // nothing happens and no toast appears.
        if (cmb != null&&!TextUtils.isEmpty(no.getText().toString())) {
            cmb.setText(no.getText().toString());
            MyToast.success("复制成功");
        }
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.actitvity_order_logistic;
    }
}
