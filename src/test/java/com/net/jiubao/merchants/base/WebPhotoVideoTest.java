/*
 * Robolectric tests that drive ComWebActivity through its WebView shadow and its JavaScript
 * bridge, the WeChat pay screen that a page starts, and VideoPlayActivity. Before each test, setUp
 * logs in as a merchant and grants the storage permissions. web() opens a page the way the app
 * does and returns the built activity. js() then calls bridge methods by reflection. Results are
 * read from the WebView shadow, the started intents, toasts, the test server's records and the
 * sent WeChat requests.
 */
package com.net.jiubao.merchants.base;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.net.jiubao.merchants.AppTestCase;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.ui.activity.ComWebActivity;
import com.net.jiubao.merchants.base.utils.other.ComWebUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.live.ui.activity.VideoPlayActivity;
import com.net.jiubao.merchants.live.ui.view.PlayController;
import com.net.jiubao.merchants.live.utils.LiveUtils;
import com.net.jiubao.merchants.login.ui.activity.LoginActivity;
import com.net.jiubao.merchants.wxapi.WXPayEntryActivity;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page, WeChat pay from a page, a video, forced logout on -6 (photos: ShopDetailsTest). */
public class WebPhotoVideoTest extends AppTestCase {

    @Before
    public void setUp() {
        loginAsMerchant();
        // Granted on the Robolectric application itself, so every activity these tests start
        // passes any check of these two permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    private ComWebActivity web(String url) {
        ComWebUtils.goToComWeb(RuntimeEnvironment.getApplication(), url);
        // The intent that ComWebUtils started is captured and used to build the activity, so the
        // activity gets the extras the app put in.
        ComWebActivity w = launch(ComWebActivity.class, waitForStarted(ComWebActivity.class));
        // A WebView reports the page it starts to load; Robolectric's does not.
        page(w).getWebViewClient().onPageStarted(w.findViewById(R.id.webView), url, null);
        return w;
    }

    /**
     * The shadow exposes the last loaded URL, the back history, the registered JavaScript objects
     * and the clients, none of which a real WebView hands out.
     */
    private static ShadowWebView page(ComWebActivity w) {
        return shadowOf((WebView) w.findViewById(R.id.webView));
    }

    /** The page calls the app's JS object "android". */
    private static void js(ComWebActivity w, String method, String arg) throws Exception {
        // This is the object the activity registered under the name "android", the same one the
        // page's script reaches.
        Object bridge = page(w).getJavascriptInterface("android");
        // getMethod finds only public methods with exactly one String parameter, so every bridge
        // method called here takes its argument as a string, even an empty one.
        Method m = bridge.getClass().getMethod(method, String.class);
        // A public method of a class that is not public still throws IllegalAccessException when
        // called reflectively from another package, unless it is made accessible first.
        m.setAccessible(true);
        // Anything the bridge method throws arrives wrapped in InvocationTargetException and fails
        // the test through the throws clause.
        m.invoke(bridge, arg);
    }

    @Test
    public void webPageTitleHistoryAndBridge() throws Exception {
        String url = GlobalConstants.HTML_PAYMENT + "t";
        ComWebActivity w = web(url);
        assertEquals(url, page(w).getLastLoadedUrl());
        js(w, "tellNativeTitleName", "金币充值");
        // Polls instead of asserting at once, so a title set on a later turn of the looper still
        // passes.
        waitUntil(() -> "金币充值".contentEquals(((TextView) w.findViewById(R.id.toolbar_title_tv)).getText()));

        // With two entries in the history the WebView can go back, so the back key should step
        // back in the page rather than close the screen.
        page(w).pushEntryToHistory(url);
        page(w).pushEntryToHistory(url + "&page=2");
        // true means the activity consumed the key; the shadow counts exactly one goBack and the
        // screen stays open.
        assertTrue(w.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, page(w).getGoBackInvocations());
        assertFalse(w.isFinishing());
        // The bridge's goBack closes the screen even though the page history could still go back,
        // unlike the back key above.
        js(w, "goBack", "");
        waitUntil(w::isFinishing);
    }

    @Test
    public void payFromAPageEndsUnpaidUnlessPaid() throws Exception {
        ComWebActivity w = web(GlobalConstants.HTML_PAYMENT);
        js(w, "callNativeInsurance", "{\"money\":\"100\"}");
        // The pay screen is built from the intent the bridge call started; with no payment made it
        // shows the cancel toast and leaves the page where it was.
        launch(WXPayEntryActivity.class, waitForStarted(WXPayEntryActivity.class));
        waitForToast("支付已取消");
        assertEquals(GlobalConstants.HTML_PAYMENT, page(w).getLastLoadedUrl());
        assertEquals("100", server.records("payments").get(0).get("amount").getAsString());
        // The prepay id that WeChat received must be the one the server recorded for that same
        // order of 100.
        assertEquals(server.records("payments").get(0).get("prepayid").getAsString(), WXAPIFactory.getSent().get(0).prepayId);

        // After payNext, the second order of 50 ends with the page running toFromGoldShopIndex()
        // instead of staying on the payment page.
        WXAPIFactory.payNext();
        js(w, "callNativeInsurance", "{\"money\":\"50\"}");
        launch(WXPayEntryActivity.class, waitForStarted(WXPayEntryActivity.class));
        waitUntil(() -> "javascript:toFromGoldShopIndex()".equals(page(w).getLastLoadedUrl()));
    }

    @Test
    public void playAVideo() {
        LiveUtils.startVideo(RuntimeEnvironment.getApplication(), server.baseUrl() + "/video/v1.mp4");
        VideoPlayActivity v = launch(VideoPlayActivity.class, waitForStarted(VideoPlayActivity.class));
        PLVideoTextureView video = v.findViewById(R.id.PLVideoView);
        View start = v.findViewById(R.id.bt_start);
        waitUntil(video::isPlaying);
        assertEquals(View.GONE, start.getVisibility());
        // A finger lifted at (1, 1) is enough to bring up the controller, which is the video
        // view's first child.
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        PlayController controller = (PlayController) video.getChildAt(0);
        assertTrue(controller.isShowing());
        // The controller's first child acts as pause: playback stops and the separate start button
        // shows again.
        controller.getChildAt(0).performClick();
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, start.getVisibility());
        // Playback that reaches its end also brings the start button back, without any tap.
        video.finishPlayback();
        waitUntil(() -> start.getVisibility() == View.VISIBLE);
    }

    @Test
    public void expiredSessionLogsOut() throws Exception {
        ComWebActivity w = web(GlobalConstants.HTML_PAYMENT);
        // From here on the server refuses the session, so the first request the bridge sets off is
        // the one that logs the merchant out.
        server.expireSessions();
        js(w, "callNativeInsurance", "{\"money\":\"100\"}");
        waitForStarted(LoginActivity.class);
        waitForToast("登录已过期，请重新登录");
        // The page is closed and the stored login is cleared as well, not just replaced by the
        // login screen.
        assertTrue(w.isFinishing());
        assertFalse(UserUtils.isLogin());
    }

    /** A download and links outside http leave the page for the system; a wrong amount asks for no payment. */
    @Test
    public void otherLinksAndWrongAmounts() throws Exception {
        ComWebActivity w = web(GlobalConstants.HTML_PAYMENT);
        WebView view = w.findViewById(R.id.webView);
        // The arguments are url, user agent, content disposition, MIME type and a content length
        // of 1; only the URL has to reach the started intent.
        page(w).getDownloadListener().onDownloadStart("https://a.example/app.apk", "", "", "application/octet-stream", 1);
        assertEquals("https://a.example/app.apk", shadowOf(w).getNextStartedActivity().getDataString());
        // true means the app handles the weixin: link itself, here by an ACTION_VIEW intent to the
        // system.
        assertTrue(page(w).getWebViewClient().shouldOverrideUrlLoading(view, "weixin://wxpay/bizpayurl?pr=1"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(w).getNextStartedActivity().getAction());
        // false lets the WebView load an https link itself, so no intent is started for it.
        assertFalse(page(w).getWebViewClient().shouldOverrideUrlLoading(view, "https://a.example/next"));
        js(w, "callNativeInsurance", "{\"money\":\"0\"}");
        waitForToast("金额错误");
        // An amount of 0 is refused before any request reaches WeChat, so the list of sent
        // requests stays empty.
        assertTrue(WXAPIFactory.getSent().isEmpty());
    }
}
