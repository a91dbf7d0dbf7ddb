/*
 * Builds the newcomer-exclusive form (ware type 3) of the release-goods screen. It binds the unit
 * price, market price and commission-ratio views, prefills them from a ShopBean that is already
 * type 3, and writes them back into that bean in release. A soft-keyboard listener and resume
 * refresh the max-brokerage label from the unit price and ratio. Tapping the ratio row hands the
 * current ratio to ShopUtils.setShopCommission.
 */
package com.net.jiubao.merchants.store.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.store.bean.CommissionBean;
import com.net.jiubao.merchants.store.bean.ShopBean;
import com.net.jiubao.merchants.store.ui.activity.ReleaseShopTypeActivity;

public class ShopDynamicNewcomerTypeView extends BaseShopDynamicTypeView implements View.OnClickListener {
    TextView max_brokerage, brokerage_scale;
    RelativeLayout brokerage_scale_layout;
    EditText unitprice, marketprice;

    public ShopDynamicNewcomerTypeView(ReleaseShopTypeActivity activity, ShopBean shopBean, CommissionBean commissionBean) {
        super(activity, shopBean, commissionBean);
    }

    @Override
    public void init() {
        // initView runs first because setDefualtData writes into the bound views.
        initView();
        setDefualtData();
        keyboarLisener();
    }

    public void initView() {
        brokerage_scale_layout = (RelativeLayout) view.findViewById(R.id.brokerage_scale_layout);
        unitprice = (EditText) view.findViewById(R.id.unitprice);
        marketprice = (EditText) view.findViewById(R.id.marketprice);
        brokerage_scale = (TextView) view.findViewById(R.id.brokerage_scale);
        max_brokerage = (TextView) view.findViewById(R.id.max_brokerage);
        brokerage_scale_layout.setOnClickListener(this);
    }

    /**
     * 设置默认数据
     */
    public void setDefualtData() {
        // Only a bean that is already type 3 supplies prefilled values; otherwise the ratio starts
        // at commissionBean's start value.
        if (shopBean.getWareType() == 3) {
            if (ObjectUtils.isNotEmpty(shopBean.getUnitPrice()))
                unitprice.setText("" + shopBean.getUnitPrice());//单价
            if (ObjectUtils.isNotEmpty(shopBean.getMarketPrice()))
                marketprice.setText("" + shopBean.getMarketPrice());//市场价
            if (ObjectUtils.isNotEmpty(shopBean.getCommissionRate())) {
                brokerage_scale.setText("" + shopBean.getCommissionRate());//佣金比例
            } else {
                brokerage_scale.setText("" + commissionBean.getStartValue());
            }
        } else {
            brokerage_scale.setText("" + commissionBean.getStartValue());
        }
    }

    @Override
    public int[] setInts() {
        // Only the two price inputs; this form has no freight field.
        return new int[]{R.id.unitprice, R.id.marketprice};
    }

    /**
     * 设置键盘监听
     */
    public void keyboarLisener() {
        KeyboardUtils.registerSoftInputChangedListener(activity, height -> {
            // A height of zero or less means the soft keyboard has closed, which triggers a
            // recompute of the label.
            if (height <= 0) {
                setMaxBrokerage();
            }
        });
    }

    /**
     * 设置返利金额
     */
    public void setMaxBrokerage() {
        // The label is visible only when both texts are non-empty and parse above zero; an empty
        // or 0 unit price hides it.
        if (ObjectUtils.isNotEmpty(unitprice.getText().toString()) &&
                ObjectUtils.isNotEmpty(brokerage_scale.getText().toString())) {
            if (Double.parseDouble(unitprice.getText().toString()) > 0 && Double.parseDouble(brokerage_scale.getText().toString()) > 0) {
                max_brokerage.setVisibility(View.VISIBLE);
                max_brokerage.setText(getMaxBrokerage(unitprice.getText().toString(), brokerage_scale.getText().toString()));
            } else {
                max_brokerage.setVisibility(View.GONE);
            }
        } else {
            max_brokerage.setVisibility(View.GONE);
        }
    }

    @Override
    public ShopBean release() {
        // The newcomer price is checked only for being non-empty, so 0 passes. The ratio gets no
        // range check in this form, while the market price must be above zero.
        if (ObjectUtils.isEmpty(unitprice.getText().toString())) {
            MyToast.info("请输入新人价");
            return null;
        }
        if (ObjectUtils.isEmpty(marketprice.getText().toString()) || Double.parseDouble(marketprice.getText().toString()) <= 0) {
            MyToast.info("请输入市场价");
            return null;
        }
        // The newcomer price is copied into both newPrice and unitPrice. No freight or time fields
        // are written for this type.
        shopBean.setNewPrice(unitprice.getText().toString());//新人价
        shopBean.setUnitPrice(unitprice.getText().toString());//新人价
        shopBean.setMarketPrice(marketprice.getText().toString());//市场价
        shopBean.setRaisePriceRange(brokerage_scale.getText().toString());//加价区间
        shopBean.setCommissionRate(brokerage_scale.getText().toString());//佣金比例
        shopBean.setWareType(3);//商品分类,1:普通商品，2:秒杀商品，3:新人专享商品
        return shopBean;
    }

    @Override
    public ShopBean save() {
        return null;
    }

    @Override
    public void resume() {
        // A set_commission above -1 overrides the ratio text and refreshes the label; otherwise
        // the current ratio stays.
        if (ReleaseShopTypeActivity.set_commission > -1) {
            brokerage_scale.setText("" + ReleaseShopTypeActivity.set_commission);
            setMaxBrokerage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the ratio, parsed as an int, along with commissionBean to
            // ShopUtils.setShopCommission.
            case R.id.brokerage_scale_layout:
                //佣金比例选择
                ShopUtils.setShopCommission(activity, commissionBean,
                        Integer.parseInt(brokerage_scale.getText().toString()));
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_shop_dynamic_newcomer;
    }
}
