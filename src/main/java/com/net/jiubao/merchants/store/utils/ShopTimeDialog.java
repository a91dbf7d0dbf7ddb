/*
 * Shows a bottom sheet for picking a time from up to three grids of three columns each: fixed
 * short-delay options, slots for a first day, and slots for the day after. The constructor only
 * stores its arguments. When the base dialog builds its view, onCreateView binds the layout, and
 * initReycler then fills the lists through ShopTimeUtils and attaches the adapters. If a start
 * time is given, both day lists are computed from it; otherwise they come from serviceTime.
 * Picking any cell hands its bean to the success listener and closes the dialog.
 */
package com.net.jiubao.merchants.store.utils;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.store.adapter.ShopTimeAdapter;
import com.net.jiubao.merchants.store.bean.ShopTimeBean;

import java.util.ArrayList;
import java.util.List;

//配送时间
public class ShopTimeDialog extends BottomBaseDialog<ShopTimeDialog> {


    /**
     * When false, the short-delay section is hidden after the lists are built, but its data is
     * still created.
     */
    private boolean showFast = false;
    /**
     * Reference instant in epoch milliseconds, used only when no start time is given.
     */
    private long serviceTime=0;
    /**
     * Optional start time; when not empty it takes priority over serviceTime for both day lists.
     */
    private ShopTimeBean stratTimeBean;
    /**
     * Current choice, which may be null; any cell whose date string equals this bean's date is
     * created marked as selected.
     */
    private ShopTimeBean selectTime;
    @BindView(R.id.fast_title)
    LinearLayout fast_title;
    @BindView(R.id.fast_recycler)
    RecyclerView fast_recycler;
    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.tomorrow)
    TextView tomorrow;
    @BindView(R.id.today_recycler)
    RecyclerView today_recycler;
    @BindView(R.id.tomorrow_recycler)
    RecyclerView tomorrow_recycler;
    ShopTimeAdapter fastAdapter;
    ShopTimeAdapter todayAdapter;
    ShopTimeAdapter tomorrowAdapter;
    List<ShopTimeBean> fastData;
    List<ShopTimeBean> todayData;
    List<ShopTimeBean> tomorrowData;
    private BaseListener.Success success;
    private BaseActivity baseActivity;

    public ShopTimeDialog(BaseActivity context, ShopTimeBean stratTime, ShopTimeBean selectTime,long serviceTime, boolean showFast, BaseListener.Success success) {
        super(context);
        this.baseActivity = context;
        this.stratTimeBean = stratTime;
        this.selectTime = selectTime;
        this.serviceTime=serviceTime;
        this.showFast = showFast;
        this.success = success;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_shop_time, null);
        // Views must be bound before initReycler runs, because it sets adapters and texts on the
        // bound fields.
        ButterKnife.bind(this, inflate);
        // Back or an outside tap closes the dialog without calling the success listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initReycler();
        if (!showFast) {
            fast_title.setVisibility(View.GONE);
            fast_recycler.setVisibility(View.GONE);
        }
        return inflate;
    }


    @Override
    public void setUiBeforShow() {

    }


    public void initReycler() {

        //-----------------即时------------------------

        fastData = new ArrayList<>();
        // The short-delay options are fixed and are built even when showFast is false.
        fastData.addAll(ShopTimeUtils.fastTime(selectTime));


        //------------------当天-------------------------------------------------
        todayData = new ArrayList<>();
        //------------------明天-------------------------------------------------
        tomorrowData = new ArrayList<>();
        //------------------当天-------------------------------------------------
        if (ObjectUtils.isNotEmpty(stratTimeBean)){
            // With a start time, the first day begins one hour after it, and the second list may
            // skip a day when the start is late in the evening.
            todayData.addAll(ShopTimeUtils.getNextTime(stratTimeBean, selectTime));
            //------------------明天-------------------------------------------------
            tomorrowData.addAll(ShopTimeUtils.getNextTomorrowTime(stratTimeBean, selectTime));
        }else {
            // Without a start time, the first day is cut off at serviceTime, and the next-day list
            // always holds all eleven slots.
            todayData.addAll(ShopTimeUtils.getTodayTime(serviceTime,selectTime));
            //------------------明天-------------------------------------------------
            tomorrowData.addAll(ShopTimeUtils.getTomorrowTime(serviceTime,selectTime));
        }


        fastAdapter = new ShopTimeAdapter(fastData, 1);
        todayAdapter = new ShopTimeAdapter(todayData, 0);
        tomorrowAdapter = new ShopTimeAdapter(tomorrowData, 0);


        fast_recycler.setLayoutManager(new GridLayoutManager(baseActivity, 3));
        fast_recycler.setAdapter(fastAdapter);
        today_recycler.setLayoutManager(new GridLayoutManager(baseActivity, 3));
        today_recycler.setAdapter(todayAdapter);
        tomorrow_recycler.setLayoutManager(new GridLayoutManager(baseActivity, 3));
        tomorrow_recycler.setAdapter(tomorrowAdapter);

        // A header is set from the first item only when its list has entries, so an empty list
        // leaves the layout's own text; a start at 22:30, for example, leaves no slot on its day.
        if (ListUtils.isNotEmpty(todayData)) {
            today.setText(todayData.get(0).getToDay() + " (今天)");
        }
        if (ListUtils.isNotEmpty(tomorrowData)) {
            tomorrow.setText(tomorrowData.get(0).getToDay() + " (明天)");
        }

        // The position indexes the same list that the adapter was given, so each grid reports the
        // bean shown in the clicked cell.
        fastAdapter.setOnItemChildClickListener((adapter, view, position) -> click(fastData.get(position)));
        todayAdapter.setOnItemChildClickListener((adapter, view, position) -> click(todayData.get(position)));
        tomorrowAdapter.setOnItemChildClickListener((adapter, view, position) -> click(tomorrowData.get(position)));
    }

    /**
     * The listener is called first and the dialog is dismissed afterwards, so the listener runs
     * while the dialog is still showing.
     */
    public void click(ShopTimeBean bean) {
        success.onSuccess(bean);
        dismiss();
    }
}
