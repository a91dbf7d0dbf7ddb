/*
 * Shows one listing property as a flow layout of tag chips built from the property's values.
 * Values that also appear in the saved selection start out selected. Taps toggle selection: when
 * max_select is 1, choosing a new chip first clears the others. next replaces the property's value
 * list with the selected strings, or returns null when nothing is selected.
 */
package com.net.jiubao.merchants.store.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.textview.RTextViewHelperUtils;
import com.net.jiubao.merchants.store.bean.HotValsBean;
import com.net.jiubao.merchants.store.bean.ShopPropertyBean;
import com.net.jiubao.merchants.store.ui.activity.ReleaseShopInfoActivity;
import com.ruffian.library.widget.RTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopDynamicFlowlayoutView extends BaseShopDynamicView{
    /**
     * Passed to TagFlowLayout as its maximum, and also switches the tap handler into single-select
     * when it equals 1.
     */
    private int max_select =1;

    TagFlowLayout mFlowLayout;
    TagAdapter tagAdapter;
    TextView name;
    List<HotValsBean> tagList;

    public ShopDynamicFlowlayoutView(ReleaseShopInfoActivity activity, ShopPropertyBean propertyBean, int max_select) {
        super(activity, propertyBean);
        this.max_select = max_select;
    }

    @Override
    public void init() {
        mFlowLayout = view.findViewById(R.id.flowlayout);
        name = view.findViewById(R.id.name);
        tagList = new ArrayList<>();
        mFlowLayout.setMaxSelectCount(max_select);

        name.setText("" + propertyBean.getName());

        setFlowlayoutAdapter();
    }

    //设置标签适配器
    public void setFlowlayoutAdapter() {
        // Returns without an adapter when the bean is empty or has no values, so the layout stays
        // blank.
        if (ObjectUtils.isEmpty(propertyBean)) {
            return;
        }
        if (propertyBean.getValue() == null || propertyBean.getValue().size() <= 0) {
            return;
        }
        if (ObjectUtils.isNotEmpty(propertyBean.getValue())) {
            for (String hotValsBean : propertyBean.getValue()) {
                tagList.add(new HotValsBean(false, hotValsBean, hotValsBean));
            }
        }
        List<String> seval = propertyBean.getSeval();

        // Matching uses string equality on the value, so each duplicate of a saved value is
        // preselected.
        if (ObjectUtils.isNotEmpty(seval)){
            for (String s: seval) {
                for (int j = 0; j < tagList.size(); j++) {
                    if (tagList.get(j).getVaule().equals(s)){
                        tagList.get(j).setSelect(true);
                    }
                }
            }

        }

        tagAdapter = new TagAdapter<HotValsBean>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, HotValsBean hotValsBean) {
                RTextView tv = (RTextView) LayoutInflater.from(activity).inflate(R.layout.item_shop_flowlayout,
                        mFlowLayout, false);
                tv.setText(hotValsBean.getVaule());

                RTextViewHelperUtils.borderStyle(tv, hotValsBean.isSelect(), R.color.theme_color, R.color.color_999999);
                RTextViewHelperUtils.backgroundStyle(tv, hotValsBean.isSelect(), R.color.theme_color, R.color.white);
                RTextViewHelperUtils.textColorStyle(tv, hotValsBean.isSelect(), R.color.white, R.color.color_999999);
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener((view, position, parent) -> {
            // Clears the other chips only when tapping an unselected chip in single-select mode.
            // For example, with A selected, tapping C leaves only C selected, and tapping C again
            // deselects it and leaves nothing selected.
            if (max_select==1 && !tagList.get(position).isSelect()){
                //单选
                setClearSelect();
            }
            tagList.get(position).setSelect(!tagList.get(position).isSelect());
            tagAdapter.notifyDataChanged();
            return true;
        });
    }

    /**
     * 清除已选中
     */
    private void setClearSelect() {
        for (HotValsBean hotValsBean : tagList) {
            hotValsBean.setSelect(false);
        }
    }

    /**
     * 获取流式布局已选中
     */
    private List<String> getSelectList() {
        List<String> list = new ArrayList<>();
        for (HotValsBean hotValsBean : tagList) {
            if (hotValsBean.isSelect()) {
                list.add(hotValsBean.getVaule());
            }
        }
        return list;
    }

    @Override
    public ShopPropertyBean next() {
        List<String> list = getSelectList();
        if (list.size() > 0) {
            // This overwrites the bean's full value list with the selection, so building the
            // adapter again from the same bean would show only the chosen values.
            propertyBean.setValue(list);
            return propertyBean;
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_shop_dynamic_flowlayout;
    }
}
