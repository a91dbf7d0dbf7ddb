/*
 * Binds cancel-reason entries into rows of item_shop_select_cancle_order, showing each bean's name
 * and ticking its checkbox from the bean's check flag. The row's item view is registered as a
 * child click, so selection is handled by whoever listens for adapter child clicks, not here.
 */
package com.net.jiubao.merchants.order.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.order.bean.CancleOrderBean;

import java.util.List;

public class CancleSelectAdapter extends BaseQuickAdapter<CancleOrderBean, BaseViewHolder> {




    public CancleSelectAdapter(@Nullable List<CancleOrderBean> data) {
        super(R.layout.item_shop_select_cancle_order,data );
    }

    @Override
    protected void convert(BaseViewHolder helper, CancleOrderBean item) {
        helper.setText(R.id.name,item.getName());
        CheckBox checkBox=helper.getView(R.id.check);
        checkBox.setChecked(item.isCheck());
        helper.addOnClickListener(R.id.item);


    }


}
