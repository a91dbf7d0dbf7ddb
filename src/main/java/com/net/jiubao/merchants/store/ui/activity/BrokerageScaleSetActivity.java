/*
 * Lets the merchant enter a commission percentage within a range described by a CommissionBean
 * passed in the intent. initViews reads the bean and a starting value from the intent, pre-fills
 * the field, and sets the hint and the field's maximum from the bean. It also registers the field
 * with a TextInputHelper tied to the commit button. click checks the text against the bean's start
 * and end values, stores the accepted number in the static ReleaseShopTypeActivity.set_commission
 * and finishes the screen.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.view.edittext.DecimalEditText;
import com.net.jiubao.merchants.base.utils.view.edittext.TextInputHelper;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.store.bean.CommissionBean;
import com.ruffian.library.widget.RTextView;

public class BrokerageScaleSetActivity extends BaseToolBarActivity {

    @BindView(R.id.brokerage_scale)
    DecimalEditText brokerage_scale;
    @BindView(R.id.commit)
    RTextView commit;
    private TextInputHelper mInputHelper;
    /**
     * Starting value from the intent extra "intent_extra_name"; it is 0 when the extra is absent,
     * so the field then starts as "0".
     */
    int defualtCommission = 0;

    CommissionBean commissionBean;

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_release_brokerage_scale_set;
    }

    @Override
    public void initViews() {
        setToolbarTitleTvStr("分佣设置");
        // commissionBean is dereferenced a few lines below, so the intent must carry
        // "intent_extra_bean".
        commissionBean = (CommissionBean) getIntent().getSerializableExtra("intent_extra_bean");
        defualtCommission = getIntent().getIntExtra("intent_extra_name", 0);
        // Only a non-negative starting value is shown, so a negative extra leaves the field empty;
        // the cursor is then moved to the end of the pre-filled text.
        if (defualtCommission >= 0) {
            brokerage_scale.setText(defualtCommission + "");
            brokerage_scale.setSelection(brokerage_scale.getText().toString().length());
        }
        mInputHelper = new TextInputHelper(this, commit);
        mInputHelper.addViews(brokerage_scale);
        brokerage_scale.setHint("可填范围" + commissionBean.getScopeValue());
        brokerage_scale.setmDecimalMaxNumber(commissionBean.getEndValue());
    }

    @OnClick({R.id.commit})
    void click(View view) {
        if (view.getId() == R.id.commit) {
            // Empty text and a value outside [start, end] give the same toast and keep the screen
            // open; with start 5 and end 30, an input of 40 is rejected and 30 is accepted.
            if (ObjectUtils.isEmpty(brokerage_scale.getText().toString())) {
                MyToast.info("请输入范围" + commissionBean.getScopeValue() + "佣金比例");
                return;
            } else if (Double.parseDouble(brokerage_scale.getText().toString()) < commissionBean.getStartValue() || Double.parseDouble(brokerage_scale.getText().toString()) > commissionBean.getEndValue()) {
                MyToast.info("请输入范围" + commissionBean.getScopeValue() + "佣金比例");
                return;
            }
            // The value goes back through a static field rather than a result intent, so it is
            // visible to any code that reads set_commission after this screen closes.
            ReleaseShopTypeActivity.set_commission = Integer.parseInt(brokerage_scale.getText().toString());
            ActivityUtils.finishActivity(baseActivity);
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[] {
                R.id.market_price
        };
    }

    /**
     * Detaches the field from the helper created in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除Helper的所有View
        mInputHelper.removeViews();
    }
}
