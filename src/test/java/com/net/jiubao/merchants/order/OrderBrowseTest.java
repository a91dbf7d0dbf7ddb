/*
 * Browses the merchant's orders without changing them: the state tabs with their counts and
 * paging, search by keyword and by order type, the details of each order state, the logistics of a
 * delivery and of a return, and the chat link. Every screen is opened through open, which logs in
 * first. Lists and texts fill in only after the backend answers, so each check waits with
 * waitUntil before asserting.
 */
package com.net.jiubao.merchants.order;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.kyle.radiogrouplib.NestedRadioLayout;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.utils.view.tablayout.TabLayout;
import com.net.jiubao.merchants.msg.ui.activity.ChatActivity;
import com.net.jiubao.merchants.order.ui.activity.LogisticsActivity;
import com.net.jiubao.merchants.order.ui.activity.OrderActivity;
import com.net.jiubao.merchants.order.ui.activity.OrderDetailsActivity;
import com.net.jiubao.merchants.order.ui.activity.OrderSearchActivity;
import com.net.jiubao.merchants.order.ui.activity.OrderShipActivity;
import com.net.jiubao.merchants.order.ui.fragment.OrderAllFragment;
import com.net.jiubao.merchants.order.ui.fragment.OrderReceiptFragment;
import com.net.jiubao.merchants.order.ui.fragment.OrderRefundingFragment;
import com.net.jiubao.merchants.order.ui.fragment.OrderShipFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Lists and counts, search, details, logistics, chat with the buyer. */
public class OrderBrowseTest extends OrderTestCase {

    @Test
    public void stateTabsWithCountsAndPaging() {
        OrderActivity a = open(OrderActivity.class, "s2001");
        TabLayout tabs = a.findViewById(R.id.id_stickynavlayout_indicator);
        // Waits on the pending-shipment tab, whose label carries its count in brackets, so the
        // counts have arrived before the other tabs are read without waiting.
        waitUntil(() -> "待发货(4)".equals(String.valueOf(tabs.getTabAt(2).getText())));
        assertEquals("待付款(2)", tabs.getTabAt(1).getText().toString());
        assertEquals("已发货(2)", tabs.getTabAt(3).getText().toString());
        assertEquals("退款/售后(5)", tabs.getTabAt(5).getText().toString());
        View all = fragment(a, OrderAllFragment.class).getView();
        // The first load brings 16 rows; autoLoadMore asks for the next page, which adds one row
        // for 17.
        waitUntil(() -> orders(all).size() == 16);
        ((SmartRefreshLayout) all.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> orders(all).size() == 17);

        ((ViewPager) a.findViewById(R.id.mPager)).setCurrentItem(3);
        View shipped = fragment(a, OrderShipFragment.class).getView();
        // The shipped tab (index 3) must list exactly these two orders in this order; comparing
        // the lists also checks their count.
        waitUntil(() -> orders(shipped).equals(Arrays.asList("JB20260004", "JB20260014")));
        assertEquals("等待买家收货", text(row(shipped, 0), R.id.order_desc));

        // a jump that ends at once (as when the scroll is over): the pages out of reach lose their views
        ((ViewPager) a.findViewById(R.id.mPager)).setCurrentItem(5, false);
        View refunds = fragment(a, OrderRefundingFragment.class).getView();
        waitUntil(() -> orders(refunds).size() == 5);

        // back to 全部: its page is made again and loads page 1 anew; load more still brings page 2
        ((ViewPager) a.findViewById(R.id.mPager)).setCurrentItem(0, false);
        View again = fragment(a, OrderAllFragment.class).getView();
        // settle lets every pending load finish, so the exact count of 16 shows the recreated page
        // loaded page 1 once and did not append a second page on its own.
        settle(a);
        assertEquals(16, orders(again).size());
        ((SmartRefreshLayout) again.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> orders(again).size() == 17);
    }

    @Test
    public void searchByKeywordAndByOrderType() {
        OrderSearchActivity s = open(OrderSearchActivity.class, "s2001");
        View search = s.findViewById(R.id.search_btn);
        // With the keyword empty and no type chip chosen, the search button starts disabled.
        assertTrue(!search.isEnabled());
        ((EditText) s.findViewById(R.id.search_edit)).setText("玉石爱好者");
        tap(search);
        // Results are read from the whole window, since orders looks up the recycler anywhere
        // under the root it is given.
        waitUntil(() -> orders(s.getWindow().getDecorView()).size() == 6);

        ((EditText) s.findViewById(R.id.search_edit)).setText("");
        ((NestedRadioLayout) s.findViewById(R.id.live_checked_layout)).setChecked(true);
        tap(search);
        View root = s.getWindow().getDecorView();
        waitUntil(() -> orders(root).equals(Arrays.asList("JB20260011", "JB20260013")));
        // a live order waiting for shipment: its ship button opens the shipping screen
        tap(row(root, 1).findViewById(R.id.pickup_btn));
        assertEquals("o6013", waitForStarted(OrderShipActivity.class).getStringExtra("intent_extra_id"));
    }

    @Test
    public void backendRefusalsShowTheirMessage() {
        // a type chip toggled on and off enables the search, which the backend then refuses
        OrderSearchActivity s = open(OrderSearchActivity.class, "s2001");
        NestedRadioLayout shop = s.findViewById(R.id.shop_checked_layout);
        // Checking and unchecking the chip leaves no filter and no keyword, yet the button stays
        // enabled, so the empty search reaches the backend and its message is shown.
        shop.setChecked(true);
        shop.setChecked(false);
        tap(s.findViewById(R.id.search_btn));
        waitForToast("请输入搜索内容");
        // logistics of an order that is not the shop's
        LogisticsActivity l = launch(LogisticsActivity.class, new Intent(s, LogisticsActivity.class).putExtra("intent_extra_id", "o9999"));
        waitForToast("订单不存在");
        assertTrue(!l.findViewById(R.id.recycler).isShown());
    }

    @Test
    public void detailsOfAnOrderInEachState() {
        String[][] cases = {{"o6001", "等待买家付款"}, {"o6011", "等待买家付款"}, {"o6003", "买家已付款等待发货"}, {"o6002", "买家已付款等待发货"}, {"o6004", "等待买家收货"},
                {"o6005", "交易成功"}, {"o6006", "交易关闭"}, {"o6007", "买家申请退款待处理（退款方式：仅退款）"},
                {"o6010", "退款完成交易关闭"}};
        // Each case opens a fresh details screen; c and d are new in each iteration, so the
        // lambdas capture that case's values.
        for (String[] c : cases) {
            OrderDetailsActivity d = open(OrderDetailsActivity.class, c[0]);
            waitUntil(() -> c[1].equals(text(d.getWindow().getDecorView(), R.id.state)));
            View root = d.getWindow().getDecorView();
            // none of these has a return sent back
            assertEquals(View.GONE, d.findViewById(R.id.return_logistics_btn).getVisibility());
            if (c[0].equals("o6001")) {
                assertEquals("剩余支付时间:", text(root, R.id.time_title));
                // The countdown is matched loosely, 00:19 or 00:20 with any seconds, so the check
                // holds whichever minute it is read in.
                waitUntil(() -> text(root, R.id.time).matches("00:(19|20):\\d\\d"));
            }
            // The title must hold these three labels in order, separated by one or more spaces.
            if (c[0].equals("o6011")) assertTrue(text(root, R.id.title).matches("石纹 +不退不换 +直播订单"));
            if (c[0].equals("o6003")) {
                assertEquals("¥ 1760", text(root, R.id.shop_tota_price));
                assertEquals("- ¥ 10", text(root, R.id.coupons_price));
                assertEquals("+ ¥ 20", text(root, R.id.fare));
            }
            if (c[0].equals("o6004")) assertTrue(text(root, R.id.time_title).startsWith("还剩8天"));
            if (c[0].equals("o6002")) {
                assertEquals(View.VISIBLE, d.findViewById(R.id.pickup_btn).getVisibility());
                assertEquals("发货", text(root, R.id.pickup_btn));
                assertEquals("预约寄件", text(root, R.id.reserve_btn));
                tap(d.findViewById(R.id.copy));
                waitForToast("复制成功");
            }
        }
        // an SF QR code is uploaded for o6003: no booked pickup
        OrderDetailsActivity d = open(OrderDetailsActivity.class, "o6003");
        // The reserve button appears only after loading; tapping it for o6003 ends in the refusal
        // toast below.
        waitUntil(() -> d.findViewById(R.id.reserve_btn).isShown());
        tap(d.findViewById(R.id.reserve_btn));
        waitForToast("星达客服已上传顺丰上门取件二维码，无法使用预约寄件");
    }

    @Test
    public void logisticsOfAShippedOrderAndOfAReturn() {
        OrderActivity a = open(OrderActivity.class, "s2001");
        ((ViewPager) a.findViewById(R.id.mPager)).setCurrentItem(4);
        View done = fragment(a, OrderReceiptFragment.class).getView();
        waitUntil(() -> orders(done).contains("JB20260005"));
        tap(row(done, orders(done).indexOf("JB20260005")).findViewById(R.id.logistics_btn));
        LogisticsActivity l = follow(LogisticsActivity.class);
        View root = l.getWindow().getDecorView();
        waitUntil(() -> l.findViewById(R.id.recycler).isShown());
        assertEquals("中通快递", text(root, R.id.name));
        assertEquals("ZT7700002", text(root, R.id.no));
        assertEquals("【上海】已签收", text(row(root, 0), R.id.desc));

        OrderDetailsActivity d = open(OrderDetailsActivity.class, "o6009");
        waitUntil(() -> d.findViewById(R.id.return_logistics_btn).isShown());
        tap(d.findViewById(R.id.return_logistics_btn));
        Intent i = waitForStarted(LogisticsActivity.class);
        // The return's logistics is requested with intent_extra_type 1; the default 0 given to
        // getIntExtra would show the extra was missing.
        assertEquals(1, i.getIntExtra("intent_extra_type", 0));
        LogisticsActivity r = launch(LogisticsActivity.class, i);
        waitUntil(() -> r.findViewById(R.id.recycler).isShown());
        // the shipment the returned goods came with
        assertEquals("顺丰速运", text(r, R.id.name));
        assertEquals("SF1000009", text(r, R.id.no));
        assertEquals("【杭州】退货已签收", text(row(r.getWindow().getDecorView(), 0), R.id.desc));
    }

    @Test
    public void chatWithTheBuyer() {
        OrderDetailsActivity d = open(OrderDetailsActivity.class, "o6002");
        // Waiting for the order number makes sure the details, and the buyer account they carry,
        // have loaded before the service button is tapped.
        waitUntil(() -> "订单编号:JB20260002".equals(text(d.getWindow().getDecorView(), R.id.order_no)));
        tap(d.findViewById(R.id.service));
        // The chat screen receives the buyer's account id, not the order uid, in intent_extra_id.
        assertEquals("acc_b3002", waitForStarted(ChatActivity.class).getStringExtra("intent_extra_id"));
    }
}
