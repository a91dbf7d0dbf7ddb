/*
 * Robolectric tests of the coupon manage screen. Its pager holds a released list and an unreleased
 * list, and its tab titles carry both counts. openCoupons waits for the seeded state: two coupons
 * released and one not. Most tests then change a coupon, through a row button or the server
 * record, and wait until the list size and the tab text agree. count, tabs and offTab read that
 * state without failing while a fragment has no view yet.
 */
package com.net.jiubao.merchants.store;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.store.ui.activity.AddCouponActivity;
import com.net.jiubao.merchants.store.ui.activity.CouponManageActivity;
import com.net.jiubao.merchants.store.ui.fragment.CouponReleaseFragment;
import com.net.jiubao.merchants.store.ui.fragment.CouponUnReleaseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The coupon screen of the store tab (coupon_manage). */
public class CouponTest extends StoreInfoTestCase {

    private CouponManageActivity screen;
    /**
     * The released-list fragment, found once in openCoupons and polled again after each change.
     */
    private Fragment on;

    /** Opens the screen as coupon_manage does and waits for the 已上架 list and both counts. */
    private void openCoupons() {
        screen = open(CouponManageActivity.class, null);
        on = fragment(screen, CouponReleaseFragment.class);
        waitUntil(() -> count(on) == 2 && tabs().equals("已上架(2) 未上架(1)"));
    }

    private String tabs() {
        TabLayout t = screen.findViewById(R.id.id_stickynavlayout_indicator);
        // Joins both tab titles with a space, e.g. "已上架(2) 未上架(1)", giving one string to compare.
        return t.getTabAt(0).getText() + " " + t.getTabAt(1).getText();
    }

    private static int count(Fragment f) {
        // Answers -1 while the fragment or its view is absent, so a waitUntil polling it keeps
        // waiting instead of throwing.
        return f == null || f.getView() == null ? -1 : list(f).getAdapter().getItemCount();
    }

    private Fragment offTab() {
        ((ViewPager) screen.findViewById(R.id.mPager)).setCurrentItem(1);
        return fragment(screen, CouponUnReleaseFragment.class);
    }

    private void press(Fragment list, int position, int button) {
        row(list(list), position).findViewById(button).performClick();
    }

    @Test
    public void browseByStateWithCountsAndEmpty() {
        openCoupons();
        assertEquals("兑换码: YF10OFF", ((TextView) row(list(on), 0).findViewById(R.id.code)).getText().toString());
        // Changing c6003's state on the server before the second tab loads takes it out of the
        // unreleased list, so that tab shows the empty text and a count of 0.
        server.record("coupons", "id", "c6003").addProperty("state", 5);
        Fragment off = offTab();
        waitUntil(() -> off.getView() != null && shows(off.getView(), "暂无优惠券") && tabs().equals("已上架(2) 未上架(0)"));
    }

    /** Left before the list arrives (the backend holds the request): the late reply finds the screen gone. */
    @Test
    public void leavingBeforeTheListArrives() {
        loginAsMerchant();
        // The whole lifecycle, from setup to destroy, runs while the test holds server.state;
        // settle then lets the late reply be handled after destroy, and the test passes if nothing
        // throws.
        synchronized (server.state) {
            Robolectric.buildActivity(CouponManageActivity.class).setup().pause().stop().destroy();
        }
        settle();
    }

    @Test
    public void addCouponAfterItsChecks() {
        openCoupons();
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_title, 0);
        AddCouponActivity add = launch(AddCouponActivity.class, waitForStarted(AddCouponActivity.class));
        // Checks run in order: ok on an empty form toasts about the amount limit first, and an end
        // date tapped before any start date toasts about the start.
        click(add.findViewById(R.id.ok));
        waitForToast("请输入满额限制");
        ((EditText) add.findViewById(R.id.amountLimit)).setText("100");
        ((EditText) add.findViewById(R.id.amountDiscount)).setText("20");
        click(add.findViewById(R.id.end_date));
        waitForToast("请选择开始时间");
        click(add.findViewById(R.id.start_date));
        // Both date dialogs are accepted with their default picks.
        tapInDialog("确定");
        click(add.findViewById(R.id.end_date));
        tapInDialog("确定");
        ((EditText) add.findViewById(R.id.count)).setText("5");
        click(add.findViewById(R.id.ok));
        waitForToast("发布成功");
        assertTrue(add.isFinishing());
        waitUntil(() -> count(on) == 3);
        // Index 3 is the fourth record, added after the three seeded coupons; the typed count is
        // stored as the number 5.
        assertEquals(5, server.records("coupons").get(3).get("count").getAsInt());
        // the shop's own coupon, though it has a threshold
        assertEquals(1, server.records("coupons").get(3).get("type").getAsInt());
        // The new coupon is the third released row; the label is the assertion message, so a
        // failure shows it.
        String label = ((TextView) row(list(on), 2).findViewById(R.id.name)).getText().toString();
        assertTrue(label, label.contains("店铺券") && label.contains("仅本店使用"));
    }

    @Test
    public void offTheShelfThenAnExpiredOneIsRefused() {
        openCoupons();
        press(on, 0, R.id.release_tag);
        confirm("确定要将该券下架?");
        // Taking c6001 off moves it across: the tabs read 1 and 2, and its stored state becomes 0.
        waitUntil(() -> count(on) == 1 && tabs().equals("已上架(1) 未上架(2)"));
        assertEquals(0, server.record("coupons", "id", "c6001").get("state").getAsInt());

        // An expiry end one second before now makes c6003 expired before the unreleased list
        // loads; putting that row back is refused and both rows stay.
        server.record("coupons", "id", "c6003").addProperty("expiryDateEnd", System.currentTimeMillis() - 1000);
        Fragment off = offTab();
        waitUntil(() -> count(off) == 2);
        press(off, 1, R.id.release_tag);
        confirm("确定要将该券上架?");
        waitForToast("优惠券已过期，不能上架");
        assertEquals(2, count(off));
    }

    @Test
    public void delete() {
        openCoupons();
        press(on, 0, R.id.delete);
        confirm("确定是否要删除?");
        waitUntil(() -> count(on) == 1 && tabs().equals("已上架(1) 未上架(1)"));
        // After the confirm, the released list drops to one row and c6001 no longer exists on the
        // server.
        assertNull(server.record("coupons", "id", "c6001"));
    }

    @Test
    public void copyRedeemCode() {
        openCoupons();
        // Row 1's copy button puts its code on the clipboard, read back as the first item of the
        // primary clip.
        press(on, 1, R.id.copy);
        waitForToast("已复制兑换码到粘贴板");
        ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YF50OFF", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
