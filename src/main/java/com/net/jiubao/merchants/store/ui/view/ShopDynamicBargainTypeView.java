/*
 * Edits the pricing of a bargain-type listing, with two modes: bargain down to zero for free, or
 * bargain part of the price and then buy. init wires the views, registers a keyboard listener and
 * fills defaults from shopBean, in that order, because the defaults and the listener both read the
 * views found in initView. The mode is held only as the text of bargain_type, and every branch
 * compares that text against the two fixed labels. dispayCutCount rebuilds the cut-count hints
 * whenever the mode changes, the keyboard closes or the screen resumes. release validates the
 * fields and writes them into shopBean.
 */
package com.net.jiubao.merchants.store.ui.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComBottomDialog;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.store.bean.CommissionBean;
import com.net.jiubao.merchants.store.bean.ShopBean;
import com.net.jiubao.merchants.store.ui.activity.ReleaseShopTypeActivity;

/**
 * The fields are bound once in initView and are null before init runs.
 */
public class ShopDynamicBargainTypeView  extends BaseShopDynamicTypeView implements View.OnClickListener{
    EditText unitprice;
    EditText marketprice;
    TextView give;

    LinearLayout brokerage_scale_layout;
    TextView brokerage_scale;

    RelativeLayout bargain_type_layout;
    TextView bargain_type;
    TextView bargain_week;

    LinearLayout bargain_type_select_layout;
    View bargain_type_select_line;

    TextView cut_count_one;
    TextView cut_count_two;

    EditText can_bargin_price;
    LinearLayout part_bagain_layout;

    public ShopDynamicBargainTypeView(ReleaseShopTypeActivity activity, ShopBean shopBean, CommissionBean commissionBean) {
        super(activity, shopBean,commissionBean);
    }

    @Override
    public void init() {
        // The order matters: setDefualtData calls dispayCutCount, which reads views that initView
        // binds.
        initView();
        keyboarLisener();
        setDefualtData();
    }

    public void initView(){
        unitprice = view.findViewById(R.id.unitprice);
        marketprice = view.findViewById(R.id.marketprice);
        give = view.findViewById(R.id.give);


        brokerage_scale_layout = view.findViewById(R.id.brokerage_scale_layout);
        brokerage_scale= view.findViewById(R.id.brokerage_scale);

        bargain_type_layout= view.findViewById(R.id.bargain_type_layout);
        bargain_type= view.findViewById(R.id.bargain_type);
        bargain_week= view.findViewById(R.id.bargain_week);

        bargain_type_select_layout = view.findViewById(R.id.bargain_type_select_layout);
        bargain_type_select_line = view.findViewById(R.id.bargain_type_select_line);

        cut_count_one= view.findViewById(R.id.cut_count_one);
        cut_count_two= view.findViewById(R.id.cut_count_two);

        can_bargin_price= view.findViewById(R.id.can_bargin_price);
        part_bagain_layout= view.findViewById(R.id.part_bagain_layout);

        brokerage_scale_layout.setOnClickListener(this);

        // Turns the current label into a preselection for the dialog: -1 when it matches neither
        // label, 0 for the free mode and 1 for the partial mode.
        bargain_type_layout.setOnClickListener(view1 -> {
            int type=-1;
            if (ObjectUtils.isNotEmpty(bargain_type.getText().toString()) && TextUtils.equals(bargain_type.getText().toString(),"砍到0元免费拿")){
                type=0;
            }
            if (ObjectUtils.isNotEmpty(bargain_type.getText().toString()) && TextUtils.equals(bargain_type.getText().toString(),"砍一部分直接购买")){
                type=1;
            }
            ComBottomDialog dialog = new ComBottomDialog(activity, "", "砍到0元免费拿", "", "取消",
                   type,dialogClick -> {

                // The choice is ignored when no user info is stored, so the mode stays as it was.
                if (UserUtils.getUserInfo()==null){
                    return;
                }
                // LEFT selects the free mode and RIGHT the partial mode. Each branch sets the
                // label first, because dispayCutCount decides the mode from that text.
                if (dialogClick == ComEnum.DialogClick.LEFT) {
                    //砍到0元免费拿
                    bargain_type.setText("砍到0元免费拿");
                    displayBargainSelete(0);
                    dispayCutCount();

                } else if (dialogClick == ComEnum.DialogClick.RIGHT) {
                    //砍一部分直接购买
                    bargain_type.setText("砍一部分直接购买");
                    displayBargainSelete(1);
                    dispayCutCount();
                }
            });
            dialog.show();
        });
    }

    /**
     * 设置砍价显示
     * @param type
     */
    private void displayBargainSelete(int type){
        // Mode 0 hides the can-cut amount and commission rows, and mode 1 shows them. The divider
        // line is visible in both modes.
        if (type==0){
            bargain_type_select_line.setVisibility(View.VISIBLE);
            part_bagain_layout.setVisibility(View.GONE);
            brokerage_scale_layout.setVisibility(View.GONE);
        }else {
            bargain_type_select_line.setVisibility(View.VISIBLE);
            part_bagain_layout.setVisibility(View.VISIBLE);
            brokerage_scale_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 键盘监听，
     */
    public void keyboarLisener(){
        // A height of zero or less means the keyboard has closed. The hints are then recomputed,
        // so edits to the price fields show up after typing ends rather than on each keystroke.
        KeyboardUtils.registerSoftInputChangedListener(activity,(height) ->{
            //键盘高度height大于0表示打开键盘，height<=0表示关闭键盘
            if (height<=0){
                if (ObjectUtils.isNotEmpty(bargain_type.getText().toString())){
                    dispayCutCount();
                }
            }
        });
    }

    /**
     * 刀数量显示
     */
    public void dispayCutCount(){
        // Free mode estimates cuts from the full unit price, and partial mode from the can-cut
        // amount. A unit price that is empty or not above 0 hides the whole hint block. For
        // example, a unit price of "0" hides it, and "100" shows the cut count that
        // activity.getCutNum(100.0) gives.
        if (TextUtils.equals(bargain_type.getText().toString(),"砍到0元免费拿")){
            if (ObjectUtils.isNotEmpty(unitprice.getText().toString())
                    && Double.parseDouble(unitprice.getText().toString())>0){
                displayBargainSelete(0);
                bargain_type_select_layout.setVisibility(View.VISIBLE);
                part_bagain_layout.setVisibility(View.GONE);
                cut_count_one.setVisibility(View.VISIBLE);
                cut_count_one.setText("约"+activity.getCutNum(Double.parseDouble(unitprice.getText().toString()))+"刀砍完");
            }else {
                bargain_type_select_layout.setVisibility(View.GONE);
            }
        }else {
            // In partial mode the second hint appears only when the can-cut amount is above 0.
            // Otherwise it is hidden while the block stays shown.
            if (ObjectUtils.isNotEmpty(unitprice.getText().toString())
                    && Double.parseDouble(unitprice.getText().toString())>0){
                displayBargainSelete(1);
                bargain_type_select_layout.setVisibility(View.VISIBLE);
                part_bagain_layout.setVisibility(View.VISIBLE);
                cut_count_one.setVisibility(View.GONE);
                if (ObjectUtils.isNotEmpty(can_bargin_price.getText().toString())
                        && Double.parseDouble(can_bargin_price.getText().toString())>0){
                    cut_count_two.setVisibility(View.VISIBLE);
                    cut_count_two.setText("约"+activity.getCutNum(Double.parseDouble(can_bargin_price.getText().toString()))+"刀砍完");
                }else {
                    cut_count_two.setVisibility(View.GONE);
                }
            }else {
                bargain_type_select_layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置默认数据
     */
    public void setDefualtData(){

        // Prices, gift count and commission are prefilled only for a stored ware of type 4, the
        // type release writes. Any other ware starts with the commission set to the range start
        // value.
        if (shopBean.getWareType()==4){
            if (ObjectUtils.isNotEmpty(shopBean.getUnitPrice())){
                unitprice.setText(""+shopBean.getUnitPrice());
            }
            if (ObjectUtils.isNotEmpty(shopBean.getMarketPrice())){
                marketprice.setText(""+shopBean.getMarketPrice());
            }
            if (ObjectUtils.isNotEmpty(shopBean.getSendOutCnt())){
                give.setText(""+shopBean.getSendOutCnt());
            }

            if (ObjectUtils.isNotEmpty(shopBean.getCommissionRate())){
                brokerage_scale.setText(""+shopBean.getCommissionRate());
            }else {
                brokerage_scale.setText(""+commissionBean.getStartValue());
            }

        }else {
            brokerage_scale.setText(""+commissionBean.getStartValue());
        }
        // The mode starts at free-to-zero unless a stored type-4 ware is in partial-bargain mode.
        if (shopBean.getWareType()==4 && shopBean.getBargainType()==1){
            bargain_type.setText("砍一部分直接购买");
            displayBargainSelete(1);
            if (ObjectUtils.isNotEmpty(shopBean.getCanCutPrice())){
                can_bargin_price.setText(""+shopBean.getCanCutPrice());
            }
        }else {
            bargain_type.setText("砍到0元免费拿");
            displayBargainSelete(0);
        }

        // Runs after the mode is set, so the hints match the prefilled prices.
        dispayCutCount();
    }

    @Override
    public int[] setInts() {
        // Ids of the four editable fields, handed back through this override.
        return new int[]{R.id.unitprice,R.id.marketprice,R.id.give,R.id.can_bargin_price};
    }

    /**
     * 发布
     */
    @Override
    public ShopBean release() {
        // Checks run in order and stop at the first failure, which shows a toast and returns null.
        // A unit price of 0 passes this check, but the market price must be above 0.
        if (ObjectUtils.isEmpty(unitprice.getText().toString()) || Double.parseDouble(unitprice.getText().toString())<0){
            MyToast.info("请输入久宝价");
            return null;
        }
        if (ObjectUtils.isEmpty(marketprice.getText().toString()) ||  Double.parseDouble(marketprice.getText().toString())<=0){
            MyToast.info("请输入市场价");
            return null;
        }

        if (ObjectUtils.isEmpty(bargain_type.getText().toString())  ){
            MyToast.info("请选择砍价类型");
            return null;
        }

        //砍部分直接购买,必须设置佣金比例
        if (TextUtils.equals(bargain_type.getText().toString(),"砍一部分直接购买")){
            //佣金比例
            if (ObjectUtils.isEmpty(brokerage_scale.getText().toString())    ){
                MyToast.info("请输入范围" +  commissionBean.getScopeValue() +"佣金比例");
                return null;
            }
            if (Double.parseDouble(brokerage_scale.getText().toString()) < commissionBean.getStartValue() ||
                    Double.parseDouble(brokerage_scale.getText().toString()) > commissionBean.getEndValue()){
                MyToast.info("请输入范围" +  commissionBean.getScopeValue() +"佣金比例");
                return null;
            }
            // The commission and bargain type are written before the can-cut checks, so a null
            // return after this point still leaves them set on shopBean.
            shopBean.setCommissionRate(brokerage_scale.getText().toString());
            shopBean.setBargainType(1);
            //可砍金额
            if (ObjectUtils.isEmpty(can_bargin_price.getText().toString()) || Double.parseDouble(can_bargin_price.getText().toString())<=0  ){
                MyToast.info("可砍金额不能为空");
                return null;
            }
            if (Double.parseDouble(can_bargin_price.getText().toString())>=Double.parseDouble(unitprice.getText().toString())){
                MyToast.info("可砍金额需小于久宝价");
                return null;
            }

            shopBean.setCanCutPrice(can_bargin_price.getText().toString());
        }else {
            shopBean.setBargainType(0);
        }

        // The prices are stored as the raw entered text. The special and recommend flags are
        // cleared and the type is set to 4 whichever mode is used.
        shopBean.setUnitPrice(unitprice.getText().toString());
        shopBean.setMarketPrice(marketprice.getText().toString());
        shopBean.setIfspecial(0);
        shopBean.setIfrecommend(0);
        shopBean.setWareType(4);
        // An empty gift count is stored as 0. Any other text is parsed as an int.
        if (ObjectUtils.isNotEmpty(give.getText().toString())){
            shopBean.setSendOutCnt(Integer.parseInt(give.getText().toString()));
        }else {
            shopBean.setSendOutCnt(0);
        }
        return shopBean;
    }

    @Override
    public ShopBean save() {
        return null;
    }

    @Override
    public void resume(){

        // A static commission above -1 replaces the shown rate when returning to the screen. A
        // value of -1 or less leaves the field unchanged.
        if (ReleaseShopTypeActivity.set_commission>-1){
            brokerage_scale.setText("" + ReleaseShopTypeActivity.set_commission);
        }

        if (ObjectUtils.isNotEmpty(bargain_type.getText().toString())){
            dispayCutCount();
        }
    }

    /**
     * 刷新刀数量显示
     */
    public void reDispayCutCount(){
        dispayCutCount();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_shop_dynamic_bargain;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.brokerage_scale_layout:
                // Passes the current rate, parsed as an int, together with commissionBean to the
                // commission picker.
                ShopUtils.setShopCommission(activity,commissionBean,Integer.parseInt(brokerage_scale.getText().toString()));
                break;
        }
    }
}
