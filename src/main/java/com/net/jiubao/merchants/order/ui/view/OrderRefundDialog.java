/*
 * Centered dialog through which a merchant answers a buyer's after-sale request on one order.
 * showData picks the text, buttons and refund amount field from the order's afterSaleType and
 * shipmentState; click sends the agree buttons to agreeapply() and the reject button to
 * refuseapply(). Each path sends one API request. On success it posts an ORDER_OPT_REFRESH event
 * carrying the operation and order uid, shows a success toast and dismisses. On error it passes
 * the error to DataObserver's handler and dismisses as well.
 */
package com.net.jiubao.merchants.order.ui.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.enumstate.BusEnum;
import com.net.jiubao.merchants.base.enumstate.OrderEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.order.bean.OrderBean;
import com.ruffian.library.widget.RTextView;

public class OrderRefundDialog extends BaseDialog<OrderRefundDialog> {


    @BindView(R.id.rightBtn)
    TextView rightBtn;
    @BindView(R.id.leftBtn)
    RTextView leftBtn;
    @BindView(R.id.multiple_btn_layout)
    LinearLayout multiple_btn_layout;
    @BindView(R.id.singlebtn)
    RTextView singlebtn;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.com_price)
    TextView com_price;
    @BindView(R.id.refund_price_layout)
    LinearLayout refund_price_layout;
    @BindView(R.id.refund_price_edit)
    EditText refundPriceEdit;
    /**
     * Its loadingDialog is handed to every request's Transformer.switchSchedulers call.
     */
    private BaseActivity baseActivity;
    private OrderBean orderBean;

    public OrderRefundDialog(BaseActivity context, OrderBean orderBean) {
        super(context);
        baseActivity = context;
        this.orderBean=orderBean;
    }

    @Override
    public View onCreateView() {
        widthScale(0.7f);
        View inflate = View.inflate(mContext, R.layout.dialog_order_refund, null);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#f4f4f4"), dp2px(5)));
        // showData writes into the bound views, so it must run after ButterKnife.bind.
        showData();

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * Anything a branch leaves unset keeps its layout default. An afterSaleType other than the two
     * handled values only fills the price. A refundAndReturnWare order with a shipmentState
     * outside 0 to 3 gets a visible desc with unset text and keeps both buttons.
     */
    public void showData() {
        com_price.setText(orderBean.getActual_pay_price()+"");
        if (TextUtils.equals(orderBean.getAfterSaleType(),"refund")) {
            desc.setVisibility(View.GONE);
            type.setText("仅退款");
        } else if (TextUtils.equals(orderBean.getAfterSaleType(),"refundAndReturnWare")) {
            desc.setVisibility(View.VISIBLE);
            type.setText("退货退款");
            // In state 0 the two buttons are relabelled and the amount field is hidden, which
            // matches agreeapply(), since it sends no amount for this state.
            if (orderBean.getShipmentState() == 0) {
                desc.setText("买家申请将商品退回，您是否同意？");
                leftBtn.setText("拒绝");
                rightBtn.setText("同意");
                refund_price_layout.setVisibility(View.GONE);
            }else if (orderBean.getShipmentState() == 1||orderBean.getShipmentState() == 2||orderBean.getShipmentState() == 3){
                desc.setText("请收到货确认无误后，再同意退款");
                multiple_btn_layout.setVisibility(View.GONE);
                singlebtn.setVisibility(View.VISIBLE);
                refund_price_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * rightBtn and singlebtn share the agree path, which leaves dismissing to the request
     * callbacks. leftBtn instead dismisses right after refuseapply() starts its request, without
     * waiting for the result.
     */
    @OnClick({R.id.rightBtn, R.id.leftBtn, R.id.singlebtn, R.id.close})
    void click(View v) {
        switch (v.getId()) {
            case R.id.rightBtn:
            case R.id.singlebtn:
                agreeapply();
                break;
            case R.id.leftBtn:
                refuseapply();
                OrderRefundDialog.this.dismiss();
                break;
            case R.id.close:
                OrderRefundDialog.this.dismiss();
                break;
        }
    }



    //同意退款
    public void agreeapply() {
        // Only three cases send anything. A refund order, or a refundAndReturnWare order in states
        // 1 to 3, goes through agreeapply(Object) with AGREE_REFUND. State 0 calls agreereturnware
        // without an amount. Any other combination does nothing and the dialog stays open.
        if (TextUtils.equals(orderBean.getAfterSaleType(),"refund")){
            agreeapply(OrderEnum.Opt.AGREE_REFUND);
        }else if (TextUtils.equals(orderBean.getAfterSaleType(),"refundAndReturnWare")&&orderBean.getShipmentState() == 0){
            ApiHelper.getApi().agreereturnware(orderBean.getOrderUid())
                    .compose(Transformer.switchSchedulers(baseActivity.loadingDialog))
                    .subscribe(new DataObserver<Object>() {
                        @Override
                        protected void onSuccess(Object data) {
                            // The operation posted here is AGREE_REFUND_AND_RETURN_WARE rather
                            // than AGREE_REFUND, so event receivers can tell this step apart from
                            // a money refund.
                            EventBusUtils.post(new BusParams(BusEnum.ORDER_OPT_REFRESH, OrderEnum.Opt.AGREE_REFUND_AND_RETURN_WARE, orderBean.getOrderUid()));
                            MyToast.success("操作成功");
                            OrderRefundDialog.this.dismiss();
                        }
                        @Override
                        protected void onError(ApiException e) {
                            // The dialog closes on failure too, so trying again means opening it
                            // anew.
                            super.onError(e);
                            OrderRefundDialog.this.dismiss();

                        }
                    });
        }else if (TextUtils.equals(orderBean.getAfterSaleType(),"refundAndReturnWare")) {
            if (orderBean.getShipmentState() == 1 || orderBean.getShipmentState() == 2 || orderBean.getShipmentState() == 3) {
                agreeapply(OrderEnum.Opt.AGREE_REFUND);
            }
        }
    }

    /**
     * Validates refundPriceEdit before sending: an empty entry, text Double.parseDouble rejects,
     * or an amount above the order's actual pay price each stop with a toast. With a price of
     * "100", "120" is refused, "100" passes because only a larger value is blocked, and "80" is
     * sent. The request carries the text as typed rather than the parsed number, and opt is only
     * echoed into the refresh event.
     */
    public void agreeapply(Object opt){
        String string = "";
        // string stays empty unless the field has text, so the following check catches a blank
        // field.
        if (ObjectUtils.isNotEmpty(refundPriceEdit.getText().toString())){
            string = refundPriceEdit.getText().toString();
        }
        if (ObjectUtils.isEmpty(string)){
            MyToast.info("退款金额不能为空");
            return ;
        }

        double refundPrice;
        try {
            refundPrice = Double.parseDouble(string);
        } catch (NumberFormatException e) {
            MyToast.info("退款金额格式不正确");
            return;
        }
        if (refundPrice>Double.parseDouble(orderBean.getActual_pay_price())){
            MyToast.info("退款金额不能大于实付金额");
            return;
        }

        ApiHelper.getApi().agreeapply(orderBean.getOrderUid(),string)
                .compose(Transformer.switchSchedulers(baseActivity.loadingDialog))
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        EventBusUtils.post(new BusParams(BusEnum.ORDER_OPT_REFRESH, opt, orderBean.getOrderUid()));
                        MyToast.success("操作成功");
                        OrderRefundDialog.this.dismiss();
                    }
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        OrderRefundDialog.this.dismiss();
                    }
                });
    }

    //拒绝退款
    public void refuseapply() {
       // The endpoint and posted operation depend on afterSaleType: refuseapply with REFUSE_REFUND
       // for refund, and refuseapplyware with REFUSE_REFUND_AND_RETURN_WARE for
       // refundAndReturnWare. Any other type sends nothing, though click still dismisses the
       // dialog.
       if( TextUtils.equals(orderBean.getAfterSaleType(),"refund")){
           ApiHelper.getApi().refuseapply(orderBean.getOrderUid())
                   .compose(Transformer.switchSchedulers(baseActivity.loadingDialog))
                   .subscribe(new DataObserver<Object>() {
                       @Override
                       protected void onSuccess(Object data) {
                           EventBusUtils.post(new BusParams(BusEnum.ORDER_OPT_REFRESH, OrderEnum.Opt.REFUSE_REFUND, orderBean.getOrderUid()));
                           MyToast.success("操作成功");
                           OrderRefundDialog.this.dismiss();
                       }
                       @Override
                       protected void onError(ApiException e) {
                           super.onError(e);
                           OrderRefundDialog.this.dismiss();
                       }
                   });
       }else if (TextUtils.equals(orderBean.getAfterSaleType(),"refundAndReturnWare")){
           ApiHelper.getApi().refuseapplyware(orderBean.getOrderUid())
                   .compose(Transformer.switchSchedulers(baseActivity.loadingDialog))
                   .subscribe(new DataObserver<Object>() {
                       @Override
                       protected void onSuccess(Object data) {
                           EventBusUtils.post(new BusParams(BusEnum.ORDER_OPT_REFRESH, OrderEnum.Opt.REFUSE_REFUND_AND_RETURN_WARE, orderBean.getOrderUid()));
                           MyToast.success("操作成功");
                           OrderRefundDialog.this.dismiss();
                       }
                       @Override
                       protected void onError(ApiException e) {
                           super.onError(e);
                           OrderRefundDialog.this.dismiss();
                       }
                   });
       }
    }

}
