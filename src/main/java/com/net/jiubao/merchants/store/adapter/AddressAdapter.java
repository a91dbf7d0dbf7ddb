/*
 * Binds each address to an item_address row: consignee name, an address from
 * AddressUtils.filterAddress, a masked phone and a default-address checkbox. Taps on the default
 * toggle, edit and delete areas are only registered as child clicks, so the owning screen handles
 * them through its item-child click listener.
 */
package com.net.jiubao.merchants.store.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.bean.AddressBean;
import com.net.jiubao.merchants.base.utils.other.AddressUtils;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {


    public AddressAdapter(@Nullable List<AddressBean> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.name, item.getConsignee());
        helper.setText(R.id.address, AddressUtils.filterAddress(item, true));
        String phone = item.getConsigneePhone();
        // Keeps the first three and last four characters, e.g. 13812345678 becomes 138****5678;
        // the number must be non-null with at least four characters, or substring throws.
        helper.setText(R.id.phone, phone.substring(0, 3)
                + "****"
                + phone.substring(phone.length() - 4, phone.length())
        );
        CheckBox setDefaultBox = helper.getView(R.id.set_default_address);
        if (item.getIfCheck() == 1) {
            setDefaultBox.setChecked(true);
        } else {
            setDefaultBox.setChecked(false);
        }
        helper.addOnClickListener(R.id.set_default_address_layout);
        helper.addOnClickListener(R.id.edit);
        helper.addOnClickListener(R.id.delete);

    }
}
