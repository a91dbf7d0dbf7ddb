/*
 * Checks the seller's personal tab, reached as tab 3 of the main screen. Each test opens it
 * through openPersonal, which waits for the shop figures to be bound. It then checks those figures
 * or taps a row and asserts which activity, and which intent extra, that row started. The
 * customer-service test also drives the local LitePal store, showing that the chat account comes
 * from the stored CustserBean or is fetched again when that record is gone.
 */
package com.net.jiubao.merchants.main;

import android.view.View;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.bean.CustserBean;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.ui.activity.ComWebActivity;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.msg.ui.activity.ChatActivity;
import com.net.jiubao.merchants.personal.ui.activity.SettingActivity;
import com.net.jiubao.merchants.store.ui.activity.StoreEditActivity;

import org.junit.Test;
import org.litepal.LitePal;

import static org.junit.Assert.assertEquals;

/** The personal tab: the centre's figures and rows, platform customer service, the wallet. */
public class PersonalTabTest extends MainTestCase {

    private View openPersonal() {
        openMain();
        // Index 3 of the bottom navigator is the personal tab.
        clickTab(3);
        View me = tab("TabPersonalFragment");
        // The attention count serves as the sign that the fetched figures have been bound. Without
        // this wait, the asserts would read the layout's placeholder text.
        waitUntil(() -> "关注数：128".equals(text(me, R.id.attention_count)));
        return me;
    }

    @Test
    public void personalCentreShowsShopFiguresAndOpensItsRows() {
        View me = openPersonal();
        assertEquals("云帆珠宝店", text(me, R.id.user_name));
        assertEquals("积分：4.9", text(me, R.id.integral_count));
        assertEquals("1520.5元", text(me, R.id.cancash_for_wareprofit));
        assertEquals("专注和田玉二十年", text(me, R.id.desc));
        me.findViewById(R.id.store_info_layout).performClick();
        waitForStarted(StoreEditActivity.class);
        // performClick returns true only when a listener handled the click, so waitUntil retries
        // until the row responds.
        waitUntil(() -> me.findViewById(R.id.setting_manage_layout).performClick());
        waitForStarted(SettingActivity.class);
    }

    @Test
    public void customerServiceChatWithStoredOrFetchedAccount() {
        View me = openPersonal();
        // Waits until the customer-service account has been saved locally, so the first click uses
        // the stored record.
        waitUntil(() -> LitePal.findLast(CustserBean.class) != null);
        me.findViewById(R.id.custser_layout).performClick();
        assertEquals("acc_kf001", waitForStarted(ChatActivity.class).getStringExtra("intent_extra_id"));

        // With the stored record deleted, the click must fetch the account again. The last assert
        // checks that the fetch also saved it back.
        LitePal.deleteAll(CustserBean.class);
        waitUntil(() -> me.findViewById(R.id.custser_layout).performClick());
        assertEquals("acc_kf001", waitForStarted(ChatActivity.class).getStringExtra("intent_extra_id"));
        assertEquals("官方客服", LitePal.findLast(CustserBean.class).getNickname());
    }

    @Test
    public void walletOpensWithTheSessionToken() {
        View me = openPersonal();
        me.findViewById(R.id.balance_layout).performClick();
        // The wallet page URL is the constant with the session token appended directly.
        assertEquals(GlobalConstants.HTML_WALLET_INDEX + UserUtils.getUserToken(),
                waitForStarted(ComWebActivity.class).getStringExtra("intent_extra_url"));
    }
}
