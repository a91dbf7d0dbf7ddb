/*
 * Shows a bottom sheet with a three-column grid of margin options, built by ShopTimeUtils.margin
 * from the current selection. When the user taps an option, the dialog hands it to the caller's
 * callback and then closes. onCreateView inflates the layout, binds fast_recycler and then fills
 * the grid, so the options are rebuilt each time the view is created.
 */
package com.net.jiubao.merchants.store.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.store.adapter.ShopTimeAdapter;
import com.net.jiubao.merchants.store.bean.ShopTimeBean;

import java.util.ArrayList;
import java.util.List;

public class ShopMarginDialog extends BottomBaseDialog<ShopMarginDialog> {

    @BindView(R.id.fast_recycler)
    RecyclerView fast_recycler;

    List<ShopTimeBean> fastData;
    ShopTimeAdapter fastAdapter;

    private BaseActivity baseActivity;
    private ShopTimeBean selectTime;
    private BaseListener.Success success;

    public ShopMarginDialog(BaseActivity baseActivity, ShopTimeBean selectTime, BaseListener.Success success) {
        super(baseActivity);
        this.baseActivity = baseActivity;
        this.selectTime = selectTime;
        this.success = success;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_shop_margin, null);
        // Binding must come before initReycler, because fast_recycler is null until it is bound.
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
        fastData = new ArrayList<>();
        fastData.addAll(ShopTimeUtils.margin(selectTime));

        fastAdapter = new ShopTimeAdapter(fastData, 1);
        fast_recycler.setLayoutManager(new GridLayoutManager(baseActivity, 3));
        fast_recycler.setAdapter(fastAdapter);
        // Only item child clicks are handled, and the position indexes fastData, the same list the
        // adapter was given.
        fastAdapter.setOnItemChildClickListener((adapter, view, position) -> click(fastData.get(position)));
    }

    public void click(ShopTimeBean time) {
        // The callback runs before dismiss, so it receives the chosen option while the dialog is
        // still showing.
        success.onSuccess(time);
        dismiss();
    }
}
