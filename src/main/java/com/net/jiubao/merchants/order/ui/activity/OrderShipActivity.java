/*
 * Lets a merchant ship one order by hand: the order id arrives in the intent, the order details
 * and the receiver and carrier data are loaded, and a shipment is submitted. initViews starts two
 * requests that run on their own. getOrder fills bean and then draws the order, and getexpresslist
 * fills reciveInfoBean and the carrier list and then draws the address. A submit goes through
 * commit's checks, a confirmation dialog in ship, the sendgoods request, an event-bus post and
 * then finishing the screen. When the chosen carrier's name contains 顺丰, a sender phone number is
 * also required.
 */
package com.net.jiubao.merchants.order.ui.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.BusEnum;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.enumstate.OrderEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.library.rxhttp.utils.NetUtils;
import com.net.jiubao.merchants.base.library.zxing.android.CaptureActivity;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.AmountTxtUtils;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.other.OrderUtils;
import com.net.jiubao.merchants.base.utils.other.PermissionRequestUtils;
import com.net.jiubao.merchants.base.utils.other.PhoneNoUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComDialog;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.msg.utils.ChatUtils;
import com.net.jiubao.merchants.order.bean.OrderBean;
import com.net.jiubao.merchants.order.bean.ReciveInfoBean;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 手动发货
 */
public class OrderShipActivity extends BaseToolBarActivity {

    @BindView(R.id.commit)
    RTextView commit;
    @BindView(R.id.shop_title)
    TextView shopTitle;
    @BindView(R.id.fare)
    TextView fare;
    @BindView(R.id.state)
    TextView stateTx;
    @BindView(R.id.state_desc)
    TextView state_desc;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.com_shop_price)
    TextView shop_price;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.order_no)
    TextView order_no;
    /**
     * Read from the intent in initViews and passed as the order key to getOrderDetails,
     * getreceiveinfo, sendgoods and the refresh event.
     */
    String orderUid;

    /**
     * Stays null until getOrder succeeds; showData reads it without a check, so it runs only from
     * that success callback, while gotoChat checks for null itself.
     */
    OrderBean bean;

    @BindView(R.id.express_delivery)
    TextView express_delivery;

    @BindView(R.id.express_delivery_no)
    EditText express_delivery_no;

    @BindView(R.id.express_delivery_phone_layout)
    RelativeLayout express_delivery_phone_layout;

    @BindView(R.id.express_delivery_phone)
    EditText express_delivery_phone;

    @BindView(R.id.receiver_name)
    TextView receiver_name;
    @BindView(R.id.receiver_address)
    TextView receiver_address;
    @BindView(R.id.receiver_phone)
    TextView receiver_phone;
    @BindView(R.id.receiver_empty)
    TextView receiver_empty;
    @BindView(R.id.receiver_layout)
    LinearLayout receiver_layout;

    /**
     * A new picker is built and assigned each time the carrier field is tapped, so it always
     * reflects the current expressDeliveryList.
     */
    OptionsPickerView pvOptions;
    /**
     * 物流公司
     */
    List<String> expressDeliveryList;

    /**
     * Set only when getreceiveinfo returns non-empty data; showaddress and the copy action both
     * check it before use.
     */
    ReciveInfoBean reciveInfoBean;


    @Override
    protected int getLayoutIds() {
        return R.layout.activity_order_ship;
    }

    /**
     * The list is created before the requests start because getexpresslist's callback clears and
     * fills it; the two callbacks can finish in either order, and they touch separate views.
     */
    @Override
    public void initViews() {
        setToolbarTitleTvStr("手动发货");
        orderUid =getIntent().getStringExtra("intent_extra_id");
        expressDeliveryList=new ArrayList<>();
        getOrder();
        getexpresslist();
    }

    /**
     * Opened from the carrier text or its arrow; if the carrier request has not returned yet, the
     * wheel shows an empty list and a confirm does nothing.
     */
    private void pickerView(){
        pvOptions =  new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // Only one wheel level is set, so options1 is the index into expressDeliveryList; an
            // empty list or a blank entry leaves the current carrier unchanged.
            if (ListUtils.isNotEmpty(expressDeliveryList) && ObjectUtils.isNotEmpty(expressDeliveryList.get(options1))){

                // The phone row only appears for a carrier whose name contains 顺丰. Hiding it keeps
                // any typed text, but ship sends a phone only when isSFExpressDelivery is true, so
                // a hidden number is not submitted.
                if (expressDeliveryList.get(options1).contains("顺丰")){
                    express_delivery_phone_layout.setVisibility(View.VISIBLE);
                }else {
                    express_delivery_phone_layout.setVisibility(View.GONE);
                }
                express_delivery.setText(expressDeliveryList.get(options1));
            }

        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(15)//确定和取消文字大小
                .setSubmitColor(0xFFFB484C)//确定按钮文字颜色
                .setCancelColor(0xFF999999)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFF0F0F0)//滚轮背景颜色
                .setContentTextSize(16)//滚轮文字大小
                .setLineSpacingMultiplier(2)//设置两横线之间的间隔倍数
                .setCyclic(false,false,false)//循环与否
                .setSelectOptions( 0,0,0)  //设置默认选中
                .setOutSideCancelable(false)//点击外部不关闭
                .isDialog(false)//是否显示为对话框样式
                .build();

        // The data is set after build and before show, with one list, so only the first wheel is
        // filled.
        pvOptions.setPicker(expressDeliveryList);//添加数据源
        pvOptions.show();
    }


    private void getOrder() {
        // Passes loadingDialog to the scheduler transformer, while getexpresslist passes none, so
        // only this request is tied to the screen's loading dialog.
        ApiHelper.getApi()
                .getOrderDetails(orderUid)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<OrderBean>() {
                    @Override
                    protected void onSuccess(OrderBean data) {
                        // Stored before showData because showData and addOrderDescData read the
                        // field rather than a parameter.
                        bean = data;
                        showData();
                    }
                });
    }

    private void getexpresslist(){
        // One getreceiveinfo response carries both the receiver address and the carrier names, so
        // both are updated here.
        ApiHelper.getApi()
                .getreceiveinfo(orderUid)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ReciveInfoBean>() {
                    @Override
                    protected void onSuccess(ReciveInfoBean data) {
                        // Clearing first stops repeated loads from duplicating carriers; if data
                        // is empty, the list stays cleared and the address views keep their old
                        // state.
                        expressDeliveryList.clear();
                        if(ObjectUtils.isNotEmpty(data)){
                            reciveInfoBean=data;
                            if (ListUtils.isNotEmpty(data.getExpresslist())){
                                expressDeliveryList.addAll(data.getExpresslist());
                            }
                            showaddress();
                        }
                    }
                });
    }

    public void showaddress(){
        // An ishave of 1 shows name, phone and address; any other value hides that block and shows
        // the server's msg text in receiver_empty.
        if (ObjectUtils.isNotEmpty(reciveInfoBean)){
            if (reciveInfoBean.getIshave()==1){
                receiver_layout.setVisibility(View.VISIBLE);
                receiver_empty.setVisibility(View.GONE);
                receiver_name.setText("收件人："+reciveInfoBean.getName());
                receiver_phone.setText("电话："+reciveInfoBean.getMobile());
                receiver_address.setText(""+reciveInfoBean.getAddress());
            }else {
                receiver_layout.setVisibility(View.GONE);
                receiver_empty.setVisibility(View.VISIBLE);
                receiver_empty.setText(""+reciveInfoBean.getMsg());

            }
        }
    }

    /**
     *是否为顺丰快递
     */
    public boolean isSFExpressDelivery() {
        // Reads the carrier text the picker last set, so it is false before any carrier is chosen
        // and true for any name containing 顺丰.
        return ObjectUtils.isNotEmpty(express_delivery.getText().toString()) && express_delivery.getText().toString().contains("顺丰");
    }

    private void ship(){
        // The lambda's bean is the dialog button that was clicked, shadowing the order field; only
        // the right button goes on to ship.
        ComDialog dialog=new ComDialog(baseActivity, "确认发货", "", "确定", "物流信息无误，确定发货", bean ->{
            if (bean== ComEnum.DialogClick.RIGHT){
                UserInfoBean userBean= UserUtils.getUserInfo();
                // With no network or no stored user, the confirm closes without a request or a
                // message.
                if (NetUtils.isNetworkConnected() && userBean!=null ){
                    // Stays an empty string unless the carrier is 顺丰 and the phone field has text;
                    // commit has already checked that number's format.
                    String phone="";
                    if(isSFExpressDelivery() && ObjectUtils.isNotEmpty(express_delivery_phone.getText().toString())){
                        phone=express_delivery_phone.getText().toString();
                    }
                    // Sends the order id, the literal "0", the carrier name shown, the tracking
                    // number typed or scanned, and the phone value from above.
                    ApiHelper.getApi()
                            .sendgoods(orderUid,"0",express_delivery.getText().toString(),express_delivery_no.getText().toString(),phone)
                            .compose(Transformer.switchSchedulers(loadingDialog))
                            .subscribe(new DataObserver<Object>() {
                                @Override
                                protected void onSuccess(Object data) {
                                    MyToast.success("操作成功");
                                    // Posts ORDER_OPT_REFRESH with SHIP and this order id so
                                    // event-bus subscribers can update the order, then closes this
                                    // screen.
                                    EventBusUtils.post(new BusParams(
                                            BusEnum.ORDER_OPT_REFRESH,
                                            OrderEnum.Opt.SHIP,
                                            orderUid)
                                    );
                                    ActivityUtils.finishActivity(baseActivity);


                                }
                            });
                }

            }
        });
        dialog.show();
    }


    /**
     * Needs bean set and at least one ware in getWareList, since title, count, price and cover
     * come only from the first ware.
     */
    public void showData() {
        storeName.setText("买家： "+bean.getNickName());
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();

        /**
         * 显示标签头
         * 1为直播商品
         */
        if(bean.getOrderType()==1){
            // An order type of 1 gets the live tag; any other type gets a shop tag from ShopUtils,
            // added only if it is non-empty, and placed before the title.
            OrderUtils.liveTag(simplifySpanBuild,bean,GlobalConstants.ORDER_LIVE_TAG_TEXT_SIZE);
        } else {
            String shopTag=ShopUtils.shopOrderTag(bean.getOrderType());
            if(ObjectUtils.isNotEmpty(shopTag)){
                simplifySpanBuild.append(ShopUtils.shopTagStyle(shopTitle,shopTag,GlobalConstants.ORDER_SHOP_TAG_TEXT_SIZE));
            }
        }
        simplifySpanBuild.append(bean.getWareList().get(0).getWareTitle() + "");
        shopTitle.setText(simplifySpanBuild.build());
        // The freight string is compared as a number, so "0" and "0.00" both show ￥0.00, while
        // "12.5" is shown as sent: ￥12.5.
        if(Double.parseDouble(bean.getOrderAllFreight())==0){
            fare.setText("（含运费￥0.00）");
        }else {
            fare.setText("（含运费￥" + bean.getOrderAllFreight() + "）");
        }


        count.setText("数量 : " + bean.getWareList().get(0).getWareNum());
        shop_price.setText(bean.getWareList().get(0).getUnitPrice() + "");
        AmountTxtUtils.comAmount(shop_price, bean.getWareList().get(0).getUnitPrice());
        AmountTxtUtils.comAmount(price, bean.getOrdertotalprice());
        GlideUtils.shopCover(baseActivity, bean.getWareList().get(0).getWareMainPictureUrl(), img);
        order_no.setText("订单编号:" + bean.getOrderNo());
        addOrderDescData();
    }


    private void addOrderDescData() {
        // Each state lists only the timestamps that apply to it, in time order, and sets the
        // status label. For example, PAY with an order time and an empty pay time gives a single
        // line.
        OrderEnum.State stateEnum = OrderEnum.State.getStateEnum(bean.getOrderState());
        StringBuilder sb = new StringBuilder();
        switch (stateEnum) {
            case UN_PAY:
                isHasOrderDesc(sb, "下单时间：", bean.getOrderTime());
                stateTx.setText("待支付");
                break;
            case PAY:
                isHasOrderDesc(sb, "下单时间：", bean.getOrderTime());
                isHasOrderDesc(sb, "支付时间：", bean.getPay_time());
                stateTx.setText("待发货");
                stateTx.setTextColor(ResUtils.getColor(R.color.blue));
                break;
            case SHIP:
                isHasOrderDesc(sb, "下单时间：", bean.getOrderTime());
                isHasOrderDesc(sb, "支付时间：", bean.getPay_time());
                isHasOrderDesc(sb, "发货时间：", bean.getDeliverWareTime());
                stateTx.setText("已发货");
                stateTx.setTextColor(ResUtils.getColor(R.color.color_999999));
                break;
            case RECEIPT:
            // Received and evaluated orders share the same four timestamps and the same 已收货 label.
            case EVALUATION:
                isHasOrderDesc(sb, "下单时间：", bean.getOrderTime());
                isHasOrderDesc(sb, "支付时间：", bean.getPay_time());
                isHasOrderDesc(sb, "发货时间：", bean.getDeliverWareTime());
                isHasOrderDesc(sb, "收货时间：", bean.getUser_delivery_time());
                stateTx.setText("已收货");
                stateTx.setTextColor(ResUtils.getColor(R.color.color_999999));
                break;
            case CLOSED:
                isHasOrderDesc(sb, "下单时间：", bean.getOrderTime());
                isHasOrderDesc(sb, "关闭时间：", bean.getStopTime());
                stateTx.setText("已关闭");
                break;
            case REFUNDING:
                isHasOrderDesc(sb, "下单时间：", bean.getOrderTime());
                isHasOrderDesc(sb, "支付时间：", bean.getPay_time());
                isHasOrderDesc(sb, "发货时间：", bean.getDeliverWareTime());
                isHasOrderDesc(sb, "申请退款：", bean.getApplyRefundTime());
                stateTx.setText("处理中");
                break;
            case REFUND_COMPLETE:
                isHasOrderDesc(sb, "下单时间：", bean.getOrderTime());
                isHasOrderDesc(sb, "支付时间：", bean.getPay_time());
                isHasOrderDesc(sb, "发货时间：", bean.getDeliverWareTime());
                isHasOrderDesc(sb, "申请退款：", bean.getApplyRefundTime());
                isHasOrderDesc(sb, "同意退款：", bean.getRefundTime());
                stateTx.setText("已完成");
                break;
        }
        // Each added line ends in a newline, so the text has a trailing line break, and it is
        // empty when every timestamp is empty.
        state_desc.setText(sb.toString());
    }

    /**
     * Appends des, value and a newline only when value is non-empty, so missing timestamps leave
     * no bare label.
     */
    public void isHasOrderDesc(StringBuilder sb, String des, String value) {
        if (ObjectUtils.isEmpty(value))
            return;
        sb.append(des).append(value).append("\n");
    }


    @OnClick({R.id.commit, R.id.express_delivery, R.id.express_delivery_arrow, R.id.express_delivery_title, R.id.copy, R.id.scode})
    void click(View v) {
        // The carrier text and arrow open the picker, commit starts the submit checks, scode opens
        // the scanner and copy puts the address on the clipboard.
        switch (v.getId()) {
            case R.id.express_delivery:
            case R.id.express_delivery_arrow:
                pickerView();

                break;

            case R.id.commit:
                commit();
                break;

            case R.id.scode:
                // The scanner starts only inside the permission-granted callback, with request
                // code 0x0B, which onActivityResult matches.
                PermissionRequestUtils.requestCameraAndStorage(baseActivity,list->
                        startActivityForResult(new Intent(baseActivity, CaptureActivity.class), 0x0B));
                break;

            case R.id.copy:
                ClipboardManager cmb = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
                // Copies only when a receiver address exists (ishave 1), as name, a space, mobile,
                // a newline, then address.
                if(cmb!=null && ObjectUtils.isNotEmpty(reciveInfoBean) && reciveInfoBean.getIshave()==1){
                    cmb.setText(reciveInfoBean.getName()+" "+reciveInfoBean.getMobile()+"\n"+reciveInfoBean.getAddress());
                    MyToast.success("复制成功");

                }



                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*处理二维码扫描结果*/
        if (requestCode == 0x0B ) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    String code= data.getStringExtra("codedContent");
                    express_delivery_no.setText(""+ code);
                    if (ObjectUtils.isNotEmpty(code)){
                        // Places the cursor after the scanned text, which is skipped when the code
                        // is empty.
                        express_delivery_no.setSelection(code.length());
                    }
                }
            }
        }
    }

    /**
     * Checks run in order: carrier chosen, tracking number present, then for 顺丰 a phone number
     * present and passing checkMobil. The first failure shows a toast and stops; only when all
     * pass does ship open the confirmation.
     */
    public void commit(){
        if (ObjectUtils.isEmpty(express_delivery.getText().toString())){
            MyToast.info("请选择选择物流公司");
            return;
        }
        if (ObjectUtils.isEmpty(express_delivery_no.getText().toString())){
            MyToast.info("请输入物流单号");
            return;
        }

        if(isSFExpressDelivery()){
            if (ObjectUtils.isEmpty(express_delivery_phone.getText().toString())){
                MyToast.info("顺丰快递需输入寄件手机号");
                return;
            }
            if (!PhoneNoUtils.checkMobil(express_delivery_phone.getText().toString())){
                MyToast.info("请输入正确的寄件手机号");
                return;
            }
        }

        ship();
    }

    @OnClick(R.id.msg)
    void gotoChat() {
        // bean is null until getOrder returns, so taps before then are ignored; otherwise chat
        // opens with the buyer's uid.
        if (bean != null) {
            //跳转到与买家的单聊界面
            ChatUtils.startChat(baseActivity, bean.getBuyer_uid());
        }
    }


}
