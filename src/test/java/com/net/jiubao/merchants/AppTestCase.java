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

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.utils.other.FastClickUtils;
import com.net.jiubao.merchants.base.library.rxhttp.RxUrlManager;
import com.net.jiubao.merchants.server.BackendServer;
import com.netease.nimlib.sdk.LoopbackServer;
import com.qiniu.android.storage.UploadManager;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.sharesdk.framework.ShareSDK;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the program runs in Robolectric as it is (SampleApplication from the manifest), and
 * talks to the backend stand-in, started here for each test on loopback. The domain setting is written and
 * applied the way the app's own domain switch does it (save_domain_name, then RxUrlManager).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected BackendServer server;

    @Before
    public void startBackend() {
        // the outside services' stand-ins start each test empty
        LoopbackServer.reset();
        ShareSDK.clear();
        WXAPIFactory.clear();
        server = BackendServer.start();
        SPUtils.getInstance().put("save_domain_name", server.baseUrl());
        RxUrlManager.getInstance().clear().setUrl(server.baseUrl());
        UploadManager.setUploadHost(server.baseUrl() + "/qiniu/upload");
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
    public void stopBackend() throws InterruptedException {
        for (int k = 0; k < 10; k++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        for (Object s : new ArrayList<>(subscribers.keySet())) {
            EventBus.getDefault().unregister(s);
        }
        server.stop();
    }

    /** Idles the main looper until the condition holds (replies come on real I/O threads). */
    protected void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in 10 s");
    }

    /** Waits for the next activity the app starts and returns its Intent. */
    protected Intent waitForStarted(Class<? extends Activity> activity) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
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
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The text of the TextView with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The view under root showing this text, depth first (null if none). */
    protected static View withText(View root, String text) {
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

    /** Waits for a toast with this text. */
    protected void waitForToast(String text) {
        waitUntil(() -> ShadowToast.showedToast(text));
    }

    protected <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    /** Stores the seeded merchant as logged in, with a session the backend issued (what LoginUtils.loginSuccess saves). */
    protected UserInfoBean loginAs(String phone) {
        UserInfoBean user = new Gson().fromJson(server.loginReply(phone), UserInfoBean.class);
        user.setLogin(true);
        user.save();
        return user;
    }

    protected UserInfoBean loginAsMerchant() {
        return loginAs(BackendServer.MERCHANT_PHONE);
    }
}
