/*
 * Robolectric tests that drive the share flows from start to finish: a product poster from its
 * details screen, the live-room poster from a running live, and the platform picked on the live
 * prepare screen. Each test logs in as a merchant first. Where a share should go through, the test
 * marks the client package installed, then taps through the screens. It checks two things: what
 * ShareSDK.getShared recorded (platform, mini-program path, image file) and the shares records the
 * test server stored. The live tests share prepare, which resets the loopback messaging server and
 * picks the anchor before the live starts.
 */
package com.net.jiubao.merchants.share;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.jiubao.merchants.AppTestCase;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.bean.UserInfoBean;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.live.bean.AnchorBean;
import com.net.jiubao.merchants.live.bean.LiveBean;
import com.net.jiubao.merchants.live.bean.StartLiveInfoBean;
import com.net.jiubao.merchants.live.ui.activity.LiveActivity;
import com.net.jiubao.merchants.live.ui.activity.LivePrepareActivity;
import com.net.jiubao.merchants.share.ui.activity.LiveShareDailogActivity;
import com.net.jiubao.merchants.share.ui.activity.ShopShareDailogActivity;
import com.net.jiubao.merchants.store.ui.activity.ShopDetailsActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.netease.nimlib.sdk.LoopbackServer;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share a product poster, the live-room poster, the platform picker. */
public class ShareTest extends AppTestCase {

    /**
     * The merchant logged in before each test; its uId is the second part of every expected scene
     * string below.
     */
    private UserInfoBean user;

    /**
     * Runs before each test: logs in, then grants the storage and camera permissions so no test
     * starts without them.
     */
    @Before
    public void setUp() {
        user = loginAsMerchant();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    /**
     * Registers a bare PackageInfo carrying only the package name with the shadow package manager,
     * so a lookup of that package finds it; the test that skips this call sees the client missing.
     */
    static void install(String pkg) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /**
     * True once the test server holds a share record whose uid and type both match; tests poll it
     * with waitUntil because the record arrives some time after the share tap.
     */
    private boolean counted(String uid, String type) {
        return server.records("shares").stream().anyMatch(s -> s.get("uid").getAsString().equals(uid)
                && s.get("type").getAsString().equals(type));
    }

    @Test
    public void shareAProductPoster() {
        install("com.tencent.mm");
        // "w4001" is the product id the details screen loads; it comes back as the scene in the
        // expected mini-program path.
        ShopDetailsActivity d = launch(ShopDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShopDetailsActivity.class).putExtra("intent_extra_id", "w4001"));
        waitUntil(() -> d.findViewById(R.id.shareBnt).isShown());
        d.findViewById(R.id.shareBnt).performClick();
        // The dialog is launched with the intent the details screen actually started, so the
        // poster gets exactly the extras the app passed.
        ShopShareDailogActivity s = launch(ShopShareDailogActivity.class, waitForStarted(ShopShareDailogActivity.class));
        assertEquals("一口价 ¥ 1280", ((TextView) s.findViewById(R.id.price)).getText().toString());
        // the QR code comes from the picture host, in place of the 48 px placeholder
        ImageView qr = s.findViewById(R.id.qrcode);
        waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() > 48);

        // Taps are appended to ShareSDK.getShared in order, so this first share is index 0.
        s.findViewById(R.id.wx).performClick();
        waitUntil(() -> counted("w4001", "1"));
        List<Platform.ShareParams> shared = ShareSDK.getShared();
        assertEquals("Wechat", shared.get(0).getPlatform());
        // The scene is the product id, a comma, then the merchant's uId, e.g. "w4001," followed by
        // user.getuId().
        assertEquals("packageShop/pages/ware-detail/index?scene=w4001," + user.getuId(), shared.get(0).getWxPath());

        s.findViewById(R.id.wx_fc).performClick();
        // The second tap appends a second entry, so size 2 means the moments share is recorded;
        // its image path must name a non-empty file.
        waitUntil(() -> ShareSDK.getShared().size() == 2);
        assertEquals("WechatMoments", ShareSDK.getShared().get(1).getPlatform());
        assertTrue(new File(ShareSDK.getShared().get(1).getImagePath()).length() > 0);

        s.findViewById(R.id.share_save).performClick();
        waitForToast("图片已保存到相册");
        // The saved copy is found through the media-scanner broadcast; findFirst().get() fails the
        // test if none was sent, and the file's parent must be GlobalConstants.CAMERA_PATH.
        Uri scanned = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(b -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(b.getAction())).findFirst().get().getData();
        File copy = new File(scanned.getPath());
        assertEquals(new File(GlobalConstants.CAMERA_PATH), copy.getParentFile());
        assertTrue(copy.length() > 0);
    }

    /** The live prepare screen with the anchor picked and the commission set, as the seller fills it in. */
    private LivePrepareActivity prepare() {
        // Resetting first keeps logins and room messages from earlier tests out; then the user's
        // accid is logged in.
        LoopbackServer.reset();
        LoopbackServer.get().login(new LoginInfo(user.getAccid(), "nim_u1001"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        StartLiveInfoBean info = new StartLiveInfoBean();
        info.setSeedRoomName("云帆珠宝直播");
        info.setLiveTitle("和田玉专场");
        info.setShopname("云帆珠宝店");
        LivePrepareActivity p = launch(LivePrepareActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LivePrepareActivity.class).putExtra("intent_extra_bean", info));
        p.findViewById(R.id.anchor_layout).performClick();
        // anchor_layout starts a pick screen for a result; the test answers that intent directly
        // with an AnchorBean under the same extra key.
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        AnchorBean anchor = new AnchorBean();
        anchor.setId("v8001");
        anchor.setAnchorUid("acc_u1001");
        anchor.setVestName("玉姐");
        shadowOf(p).receiveResult(pick, 100, new Intent().putExtra("intent_extra_bean", anchor));
        // Drains the main looper so the result handler has applied the anchor before the screen is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return p;
    }

    @Test
    public void shareTheLiveRoomPoster() {
        install("com.tencent.mm");
        prepare().findViewById(R.id.commit).performClick();
        LiveActivity live = launch(LiveActivity.class, waitForStarted(LiveActivity.class));
        live.findViewById(R.id.shareBnt).performClick();
        Intent i = waitForStarted(LiveShareDailogActivity.class);
        // The anchor uid and room id come from the LiveBean the live screen handed to the share
        // dialog, not from the values set in prepare.
        String anchor = ((LiveBean) i.getSerializableExtra("intent_extra_bean")).getAnchoruid();
        LiveShareDailogActivity s = launch(LiveShareDailogActivity.class, i);
        s.findViewById(R.id.wx).performClick();
        // This poster is counted with share type "3", the product poster with "1"; the scene is
        // anchor uid, comma, merchant uId.
        waitUntil(() -> counted(anchor, "3"));
        assertEquals("pages/liveroom/index?scene=" + anchor + "," + user.getuId(), ShareSDK.getShared().get(0).getWxPath());
        String room = ((LiveBean) i.getSerializableExtra("intent_extra_bean")).getRoomid();
        // The share also posts a message into the live room, read back from the loopback server by
        // room id.
        waitUntil(() -> LoopbackServer.get().roomMessages(room).stream().anyMatch(m -> "分享了直播间".equals(m.getContent())));
    }

    /** The platform picked on the prepare screen is shared to before the live starts. */
    @Test
    public void shareThroughThePicker() {
        install("com.tencent.mm");
        LivePrepareActivity p = prepare();
        p.findViewById(R.id.share_wechat).performClick();
        p.findViewById(R.id.commit).performClick();
        waitForStarted(LiveActivity.class);
        Platform.ShareParams sp = ShareSDK.getShared().get(0);
        // The picked platform is shared as a mini program before the live screen starts;
        // "acc_u1001" is the anchor uid set in prepare.
        assertEquals(Platform.SHARE_WXMINIPROGRAM, sp.getShareType());
        assertEquals("pages/liveroom/index?scene=acc_u1001," + user.getuId(), sp.getWxPath());
    }

    /** Without the client app nothing is shared: a notice, and the live goes on. */
    @Test
    public void shareWithoutTheClientApp() {
        // No install call here, so the client lookup fails: the toast must show, the live still
        // starts, and ShareSDK records nothing.
        LivePrepareActivity p = prepare();
        p.findViewById(R.id.share_wechat).performClick();
        p.findViewById(R.id.commit).performClick();
        waitForToast("请先安装微信客户端");
        waitForStarted(LiveActivity.class);
        assertTrue(ShareSDK.getShared().isEmpty());
    }
}
