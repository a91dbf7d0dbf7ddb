/*
 * Steps through every value of the shop's seedroomValidateType that the live tab's start button
 * handles. The shop record on the server stub is changed in place between clicks, so each press of
 * start sees the new value: 1 gives a refusal toast, 2 to 4 give a dialog whose button opens the
 * exam page, the live account screen or the payment page, and 0 lets the seller through to the
 * prepare screen with the shop's details.
 */
package com.net.jiubao.merchants.main;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.ui.activity.ComWebActivity;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.live.bean.StartLiveInfoBean;
import com.net.jiubao.merchants.live.ui.activity.LiveAccountManageActivity;
import com.net.jiubao.merchants.live.ui.activity.LivePrepareActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The live tab's "start" goes through the live-room gate before the prepare screen. */
public class LiveGateTest extends MainTestCase {

    @Test
    public void goLiveGateForEachValidateType() {
        // Granted first, so the gate is reached without any permission prompt in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        openMain();
        clickTab(1);
        View live = tab("TabLiveFragment");
        // The shop is changed through this record; every later click of start reads the value set
        // just before it.
        JsonObject shop = server.record("shops", "shopUid", "s2001");
        String token = UserUtils.getUserToken();

        // With type 1 there is no dialog at all, only the refusal toast.
        shop.addProperty("seedroomValidateType", 1);
        live.findViewById(R.id.start).performClick();
        waitForToast("您的店铺暂时没有直播权限！");

        // Each row pairs a validate type with the label its dialog must show on the right button.
        String[][] gates = {{"2", "立即考试"}, {"3", "立即设置"}, {"4", "立即缴纳"}};
        Dialog last = null;
        for (String[] gate : gates) {
            shop.addProperty("seedroomValidateType", Integer.parseInt(gate[0]));
            // Retries until the press is handled, since performClick returns true only when a
            // click listener ran.
            waitUntil(() -> live.findViewById(R.id.start).performClick());
            // Waits for a dialog other than the previous one, so a dialog left from the last row
            // is not taken for the new one.
            Dialog d = last = waitForDialog(last, R.id.rightBtn);
            assertEquals(gate[1], text(d.getWindow().getDecorView(), R.id.rightBtn));
            d.getWindow().getDecorView().findViewById(R.id.rightBtn).performClick();
            if (gate[0].equals("2")) {
                // The exam and payment pages get the user's token appended to their base URL.
                assertEquals(GlobalConstants.HTML_LIVE_EXAM + token, waitForStarted(ComWebActivity.class).getStringExtra("intent_extra_url"));
            } else if (gate[0].equals("3")) {
                waitForStarted(LiveAccountManageActivity.class);
            } else {
                assertEquals(GlobalConstants.HTML_PAYMENT + token, waitForStarted(ComWebActivity.class).getStringExtra("intent_extra_url"));
            }
        }

        // Type 0 passes the gate, and the shop's details reach the prepare screen in its extras.
        shop.addProperty("seedroomValidateType", 0);
        waitUntil(() -> live.findViewById(R.id.start).performClick());
        StartLiveInfoBean info = (StartLiveInfoBean) waitForStarted(LivePrepareActivity.class).getSerializableExtra("intent_extra_bean");
        assertEquals("云帆珠宝店", info.getShopname());
    }
}
