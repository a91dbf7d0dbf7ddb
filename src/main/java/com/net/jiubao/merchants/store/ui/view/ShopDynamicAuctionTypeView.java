/*
 * Builds the auction form of the product-release screen. It binds the form's inputs, prefills them
 * from the ShopBean when that bean already has ware type 5, and writes them back into the same
 * bean when release() or save() is called. Start time, cut-off time and deposit are chosen through
 * dialogs. Their results land both in the TextViews and in the startTimeBean and endTimeBean
 * fields, which are handed back to the dialogs as the current choice. release() checks the cut-off
 * time and the commission range and returns null after a toast when a check fails, while save()
 * skips those checks and fills gaps with empty strings or defaults. Commission is edited through
 * ShopUtils and read back in resume() from a static field on ReleaseShopTypeActivity.
 */
package com.net.jiubao.merchants.store.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.other.FastClickUtils;
import com.net.jiubao.merchants.base.utils.other.ServiceTimeUtils;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.store.bean.CommissionBean;
import com.net.jiubao.merchants.store.bean.ShopBean;
import com.net.jiubao.merchants.store.bean.ShopTimeBean;
import com.net.jiubao.merchants.store.ui.activity.ReleaseShopTypeActivity;
import com.net.jiubao.merchants.store.utils.ShopMarginDialog;
import com.net.jiubao.merchants.store.utils.ShopTimeDialog;

/*******
 * 竞拍
 */
public class ShopDynamicAuctionTypeView extends BaseShopDynamicTypeView implements View.OnClickListener{

    RelativeLayout brokerage_scale_layout;
    RelativeLayout start_layout;
    TextView start_date;
    RelativeLayout cut_shot_time_layout;
    TextView cut_shot_time;
    RelativeLayout ensure_price_layout;
    TextView ensure_price;
    TextView brokerage_scale;
    EditText start_price;
    EditText fixed_price;
    EditText amplitude_price;
    EditText freight;


    /**
     * Last start time picked in the start dialog; it is passed back to that dialog as the
     * preselected value the next time it opens.
     */
    ShopTimeBean startTimeBean;
    /**
     * Last cut-off pick, or a duration rebuilt from the stored bean; its type decides whether
     * release() and save() send a duration (type 1) or an absolute end time.
     */
    ShopTimeBean endTimeBean;

    public ShopDynamicAuctionTypeView(ReleaseShopTypeActivity activity, ShopBean shopBean, CommissionBean commissionBean) {
        super(activity, shopBean, commissionBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_shop_dynamic_auction;
    }

    @Override
    public void init() {
        // initView() must run first, because setDefualtData() writes into the views it looks up,
        // and those views are null until then.
        initView();
        setDefualtData();
    }

    public void initView() {
        brokerage_scale_layout = (RelativeLayout) view.findViewById(R.id.brokerage_scale_layout);
        start_layout = (RelativeLayout) view.findViewById(R.id.start_layout);
        start_date = (TextView) view.findViewById(R.id.start_date);
        cut_shot_time_layout = (RelativeLayout) view.findViewById(R.id.cut_shot_time_layout);
        cut_shot_time = (TextView) view.findViewById(R.id.cut_shot_time);
        ensure_price_layout = (RelativeLayout) view.findViewById(R.id.ensure_price_layout);
        ensure_price = (TextView) view.findViewById(R.id.ensure_price);
        brokerage_scale = (TextView) view.findViewById(R.id.brokerage_scale);
        start_price = (EditText) view.findViewById(R.id.start_price);
        fixed_price = (EditText) view.findViewById(R.id.fixed_price);
        amplitude_price = (EditText) view.findViewById(R.id.amplitude_price);
        freight = (EditText) view.findViewById(R.id.freight);

        brokerage_scale_layout.setOnClickListener(this);
        // Each open first fetches the server time and hands it to the dialog as a Long reference
        // time; the dialog is shown only when FastClickUtils.isFastClick() returns true.
        start_layout.setOnClickListener(v -> ServiceTimeUtils.getServiceTime(o -> {
            if(FastClickUtils.isFastClick()){
                new ShopTimeDialog(activity, null, startTimeBean, (Long) o,
                        false, o1 -> {
                            startTimeBean = (ShopTimeBean) o1;
                            start_date.setText(""+startTimeBean.getDate());
                            // Clearing the cut-off text after a new start pick means release()
                            // refuses to continue until a cut-off is chosen again against the new
                            // start.
                            cut_shot_time.setText("");
                        }).show();
            }
        }));
        cut_shot_time_layout.setOnClickListener(v -> ServiceTimeUtils.getServiceTime(o -> {
            if(FastClickUtils.isFastClick()){
                // The start bound comes from the shown start text, not from startTimeBean, so a
                // start prefilled by setDefualtData() also counts; with no start shown, the dialog
                // gets null.
                ShopTimeBean startTime = null;
                if(ObjectUtils.isNotEmpty(start_date.getText().toString())){
                    startTime = new ShopTimeBean(start_date.getText().toString());
                }
                new ShopTimeDialog(activity, startTime, endTimeBean, (Long) o,
                        true, o1 -> {
                            endTimeBean = (ShopTimeBean) o1;
                            // Type 1 picks are durations and get the 开拍后 prefix; release() and
                            // save() match these exact strings, so 开拍后10分钟, for example, is sent
                            // as duration 10.
                            if(endTimeBean.getType() == 1){
                                cut_shot_time.setText("开拍后"+endTimeBean.getDate());
                            }else {
                                cut_shot_time.setText(""+endTimeBean.getDate());
                            }
                        }).show();

            }
        }));
        ensure_price_layout.setOnClickListener(v -> {
            String s = ensure_price.getText().toString();
            // Wraps the current deposit text so the margin dialog opens on it; the picked value's
            // getDate() becomes the new deposit text.
            ShopTimeBean shopTimeBean = new ShopTimeBean(s,true);
            new ShopMarginDialog(activity, shopTimeBean, o -> {
                ShopTimeBean  time = (ShopTimeBean) o;
                ensure_price.setText(time.getDate());
            }).show();
        });
    }

    /**
     * Prefills only when the bean is already ware type 5, the value release() and save() set; any
     * other type gets only the default commission. Reads use the Act-prefixed getters, while
     * release() and save() write through the unprefixed setters.
     */
    public void setDefualtData(){
        if(shopBean.getWareType() == 5){
            if(ObjectUtils.isNotEmpty(shopBean.getActStartPrice())){
                start_price.setText(""+shopBean.getActStartPrice());
            }
            // A stored end time wins over a stored duration; a duration shows only if it equals
            // one of the three 开拍后 strings, and otherwise the cut-off text stays empty.
            if(ObjectUtils.isNotEmpty(shopBean.getAuctionEndTime())){
                cut_shot_time.setText(""+shopBean.getAuctionEndTime());
            }else if(ObjectUtils.isNotEmpty(shopBean.getAuctionDuration())){
                if(TextUtils.equals(shopBean.getAuctionDuration(),"开拍后5分钟")){
                    cut_shot_time.setText("开拍后5分钟");
                }else if(TextUtils.equals(shopBean.getAuctionDuration(),"开拍后10分钟")){
                    cut_shot_time.setText("开拍后10分钟");
                }else if(TextUtils.equals(shopBean.getAuctionDuration(),"开拍后30分钟")){
                    cut_shot_time.setText("开拍后30分钟");
                }
                // The duration as the cut dialog's own bean holds it, so release() and save() send it as a duration.
                endTimeBean = new ShopTimeBean(cut_shot_time.getText().toString().replace("开拍后",""), 1, true);
            }
            if(ObjectUtils.isNotEmpty(shopBean.getAuctionStartTime())){
                start_date.setText(""+shopBean.getAuctionStartTime());
            }
            if(ObjectUtils.isNotEmpty(shopBean.getActRaisePriceRange())){
                amplitude_price.setText(""+shopBean.getActRaisePriceRange());
            }
            if(ObjectUtils.isNotEmpty(shopBean.getCommissionRate())){
                brokerage_scale.setText(""+shopBean.getCommissionRate());
            }else{
                // Without a stored rate, the lowest allowed commission from commissionBean is
                // shown.
                brokerage_scale.setText(""+commissionBean.getStartValue());
            }
            if(ObjectUtils.isNotEmpty(shopBean.getFreight())){
                freight.setText(""+shopBean.getFreight());
            }

            if(ObjectUtils.isNotEmpty(shopBean.getActFixedPrice())){
                fixed_price.setText(shopBean.getActFixedPrice());
            }
            if(ObjectUtils.isNotEmpty(shopBean.getActDepositPrice())){
                ensure_price.setText(shopBean.getActDepositPrice());
            }
        }else{
            brokerage_scale.setText(""+commissionBean.getStartValue());
        }
    }

    @Override
    public int[] setInts() {
        // IDs of the start price, raise amplitude and freight inputs, given to the base class
        // through this override.
        return new int[]{R.id.start_price,R.id.amplitude_price,R.id.freight};
    }

    @Override
    public ShopBean release() {
        // Each failed check shows a toast and returns null before anything is written to shopBean;
        // the commission is only stored once both checks pass.
        if(ObjectUtils.isEmpty(cut_shot_time.getText().toString())){
            MyToast.info("请选择截拍时间");
            return null;
        }
        if(ObjectUtils.isEmpty(brokerage_scale.getText().toString())) {
            MyToast.info("请输入范围"+ commissionBean.getScopeValue()+"佣金比例");
            return null;
        }else{
            // The range is inclusive: with start 5 and end 20, the values 5 and 20 pass, while 4.5
            // or 21 fail.
            if(Double.parseDouble(brokerage_scale.getText().toString())  < commissionBean.getStartValue()
                    || Double.parseDouble(brokerage_scale.getText().toString())  > commissionBean.getEndValue()) {
                MyToast.info("请输入范围"+ commissionBean.getScopeValue()+"佣金比例");
                return null;
            }
        }

        shopBean.setCommissionRate(brokerage_scale.getText().toString());
        // endTimeBean comes from the cut-shot dialog or from a stored duration. Type 1 means
        // "minutes after the auction starts" and is sent as timeType 2.
        if(ObjectUtils.isNotEmpty(endTimeBean) && endTimeBean.getType() == 1){
            //开牌后几分钟
            if(TextUtils.equals(cut_shot_time.getText().toString(),"开拍后5分钟")){
                shopBean.setAuctionDuration("5");
            }else if(TextUtils.equals(cut_shot_time.getText().toString(),"开拍后10分钟")){
                shopBean.setAuctionDuration("10");
            }else if(TextUtils.equals(cut_shot_time.getText().toString(),"开拍后30分钟")){
                shopBean.setAuctionDuration("30");
            }
            // Duration mode still sends a start time when one is shown, but no end time.
            shopBean.setTimeType(2);
            if(ObjectUtils.isNotEmpty(start_date.getText().toString())){
                shopBean.setAuctionStartTime(start_date.getText().toString() +":00");
            }
        }else{
            shopBean.setTimeType(1);
            // Times are shown to the minute and sent with seconds appended, so 18:30 becomes
            // 18:30:00.
            shopBean.setAuctionEndTime(cut_shot_time.getText().toString() +":00");
            if(ObjectUtils.isNotEmpty(start_date.getText().toString())){
                shopBean.setAuctionStartTime(start_date.getText().toString() +":00");
            }
        }

        // An empty or non-positive raise amplitude falls back to 50: 0 or -3 send 50, while 20
        // sends 20.
        if(ObjectUtils.isEmpty(amplitude_price.getText().toString())
                || Double.parseDouble(amplitude_price.getText().toString()) <= 0){
            shopBean.setRaisePriceRange("50");
        }else{
            shopBean.setRaisePriceRange(amplitude_price.getText().toString());
        }
        if(ObjectUtils.isNotEmpty(freight.getText().toString())){
            shopBean.setFreight(freight.getText().toString());
        }else{
            // Freight, deposit and start price default to 0 when empty; the fixed price is written
            // only when entered, so an empty field keeps whatever the bean already held.
            shopBean.setFreight("0");
        }
        // Marks the bean as ware type 5, so a later setDefualtData() on the same bean prefills
        // this form.
        shopBean.setWareType(5);
        if(ObjectUtils.isNotEmpty(ensure_price.getText().toString())){
            shopBean.setDepositPrice(ensure_price.getText().toString());
        }else{
            shopBean.setDepositPrice("0");
        }
        if(ObjectUtils.isNotEmpty(start_price.getText().toString())){
            shopBean.setStartPrice(start_price.getText().toString());
        }else{
            shopBean.setStartPrice("0");
        }

        if(ObjectUtils.isNotEmpty(fixed_price.getText().toString())){
            shopBean.setFixedPrice(fixed_price.getText().toString());
        }
        // Special and recommend flags are reset to 0 on every release.
        shopBean.setIfspecial(0);
        shopBean.setIfrecommend(0);
        return shopBean;
    }

    @Override
    public ShopBean save() {
        // Unlike release(), no check stops this method: an out-of-range commission is stored as an
        // empty string and the rest is saved anyway.
        if(Double.parseDouble(brokerage_scale.getText().toString())  < commissionBean.getStartValue()
                || Double.parseDouble(brokerage_scale.getText().toString())  > commissionBean.getEndValue()) {
            shopBean.setCommissionRate("");
        }else{
            shopBean.setCommissionRate(brokerage_scale.getText().toString());
        }
        if(ObjectUtils.isNotEmpty(endTimeBean) && endTimeBean.getType() == 1){
            //开牌后几分钟
            if(TextUtils.equals(cut_shot_time.getText().toString(),"开拍后5分钟")){
                shopBean.setAuctionDuration("5");
            }else if(TextUtils.equals(cut_shot_time.getText().toString(),"开拍后10分钟")){
                shopBean.setAuctionDuration("10");
            }else if(TextUtils.equals(cut_shot_time.getText().toString(),"开拍后30分钟")){
                shopBean.setAuctionDuration("30");
            }
            shopBean.setTimeType(2);
            if(ObjectUtils.isNotEmpty(start_date.getText().toString())){
                shopBean.setAuctionStartTime(start_date.getText().toString() +":00");
            }
        }else{
            shopBean.setTimeType(1);
            // Empty start or end times are written as empty strings instead of a bare :00 suffix.
            if(ObjectUtils.isEmpty(cut_shot_time.getText().toString())){
                shopBean.setAuctionEndTime("");
            }else{
                shopBean.setAuctionEndTime(cut_shot_time.getText().toString() +":00");
            }
            if(ObjectUtils.isEmpty(start_date.getText().toString())){
                shopBean.setAuctionStartTime("");
            }else{
                shopBean.setAuctionStartTime(start_date.getText().toString() +":00");
            }
        }

        if(ObjectUtils.isEmpty(amplitude_price.getText().toString())
                || Double.parseDouble(amplitude_price.getText().toString()) <= 0){
            shopBean.setRaisePriceRange("50");
        }else{
            shopBean.setRaisePriceRange(amplitude_price.getText().toString());
        }
        if(ObjectUtils.isNotEmpty(freight.getText().toString())){
            shopBean.setFreight(freight.getText().toString());
        }else{
            shopBean.setFreight("0");
        }
        shopBean.setWareType(5);
        if(ObjectUtils.isNotEmpty(ensure_price.getText().toString())){
            shopBean.setDepositPrice(ensure_price.getText().toString());
        }else{
            shopBean.setDepositPrice("0");
        }
        if(ObjectUtils.isNotEmpty(start_price.getText().toString())){
            shopBean.setStartPrice(start_price.getText().toString());
        }else{
            shopBean.setStartPrice("0");
        }

        if(ObjectUtils.isNotEmpty(fixed_price.getText().toString())){
            shopBean.setFixedPrice(fixed_price.getText().toString());
        }
        shopBean.setIfspecial(0);
        shopBean.setIfrecommend(0);
        return shopBean;
    }

    @Override
    public void resume() {
        // set_commission is static state on ReleaseShopTypeActivity; when this view resumes, any
        // value above -1 replaces the shown commission, while -1 or below keeps the current text.
        if(ReleaseShopTypeActivity.set_commission > -1){
            brokerage_scale.setText(""+ReleaseShopTypeActivity.set_commission);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.brokerage_scale_layout){
            // The shown commission is parsed as an int and passed together with commissionBean to
            // ShopUtils.setShopCommission.
            ShopUtils.setShopCommission(activity, commissionBean, Integer.parseInt(brokerage_scale.getText().toString()));
        }
    }

}
