/*
 * Drives the merchant's side of after-sale requests through the order screens and checks each
 * outcome in the UI and in the backend's order records. Refund and return decisions go through one
 * dialog, reached from a list row or from the order's details through process. field then reads
 * the stored result.
 */
package com.net.jiubao.merchants.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.order.ui.activity.OrderActivity;
import com.net.jiubao.merchants.order.ui.activity.OrderDetailsActivity;
import com.net.jiubao.merchants.order.ui.fragment.OrderRefundingFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Agree to a refund, agree to a return, refuse a refund and a return. */
public class OrderAfterSaleTest extends OrderTestCase {

    /**
     * Reads one field of the backend's order record for this uid as a string, so numeric states
     * compare as text such as "8".
     */
    private String field(String uid, String key) {
        return server.record("orders", "orderUid", uid).get(key).getAsString();
    }

    /** The after-sale dialog of this order, opened from its details. */
    private View process(String uid) {
        OrderDetailsActivity d = open(OrderDetailsActivity.class, uid);
        // Waits for the loaded details so the tap hits a visible button, and dialog() then returns
        // the dialog that tap opened.
        waitUntil(() -> d.findViewById(R.id.processBtn).isShown());
        tap(d.findViewById(R.id.processBtn));
        return dialog();
    }

    @Test
    public void agreeToARefundWithTheAmountChecks() {
        OrderActivity a = open(OrderActivity.class, "s2001");
        ((ViewPager) a.findViewById(R.id.mPager)).setCurrentItem(5);
        View list = fragment(a, OrderRefundingFragment.class).getView();
        waitUntil(() -> orders(list).contains("JB20260007"));
        // The position is taken once and reused at the end, when the same row is rebound after the
        // refund.
        int pos = orders(list).indexOf("JB20260007");
        tap(row(list, pos).findViewById(R.id.processBtn));
        View d = dialog();
        assertEquals("仅退款", text(d, R.id.type));
        // The amount checks run in order: empty, then a lone dot, then 299.5, which is above what
        // was paid. Last comes 200, which the backend accepts and stores as refundPrice.
        tap(d.findViewById(R.id.rightBtn));
        waitForToast("退款金额不能为空");
        ((EditText) d.findViewById(R.id.refund_price_edit)).setText(".");
        tap(d.findViewById(R.id.rightBtn));
        waitForToast("退款金额格式不正确");
        ((EditText) d.findViewById(R.id.refund_price_edit)).setText("299.5");
        tap(d.findViewById(R.id.rightBtn));
        waitForToast("退款金额不能大于实付金额");
        ((EditText) d.findViewById(R.id.refund_price_edit)).setText("200");
        tap(d.findViewById(R.id.rightBtn));
        waitForToast("操作成功");
        assertEquals("8", field("o6007", "orderState"));
        assertEquals("200", field("o6007", "refundPrice"));
        waitUntil(() -> "售后已完成交易关闭".equals(text(row(list, pos), R.id.order_desc)));
    }

    @Test
    public void agreeToAReturn() {
        View d = process("o6008");
        assertEquals("买家申请将商品退回，您是否同意？", text(d, R.id.desc));
        tap(d.findViewById(R.id.rightBtn));
        waitForToast("操作成功");
        assertEquals("1", field("o6008", "shipmentState"));
        assertEquals("7", field("o6008", "orderState"));
    }

    @Test
    public void refuseARefundAndAReturn() {
        tap(process("o6007").findViewById(R.id.leftBtn));
        waitForToast("操作成功");
        assertEquals("3", field("o6007", "orderState"));

        tap(process("o6008").findViewById(R.id.leftBtn));
        // The second refusal is checked by polling the backend state rather than waiting for a
        // toast.
        waitUntil(() -> "4".equals(field("o6008", "orderState")));
    }
}
