/*
 * Lists past live sessions with their date, duration and viewer count, reducing each start time to
 * its day by parsing and reformatting it with one shared date format.
 */
package com.net.jiubao.merchants.live.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.live.bean.LiveDataBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LiveDataAdapter extends BaseQuickAdapter<LiveDataBean, BaseViewHolder> {

    /**
     * One formatter is shared by every row; parse reads only the leading date and ignores any
     * trailing time text, so reformatting keeps just the yyyy-MM-dd part.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public LiveDataAdapter(@Nullable List<LiveDataBean> data) {
        super(R.layout.item_live_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveDataBean item) {
        try {
            Date date = format.parse(item.getStartTime());
            helper.setText(R.id.date_txt, format.format(date) + "");
        } catch (ParseException e) {
            // When the start time does not parse, date_txt is not set for this row, but the
            // duration and count below are still set.
            e.printStackTrace();
        }
        helper.setText(R.id.time, item.getLiveTimes() + "");
        helper.setText(R.id.count, item.getWatchNums() + "");

    }
}
