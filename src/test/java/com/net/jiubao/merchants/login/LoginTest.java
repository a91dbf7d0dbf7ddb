/*
 * Covers the way into the app: the splash routing on the stored user, SMS-code and password login
 * including the customer-service role, input checks made before any request, the resend countdown,
 * the agreement link and the login feedback form. Tests that depend on the countdown swap the
 * RxJava computation scheduler for a TestScheduler and restore it in finally, so that time moves
 * only when the test advances it. The codes the backend stub issues are read back from the server
 * and typed into the code field digit by digit.
 */
package com.net.jiubao.merchants.login;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.net.jiubao.merchants.AppTestCase;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.ui.activity.ComWebActivity;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.edittext.PayEditText;
import com.net.jiubao.merchants.login.ui.activity.LoginActivity;
import com.net.jiubao.merchants.login.ui.activity.LoginFeedbackActivity;
import com.net.jiubao.merchants.login.ui.activity.PhoneSmsCodeActivity;
import com.net.jiubao.merchants.main.ui.activity.MainActivity;
import com.net.jiubao.merchants.main.ui.activity.ServiceMainActivity;
import com.net.jiubao.merchants.main.ui.activity.StartActivity;
import com.net.jiubao.merchants.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    @Before
    public void grantPhoneState() {
        // Granted before every test so that no permission request stops the splash or the login
        // screens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
    }

    /** The splash checks the version, then routes to login with no user stored, to main with one. */
    @Test
    public void startRoutesByStoredUser() {
        // No user is stored yet, so the splash goes to login.
        launch(StartActivity.class);
        waitForStarted(LoginActivity.class);

        // Storing a logged-in merchant changes the route of the next splash to the main screen.
        loginAsMerchant();
        launch(StartActivity.class);
        waitForStarted(MainActivity.class);
    }

    /** A splash left by back before its countdown ends opens nothing afterwards. */
    @Test
    public void splashLeftEarlyOpensNothing() {
        TestScheduler clock = new TestScheduler();
        // From here the splash countdown runs on the TestScheduler, so it moves only when the test
        // advances the clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();
            settle();
            splash.get().onBackPressed();
            // The splash is taken through pause, stop and destroy before its countdown can end, as
            // leaving it with back would do.
            splash.pause().stop().destroy();
            // Three seconds carry the clock past the countdown, so any start still pending would
            // fire now.
            clock.advanceTimeBy(3, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // Resets the handler so that later tests get the real computation scheduler even if an
            // assertion fails.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /**
     * Opens the login screen with the phone typed in and the agreement box set as asked, ready for
     * the login button.
     */
    private LoginActivity loginScreen(String phone, boolean agreed) {
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.phone)).setText(phone);
        ((CheckBox) login.findViewById(R.id.agree_protocol_checkbox)).setChecked(agreed);
        return login;
    }

    /** The code the backend sent logs the seller in, and the user is stored. */
    @Test
    public void smsCodeLogsIn() {
        // In its default mode the login button sends no password; it opens the code screen and
        // hands it the phone number.
        tap(loginScreen(BackendServer.MERCHANT_PHONE, true).findViewById(R.id.login));
        Intent sms = waitForStarted(PhoneSmsCodeActivity.class);
        assertEquals(BackendServer.MERCHANT_PHONE, sms.getStringExtra("intent_extra_name"));

        PhoneSmsCodeActivity screen = launch(PhoneSmsCodeActivity.class, sms);
        PayEditText code = screen.findViewById(R.id.PayEditText_pay);
        // Uses the code the backend stub last issued for this phone; there is no submit click,
        // since the screen goes on once the digits are typed.
        for (char c : server.lastSmsCode(BackendServer.MERCHANT_PHONE).toCharArray()) {
            code.add(String.valueOf(c));
        }
        waitForStarted(MainActivity.class);
        assertTrue(screen.isFinishing());
        assertTrue(UserUtils.isLogin());
        assertEquals(BackendServer.MERCHANT_PHONE, SPUtils.getInstance().getString("save_login_phone"));
    }

    /** A wrong code is refused with the backend's message; the customer-service role goes to its own home. */
    @Test
    public void smsLoginChecksCodeAndRole() {
        // Opens the code screen directly for the customer-service phone in login mode, the same
        // extras the login screen would pass.
        Intent sms = new Intent(RuntimeEnvironment.getApplication(), PhoneSmsCodeActivity.class)
                .putExtra("intent_extra_name", BackendServer.SERVICE_PHONE)
                .putExtra("intent_extra_enum", com.net.jiubao.merchants.base.enumstate.ComEnum.SmsCodeType.LOGIN);
        PhoneSmsCodeActivity screen = launch(PhoneSmsCodeActivity.class, sms);
        PayEditText code = screen.findViewById(R.id.PayEditText_pay);
        // Tapping the number asks the backend for a code, which arrives asynchronously, hence the
        // wait that follows.
        tap(screen.findViewById(R.id.phone_layout));
        waitUntil(() -> server.lastSmsCode(BackendServer.SERVICE_PHONE) != null);
        String right = server.lastSmsCode(BackendServer.SERVICE_PHONE);
        // Picks a code that cannot match: if the right code were 0000 the test types 1111,
        // otherwise 0000.
        String wrong = right.equals("0000") ? "1111" : "0000";
        for (char c : wrong.toCharArray()) {
            code.add(String.valueOf(c));
        }
        waitForToast("验证码错误");
        // A refused code stores no user.
        assertNull(UserUtils.getUserInfo());

        // The field must be emptied before the right code is typed, otherwise the new digits would
        // add to the wrong ones.
        code.removeAll();
        for (char c : right.toCharArray()) {
            code.add(String.valueOf(c));
        }
        waitForStarted(ServiceMainActivity.class);
    }

    /** A tap on the number during the countdown sends nothing; after it, a resend clears the typed digits,
     * issues a new code and counts down again. The countdown's clock is the computation scheduler's. */
    @Test
    public void resendIssuesNewCode() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            Intent sms = new Intent(RuntimeEnvironment.getApplication(), PhoneSmsCodeActivity.class)
                    .putExtra("intent_extra_name", BackendServer.MERCHANT_PHONE)
                    .putExtra("intent_extra_enum", com.net.jiubao.merchants.base.enumstate.ComEnum.SmsCodeType.LOGIN);
            PhoneSmsCodeActivity screen = launch(PhoneSmsCodeActivity.class, sms);
            TextView phone = screen.findViewById(R.id.phone);
            // Two seconds into the countdown, so a tap now falls inside it.
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            touch(phone);
            settle();
            // Runs the countdown ticks that are already due so that the label shows the current
            // second.
            clock.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            // Neither opening the screen nor tapping during the countdown has asked the backend
            // for a code.
            assertNull(server.lastSmsCode(BackendServer.MERCHANT_PHONE));
            // The label counts down from 60: two seconds advanced leaves 58.
            assertEquals("58秒内短信会到达手机 " + BackendServer.MERCHANT_PHONE, phone.getText().toString());

            // Sixty more seconds end the countdown, and the label falls back to the bare phone
            // number.
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(BackendServer.MERCHANT_PHONE, phone.getText().toString());
            PayEditText code = screen.findViewById(R.id.PayEditText_pay);
            code.add("1");
            touch(phone);
            settle();
            // The resend clears the digits typed before it, here the single 1.
            assertEquals(0, code.getText().length());
            assertNotNull(server.lastSmsCode(BackendServer.MERCHANT_PHONE));
            clock.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            // A new countdown starts from the full 60 seconds.
            assertEquals("60秒内短信会到达手机 " + BackendServer.MERCHANT_PHONE, phone.getText().toString());
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /** A finger's tap on this view, as the window hands it down from the top. */
    private void touch(View v) {
        // Layout must be finished first, or the view's position and size would still read zero.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Aims at the middle of the view in window coordinates: a view at (100, 200) that is 300
        // by 50 is touched at (250, 225).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up follows down by 50 ms at the same point, which makes the gesture a tap.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Phone and password log in; a wrong password shows the backend's message. */
    @Test
    public void passwordLogin() {
        LoginActivity login = loginScreen(BackendServer.MERCHANT_PHONE, true);
        // This switches the screen to password login, so the next login press sends the password
        // instead of asking for a code.
        tap(login.findViewById(R.id.login_type_layout));
        ((TextView) login.findViewById(R.id.pwd)).setText("wrong-pass");
        tap(login.findViewById(R.id.login));
        waitForToast("账号或密码错误");

        ((TextView) login.findViewById(R.id.pwd)).setText(BackendServer.SEED_PASSWORD);
        tap(login.findViewById(R.id.login));
        waitForStarted(MainActivity.class);
        UserInfoBean user = UserUtils.getUserInfo();
        assertTrue(user.isLogin());
    }

    /** Checks made before any request: agreement, phone length, empty password. */
    @Test
    public void loginChecksInput() {
        // The agreement is left unchecked, so the screen stops there before looking at anything
        // else.
        tap(loginScreen(BackendServer.MERCHANT_PHONE, false).findViewById(R.id.login));
        waitForToast("请先阅读并同意云帆商户协议和云帆用户隐私协议");

        // A seven-digit number fails the phone length check.
        loginScreen("1380013", true).findViewById(R.id.login).performClick();
        waitForToast("请输入正确的手机号");

        LoginActivity login = loginScreen(BackendServer.MERCHANT_PHONE, true);
        tap(login.findViewById(R.id.login_type_layout));
        tap(login.findViewById(R.id.login));
        waitForToast("请输入密码");
        // None of the three refusals reached the backend, so no code was issued.
        assertNull(server.lastSmsCode(BackendServer.MERCHANT_PHONE));
    }

    /** The agreement link opens the web screen on the agreement page. */
    @Test
    public void agreementOpensWebPage() {
        TextView protocol = launch(LoginActivity.class).findViewById(R.id.protocol);
        Spanned text = (Spanned) protocol.getText();
        // The first clickable span in the protocol text is the agreement link; it is invoked
        // directly instead of through a touch.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(protocol);
        assertEquals(GlobalConstants.HTML_AGREEMENT,
                waitForStarted(ComWebActivity.class).getStringExtra("intent_extra_url"));
    }

    /** A login problem is sent to the backend; a malformed phone is refused first. */
    @Test
    public void feedbackIsSent() {
        // The feedback form checks the phone before it sends anything, and the backend records the
        // content that is finally sent.
        LoginFeedbackActivity feedback = launch(LoginFeedbackActivity.class);
        ((TextView) feedback.findViewById(R.id.phone)).setText("1380");
        ((TextView) feedback.findViewById(R.id.desc)).setText("收不到验证码");
        // A four-digit phone fails the check, so nothing is sent yet.
        tap(feedback.findViewById(R.id.commit));
        waitForToast("请输入正确的手机号");

        ((TextView) feedback.findViewById(R.id.phone)).setText(BackendServer.MERCHANT_PHONE);
        tap(feedback.findViewById(R.id.commit));
        waitForToast("反馈提交成功，我们会尽快联系您");
        // The backend stub keeps the last feedback it received, which lets the test check what the
        // screen sent.
        assertEquals("收不到验证码", server.lastFeedback().get("content").getAsString());
    }
}
