/*
 * Checks the start-time upgrade flow. A newer version with a forced or optional flag is set on the
 * backend, StartActivity is launched, and the UpdateDailogActivity it starts is opened with that
 * same intent. Forced mode shows one update button and ignores back. Optional mode shows a
 * two-button row whose left button returns to the splash. runDownload executes the IntentService
 * the dialog started, synchronously, and the test then checks the button label and toast that
 * follow.
 */
package com.net.jiubao.merchants.main;

import android.content.Intent;
import android.view.View;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.login.ui.activity.LoginActivity;
import com.net.jiubao.merchants.main.ui.activity.StartActivity;
import com.net.jiubao.merchants.main.ui.activity.UpdateDailogActivity;
import com.net.jiubao.merchants.main.ui.service.UpgradeAppIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A newer version found at the start opens the upgrade dialog. */
public class UpgradeTest extends MainTestCase {

    /**
     * Version 300 is newer than the installed one; forced is 1 for a forced update and 0 for an
     * optional one.
     */
    private UpdateDailogActivity startWithNewerVersion(int forced) {
        server.setNewestVersion(300, forced);
        launch(StartActivity.class);
        // Opens the dialog with the intent the splash started, so its extras reach it.
        return launch(UpdateDailogActivity.class, waitForStarted(UpdateDailogActivity.class));
    }

    @Test
    public void forcedUpdateDownloadsTheApkThenOffersInstall() {
        UpdateDailogActivity d = startWithNewerVersion(1);
        // In forced mode the two-button row is hidden.
        assertEquals(View.GONE, d.findViewById(R.id.select_btn_layout).getVisibility());
        assertEquals("V2.8.5", text(d.getWindow().getDecorView(), R.id.version_name));
        // Back is pressed; in forced mode the dialog must not finish.
        d.onBackPressed();
        assertTrue(!d.isFinishing());

        d.findViewById(R.id.update).performClick();
        // The button changes to a waiting label as soon as the download starts.
        assertEquals("请稍等...", text(d.getWindow().getDecorView(), R.id.update));
        assertTrue(ShadowToast.showedToast("正在下载"));
        // Without this call the service would only be queued and the download would never run.
        runDownload();
        waitUntil(() -> "立即安装".equals(text(d.getWindow().getDecorView(), R.id.update)));
        // The install prompt is started as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void failedDownloadOffersRetry() {
        // Points the version's download at a path the test expects to fail, so the retry path is
        // taken.
        server.object("version").addProperty("downloadUrl", server.baseUrl() + "/livenet/appversion/download/none.apk");
        UpdateDailogActivity d = startWithNewerVersion(0);
        // In optional mode the right button starts the download.
        d.findViewById(R.id.rightBtn).performClick();
        runDownload();
        waitUntil(() -> "重新下载".equals(text(d.getWindow().getDecorView(), R.id.rightBtn)));
        assertTrue(ShadowToast.showedToast("下载失败"));
    }

    @Test
    public void optionalUpdateClosedResumesTheSplash() {
        UpdateDailogActivity d = startWithNewerVersion(0);
        assertEquals(View.VISIBLE, d.findViewById(R.id.select_btn_layout).getVisibility());
        // Optional mode shows the two-button row and hides the single update button.
        assertEquals(View.GONE, d.findViewById(R.id.update).getVisibility());
        d.findViewById(R.id.leftBtn).performClick();
        assertTrue(d.isFinishing());
        // The splash continues to login, because this test has not logged in.
        waitForStarted(LoginActivity.class);
    }

    /** Runs the service the dialog started, as the system would. */
    private void runDownload() {
        // Takes the next service the app started; the assert fails the test if it is not the
        // upgrade service.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpgradeAppIntentService.class.getName(), service.getComponent().getClassName());
        // create() then handleIntent() run the service's work on the test thread before returning.
        Robolectric.buildIntentService(UpgradeAppIntentService.class, service).create().handleIntent();
    }
}
