/*
 * Tests ShopManageActivity for shop s2001. Its ViewPager holds five pages, each listing one kind
 * of product: auctions at 0, bargains at 1, seckill at 2, newcomer at 3 and fixed price at 4, and
 * some pages have sub-tabs. tab() and subTab() switch pages and wait until a list fragment holds
 * exactly the given titles. press() clicks a button in a row. Several tests change a server record
 * before acting, so what the app shows or what the server answers depends on state the test set
 * up. openManage() must run first, because the helpers read the manage field.
 */
package com.net.jiubao.merchants.store;

import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.order.ui.activity.OrderDetailsActivity;
import com.net.jiubao.merchants.store.ui.activity.ShopManageActivity;
import com.net.jiubao.merchants.store.ui.fragment.*;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product lists of ShopManageActivity and the row actions; a row's share button. */
public class ShopManageTest extends ShopTestCase {

    /**
     * Assigned only by openManage(); tab(), subTab() and the tests all use it, so they need
     * openManage() to have run.
     */
    private ShopManageActivity manage;

    private ShopManageActivity openManage() {
        return manage = open(ShopManageActivity.class, "s2001");
    }

    /** Shows the main tab and waits until the list fragment holds exactly these titles. */
    private <F extends Fragment> F tab(int page, Class<F> list, String... titles) {
        ((ViewPager) manage.findViewById(R.id.mPager)).setCurrentItem(page);
        // The comparison is an ordered list equality, so both the titles and their order must
        // match, and the wait holds until the fragment has reloaded.
        waitUntil(() -> titles(fragment(manage, list)).equals(Arrays.asList(titles)));
        return fragment(manage, list);
    }

    private <F extends Fragment> F subTab(int tabId, Class<F> list, String... titles) {
        // Sub-tabs are chosen by clicking a view in the activity rather than by paging, and the
        // same exact-title wait follows.
        manage.findViewById(tabId).performClick();
        waitUntil(() -> titles(fragment(manage, list)).equals(Arrays.asList(titles)));
        return fragment(manage, list);
    }

    private void press(Fragment list, int position, int button) {
        row(list(list), position).findViewById(button).performClick();
    }

    @Test
    public void browseTabsRefreshLoadMoreAndEmpty() {
        openManage();
        tab(0, ShopAutioningFragment.class, "籽料原石拍卖");
        subTab(R.id.tab_auction_end, ShopAutionEndFragment.class, "墨玉把件拍卖");
        subTab(R.id.tab_auction_time_out, ShopAutionTimeOutFragment.class, "青白玉拍卖(流拍)");
        // Setting payState to 0 on w4009 before its sub-tab loads leaves the failure list empty,
        // so the empty-state text must appear.
        server.record("wares", "uid", "w4009").addProperty("payState", 0);
        // The fragment is fetched before the click so the wait reads the same instance that the
        // click fills.
        Fragment failed = fragment(manage, ShopAutionFailureFragment.class);
        click(manage.findViewById(R.id.tab_auction_failure));
        waitUntil(() -> shows(failed.getView(), "暂无商品信息"));

        tab(1, ShopBargainWaitFragment.class, "砍价白玉吊坠");
        subTab(R.id.tab_bargaining, ShopBargainingFragment.class, "砍价碧玉手镯");
        tab(2, ShopLimitedTimeFragment.class, "翡翠戒指秒杀");
        tab(3, ShopNewcomerFragment.class, "新人专享青玉手串");
        ((ViewPager) manage.findViewById(R.id.mPager)).setCurrentItem(4);
        Fragment fixed = fragment(manage, ShopRecommendFragment.class);
        // The first page of the fixed-price list holds 16 rows; the load-more at 267 adds one more
        // to make 17.
        waitUntil(() -> titles(fixed).size() == 16);
        assertEquals("和田玉平安扣", titles(fixed).get(0));

        SmartRefreshLayout refresh = fixed.getView().findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        waitUntil(() -> titles(fixed).size() == 17);
        // Settle before refreshing, so the load-more has finished and the refresh is not mixed
        // with it.
        settle(manage);
        // Renaming w4001 on the server proves the refresh fetches fresh data: the list drops back
        // to 16 rows with the new title first.
        server.record("wares", "uid", "w4001").addProperty("wareTitle", "和田玉平安扣(新)");
        refresh.autoRefresh();
        waitUntil(() -> titles(fixed).size() == 16 && titles(fixed).get(0).equals("和田玉平安扣(新)"));
    }

    @Test
    public void sortByPriceAndTimeThenReset() {
        openManage();
        Fragment fixed = tab(4, ShopRecommendFragment.class, titles16());
        click(manage.findViewById(R.id.menu_btn));
        // ok stays disabled until a sort option is picked.
        assertFalse(manage.findViewById(R.id.ok).isEnabled());
        click(manage.findViewById(R.id.price_rise));
        click(manage.findViewById(R.id.ok));
        // After a price sort the list starts with "一口价玉件1" and then "一口价玉件12", so the test pins
        // the server's price order, not the title order.
        waitUntil(() -> titles(fixed).get(0).equals("一口价玉件1") && titles(fixed).get(1).equals("一口价玉件12"));
        settle(manage);
        click(manage.findViewById(R.id.menu_btn));
        click(manage.findViewById(R.id.time_rise));
        click(manage.findViewById(R.id.ok));
        // time_rise moves "一口价玉件16" to the top, even though the default list has no 16th numbered
        // item; it appears because the fetch is re-run with the sort.
        waitUntil(() -> titles(fixed).get(0).equals("一口价玉件16"));
        settle(manage);
        click(manage.findViewById(R.id.menu_btn));
        click(manage.findViewById(R.id.time_rise));
        click(manage.findViewById(R.id.reset));
        // reset restores the default order, which starts with "和田玉平安扣".
        waitUntil(() -> titles(fixed).get(0).equals("和田玉平安扣"));
    }

    /**
     * Default first page of the fixed-price list: "和田玉平安扣" followed by "一口价玉件1" to "一口价玉件15",
     * sixteen titles in total.
     */
    private String[] titles16() {
        String[] t = new String[16];
        t[0] = "和田玉平安扣";
        for (int k = 1; k < 16; k++) t[k] = "一口价玉件" + k;
        return t;
    }

    @Test
    public void takeSeckillOffTheShelf() {
        openManage();
        Fragment seckill = tab(2, ShopLimitedTimeFragment.class, "翡翠戒指秒杀");
        press(seckill, 0, R.id.unReleaseBtn);
        // The take-down dialog first warns that a seckill product becomes an ordinary product;
        // only then is the confirmation accepted.
        assertTrue(shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "秒杀商品下架后，将变为普通商品"));
        confirm("确定将该商品下架?");
        waitForToast("操作成功");
        assertEquals(Collections.emptyList(), titles(seckill));
        assertTrue(shows(seckill.getView(), "暂无商品信息"));
        // After the take-down the list is empty and the server marks w4002 with payState 0.
        assertEquals(0, server.record("wares", "uid", "w4002").get("payState").getAsInt());
    }

    @Test
    public void polishOnceADay() {
        openManage();
        Fragment fixed = tab(4, ShopRecommendFragment.class, titles16());
        // Row 0 is w4001; its polish button reads "擦亮" before the action and "已擦亮" after it.
        TextView polish = row(list(fixed), 0).findViewById(R.id.polishBtn);
        assertEquals("擦亮", polish.getText().toString());
        polish.performClick();
        waitForToast("操作成功");
        waitUntil(() -> "已擦亮".equals(((TextView) row(list(fixed), 0).findViewById(R.id.polishBtn)).getText().toString()));
        // The server's polish field for w4001 ends at 0 after polishing.
        assertEquals(0, server.record("wares", "uid", "w4001").get("polish").getAsInt());
    }

    @Test
    public void toggleFeaturedAndHomeFlags() {
        openManage();
        Fragment seckill = tab(2, ShopLimitedTimeFragment.class, "翡翠戒指秒杀");
        assertEquals("取消专区展示", ((TextView) row(list(seckill), 0).findViewById(R.id.specialBtn)).getText().toString());
        // The special button toggles: it starts at "取消专区展示", and pressing it turns it to "设置专区展示",
        // hides the special badge and sets ifspecial to 0 on the server.
        press(seckill, 0, R.id.specialBtn);
        waitUntil(() -> "设置专区展示".equals(((TextView) row(list(seckill), 0).findViewById(R.id.specialBtn)).getText().toString()));
        assertFalse(row(list(seckill), 0).findViewById(R.id.special).isShown());
        assertEquals(0, server.record("wares", "uid", "w4002").get("ifspecial").getAsInt());

        Fragment bidding = tab(0, ShopAutioningFragment.class, "籽料原石拍卖");
        // The recommend button on the running auction w4006 goes the other way: it sets
        // ifrecommend to 1 and shows the home badge.
        press(bidding, 0, R.id.recommendBtn);
        waitUntil(() -> "取消首页推荐".equals(((TextView) row(list(bidding), 0).findViewById(R.id.recommendBtn)).getText().toString()));
        assertTrue(row(list(bidding), 0).findViewById(R.id.home).isShown());
        assertEquals(1, server.record("wares", "uid", "w4006").get("ifrecommend").getAsInt());
    }

    @Test
    public void openTheOrderOfASoldAuction() {
        openManage();
        tab(0, ShopAutioningFragment.class, "籽料原石拍卖");
        Fragment sold = subTab(R.id.tab_auction_end, ShopAutionEndFragment.class, "墨玉把件拍卖");
        // A sold auction has no take-down button; its order button opens OrderDetailsActivity for
        // order o6002.
        assertFalse(row(list(sold), 0).findViewById(R.id.unReleaseBtn).isShown());
        press(sold, 0, R.id.orderBnt);
        assertEquals("o6002", waitForStarted(OrderDetailsActivity.class).getStringExtra("intent_extra_id"));
    }

    /** A row's share button opens the platform picker; each platform gets that product. */
    @Test
    public void shareAProductThroughThePicker() {
        // Registers these packages with Robolectric's package manager, so they are already present
        // when the share picker runs.
        for (String pkg : new String[]{"com.tencent.mm", "com.tencent.mobileqq", "com.sina.weibo"}) {
            PackageInfo p = new PackageInfo();
            p.packageName = pkg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
        }
        openManage();
        Fragment seckill = tab(2, ShopLimitedTimeFragment.class, "翡翠戒指秒杀");
        // Each pass opens the picker again from the row's share button, because a choice is made
        // on the latest dialog.
        for (int platform : new int[]{R.id.wx, R.id.wx_fc, R.id.qq, R.id.sina, R.id.qq_zone}) {
            click(row(list(seckill), 0).findViewById(R.id.shareBnt));
            click(ShadowDialog.getLatestDialog().findViewById(platform));
        }
        List<String> platforms = new ArrayList<>();
        for (Platform.ShareParams p : ShareSDK.getShared()) {
            platforms.add(p.getPlatform());
            assertEquals("翡翠戒指秒杀", p.getTitle());
            // the link carries the merchant's own invite code
            assertTrue(p.getUrl().contains("&code=YF8K2Q&"));
        }
        // Five choices give five records in order, and both qq and qq_zone are recorded with the
        // platform name "QQ".
        assertEquals(Arrays.asList("Wechat", "WechatMoments", "QQ", "SinaWeibo", "QQ"), platforms);
    }

    @Test
    public void rowsShowPriceLabelsAndButtonsByTypeAndState() {
        openManage();
        Fragment bidding = tab(0, ShopAutioningFragment.class, "籽料原石拍卖");
        TextView price = row(list(bidding), 0).findViewById(R.id.com_price);
        assertTrue(price.getText().toString().startsWith("当前价"));
        // For a running auction the market-price field shows the bid count, and the commission is
        // shown as a percentage.
        assertEquals("出价次数 17", ((TextView) row(list(bidding), 0).findViewById(R.id.market_price)).getText().toString());
        assertEquals("预估佣金10%", ((TextView) row(list(bidding), 0).findViewById(R.id.brokerage)).getText().toString());
        assertFalse(row(list(bidding), 0).findViewById(R.id.unReleaseBtn).isShown());

        Fragment seckill = tab(2, ShopLimitedTimeFragment.class, "翡翠戒指秒杀");
        assertTrue(((TextView) row(list(seckill), 0).findViewById(R.id.com_price)).getText().toString().startsWith("秒杀价"));
        // For seckill the commission is shown as an amount ("¥70.4") instead of a percentage.
        assertEquals("预估佣金 ¥70.4", ((TextView) row(list(seckill), 0).findViewById(R.id.brokerage)).getText().toString());
    }

    @Test
    public void takingDownAProductAlreadyOffTheShelfFails() {
        openManage();
        Fragment seckill = tab(2, ShopLimitedTimeFragment.class, "翡翠戒指秒杀");
        // Marking w4002 as already off the shelf before the take-down makes the server answer
        // "商品未上架", and the row stays in the list.
        server.record("wares", "uid", "w4002").addProperty("payState", 0);
        press(seckill, 0, R.id.unReleaseBtn);
        confirm("确定将该商品下架?");
        waitForToast("商品未上架");
        assertEquals(Collections.singletonList("翡翠戒指秒杀"), titles(seckill));
    }
}
