/*
 * Bottom dialog for sending a red packet. It shows the balance and lists the options of data in a
 * three-column grid. selected tracks the one chosen position, and tapping an item stores that
 * position and redraws the grid. Send first checks that a choice exists and falls back to
 * DEFAULT_MSG for a blank message. It then calls redenvelope with the option id, the message and
 * the user id while the activity's loading dialog is shown, and closes only on success.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.live.bean.LiveBean;
import com.net.jiubao.merchants.live.bean.RedpackTypeBean;
import com.net.jiubao.merchants.live.bean.WithdrawBean;
import com.net.jiubao.merchants.live.ui.activity.LiveActivity;
import com.net.jiubao.merchants.live.utils.SedRedPacketDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Red packet for the live room: pick one of the types from getredpacktype, add a message and send it
 * with redenvelope. The viewers get it through the chat room.
 */
public class LiveSendRedPacketDialog extends BottomBaseDialog<LiveSendRedPacketDialog> {
    private static final String DEFAULT_MSG = "恭喜发财，大吉大利";
    LiveActivity activity;
    RedpackTypeBean data;
    /**
     * Adapter position of the chosen option. -1 means nothing is chosen, which blocks sending.
     */
    int selected = -1;

    public LiveSendRedPacketDialog(LiveActivity activity, RedpackTypeBean data, LiveBean liveBean, BaseListener.Menu menu) {
        super(activity);
        this.activity = activity;
        this.data = data;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_live_send_red_packet, null);
        // A missing list becomes an empty one, so the adapter and the later get work on the same
        // list. An empty or missing amount is shown as 0.
        List<WithdrawBean> list = data.getRedlist() == null ? new ArrayList<>() : data.getRedlist();
        ((TextView) inflate.findViewById(R.id.amount)).setText("余额：" + (TextUtils.isEmpty(data.getAmount()) ? "0" : data.getAmount()) + "元");
        RecyclerView recycler = inflate.findViewById(R.id.red_packet_type_recycler);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The 10 dp spacing is converted to pixels before it goes to the divider.
        recycler.addItemDecoration(new SedRedPacketDivider(mContext, LinearLayout.HORIZONTAL, dp2px(10), 3));
        BaseQuickAdapter<WithdrawBean, BaseViewHolder> adapter = new BaseQuickAdapter<WithdrawBean, BaseViewHolder>(R.layout.item_live_red_packet_type, list) {
            @Override
            protected void convert(BaseViewHolder helper, WithdrawBean item) {
                helper.setText(R.id.money, item.getMoney() + "元");
                helper.setText(R.id.count, item.getCount() + "个");
                // Only the tile whose position equals selected is marked, so at most one tile
                // shows as chosen.
                helper.getView(R.id.item).setSelected(helper.getAdapterPosition() == selected);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            selected = position;
            // A full refresh is needed so that the previously chosen tile also loses its selected
            // state.
            a.notifyDataSetChanged();
        });
        recycler.setAdapter(adapter);
        EditText msg = inflate.findViewById(R.id.red_msg);
        inflate.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        inflate.findViewById(R.id.send).setOnClickListener(v -> {
            if (selected < 0) {
                MyToast.info("请选择红包");
                return;
            }
            String text = msg.getText().toString().trim();
            // The text is trimmed first, so a message of only spaces also becomes DEFAULT_MSG.
            send(list.get(selected), TextUtils.isEmpty(text) ? DEFAULT_MSG : text);
        });
        return inflate;
    }

    private void send(WithdrawBean bean, String msg) {
        // The dialog closes only in onSuccess. On any other outcome it stays open with the choice
        // kept.
        ApiHelper.getApi().redenvelope(bean.getId(), msg, UserUtils.getUserId())
                .compose(Transformer.switchSchedulers(activity.loadingDialog))
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onSuccess(Object result) {
                        MyToast.success("红包发送成功");
                        dismiss();
                    }
                });
    }

    @Override
    public void setUiBeforShow() {
    }
}
