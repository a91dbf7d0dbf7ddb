/*
 * Builds the ordinary goods form (ware type 1) of the release-goods screen. It binds the price,
 * freight and commission-ratio views, prefills them from a ShopBean that is already type 1, and
 * writes them back in release. Empty or non-positive prices are not always rejected: they are
 * stored as 0, and the item is marked not for resale when both prices are missing. The keyboard
 * listener and resume refresh the max-brokerage label, and tapping the ratio row passes the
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

public class ShopDynamicOrdinaryTypeView extends BaseShopDynamicTypeView implements View.OnClickListener {
    TextView max_brokerage, brokerage_scale;
    RelativeLayout brokerage_scale_layout;
    EditText unitprice, marketprice, freight;

    public ShopDynamicOrdinaryTypeView(ReleaseShopTypeActivity activity, ShopBean shopBean, CommissionBean commissionBean) {
        super(activity, shopBean, commissionBean);
    }

    @Override
    public void init() {
        // Views are bound before the listener and the defaults, so both find the fields set.
        initView();
        keyboarLisener();
        setDefualtData();
    }

    /**
     * 设置默认数据
     */
    public void setDefualtData() {
        // Prefill applies only to a type 1 bean; any other type only gets the ratio default from
        // commissionBean.
        if (shopBean.getWareType() == 1) {
            if (ObjectUtils.isNotEmpty(shopBean.getUnitPrice()))
                unitprice.setText("" + shopBean.getUnitPrice());//单价
            if (ObjectUtils.isNotEmpty( shopBean.getMarketPrice()))
                marketprice.setText("" + shopBean.getMarketPrice());//市场价
            if (ObjectUtils.isNotEmpty( shopBean.getFreight()))
                freight.setText("" + shopBean.getFreight());//运费
            if (ObjectUtils.isNotEmpty( shopBean.getCommissionRate())) {
                brokerage_scale.setText("" + shopBean.getCommissionRate());//佣金比例
            } else {
                brokerage_scale.setText("" + commissionBean.getStartValue());
            }
        } else {
            brokerage_scale.setText("" + commissionBean.getStartValue());
        }
    }

    /**
     * 设置键盘监听
     */
    public void keyboarLisener() {
        KeyboardUtils.registerSoftInputChangedListener(activity, height -> {
            // A height of zero or less means the soft keyboard has closed, so the label is
            // recomputed.
            if (height <= 0) {
                setMaxBrokerage();
            }
        });
    }

    /**
     * 设置返利金额
     */
    public void setMaxBrokerage() {
        // The label is visible only when both texts are non-empty and parse above zero.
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

    public void initView() {
        unitprice = (EditText) view.findViewById(R.id.unitprice);
        marketprice = (EditText) view.findViewById(R.id.marketprice);
        brokerage_scale = (TextView) view.findViewById(R.id.brokerage_scale);
        max_brokerage = (TextView) view.findViewById(R.id.max_brokerage);
        freight = (EditText) view.findViewById(R.id.freight);
        brokerage_scale_layout = (RelativeLayout) view.findViewById(R.id.brokerage_scale_layout);
        brokerage_scale_layout.setOnClickListener(this);
    }

    @Override
    public int[] setInts() {
        // Ids of the three numeric inputs, handed to the base class.
        return new int[]{R.id.unitprice, R.id.marketprice, R.id.freight};
    }

    @Override
    public ShopBean release() {
        // The ratio is checked first and must lie within the inclusive commissionBean range. On
        // failure, the range text is shown and null is returned before any price is written.
        if (ObjectUtils.isEmpty(brokerage_scale.getText().toString())) {
            MyToast.info("请输入范围" + commissionBean.getScopeValue() + "佣金比例");
            return null;
        }
        if(Double.parseDouble(brokerage_scale.getText().toString()) < commissionBean.getStartValue() ||
                Double.parseDouble(brokerage_scale.getText().toString()) > commissionBean.getEndValue()){
            MyToast.info("请输入范围" + commissionBean.getScopeValue() + "佣金比例");
            return null;
        }
        // Each flag becomes true when its price is empty, zero or negative. Such a price is stored
        // as 0 rather than rejected, apart from the one case refused below.
        boolean unitprice_flag = false;
        boolean marketprice_flag = false;

        if (ObjectUtils.isEmpty(unitprice.getText().toString()) || Double.parseDouble(unitprice.getText().toString()) <= 0) {
            unitprice_flag = true;
        }
        if (ObjectUtils.isEmpty(marketprice.getText().toString()) || Double.parseDouble(marketprice.getText().toString()) <= 0) {
            marketprice_flag = true;
        }

        if (unitprice_flag) {
            shopBean.setUnitPrice("0");
        } else {
            shopBean.setUnitPrice(unitprice.getText().toString());
        }

        // Worked cases: unit empty with market empty stores 0 and 0 and sets resale to 0. Unit 10
        // with market empty stores 10 and 0. Unit empty with market 10 is refused with a toast,
        // and in that case the bean's unit price has already been set to 0 when null is returned.
        if (marketprice_flag) {
            shopBean.setMarketPrice("0");
        } else {
            if (unitprice_flag) {
                MyToast.info("请输入久宝价");
                return null;
            }
            shopBean.setMarketPrice(marketprice.getText().toString());
        }
      //判断是否同时为不可售卖
        if(marketprice_flag && unitprice_flag){
            // Resale is written only when both prices are missing; otherwise it keeps whatever
            // value the bean already held.
            shopBean.setResale(0);
        }

        shopBean.setRaisePriceRange(brokerage_scale.getText().toString());//加价区间
        shopBean.setCommissionRate(brokerage_scale.getText().toString());//佣金比例
        // freight and freightSet always receive the same value, which is 0 when the field is
        // empty.
        if (ObjectUtils.isNotEmpty(freight.getText().toString())) {
            shopBean.setFreight(freight.getText().toString());//运费
            shopBean.setFreightSet(freight.getText().toString());//运费
        } else {
            shopBean.setFreight("0");//运费
            shopBean.setFreightSet("0");//运费
        }
        // isBuy is the string inverse of the bargain flag: bargain true gives 0, and false gives
        // 1.
        if (shopBean.getBargain()) {//是否为议价
            shopBean.setIsBuy("0");//议价
        } else {
            shopBean.setIsBuy("1");//非议价
        }
        // The ware type and the not-recommended flag are fixed for every ordinary release.
        shopBean.setWareType(1);//商品分类,1:普通商品，2:秒杀商品，3:新人专享商品
        shopBean.setIfrecommend(0);//是否推荐（0：否；1：是）
        return shopBean;
    }

    @Override
    public ShopBean save() {
        return null;
    }

    @Override
    public void resume() {
        // A set_commission above -1 overrides the ratio text and refreshes the label; -1 or less
        // leaves it unchanged.
        if (ReleaseShopTypeActivity.set_commission > -1) {
            brokerage_scale.setText("" + ReleaseShopTypeActivity.set_commission);
            setMaxBrokerage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Parses the ratio text as an int and passes it, with commissionBean, to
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
        return R.layout.layout_shop_dynamic_ordinary;
    }
}
