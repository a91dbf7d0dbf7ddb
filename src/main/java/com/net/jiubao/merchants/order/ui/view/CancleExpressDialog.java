/*
 * Bottom-sheet dialog that lets the user pick one of four fixed reasons and hands the chosen
 * reason's name to the caller's click listener. onCreateView inflates and binds the layout.
 * initReycler then fills the shared data list, attaches the adapter, and starts the ok button
 * greyed and disabled. Tapping a row's item view runs select, which checks that row and enables
 * ok. ok reads the checked entry back through getSelect, reports its name and dismisses the
 * dialog.
 */
package com.net.jiubao.merchants.order.ui.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.order.adapter.CancleSelectAdapter;
import com.net.jiubao.merchants.order.bean.CancleOrderBean;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class CancleExpressDialog extends BottomBaseDialog<CancleExpressDialog> {


    Activity activity;
    BaseListener.Click listener;
    /**
     * Backing list shared by reference with the adapter, so check changes made in select appear
     * after notifyDataSetChanged; it is filled only in initReycler.
     */
    List<CancleOrderBean> data;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private CancleSelectAdapter adapter;

    @BindView(R.id.ok)
    RTextView ok;

    public CancleExpressDialog(Activity context, BaseListener.Click listener) {
        super(context);
        activity = context;
        this.listener = listener;
    }

    @Override
    public View onCreateView() {

        View inflate = View.inflate(mContext, R.layout.dialog_cancle_express, null);
        // Binding has to happen before initReycler, which uses recycler and ok.
        ButterKnife.bind(this, inflate);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        initReycler();

        return inflate;
    }



    @Override
    public void setUiBeforShow() {

    }

    public void initReycler() {

        data = new ArrayList<>();
        setData();

        adapter = new CancleSelectAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        // Only clicks on the child view with id item select a row; clicks on other child views are
        // ignored.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item) {
                select(position);
            }
        });
        ok.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.enabled_color));
        ok.setEnabled(false);

    }

    public void setData() {
        data.add(new CancleOrderBean("信息填错了", false));
        data.add(new CancleOrderBean("迟迟未分配快递员，不想等了", false));
        data.add(new CancleOrderBean("不需要寄了", false));
        data.add(new CancleOrderBean("其他原因", false));
    }

    /**
     * Every flag is cleared before one is set, so at most one reason is checked at a time; for
     * position 2 the third reason becomes the only checked entry and ok turns theme-coloured and
     * enabled.
     */
    public void select(int position) {
        for (CancleOrderBean info : data) {
            info.setCheck(false);
        }
        data.get(position).setCheck(true);
        adapter.notifyDataSetChanged();
        ok.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.theme_color));
        ok.setEnabled(true);

    }

    /**
     * Returns the first checked entry, or null before select has run.
     */
    public CancleOrderBean getSelect() {
        for (CancleOrderBean info : data) {
            if (info.isCheck()) {
                return info;
            }
        }
        return null;
    }

    @OnClick(R.id.close)
    void colse(View v) {
        dismiss();
    }

    @OnClick(R.id.ok)
    public void ok() {
        // Stops with a toast so the listener never receives a name from a missing selection.
        if (getSelect()==null) {
            MyToast.error("请选择取消原因");
            return;
        }
        listener.onClick(getSelect().getName());
        dismiss();
    }


}
