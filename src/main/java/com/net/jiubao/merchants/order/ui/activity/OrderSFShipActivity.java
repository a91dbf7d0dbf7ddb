/*
 * Shows the shipping step for a single order. It reads the order id from the launch intent,
 * fetches the order details, and displays the courier number, company name and a QR image.
 * Depending on the order state, the merchant can then confirm shipment or open logistics.
 * initViews shows the loading state and starts the first fetch, and retry reruns the same fetch.
 * showData fills the views and enables ok only when the order has a deliver QR code, and click
 * dispatches by view id. ship asks for confirmation, calls sendgoods, posts a refresh event and
 * closes the screen.
 */
package com.net.jiubao.merchants.order.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.enumstate.BusEnum;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.enumstate.OrderEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.library.rxhttp.utils.NetUtils;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.CropUrlWHUtils;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.other.OrderUtils;
import com.net.jiubao.merchants.base.utils.other.PhotoUtils;
import com.net.jiubao.merchants.base.utils.other.ResUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComDialog;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.order.bean.OrderBean;

public class OrderSFShipActivity extends BaseToolBarActivity {

    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.code)
    ImageView code;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.ok)
    TextView ok;

    /**
     * Order id from the launch intent. getStringExtra returns null when the extra is absent,
     * replacing this empty default.
     */
    String orderUid = "";
    /**
     * Last successfully fetched order. It stays null until a fetch succeeds, and both showData and
     * click read it.
     */
    OrderBean orderBean;


    /**
     * The loading state is shown before the request starts. The retry listener reruns the same
     * fetch from the error view.
     */
    @Override
    public void initViews() {
        orderUid = getIntent().getStringExtra("intent_extra_id");
        setToolbarTitleTvStr("订单发货");

        loading.showLoading();
        loading.setRetryListener(v -> getDetailsData());
        getDetailsData();
    }

    /**
     * On success a non-empty bean is stored, shown and the content view revealed; an empty result
     * shows the empty view. onError keeps the parent's handling and then switches to the error
     * view.
     */
    private void getDetailsData() {
        ApiHelper.getApi().getOrderDetails(orderUid)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<OrderBean>() {
                    @Override
                    protected void onSuccess(OrderBean dataBean) {
                        if (ObjectUtils.isNotEmpty(dataBean)) {
                            orderBean = dataBean;
                            showData();
                            loading.showContent();
                        } else {
                            loading.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        loading.showError();
                    }
                });
    }

    /**
     * Everything depends on the QR code: with no order or no code, only the empty hint is shown
     * and ok is disabled. For states other than SHIP or PAY, the button stays enabled with the
     * label from the layout, and click then does nothing.
     */
    private void showData() {
        if (ObjectUtils.isNotEmpty(orderBean) && ObjectUtils.isNotEmpty(orderBean.getDeliverQrcode())) {
            emptyText.setVisibility(View.GONE);
            orderNo.setText(orderBean.getCourierNumber() + "");
            name.setText(orderBean.getCompanyName() + "");
            // The inline preview loads a 700 by 700 px crop of the QR image and falls back to a
            // placeholder image if loading fails.
            GlideUtils.load(baseActivity, CropUrlWHUtils.cropByPx(orderBean.getDeliverQrcode(), 700, 700), R.mipmap.com_img_error_big_square, code);
            ok.setEnabled(true);
            ResUtils.setBackground(ok, R.color.theme_color);
            // state 3: already shipped, state 2: waiting to ship
            if (orderBean.getOrderState() == OrderEnum.State.SHIP.value()) {
                ok.setText("查看物流");
            } else if (orderBean.getOrderState() == OrderEnum.State.PAY.value()) {
                ok.setText("确认发货");
            }
        } else {
            emptyText.setVisibility(View.VISIBLE);
            ok.setEnabled(false);
        }
    }

    @OnClick({R.id.code, R.id.ok})
    void click(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.code:
                if (ObjectUtils.isNotEmpty(orderBean) && ObjectUtils.isNotEmpty(orderBean.getDeliverQrcode())) {
                    // Opens the uncropped QR URL, not the 700 px crop shown inline.
                    PhotoUtils.startPhotoActivity(baseActivity, orderBean.getDeliverQrcode());
                }
                break;
            case R.id.ok:
                // orderBean must be non-null here. showData enables ok only once an order with a
                // QR code has been loaded.
                if (orderBean.getOrderState() == OrderEnum.State.SHIP.value()) {
                    OrderUtils.doLogistics(this, orderUid, orderBean.getCompanyName(), orderBean.getCourierNumber()
                            , 0);
                } else if (orderBean.getOrderState() == OrderEnum.State.PAY.value()) {
                    ship();
                }
                break;
        }
    }

    /**
     * Sends nothing until the right dialog button is pressed, and also skips the request when
     * offline or when no user info is stored. On success it posts a refresh event carrying the
     * order id so bus listeners can update, then closes the screen. Failures go to DataObserver's
     * default onError, which is not overridden here.
     */
    private void ship() {
        new ComDialog(baseActivity, "确认发货", "", "确定", "发货后订单状态将修改为发货，买家将看到物流信息", click -> {
            if (click == ComEnum.DialogClick.RIGHT) {
                UserInfoBean userInfo = UserUtils.getUserInfo();

                if (!NetUtils.isNetworkConnected() || userInfo == null)
                    return;
                ApiHelper.getApi().sendgoods(orderUid, "", "", "", "")
                        .compose( Transformer.switchSchedulers(loadingDialog))
                        .subscribe(new DataObserver<Object>() {
                            @Override
                            protected void onSuccess(Object object) {
                                MyToast.success("操作成功");
                                EventBusUtils.post(new BusParams(BusEnum.ORDER_OPT_REFRESH, OrderEnum.Opt.SHIP, orderUid));
                                ActivityUtils.finishActivity(baseActivity);

                            }
                        });
            }
        }).show();
    }

    @Override
    protected int getLayoutIds() {
        return R.layout.actitvity_order_sf_ship;
    }
}
