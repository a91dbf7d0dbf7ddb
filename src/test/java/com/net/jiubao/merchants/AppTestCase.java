/*
 * Gives the app's Robolectric tests a shared base. Before each test it resets the LoopbackServer,
 * ShareSDK and WXAPIFactory state and starts a BackendServer. It then writes that server's URL
 * into the app's preference file, and only after that does it create the application, which reads
 * the URL as it starts. After each test, settle() waits until no HTTP call, refresh or looper task
 * is pending, and then every EventBus subscriber is unregistered. The helpers build on waitUntil,
 * a loop that idles the main looper and polls a condition; this is how tests wait for replies
 * arriving on I/O threads, started activities and toasts. Other helpers walk views and fragments
 * depth first, launch activities, and store a logged-in user taken from the server's login reply.
 */
package com.net.jiubao.merchants;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.ui.activity.PhotoActivity;
import com.net.jiubao.merchants.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.merchants.base.utils.other.FastClickUtils;
import com.net.jiubao.merchants.server.BackendServer;
import com.netease.nimlib.sdk.LoopbackServer;
import com.qiniu.android.storage.UploadManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.sharesdk.framework.ShareSDK;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the program runs in Robolectric as it is (SampleApplication from the manifest), and
 * talks to the backend stand-in on loopback, freshly seeded for each test. The domain setting is on disk before the
 * app's process starts, as the app's own environment switch leaves it before its restart (save_domain_name in
 * SPUtils' file): the host creates the application only after that.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public abstract class AppTestCase {

    /**
     * Replaced by a new server in startBackend for every test; its baseUrl goes into the
     * preference file and the upload host, and loginAs and the subclasses read its records.
     */
    protected BackendServer server;

    @Before
    public void startBackend() throws IOException {
        // the outside services' stand-ins start each test empty
        LoopbackServer.reset();
        ShareSDK.clear();
        WXAPIFactory.clear();
        // Started before the preference file is written, because the file needs its baseUrl.
        server = BackendServer.start();
        // the app's data folder as the host lays it out ("<package>-dataDir"), before the app exists
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(R.class.getPackage().getName() + "-dataDir")
                .resolve("shared_prefs");
        // A new temp folder may have no shared_prefs yet, and Files.write would fail on a missing
        // parent directory.
        Files.createDirectories(prefs);
        // Files.write with no options creates the file or truncates an existing one, so each test
        // starts with exactly one entry in the format SharedPreferences reads.
        Files.write(prefs.resolve("spUtils.xml"), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <string name=\"save_domain_name\">" + server.baseUrl() + "</string>\n</map>\n")
                .getBytes(StandardCharsets.UTF_8));
        // Uploads go to the same backend under /qiniu/upload, so uploaded files land where the
        // tests can check them.
        UploadManager.setUploadHost(server.baseUrl() + "/qiniu/upload");
        // a new process: the utilities don't hold the last test's Application (the app reads its settings through them)
        ReflectionHelpers.setStaticField(Utils.class, "sApp", null);
        // Must stay last: with LazyApplication ON the application is built here, so it sees the
        // reset services, the new preference file and the cleared Utils field.
        RuntimeEnvironment.getApplication(); // the app's process starts: SampleApplication from the manifest
    }

    /** ButterKnife drops a tap that comes before the main looper has run since the last one (a static flag that
     * a looper reset between tests would leave set). */
    @Before
    public void tapsEnabled() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // the app's own guard against fast repeats keeps the last tap's time; a tap of an earlier test is no repeat
        ReflectionHelpers.setStaticField(FastClickUtils.class, "lastClickTime", 0L);
    }

    /** The screens of a test are left with it: replies still on their way land in this test, and none of its
     * screens hears the next test's events. */
    @After
    public void settleReplies() {
        // Called with no screens, so only the HTTP client and the looper are checked here, not any
        // refresh layout.
        settle();
        // Reads EventBus's private map of registered subscribers by reflection, since EventBus
        // offers no call that lists them.
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        // The keys are copied first because unregister removes entries from that same map;
        // iterating it directly would fail part way through.
        for (Object s : new ArrayList<>(subscribers.keySet())) {
            EventBus.getDefault().unregister(s);
        }
    }

    /** Idles the main looper until the condition holds (replies come on real I/O threads). */
    protected void waitUntil(Callable<Boolean> condition) {
        // Wall-clock deadline: with 20 ms sleeps between polls, the condition gets roughly 500
        // looks before the test fails.
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (System.currentTimeMillis() < end) {
                // Runs the tasks that I/O threads have posted by now, so a reply is handled before
                // the condition looks at the result.
                shadowOf(Looper.getMainLooper()).idle();
                // A null result counts as not met.
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                // Gives the I/O threads time to post work before the next idle.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition, or an interrupted sleep, fails the test with the
            // cause attached.
            throw new AssertionError(e);
        }
        // Reached only when the deadline passes without the condition ever holding.
        fail("condition not met in 10 s");
    }

    /** Waits until the app is at rest: every request of its OkHttp client answered and the reply handled on the main
     * looper, and each refresh layout of the screens back in state None (a finished refresh comes back after a
     * delay: the main looper's clock then moves on in small steps). It must hold for several looks in a row, as a
     * reply passes from an I/O thread to the main looper between two looks. */
    protected void settle(Activity... screens) {
        // A one-element array, because the lambda can only change state held in an effectively
        // final variable.
        int[] looks = {0};
        waitUntil(() -> {
            // While some refresh layout is still busy, the looper clock moves on 100 ms so a
            // delayed "refresh finished" post can run; once all are at rest, idleFor(0) runs only
            // the tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(resting(screens) ? 0 : 100));
            // The app's shared OkHttpClient, read from RxHttpUtils' static field on every look.
            OkHttpClient client = ReflectionHelpers.getStaticField(RxHttpUtils.class, "okClient");
            // Every connection in the pool being idle means no response body is still being read;
            // combined with no running calls and an idle looper, nothing is left in flight.
            boolean rest = resting(screens) && client.dispatcher().runningCallsCount() == 0
                    && client.connectionPool().idleConnectionCount() == client.connectionPool().connectionCount()
                    && shadowOf(Looper.getMainLooper()).isIdle();
            // Any look that is not at rest sets the count back to zero. Five looks in a row must
            // pass, with four 20 ms sleeps between them, so the app stays at rest for at least 80
            // ms.
            looks[0] = rest ? looks[0] + 1 : 0;
            return looks[0] == 5;
        });
    }

    /**
     * Returns true when no screens are given, so a bare settle() never waits on layouts.
     */
    private static boolean resting(Activity... screens) {
        for (Activity a : screens) {
            // Searches each screen's whole decor view, which reaches layouts nested inside
            // fragments as well.
            for (SmartRefreshLayout l : views(a.getWindow().getDecorView(), SmartRefreshLayout.class)) {
                if (l.getState() != RefreshState.None) return false;
            }
        }
        return true;
    }

    /** The views of this class under root, depth first. */
    protected static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        // The root itself is included, so the list order is the root first, then each child's
        // subtree in index order.
        if (type.isInstance(root)) found.add(type.cast(root));
        // For a view that is not a ViewGroup the loop never runs, which ends the recursion.
        for (int k = 0; root instanceof ViewGroup && k < ((ViewGroup) root).getChildCount(); k++) {
            found.addAll(views(((ViewGroup) root).getChildAt(k), type));
        }
        return found;
    }

    /** Waits for the next activity the app starts and returns its Intent. */
    protected Intent waitForStarted(Class<? extends Activity> activity) {
        // Holds the match found inside the lambda so it can be returned after waitUntil ends.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // getNextStartedActivity takes intents off the queue. Intents with no component, or
            // for another class, are dropped here, so a later wait cannot see them.
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (i != null && (i.getComponent() == null
                    || !i.getComponent().getClassName().equals(activity.getName()))) {
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            found[0] = i;
            return i != null;
        });
        return found[0];
    }

    /** Clicks as a person would: ButterKnife ignores a click until the main looper has run after the last one. */
    protected void tap(View view) {
        // Lets ButterKnife's posted re-enable run first; without it, a second tap right after a
        // first one would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The text of the TextView with this id under root. */
    protected static String text(View root, int id) {
        // Throws when the id is missing under root or the view found is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The view under root showing this text, depth first (null if none). */
    protected static View withText(View root, String text) {
        // Only a whole-text match counts; the first match in depth-first order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                View v = withText(((ViewGroup) root).getChildAt(k), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The fragment of this class anywhere under the activity (pages hold nested pages). */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        return fragment(activity.getSupportFragmentManager(), type);
    }

    /**
     * Each fragment is checked before the fragments nested in its child manager, and the first
     * match is returned; null comes back only when no manager holds the type.
     */
    private static <F extends Fragment> F fragment(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            F inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** In the photo viewer the app has just started, 保存 once the picture has loaded (the person allows storage);
     * waits for the album's toast. */
    protected void savePictureInViewer() {
        // Granted before the viewer starts, so saving needs no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // Robolectric records the viewer's start intent without creating the activity, so the test
        // takes that intent and builds the screen from it.
        View save = launch(PhotoActivity.class, waitForStarted(PhotoActivity.class)).findViewById(R.id.save);
        // The save button becomes enabled once the picture has loaded; clicking earlier would not
        // save.
        waitUntil(save::isEnabled);
        save.performClick();
        waitForToast("图片已保存到相册");
    }

    /** Waits for a toast with this text. */
    protected void waitForToast(String text) {
        waitUntil(() -> ShadowToast.showedToast(text));
    }

    protected <T extends Activity> T launch(Class<T> activity, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached before it is returned.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> activity) {
        // An explicit intent with no extras, for screens that need none.
        return launch(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    /** Stores the seeded merchant as logged in, with a session the backend issued (what LoginUtils.loginSuccess saves). */
    protected UserInfoBean loginAs(String phone) {
        // Parses the backend's login reply for this phone; setLogin(true) and save() then store it
        // as the current user before any screen reads it.
        UserInfoBean user = new Gson().fromJson(server.loginReply(phone), UserInfoBean.class);
        user.setLogin(true);
        user.save();
        return user;
    }

    protected UserInfoBean loginAsMerchant() {
        return loginAs(BackendServer.MERCHANT_PHONE);
    }
}
