/*
 * Shows one listing property as a labelled text input, with its unit and hint taken from the
 * property bean and its text prefilled from the first saved value. next wraps the entered text as
 * a one-element value list on the bean. It returns null when the text is empty or contains emoji.
 */
package com.net.jiubao.merchants.store.ui.view;

import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.library.emoji.EmojiUtil;
import com.net.jiubao.merchants.store.bean.ShopPropertyBean;
import com.net.jiubao.merchants.store.ui.activity.ReleaseShopInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopDynamicInputView extends BaseShopDynamicView{

    TextView name;
    TextView un;
    EditText value;

    public ShopDynamicInputView(ReleaseShopInfoActivity activity, ShopPropertyBean propertyBean) {
        super(activity, propertyBean);
    }

    @Override
    public void init() {

        name= view.findViewById(R.id.name);
        un= view.findViewById(R.id.un);
        value= view.findViewById(R.id.value);

        name.setText("" + propertyBean.getName());
        un.setText(ObjectUtils.isNotEmpty(propertyBean.getUn()) ? ""+propertyBean.getUn() : "");
        value.setHint(""+propertyBean.getMsg());

        List<String> seval = propertyBean.getSeval();
        if (ObjectUtils.isNotEmpty(seval) && seval.size()>0){
            // Only the first saved value is shown; any others are ignored.
            value.setText(seval.get(0));
        }
    }

    @Override
    public ShopPropertyBean next() {
        if (ObjectUtils.isNotEmpty(value.getText().toString())){
            // Emoji input is rejected silently with null, the same result as an empty field.
            if(EmojiUtil.containsEmoji(value.getText().toString())){
                return null;
            }
            List<String> list = new ArrayList<>();
            list.add(value.getText().toString());
            propertyBean.setValue(list);
            return propertyBean;
        }else {
            return null;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_shop_dynamic_intput;
    }
}
