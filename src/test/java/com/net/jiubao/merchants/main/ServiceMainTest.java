/*
 * Logs in as the customer-service role and launches its own home screen. The test checks that the
 * chat list is the fragment shown first, then moves to tab 1 and checks the service personal page:
 * the account's nickname, the page title, and that its settings row opens SettingActivity.
 */
package com.net.jiubao.merchants.main;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.bean.CustserBean;
import com.net.jiubao.merchants.main.ui.activity.ServiceMainActivity;
import com.net.jiubao.merchants.personal.ui.activity.SettingActivity;
import com.net.jiubao.merchants.server.BackendServer;

import org.junit.Test;
import org.litepal.LitePal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The customer-service role's home: the chat list first, then its personal tab. */
public class ServiceMainTest extends MainTestCase {

    @Test
    public void serviceHomeShowsChatsThenPersonalTab() {
        // Uses the service role's phone, not the seeded merchant.
        loginAs(BackendServer.SERVICE_PHONE);
        ServiceMainActivity s = launch(ServiceMainActivity.class);
        FragmentManager fm = s.getSupportFragmentManager();
        // The chat list is visible as soon as the activity launches, before any tab is clicked.
        assertTrue(fm.findFragmentByTag("PrivateChatFragment").isVisible());
        waitUntil(() -> LitePal.findLast(CustserBean.class) != null);

        ((ViewGroup) s.findViewById(R.id.bottomNavigatorView)).getChildAt(1).performClick();
        // Read by tag right after the tab click. The name shown is the service nickname, the same
        // one PersonalTabTest finds stored in CustserBean.
        View me = fm.findFragmentByTag("TabServicePersonalFragment").getView();
        assertEquals("官方客服", text(me, R.id.user_name));
        assertEquals("我的", text(me, R.id.toolbar_title_tv));
        me.findViewById(R.id.setting_manage_layout).performClick();
        waitForStarted(SettingActivity.class);
    }
}
