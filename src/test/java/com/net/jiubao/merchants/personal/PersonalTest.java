/*
 * Runs the personal-area screens end to end against the backend. It covers settings and the cache,
 * logout online and offline, the password change and the login after it, the policy pages, the
 * hidden environment switch, and the editors for sex, avatar, nickname, signature and live banner.
 * Screens are reached the way the user reaches them, through fromSettings and fromAccount, which
 * tap a row and launch the Intent it started. Results are checked three ways: toasts, the user
 * stored on the device through UserUtils, and the account or live-room records the backend keeps.
 */
package com.net.jiubao.merchants.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.jiubao.merchants.AppTestCase;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.ui.activity.ComWebActivity;
import com.net.jiubao.merchants.base.utils.other.FastClickUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.login.ui.activity.LoginActivity;
import com.net.jiubao.merchants.main.BaseApplication;
import com.net.jiubao.merchants.main.ui.activity.MainActivity;
import com.net.jiubao.merchants.personal.ui.activity.AccountManageActivity;
import com.net.jiubao.merchants.personal.ui.activity.EditLiveBannerActivity;
import com.net.jiubao.merchants.personal.ui.activity.EditNicknameActivity;
import com.net.jiubao.merchants.personal.ui.activity.EditPasswordActivity;
import com.net.jiubao.merchants.personal.ui.activity.EditSignActivity;
import com.net.jiubao.merchants.personal.ui.activity.SettingActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.security.Permission;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.plugins.RxJavaPlugins;

import static com.net.jiubao.merchants.server.BackendServer.MERCHANT_PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal jobs: settings, logout, password, policy pages, environment switch, account, banner. */
public class PersonalTest extends AppTestCase {

    /**
     * The decor view of the dialog shown last; each call looks it up again, so it follows a newly
     * opened dialog.
     */
    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Sets text through TextView, which also covers EditText fields.
     */
    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Opens a row of the settings screen and the screen it starts. */
    private <T extends Activity> T fromSettings(int row, Class<T> screen) {
        tap(launch(SettingActivity.class).findViewById(row));
        return launch(screen, waitForStarted(screen));
    }

    /** Opens a row of the account screen (from the settings) and the editor it starts. */
    private <T extends Activity> T fromAccount(int row, Class<T> editor) {
        // The account screen is itself launched from settings each time, so the editor is reached
        // along the full path.
        tap(fromSettings(R.id.account_manage_layout, AccountManageActivity.class).findViewById(row));
        return launch(editor, waitForStarted(editor));
    }

    /** The version is shown; clearing the cache flags the web cache to be cleared. */
    @Test
    public void settingsShowVersionAndClearCache() {
        SettingActivity s = launch(SettingActivity.class);
        assertEquals("V2.8.5", text(s, R.id.version));
        tap(s.findViewById(R.id.clear_memory));
        waitForToast("清除完成");
        // The flag is a static field on BaseApplication, so it can be read without any screen.
        assertTrue(BaseApplication.WEBVIEW_CLEAR_CACHE);
    }

    /** After confirming, the session ends on the backend, IM and push forget the user, login opens. */
    @Test
    public void logoutEndsSessionAndClearsUser() {
        UserInfoBean user = loginAsMerchant();
        // The alias is set first so that its clearing by the logout can be seen.
        JPushInterface.setAlias(RuntimeEnvironment.getApplication(), 1, user.getuId());
        SettingActivity s = launch(SettingActivity.class);
        tap(s.findViewById(R.id.setting_logout));
        assertEquals("您确定要退出久宝助手吗？", text(dialog(), R.id.content_text));
        tap(dialog().findViewById(R.id.rightBtn));
        waitForStarted(LoginActivity.class);
        assertNull(UserUtils.getUserInfo());
        assertNull(JPushInterface.getAlias());

        // Putting the old user back on the device shows that the session ended on the backend: the
        // next request answers with the expired-login toast.
        user.save();
        fromSettings(R.id.live_banner_layout, EditLiveBannerActivity.class);
        waitForToast("登录已过期，请重新登录");
    }

    /** The SMS code and a valid new password change it; the new password then logs in. */
    @Test
    public void changePasswordThenLogInWithIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        loginAsMerchant();
        EditPasswordActivity e = fromAccount(R.id.update_pwd_layout, EditPasswordActivity.class);
        assertEquals(MERCHANT_PHONE, text(e, R.id.phone));
        tap(e.findViewById(R.id.vertify_code));
        // The SMS code is read from the backend once it has been sent, as the user would read it
        // from the phone.
        waitUntil(() -> server.lastSmsCode(MERCHANT_PHONE) != null);
        type(e, R.id.code, server.lastSmsCode(MERCHANT_PHONE));
        type(e, R.id.pwd, "jade2026x");
        type(e, R.id.reset_pwd, "jade2026y");
        tap(e.findViewById(R.id.common_reset_pw_finish));
        // The checks run in order: a mismatch first, then the letters-only 8-character jadeonly,
        // then jade2026, which mixes letters and digits and is accepted.
        waitForToast("两次设置的密码不一致");
        type(e, R.id.pwd, "jadeonly");
        type(e, R.id.reset_pwd, "jadeonly");
        tap(e.findViewById(R.id.common_reset_pw_finish));
        waitForToast("请输入8-12位英文，数字的密码");
        type(e, R.id.pwd, "jade2026");
        type(e, R.id.reset_pwd, "jade2026");
        tap(e.findViewById(R.id.common_reset_pw_finish));
        waitForStarted(LoginActivity.class);
        // A successful change logs the user out on the device and opens login.
        assertNull(UserUtils.getUserInfo());

        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.phone, MERCHANT_PHONE);
        ((CheckBox) login.findViewById(R.id.agree_protocol_checkbox)).setChecked(true);
        tap(login.findViewById(R.id.login_type_layout));
        type(login, R.id.pwd, "jade2026");
        tap(login.findViewById(R.id.login));
        waitForStarted(MainActivity.class);
    }

    /** The policy, agreement and contact pages; the privacy policy comes from the assets when offline. */
    @Test
    public void policyPages() {
        SettingActivity s = launch(SettingActivity.class);
        int[] rows = {R.id.privacy_layout, R.id.merchant_agreement_layout, R.id.contact_us};
        String[] urls = {GlobalConstants.HTML_PRIVACY, GlobalConstants.HTML_AGREEMENT, GlobalConstants.HTML_PROTOCOL_CONTACT_US};
        for (int i = 0; i < rows.length; i++) {
            tap(s.findViewById(rows[i]));
            // Each row starts the web screen with its own URL in intent_extra_url.
            assertEquals(urls[i], waitForStarted(ComWebActivity.class).getStringExtra("intent_extra_url"));
        }
        // With no active network, the privacy row points at the bundled asset page instead.
        shadowOf((ConnectivityManager) s.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(s.findViewById(R.id.privacy_layout));
        assertEquals("file:///android_asset/privacy.html",
                waitForStarted(ComWebActivity.class).getStringExtra("intent_extra_url"));
    }

    /** Many taps on the version tell the environment; on the logo they switch it, clear the data and exit. */
    @Test
    public void debugBuildSwitchesEnvironment() {
        loginAsMerchant();
        SettingActivity s = launch(SettingActivity.class);
        for (int id : new int[]{R.id.version, R.id.logo}) {
            // After sixteen taps, lastClickTime is reset so the seventeenth tap counts as a fresh
            // click past FastClickUtils' guard.
            for (int i = 0; i < 16; i++) tap(s.findViewById(id));
            // the person waits out the 5 s debounce
            ReflectionHelpers.setStaticField(FastClickUtils.class, "lastClickTime", 0L);
            tap(s.findViewById(id));
            // the run's domain (the backend stand-in) is not the development host
            if (id == R.id.version) assertEquals("当前环境为：正式环境", text(dialog(), R.id.content_text));
        }
        // After the logo taps, the dialog offers the switch to the test environment.
        assertEquals("您确定要切换到测试环境吗？", text(dialog(), R.id.content_text));
        boolean[] exited = {false};
        SecurityManager before = System.getSecurityManager();
        // System.exit is intercepted: checkPermission allows everything else, while checkExit
        // records the exit and throws so the test run survives.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = true;
                throw new SecurityException("exit " + status);
            }
        });
        RxJavaPlugins.setErrorHandler(e -> { }); // the refused exit, where the process would have ended
        try {
            tap(dialog().findViewById(R.id.rightBtn));
            waitUntil(() -> exited[0]);
        } finally {
            // The old security manager and error handler are restored even when the wait fails, so
            // later tests run normally.
            System.setSecurityManager(before);
            RxJavaPlugins.setErrorHandler(null);
        }
        // The chosen domain is saved under save_domain_name and the stored user is gone.
        assertEquals(GlobalConstants.DEBUG_HOST_URL, SPUtils.getInstance().getString("save_domain_name"));
        assertNull(UserUtils.getUserInfo());
    }

    /** The account screen draws the stored user; sex changes on the backend; a camera shot is cropped,
     * compressed and uploaded as the avatar. */
    @Test
    public void accountChangesSexAndAvatar() throws Exception {
        loginAsMerchant();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AccountManageActivity a = fromSettings(R.id.account_manage_layout, AccountManageActivity.class);
        assertEquals("云帆珠宝", text(a, R.id.user_name));
        assertEquals("男", text(a, R.id.sex));
        tap(a.findViewById(R.id.sex_layout));
        tap(dialog().findViewById(R.id.two_layout));
        waitForToast("性别修改成功");
        assertEquals("女", text(a, R.id.sex));
        // two_layout gives 女 on screen and sex 2 on the backend record.
        assertEquals(2, server.record("accounts", "uId", UserUtils.getUserId()).get("sex").getAsInt());

        tap(a.findViewById(R.id.avatar_layout));
        tap(dialog().findViewById(R.id.one_layout));
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        // The photo option starts the camera for request code 909.
        assertEquals(909, camera.requestCode);
        File shot = new File(a.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A blank 40×30 PNG written to the cache is returned as the shot, in PictureSelector's
            // result format.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(shot.getPath());
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        // The crop screen is set up with the Intent the account screen started, and its result is
        // forwarded back by hand.
        UCropActivity c = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(a).receiveResult(crop.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        // The upload has finished once the stored archive path differs from the seeded one.
        waitUntil(() -> !"img/u1001.png".equals(UserUtils.getUserInfo().getArchivePath()));
        // the backend keeps it: the next login brings the new avatar
        String uploaded = UserUtils.getUserInfo().getArchivePath();
        assertEquals(uploaded, loginAsMerchant().getArchivePath());
    }

    /** The nickname is checked for length, then submitted and stored. */
    @Test
    public void nicknameIsCheckedAndSubmitted() {
        loginAsMerchant();
        EditNicknameActivity n = fromAccount(R.id.name_layout, EditNicknameActivity.class);
        assertEquals("云帆珠宝", text(n, R.id.nickname));
        // Eleven characters, one over the limit, are refused; three are accepted.
        type(n, R.id.nickname, "一二三四五六七八九十一");
        tap(n.findViewById(R.id.ok));
        waitForToast("昵称最多只能设置10字符");
        type(n, R.id.nickname, "玉缘阁");
        tap(n.findViewById(R.id.ok));
        waitForToast("您的昵称已提交审核，请耐心等待");
        // Success finishes the editor and updates both the stored user and the backend record.
        assertTrue(n.isFinishing());
        assertEquals("玉缘阁", UserUtils.getUserInfo().getNickName());
        assertEquals("玉缘阁", server.record("accounts", "uId", UserUtils.getUserId()).get("nickName").getAsString());
    }

    /** The signature is counted, must not be empty, and is saved with the sex kept. */
    @Test
    public void signatureIsSaved() {
        loginAsMerchant();
        EditSignActivity s = fromAccount(R.id.sign_layout, EditSignActivity.class);
        // The counter starts at 4, the length of the stored signature, and shows 7 for the new
        // text.
        assertEquals("4", text(s, R.id.count));
        // A single space counts as empty.
        type(s, R.id.sign, " ");
        tap(s.findViewById(R.id.ok));
        waitForToast("个性签名设置不能为空");
        type(s, R.id.sign, "和田玉只卖真货");
        assertEquals("7", text(s, R.id.count));
        tap(s.findViewById(R.id.ok));
        waitForToast("个性签名修改成功");
        assertTrue(s.isFinishing());
        assertEquals("和田玉只卖真货", server.record("accounts", "uId", UserUtils.getUserId()).get("trades").getAsString());
        // Saving the signature leaves the stored sex at 1.
        assertEquals(1, UserUtils.getUserInfo().getSex());
    }

    /** The banner text is prefilled from the backend, must not be empty, and is saved. */
    @Test
    public void liveBannerIsPrefilledAndSaved() {
        loginAsMerchant();
        EditLiveBannerActivity b = fromSettings(R.id.live_banner_layout, EditLiveBannerActivity.class);
        waitUntil(() -> "关注主播领优惠券".equals(text(b, R.id.content_text)));
        // The counter shows 8, the length of the prefilled banner text.
        assertEquals("8", text(b, R.id.count));
        type(b, R.id.content_text, "");
        tap(b.findViewById(R.id.ok));
        waitForToast("内容不能为空");
        type(b, R.id.content_text, "今晚八点开播");
        tap(b.findViewById(R.id.ok));
        waitForToast("保存成功");
        assertTrue(b.isFinishing());
        // The banner is stored on the live-room record keyed by the account's accid.
        assertEquals("今晚八点开播", server.record("liveRooms", "liveUid", UserUtils.getAccid()).get("advertContent").getAsString());
    }

    /** Password change rules: finishing needs all three fields; a code the backend did not send is refused, nothing changes. */
    @Test
    public void passwordNeedsAllFieldsAndTheSentCode() {
        loginAsMerchant();
        EditPasswordActivity e = launch(EditPasswordActivity.class);
        type(e, R.id.pwd, "jade2026");
        type(e, R.id.reset_pwd, "jade2026");
        // With the code empty, the finish button stays disabled even though both passwords are
        // filled.
        assertFalse(e.findViewById(R.id.common_reset_pw_finish).isEnabled());
        type(e, R.id.code, "0000");
        tap(e.findViewById(R.id.common_reset_pw_finish));
        // A code the backend did not send is refused, and the user stays logged in.
        waitForToast("验证码错误");
        assertNotNull(UserUtils.getUserInfo());
    }

    /** Logout offline: no logout request goes out; the user is cleared here, and the session stays valid. */
    @Test
    public void logoutOfflineClearsOnlyLocally() {
        UserInfoBean user = loginAsMerchant();
        SettingActivity s = launch(SettingActivity.class);
        // With no network, logout makes no backend call.
        shadowOf((ConnectivityManager) s.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(s.findViewById(R.id.setting_logout));
        tap(dialog().findViewById(R.id.rightBtn));
        waitForStarted(LoginActivity.class);
        assertNull(UserUtils.getUserInfo());
        // Restoring the user shows the session still works: the banner loads its text from the
        // backend.
        user.save();
        EditLiveBannerActivity b = fromSettings(R.id.live_banner_layout, EditLiveBannerActivity.class);
        waitUntil(() -> "关注主播领优惠券".equals(text(b, R.id.content_text)));
    }

    /** Text with emoji is dropped silently by the editors; choosing the sex already stored sends nothing. */
    @Test
    public void emojiAndUnchangedSexSendNothing() {
        loginAsMerchant();
        tap(fromSettings(R.id.account_manage_layout, AccountManageActivity.class).findViewById(R.id.sex_layout));
        // one_layout picks the sex already stored, so nothing is sent.
        tap(dialog().findViewById(R.id.one_layout));
        EditNicknameActivity n = fromAccount(R.id.name_layout, EditNicknameActivity.class);
        // Both texts end in an emoji character, which the editors drop without a toast.
        type(n, R.id.nickname, "玉\uD83D\uDE00");
        tap(n.findViewById(R.id.ok));
        EditSignActivity g = fromAccount(R.id.sign_layout, EditSignActivity.class);
        type(g, R.id.sign, "好\u2764");
        tap(g.findViewById(R.id.ok));
        // settle lets every request finish, so a toast count of zero shows that none of the three
        // actions reported anything.
        settle();
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(n.isFinishing() || g.isFinishing());
        JsonObject account = server.record("accounts", "uId", UserUtils.getUserId());
        assertEquals("云帆珠宝", account.get("nickName").getAsString());
        // The backend still holds the original nickname and signature.
        assertEquals("诚信经营", account.get("trades").getAsString());
    }
}
