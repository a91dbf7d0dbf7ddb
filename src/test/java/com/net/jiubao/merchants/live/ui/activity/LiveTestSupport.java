/*
 * Shared setup and steps for the live tests: each test starts with the seeded merchant logged in
 * to both the backend and the IM loopback server, with camera, microphone and storage permissions
 * already granted. prepare performs the prepare screen the way a seller does, startLive builds on
 * it to reach a streaming LiveActivity, and click runs queued main-thread work before and after
 * each click so that the screens see one click at a time.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.net.jiubao.merchants.AppTestCase;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.live.bean.AnchorBean;
import com.net.jiubao.merchants.live.bean.StartLiveInfoBean;
import com.netease.nimlib.sdk.LoopbackServer;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Live tests: the seeded merchant logged in (app and IM), the device permissions granted. */
abstract class LiveTestSupport extends AppTestCase {

    /**
     * Runs before every test, so each one starts logged in and no permission prompt interrupts the
     * camera or the microphone.
     */
    @Before
    public void loginMerchant() {
        String accid = loginAsMerchant().getAccid();
        // The IM login reuses the account id returned by the backend login, so room events and
        // messages reach this merchant.
        LoopbackServer.get().login(new LoginInfo(accid, "nim_u1001"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * Builds the extras the live gate hands to the prepare screen; its commission range of 5 to 30
     * covers the 10 and 12 used by the tests.
     */
    static Intent prepareIntent() {
        StartLiveInfoBean info = new StartLiveInfoBean();
        info.setSeedRoomName("云帆珠宝直播");
        info.setLiveTitle("和田玉专场");
        info.setCommissionScope("5-30");
        info.setShareContent("来云帆直播间捡漏");
        info.setShopname("云帆珠宝店");
        return new Intent(RuntimeEnvironment.getApplication(), LivePrepareActivity.class).putExtra("intent_extra_bean", info);
    }

    /** Going live as the seller does it: the anchor picked, the commission set, commit. */
    LivePrepareActivity prepare(String commission) {
        LivePrepareActivity p = launch(LivePrepareActivity.class, prepareIntent());
        click(p.findViewById(R.id.anchor_layout));
        // The anchor picker is only recorded as a started-for-result activity, never run; its
        // Intent is taken so that a result can be returned against it.
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        AnchorBean anchor = new AnchorBean();
        anchor.setId("v8001");
        anchor.setVestName("玉姐");
        // Hands back the chosen anchor under request code 100 as if the picker had returned it, so
        // the prepare screen treats the anchor as selected.
        shadowOf(p).receiveResult(pick, 100, new Intent().putExtra("intent_extra_bean", anchor));
        p.commission.setText(commission);
        click(p.findViewById(R.id.commit));
        return p;
    }

    /** A live on air: its screen, opened with the Intent the prepare screen starts. */
    LiveActivity startLive() {
        prepare("10");
        // The live screen is launched by hand with the exact Intent the prepare screen started,
        // because Robolectric only records that start.
        LiveActivity live = launch(LiveActivity.class, waitForStarted(LiveActivity.class));
        // Streaming starts asynchronously after launch, so callers get a screen that is already on
        // air.
        waitUntil(() -> live.mMediaStreamingManager.isStreaming());
        return live;
    }

    /**
     * Can return null when no dialog has been shown yet, which is why callers check it before
     * using it.
     */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A click as the user makes it: pending work done first (ButterKnife lets one click through per frame). */
    void click(View v) {
        waitUntil(() -> true);
        v.performClick();
        waitUntil(() -> true);
    }

    /** Clicks the button with this text in the dialog shown last. */
    void clickInDialog(String text) {
        click(withText(dialog().getWindow().getDecorView(), text));
    }
}
