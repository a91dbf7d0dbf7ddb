/*
 * Builds order-related UI pieces and navigation. liveTag turns an order's attribute flags into
 * coloured label spans. The navigation helpers open order screens, passing the order id under
 * "intent_extra_id". OrderOptRefresh applies an order-operation event to a displayed list:
 * findOrderUid locates the order by uid, then the order's state codes are changed or the entry is
 * removed. After either change, RefreshUtls redraws the list through the adapter.
 */
package com.net.jiubao.merchants.base.utils.other;

import android.content.Context;
import android.content.Intent;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.OrderEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.base.utils.view.refreshlayout.RefreshUtls;
import com.net.jiubao.merchants.order.bean.OrderBean;
import com.net.jiubao.merchants.order.ui.activity.LogisticsActivity;
import com.net.jiubao.merchants.order.ui.activity.OrderDetailsActivity;
import com.net.jiubao.merchants.order.ui.activity.OrderExpressDeliveryActivity;
import com.net.jiubao.merchants.order.ui.activity.OrderSFShipActivity;
import com.net.jiubao.merchants.order.ui.activity.OrderShipActivity;
import com.net.jiubao.merchants.order.ui.view.OrderRefundDialog;

import java.util.List;

public class OrderUtils {

    /**
     * Appends one label for each attribute flag that equals exactly 1, in this fixed order, each
     * followed by a space. A flag with any other value adds nothing, so a bean with no flags set
     * leaves simpleSpan unchanged. The first two labels are blue and the other three orange.
     */
    public static void liveTag(SimplifySpanBuild simpleSpan, OrderBean bean, float sizeDp) {
        if (bean.getAttrXngq() == 1) {
            simpleSpan.append(setLiveTagStyle("镶嵌", R.color.com_blue, sizeDp));
            simpleSpan.append(" ");
        }
        if (bean.getAttrDakn() == 1) {
            simpleSpan.append(setLiveTagStyle("打孔", R.color.com_blue, sizeDp));
            simpleSpan.append(" ");
        }
        if (bean.getAttrShiw() == 1) {
            simpleSpan.append(setLiveTagStyle("石纹", R.color.order_live_tag_orange, sizeDp));
            simpleSpan.append(" ");
        }
        if (bean.getAttrXiac() == 1) {
            simpleSpan.append(setLiveTagStyle("瑕疵", R.color.order_live_tag_orange, sizeDp));
            simpleSpan.append(" ");
        }
        if(bean.getAttrBtbh() == 1) {
            simpleSpan.append(setLiveTagStyle("不退不换", R.color.order_live_tag_orange, sizeDp));
            simpleSpan.append(" ");
        }
    }

    /**
     * The text colour and the border colour come from the same resource. The text size and the 3dp
     * corner radius are converted from dp to pixels, while the padding values 5 and 10 and the
     * gravity 2 are passed through unconverted.
     */
    public static SpecialLabelUnit setLiveTagStyle(String tag, int color, float sizeDp) {
        return new SpecialLabelUnit(tag, ResUtils.getColor(color), ConvertUtils.dp2px(sizeDp), 0)
                .setLabelBgRadius(ConvertUtils.dp2px(3.0f))
                .showBorder(ResUtils.getColor(color), 2.5f)
                .setPadding(5).setPaddingLeft(10)
                .setPaddingRight(10).setGravity(2);
    }

    /**
     * 查看物流
     * @param context
     * @param orderId
     * @param orderWaresTitle
     * @param warePic
     * @param fromTag 查看物流来源标志
     */
    public static void doLogistics(Context context, String orderId, String orderWaresTitle, String warePic, int fromTag) {
        // The picture argument is stored under "intent_extra_no" and fromTag under
        // "intent_extra_type", so LogisticsActivity must read those exact keys. The context only
        // builds the Intent, and ActivityUtils performs the start.
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra("intent_extra_id", orderId);
        intent.putExtra("intent_extra_name", orderWaresTitle);
        intent.putExtra("intent_extra_no", warePic);
        intent.putExtra("intent_extra_type", fromTag);
        ActivityUtils.startActivity(intent);
    }

    /**
     * orderDetails, orderShip, orderSFShip and orderExpressDelivery all share the
     * "intent_extra_id" key, so each target activity reads the order id from that one extra.
     */
    public static void orderDetails(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("intent_extra_id", orderId);
        ActivityUtils.startActivity(intent);
    }

    public static void orderShip(Context context, String orderId) {
        Intent intent = new Intent(context, OrderShipActivity.class);
        intent.putExtra("intent_extra_id", orderId);
        ActivityUtils.startActivity(intent);
    }

    /** 顺丰二维码发货 */
    public static void orderSFShip(Context context, String orderId) {
        Intent intent = new Intent(context, OrderSFShipActivity.class);
        intent.putExtra("intent_extra_id", orderId);
        ActivityUtils.startActivity(intent);
    }

    public static void orderExpressDelivery(Context context, String orderId) {
        Intent intent = new Intent(context, OrderExpressDeliveryActivity.class);
        intent.putExtra("intent_extra_id", orderId);
        ActivityUtils.startActivity(intent);
    }

    /**
     * The dialog gets the whole bean rather than just its id, and it needs a BaseActivity rather
     * than a plain Context.
     */
    public static void orderRefund(BaseActivity context, OrderBean bean) {
        new OrderRefundDialog(context, bean).show();
    }

    /**根据订单id值查找订单在用于展示的orderList中的位置*/
    public static int findOrderUid(List<OrderBean> orderviews,String orderUid){
        // This is a linear scan that compares each bean's getOrderUid to orderUid with equals and
        // returns the first matching index. It returns -1 for a null list, an empty list, a null
        // orderUid or no match. Every bean scanned before a match must have a non-null uid.
        if(orderviews!=null&&orderviews.size()>0) {
            for (int i = 0; i < orderviews.size(); i++) {
                if (orderviews.get(i).getOrderUid().equals(orderUid)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** 订单操作数据刷新*/
    public static void OrderOptRefresh(BusParams busParams, List<OrderBean> orderList,
                                       BaseQuickAdapter adapter, RefreshUtls refreshUtls){
        // busParams must carry an OrderEnum.Opt as its object parameter, or the cast throws, and
        // the order uid as its string parameter. A null opt makes the switch throw.
        OrderEnum.Opt opt= (OrderEnum.Opt) busParams.getObjParam();
        int position = OrderUtils.findOrderUid(orderList, busParams.getStrParam());
        // Opt values not listed here change nothing. Example: a 3-item list where the uid sits at
        // index 1. AGREE_REFUND sets state 8 on item 1 and the size stays 3, while REFUSE_REFUND
        // or SHIP removes item 1 and leaves 2 items.
        switch (opt) {
            case AGREE_REFUND://同意退单不退货
                // An unmatched uid gives -1, so the list is neither changed nor redrawn.
                if (position != -1&&position>=0) {
                    orderList.get(position).setOrderState(8);
                    refreshUtls.notifyDataSetChanged(orderList, adapter);
                }
                break;
            case AGREE_REFUND_AND_RETURN_WARE://同意退单退货
                if (position != -1&&position>=0) {
                    // This case writes two codes, order state 7 and shipment state 1, before the
                    // redraw.
                    orderList.get(position).setOrderState(7);
                    orderList.get(position).setShipmentState(1);
                    refreshUtls.notifyDataSetChanged(orderList, adapter);
                }
                break;
            case REFUSE_REFUND://拒绝退单
            case REFUSE_REFUND_AND_RETURN_WARE://拒绝退单退货
                if (position != -1&&position>=0) {
                    // Removing an item shifts every later item down by one index, so positions
                    // computed before this call are stale afterwards.
                    orderList.remove(position);
                    refreshUtls.notifyDataSetChanged(orderList, adapter);
                }
                break;
            case SHIP:
                if (position != -1&&position>=0) {
                    orderList.remove(position);
                    refreshUtls.notifyDataSetChanged(orderList, adapter);
                }
                break;
        }
    }
}
