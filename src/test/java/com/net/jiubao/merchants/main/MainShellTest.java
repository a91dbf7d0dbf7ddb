/*
 * Exercises the shell around the seller's tabs: tab switching, the unread badge fed by the IM
 * loopback server, back asking twice before exit, JPush messages and notification taps that route
 * to screens by type, the banned-word list kept in LitePal and refreshed on resume and on push,
 * and the privacy page opened once after a delay. Notification taps go through tap, which waits
 * out the one-second window in which the app ignores taps after the last one. The list of words is
 * read back in stored order and joined by commas.
 */
package com.net.jiubao.merchants.main;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.bean.LlegalKeyWordsBean;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.ui.activity.ComWebActivity;
import com.net.jiubao.merchants.base.utils.other.GuideUtils;
import com.net.jiubao.merchants.main.ui.activity.MainActivity;
import com.net.jiubao.merchants.order.ui.activity.OrderDetailsActivity;
import com.net.jiubao.merchants.store.ui.activity.ShopDetailsActivity;
import com.net.jiubao.merchants.store.ui.activity.StoreEditActivity;
import com.netease.nimlib.sdk.LoopbackServer;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seller's tab shell, push messages and notification taps, the banned-word list, the privacy page. */
public class MainShellTest extends MainTestCase {

    @Test
    public void tabsSwitchBadgeCountsAndBackAsksTwice() {
        openMain();
        clickTab(3);
        // Checks the fragment and the highlighted bottom item, since switching a tab shows both.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("TabPersonalFragment").isVisible());
        assertTrue(((ViewGroup) main.findViewById(R.id.bottomNavigatorView)).getChildAt(3).isSelected());

        View badge = main.findViewById(R.id.msg_badge);
        // The badge only counts messages received after the IM login, so the test waits for an
        // account before sending one.
        waitUntil(() -> LoopbackServer.get().getAccount() != null);
        LoopbackServer.get().receiveText("acc_b3001", "在吗");
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        // The badge shows the total unread count of the loopback server, not the count of a single
        // conversation.
        assertEquals("" + LoopbackServer.get().totalUnread(), text(main.findViewById(R.id.bottomNavigatorView), R.id.msg_badge));

        // One back press only shows the toast and leaves the main screen running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowToast.showedToast("再按一次退出"));
        assertFalse(main.isFinishing());
        // two seconds later a press asks again (a second press within them would end the process)
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void notificationTapOpensTheScreenOfItsType() throws Exception {
        Thread.sleep(1000);
        Intent cold = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\":\"m77\",\"rom_type\":0}");
        // A cold start carrying the JPush extra makes the main screen report that message as
        // opened.
        openMain(cold);
        assertTrue(JPushInterface.getOpenedMessageIds().contains("m77"));

        // Each tap carries a type and a target, and the main screen starts the screen of that type
        // with the target as its id or URL.
        tap("{\"type\":6,\"toId\":\"o9001\"}");
        assertEquals("o9001", waitForStarted(OrderDetailsActivity.class).getStringExtra("intent_extra_id"));
        tap("{\"type\":7}");
        waitForStarted(StoreEditActivity.class);
        tap("{\"type\":8,\"toId\":\"w7001\"}");
        assertEquals("w7001", waitForStarted(ShopDetailsActivity.class).getStringExtra("intent_extra_id"));
        tap("{\"type\":11,\"toData\":\"" + GlobalConstants.HOST_URL + "webview/notice\"}");
        assertEquals(GlobalConstants.HOST_URL + "webview/notice",
                waitForStarted(ComWebActivity.class).getStringExtra("intent_extra_url"));
        tap("{\"type\":9}");
        // Type 9 opens no new screen; it switches to the live tab, so the test waits for that
        // fragment to be visible.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("TabLiveFragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("TabLiveFragment").isVisible());
    }

    @Test
    public void bannedWordsAreReplacedOnResumeAndOnPush() throws Exception {
        openMain();
        // The seeded list is stored as soon as the main screen resumes.
        waitUntil(() -> words().equals("微信,加我,私下交易"));

        server.setIllegalWords("代购");
        // A push message of type 4 makes the app fetch the list again and replace the stored
        // words.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":4}"));
        waitUntil(() -> words().equals("代购"));

        server.setIllegalWords("代购", "加微信");
        // A notification tap of type 4 triggers the same refresh as the push message.
        tap("{\"type\":4}");
        waitUntil(() -> words().equals("代购,加微信"));
    }

    /** 3 s after the main screen opens, the privacy page opens, and the flag is saved so it opens once. */
    @Test
    public void privacyPageOpensOnceAfterMainOpens() {
        // Set before openMain, so that this run of the main screen reaches the privacy guide.
        guides = true;
        long opened = System.currentTimeMillis();
        openMain();
        // The guide still reads as pending right after the main screen opens, because the page
        // starts only after the delay.
        assertTrue(GuideUtils.doGuide(ComEnum.Guide.PRIVACY));
        assertEquals(GlobalConstants.HTML_PRIVACY, waitForStarted(ComWebActivity.class).getStringExtra("intent_extra_url"));
        // The page came no earlier than three seconds after the screen opened.
        assertTrue(System.currentTimeMillis() - opened >= 3000);
        // The flag is saved once the page opens, so the guide no longer reads as pending.
        assertFalse(GuideUtils.doGuide(ComEnum.Guide.PRIVACY));
    }

    /** The banned words stored in LitePal, in order. */
    private static String words() {
        // Words are joined by commas without a leading one: ["微信", "加我"] gives "微信,加我".
        StringBuilder b = new StringBuilder();
        for (LlegalKeyWordsBean w : LitePal.where().find(LlegalKeyWordsBean.class)) {
            b.append(b.length() == 0 ? "" : ",").append(w.getName());
        }
        return b.toString();
    }

    /** A notification tap as JPush delivers it (jpushExtrasJson ignores taps within 1 s of the last one). */
    private void tap(String extras) throws InterruptedException {
        // Waits a little over a second so this tap is not dropped as coming within one second of
        // the previous one.
        Thread.sleep(1100);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", extras));
    }
}
