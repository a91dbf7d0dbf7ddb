/*
 * Renders selectable chips for a time or date picker list. The type given at construction decides
 * how each chip's text is built, and each item's select flag chooses the highlighted or plain
 * border and text colour. Taps on the chip go to the adapter's child-click listener.
 */
package com.net.jiubao.merchants.store.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.SimpleDateFormatUtils;
import com.net.jiubao.merchants.base.utils.view.textview.RTextViewHelperUtils;
import com.net.jiubao.merchants.store.bean.ShopTimeBean;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class ShopTimeAdapter extends BaseQuickAdapter<ShopTimeBean, BaseViewHolder> {
    int type=0;//=0时间，=1日期
    public ShopTimeAdapter(@Nullable List<ShopTimeBean> data,int type) {
        super(R.layout.layout_shop_time, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTimeBean item) {
        RTextView t=helper.getView(R.id.name);

        // Type 1 shows the date exactly as stored; every other type value takes the reformatting
        // branch.
        if(type==1){
            t.setText(item.getDate()+"");
        }else{
            // Parses the date string with the pattern from SimpleDateFormatUtils.getDateMinute()
            // and prints it back with only hours and minutes.
            t.setText(TimeUtils.millis2String(TimeUtils.string2Millis(item.getDate()+"",SimpleDateFormatUtils.getDateMinute()), SimpleDateFormatUtils.getDateFormat("HH:mm"))+"");
        }

        RTextViewHelperUtils.borderStyle(t,item.isSelect(),R.color.theme_color,R.color.txt_com_desc_color);
        RTextViewHelperUtils.textColorStyle(t,item.isSelect(),R.color.theme_color,R.color.txt_com_title_color);
        helper.addOnClickListener(R.id.name);
    }
}
