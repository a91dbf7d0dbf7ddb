/*
 * Checks the store tab, which is the main screen's first tab and is shown on open. openStore waits
 * until the shop and the amount are bound, then settles the re-fetches. The tests then change the
 * shared backend record returned by server.record("shops", ...) in place, so the next fetch sees
 * new data. Several tabs or clicks are repeated to trigger those fetches: a grade-less, nameless
 * shop, the product-management gate for each validateType, and the month picker. The links open
 * ComWebActivity with URLs built from constants and the token. The guide test instead sets guides
 * so openMain leaves HOME unseen.
 */
package com.net.jiubao.merchants.main;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.ui.activity.ComWebActivity;
import com.net.jiubao.merchants.base.utils.other.GuideUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.store.ui.activity.ShopManageActivity;
import com.net.jiubao.merchants.store.ui.activity.StoreEditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store tab: dashboard, another month, web links, the product-management gate, guides. */
public class StoreTabTest extends MainTestCase {

    /**
     * Needs no clickTab, because tab 0 is already showing after openMain.
     */
    private View openStore() {
        openMain();
        View store = tab("TabStoreFragment");
        // Waits for both the name and an amount prefixed "¥ ", which shows the dashboard has been
        // filled.
        waitUntil(() -> "云帆珠宝店".equals(text(store, R.id.user_name)) && text(store, R.id.total_amount).startsWith("¥ "));
        // the tab click and the resume each fetch the shop: an older reply must not land after a later re-fetch
        settle();
        return store;
    }

    @Test
    public void dashboardShowsShopFiguresAndBanner() {
        View store = openStore();
        assertEquals("银牌店铺", text(store, R.id.grade_name));
        assertEquals(View.VISIBLE, store.findViewById(R.id.grade_layout).getVisibility());
        assertEquals("本月业绩", text(store, R.id.month));
        // Only the format is checked, because the count depends on the current month's data.
        assertTrue(text(store, R.id.order_total_count).matches("\\d+"));
        assertEquals("云帆珠宝店", UserUtils.getUserInfo().getShopName());
        ViewPager pager = (ViewPager) ((ViewGroup) store.findViewById(R.id.banner)).getChildAt(0);
        // The banner is loaded asynchronously; the seeded data gives two pages.
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        // a shop without a grade (gear 4) and without a name: tapping the tab again re-fetches
        JsonObject shop = server.record("shops", "shopUid", "s2001");
        // Changes the backend's shop record in place, so the next fetch returns gear 4, which
        // hides the grade, and an empty name.
        shop.addProperty("shopGear", 4);
        shop.addProperty("shopname", "");
        // Tapping the already-selected store tab fetches the shop again.
        clickTab(0);
        waitUntil(() -> store.findViewById(R.id.grade_layout).getVisibility() == View.GONE);
        // With an empty shop name, the name field falls back to the user's phone number.
        assertEquals(UserUtils.getUserInfo().getPhoneNo(), text(store, R.id.user_name));
    }

    @Test
    public void monthPickerLoadsAnotherMonth() {
        View store = openStore();
        store.findViewById(R.id.month).performClick();
        // The month label's click has just shown the picker, so it is the latest dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        // Locates the year picker from the confirm button: up two parents, then the second child,
        // then its first child.
        NumberPicker year = (NumberPicker) ((ViewGroup) ((ViewGroup) findText(picker.getWindow().getDecorView(), "确定")
                .getParent().getParent()).getChildAt(1)).getChildAt(0);
        // Calls the listener directly because NumberPicker.setValue does not notify it. The year
        // moves two back from the current one.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() - 2);
        findText(picker.getWindow().getDecorView(), "确定").performClick();

        // Builds the label the picker should produce: the current month in a year two earlier,
        // formatted as yyyy年MM月.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -2);
        String label = new SimpleDateFormat("yyyy年MM月").format(c.getTime());
        waitUntil(() -> label.equals(text(store, R.id.month)));
        // The seeded data has no orders in that month.
        assertEquals("0", text(store, R.id.order_total_count));
    }

    @Test
    public void bannerAndLinksOpenWebPages() {
        View store = openStore();
        ViewPager pager = (ViewPager) ((ViewGroup) store.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // Jumps to the second banner page without animation.
        pager.setCurrentItem(1, false);
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        // The second banner links to a page served by the test backend, so the expected URL starts
        // with its base URL.
        assertEquals(server.baseUrl() + "/webview/app/shop.html",
                waitForStarted(ComWebActivity.class).getStringExtra("intent_extra_url"));
        // idleClick retries until the link's listener takes the click.
        idleClick(store.findViewById(R.id.material_circle));
        assertEquals(GlobalConstants.HTML_MATERIAL_CIRCLE, waitForStarted(ComWebActivity.class).getStringExtra("intent_extra_url"));
        idleClick(store.findViewById(R.id.business_school));
        assertEquals(GlobalConstants.HTML_BUSINESS_SCHOOL, waitForStarted(ComWebActivity.class).getStringExtra("intent_extra_url"));
    }

    @Test
    public void productManagementGateForEachValidateType() {
        View store = openStore();
        // Read once, because every paid or exam page URL ends with the session token.
        String token = UserUtils.getUserToken();
        JsonObject shop = server.record("shops", "shopUid", "s2001");
        // Each pair is a validateType and the label of the dialog's right button. Types 2 and 3
        // both lead to certification.
        String[][] gates = {{"1", "立即考试"}, {"2", "查看认证"}, {"3", "查看认证"}, {"4", "立即缴纳"}};
        // Tracks the previous gate dialog, because getLatestDialog keeps returning it until a new
        // one is shown.
        Dialog last = null;
        for (String[] gate : gates) {
            // The record is changed before each click, so the gate check fetches the new type and
            // message.
            shop.addProperty("validateType", Integer.parseInt(gate[0]));
            shop.addProperty("validateMsg", "需要" + gate[1]);
            idleClick(store.findViewById(R.id.shop_manage));
            // Waits for a fresh dialog that has a right button, then keeps it as the one to skip
            // next round.
            Dialog d = last = waitForDialog(last, R.id.rightBtn);
            assertEquals("需要" + gate[1], text(d.getWindow().getDecorView(), R.id.content_text));
            assertEquals(gate[1], text(d.getWindow().getDecorView(), R.id.rightBtn));
            d.getWindow().getDecorView().findViewById(R.id.rightBtn).performClick();
            if (gate[0].equals("1")) {
                assertEquals(GlobalConstants.HTML_SHOP_EXAM + token, waitForStarted(ComWebActivity.class).getStringExtra("intent_extra_url"));
            } else if (gate[0].equals("4")) {
                assertEquals(GlobalConstants.HTML_PAYMENT + token, waitForStarted(ComWebActivity.class).getStringExtra("intent_extra_url"));
            } else {
                // Types 2 and 3 open the store editor rather than a web page.
                waitForStarted(StoreEditActivity.class);
            }
        }
        // Type 0 passes the gate, and product management opens with the shop's uid.
        shop.addProperty("validateType", 0);
        idleClick(store.findViewById(R.id.shop_manage));
        assertEquals("s2001", waitForStarted(ShopManageActivity.class).getStringExtra("intent_extra_id"));
    }

    @Test
    public void storeGuidesShowOnceInTurn() {
        // Set before openMain so the guides are not pre-marked as seen.
        guides = true;
        openMain();
        View decor = main.getWindow().getDecorView();
        // The home guide takes three steps; each tap on the guide image's parent moves it on.
        for (int i = 0; i < 3; i++) {
            // doGuide keeps returning true until the last step has been dismissed.
            assertTrue(GuideUtils.doGuide(ComEnum.Guide.HOME));
            waitUntil(() -> decor.findViewById(R.id.image) != null);
            ((View) decor.findViewById(R.id.image).getParent()).performClick();
        }
        // After the third tap the guide is recorded as done and its image is gone.
        assertFalse(GuideUtils.doGuide(ComEnum.Guide.HOME));
        assertTrue(decor.findViewById(R.id.image) == null);
    }

    /**
     * Retries until performClick reports a handled click.
     */
    private void idleClick(View v) {
        waitUntil(() -> v.performClick());
    }
}
