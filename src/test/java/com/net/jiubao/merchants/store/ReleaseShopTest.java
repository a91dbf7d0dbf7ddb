/*
 * Robolectric tests of the product release flow, which runs across two screens. On the info screen
 * the seller sets the title, pictures, category and properties; on the type screen they set the
 * sale type, prices and times, then release the product or save it as a draft. fillBasics drives
 * the info screen and leaves the shared fields manage, info, type and typeScreen pointing at the
 * live screens. field, set, release and saveDraft all act on type, so fillBasics must run first,
 * and a later fillBasics in the same test replaces every field. Each test checks the product
 * stored in the server's wares records, and often the list it shows up on in the manage screen.
 */
package com.net.jiubao.merchants.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.share.ui.activity.ShopShareDailogActivity;
import com.net.jiubao.merchants.store.bean.ShopBean;
import com.net.jiubao.merchants.store.ui.activity.BrokerageScaleSetActivity;
import com.net.jiubao.merchants.store.ui.activity.ReleaseShopInfoActivity;
import com.net.jiubao.merchants.store.ui.activity.ReleaseShopTypeActivity;
import com.net.jiubao.merchants.store.ui.activity.ShopDetailsActivity;
import com.net.jiubao.merchants.store.ui.activity.ShopDraftBoxActivity;
import com.net.jiubao.merchants.store.ui.activity.ShopManageActivity;
import com.net.jiubao.merchants.store.ui.fragment.*;
import com.net.jiubao.merchants.store.ui.view.ReleaseUpperLimitDialog;
import com.net.jiubao.merchants.store.ui.view.RoleDialog;
import com.qiniu.android.storage.UploadManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Release a product of each type, save a draft, edit one, set the commission. */
public class ReleaseShopTest extends ShopTestCase {

    /**
     * Set by fillBasics and typeScreen and overwritten on every call; helpers read these rather
     * than taking parameters.
     */
    private ShopManageActivity manage;
    private ReleaseShopInfoActivity info;
    private ReleaseShopTypeActivity type;
    /**
     * The controller is kept so a test can drive the type screen's lifecycle, as setTheCommission
     * does with pause and resume.
     */
    private ActivityController<ReleaseShopTypeActivity> typeScreen;

    /**
     * Grants camera and storage before each test, used by the album picks and the picture and
     * video files written below.
     */
    @Before
    public void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
    }

    /** 发布商品 on the product screen, title, one album picture, category 和田玉/手镯 with its properties. */
    private void fillBasics(String title) throws Exception {
        fillBasics(title, false);
    }

    /**
     * Walks the info screen's checks in order: an empty title is refused first, then a title with
     * no picture; only then are the picture, the optional video, the category and a property
     * filled and next pressed.
     */
    private void fillBasics(String title, boolean video) throws Exception {
        manage = open(ShopManageActivity.class, "s2001");
        slowTap(manage.findViewById(R.id.release_shop));
        info = launch(ReleaseShopInfoActivity.class, waitForStarted(ReleaseShopInfoActivity.class));
        info.findViewById(R.id.next).performClick();
        waitForToast("宝贝描述不可为空");
        ((TextView) info.findViewById(R.id.name_desc)).setText(title);
        info.findViewById(R.id.next).performClick();
        waitForToast("主图要求上传1-9张图片");

        // A 40 by 30 PNG written into the public DCIM folder becomes the album's first item, the
        // one pickFromAlbum picks.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "jade.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Tile 0 takes main pictures; "完成(1/9)" is the confirm label with one of nine allowed
        // pictures chosen.
        pickFromAlbum(0, "完成(1/9)");
        if (video) pickVideo(dcim);

        // The tap is repeated on every poll until a dialog is showing, so a first tap made before
        // the category dialog can open does not fail the test.
        waitUntil(() -> {
            info.findViewById(R.id.type_layout).performClick();
            return ShadowDialog.getLatestDialog().isShowing();
        });
        withText(dialog(), "确定").performClick();
        // Accepting the category dialog's defaults gives this two-level title.
        assertEquals("和田玉  手镯", ((TextView) info.findViewById(R.id.type_title)).getText().toString());
        ViewGroup props = info.findViewById(R.id.dynamic_property_layout);
        ((TextView) props.getChildAt(0).findViewById(R.id.value)).setText("56");
        info.findViewById(R.id.next).performClick();
        typeScreen(waitForStarted(ReleaseShopTypeActivity.class));
    }

    /** A 8 s clip from the album (the add-video tile): its cover is the first frame. */
    private void pickVideo(File dcim) throws Exception {
        // 2048 zero bytes make the file; the shadow retriever supplies a duration of 8000 ms (8 s)
        // and a 40 by 30 frame at time 0. videoGoesUpThroughQiniu later expects an upload of
        // exactly 2048 bytes.
        File clip = new File(dcim, "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]);
        }
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 0, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        // Tile 2 adds the video; no confirm label is given, so no confirm button is pressed.
        pickFromAlbum(2, null);
        // its cover is compressed on an I/O thread, and the release sends the compressed one
        waitUntil(() -> !TextUtils.isEmpty(ReflectionHelpers.<ShopBean>getField(info, "shopBean").getVideoPic()));
    }

    /** Opens the album from a tile of the upload grid and picks its first item (several: then confirms). */
    private void pickFromAlbum(int tile, String done) {
        // Taps the tile, chooses the dialog's two_layout option, then takes the intent the info
        // screen started for a result.
        row(info.findViewById(R.id.upload_recycle), tile).findViewById(R.id.cover).performClick();
        dialog().findViewById(R.id.two_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // The picker is built from that intent and its first album row is clicked; its result
        // intent goes back to the info screen as RESULT_OK, as returning from it would.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick.intent).setup().get();
        ListView album = views(picker.getWindow().getDecorView(), ListView.class).get(0);
        album.performItemClick(album.getAdapter().getView(0, null, album), 0, 0);
        if (done != null) withText(picker.getWindow().getDecorView(), done).performClick();
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private void typeScreen(Intent intent) {
        // Built through a controller rather than launch so the controller is kept; the wait ends
        // once getPublishWareRoleBeanList(0) answers true.
        typeScreen = Robolectric.buildActivity(ReleaseShopTypeActivity.class, intent).setup();
        type = typeScreen.get();
        waitUntil(() -> type.getPublishWareRoleBeanList(0));
    }

    /** Publishes, waits for the success toast and the product stored in the shop. */
    private JsonObject release(String title, String payState) throws Exception {
        // Clears earlier toasts so a success toast left by saveDraft or a former release cannot
        // end the wait below.
        ShadowToast.reset();
        slowTap(field(R.id.releaseBtn));
        waitForToast("操作成功");
        JsonObject w = ware(title);
        assertEquals(payState, w.get("payState").getAsString());
        // The first main picture's stored value must begin with "upload/", so a local file path
        // would fail this check.
        assertTrue(w.get("fivePicture").getAsJsonArray().get(0).getAsJsonObject().get("value").getAsString().startsWith("upload/"));
        return w;
    }

    private JsonObject ware(String title) {
        // Returns the first stored product with this title, or null when there is none, which the
        // refusal test relies on.
        for (JsonObject w : server.records("wares")) if (title.equals(w.get("wareTitle").getAsString())) return w;
        return null;
    }

    /** Lists the new product on its tab once the release has refreshed the lists. */
    private void listed(int page, Class<? extends Fragment> list, String title) {
        ((ViewPager) manage.findViewById(R.id.mPager)).setCurrentItem(page);
        waitUntil(() -> titles(fragment(manage, list)).contains(title));
    }

    /** Picks a choice of the time or deposit dialog and answers its text. */
    private String pickTime(int list, int position) {
        // Waits for the dialog, then reads the row's text before clicking it, so the caller can
        // check which choice was made.
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        TextView choice = row(dialog().findViewById(list), position).findViewById(R.id.name);
        String text = choice.getText().toString();
        choice.performClick();
        return text;
    }

    /** A tap on a button the app guards against fast repeats (FastClickUtils: up to 1.5 s since the last tap). */
    private void slowTap(View v) throws InterruptedException {
        // 1600 ms is 100 ms past the 1.5 s window, so each guarded tap counts even right after the
        // previous one.
        Thread.sleep(1600);
        tap(v);
    }

    private View field(int id) {
        return type.findViewById(id);
    }

    private void set(int id, String value) {
        ((TextView) type.findViewById(id)).setText(value);
    }

    @Test
    public void releaseAnAuction() throws Exception {
        fillBasics("和田玉手镯拍卖");
        // A release with no cut time set is refused first.
        slowTap(field(R.id.releaseBtn));
        waitForToast("请选择截拍时间");
        slowTap(field(R.id.start_layout));
        assertEquals("00:00", pickTime(R.id.tomorrow_recycler, 0));
        // 86,400,000 ms is one day, so this is the day after today in "yyyy-MM-dd" plus " 00:00",
        // matching tomorrow's row 0.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400_000)) + " 00:00";
        assertEquals(tomorrow, ((TextView) field(R.id.start_date)).getText().toString());
        slowTap(field(R.id.cut_shot_time_layout));
        assertEquals("5分钟", pickTime(R.id.fast_recycler, 0));
        assertEquals("开拍后5分钟", ((TextView) field(R.id.cut_shot_time)).getText().toString());
        // Fast row 0 gave a 5-minute cut; deposit row 3 gives 50.
        field(R.id.ensure_price_layout).performClick();
        assertEquals("50", pickTime(R.id.fast_recycler, 3));
        set(R.id.start_price, "300");
        JsonObject w = release("和田玉手镯拍卖", "1");
        // An auction is expected as wareType 5; auctionEndTime stays absent because the cut is a
        // duration, and only its digits are compared, e.g. "开拍后5分钟" reduces to "5".
        assertEquals(5, w.get("wareType").getAsInt());
        assertEquals("300", w.get("actStartPrice").getAsString());
        assertEquals("50", w.get("actDepositPrice").getAsString());
        assertEquals(tomorrow, w.get("auctionStartTime").getAsString());
        assertNull(w.get("auctionEndTime"));
        assertEquals("5", w.get("auctionDuration").getAsString().replaceAll("\\D", ""));
        assertTrue(w.get("property").getAsString().contains("56"));
        assertTrue(info.isFinishing() && type.isFinishing());
        listed(0, ShopAutioningFragment.class, "和田玉手镯拍卖");
        // its row reads its own cut, the start plus the duration
        Fragment bidding = fragment(manage, ShopAutioningFragment.class);
        View row = row(list(bidding), titles(bidding).indexOf("和田玉手镯拍卖"));
        // The row's cut is the start plus the duration: substring(0, 11) keeps the date and its
        // space, and 00:00 plus 5 minutes gives 00:05.
        assertEquals("截拍时间 " + tomorrow.substring(0, 11) + "00:05", ((TextView) row.findViewById(R.id.date_txt)).getText().toString());
        // on sale it can be shared: its details offer 分享, and the poster reads its start price
        ShopDetailsActivity d = open(ShopDetailsActivity.class, w.get("uid").getAsString());
        waitUntil(() -> d.findViewById(R.id.shareBnt).isShown());
        d.findViewById(R.id.shareBnt).performClick();
        ShopShareDailogActivity poster = launch(ShopShareDailogActivity.class, waitForStarted(ShopShareDailogActivity.class));
        // The auction's poster shows its start price, 300, rather than a fixed price.
        assertEquals("¥ 300 起", text(poster, R.id.price));
    }

    @Test
    public void videoGoesUpThroughQiniu() throws Exception {
        fillBasics("视频手镯", true);
        field(R.id.ordinary_tv).performClick();
        set(R.id.unitprice, "880");
        // A closed upload path makes the video upload fail, so this release toasts failure; the
        // open path then lets the same screen release.
        UploadManager.setUploadHost(server.baseUrl() + "/qiniu/closed");
        slowTap(field(R.id.releaseBtn));
        waitForToast("发布失败");
        UploadManager.setUploadHost(server.baseUrl() + "/qiniu/upload");
        JsonObject w = release("视频手镯", "1");
        // The video URL must fit the server's pattern with a numeric file name, and the cover must
        // be stored under "upload/".
        assertTrue(w.get("videoUrl").getAsString().matches("http://127.0.0.1/video/v\\d+\\.mp4"));
        assertTrue(w.get("videoPic").getAsString().startsWith("upload/"));
        JsonObject clip = null;
        // Keeps the last qiniu upload record; its size must equal the 2048 bytes written in
        // pickVideo.
        for (JsonObject u : server.records("uploads")) if ("qiniu".equals(u.get("kind").getAsString())) clip = u;
        assertEquals(2048, clip.get("size").getAsInt());
    }

    @Test
    public void releaseAtAFixedPrice() throws Exception {
        fillBasics("一口价手镯");
        field(R.id.ordinary_tv).performClick();
        set(R.id.marketprice, "900");
        slowTap(field(R.id.releaseBtn));
        // With only the market price filled in, the release stops at the missing unit price.
        waitForToast("请输入久宝价");
        set(R.id.unitprice, "680");
        // After a release: once the list's refreshes (the page switch's and the event's) are answered, a load
        // more brings the second page: all 18 fixed-price products show
        assertEquals(1, release("一口价手镯", "1").get("wareType").getAsInt());
        // Page 4 holds the fixed-price list; settle lets its refreshes finish before the load more
        // is triggered.
        listed(4, ShopRecommendFragment.class, "一口价手镯");
        settle(manage);
        Fragment fixed = fragment(manage, ShopRecommendFragment.class);
        ((SmartRefreshLayout) fixed.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> titles(fixed).size() == 18);
    }

    @Test
    public void releaseABargain() throws Exception {
        fillBasics("砍价手镯");
        field(R.id.bargain_tv).performClick();
        set(R.id.unitprice, "200");
        slowTap(field(R.id.releaseBtn));
        // For a bargain the unit price alone is refused; the market price is asked for next.
        waitForToast("请输入市场价");
        set(R.id.marketprice, "300");
        field(R.id.bargain_type_layout).performClick();
        dialog().findViewById(R.id.one_layout).performClick();
        assertEquals("约30刀砍完", ((TextView) field(R.id.cut_count_one)).getText().toString());
        // The first bargain mode is stored with type "0", and the product shows on page 1.
        JsonObject w = release("砍价手镯", "1");
        assertEquals("0", w.get("type").getAsString());
        listed(1, ShopBargainWaitFragment.class, "砍价手镯");

        // a draft cut in part keeps its mode and amount when edited
        fillBasics("部分砍价草稿");
        field(R.id.bargain_tv).performClick();
        set(R.id.unitprice, "200");
        set(R.id.marketprice, "300");
        field(R.id.bargain_type_layout).performClick();
        dialog().findViewById(R.id.two_layout).performClick();
        set(R.id.can_bargin_price, "50");
        saveDraft();
        // The draft reopens from the draft box, and next leads to a fresh type screen that must
        // show the saved mode and amount.
        info = launch(ReleaseShopInfoActivity.class, editDraft("部分砍价草稿"));
        info.findViewById(R.id.next).performClick();
        typeScreen(waitForStarted(ReleaseShopTypeActivity.class));
        assertEquals("砍一部分直接购买", ((TextView) field(R.id.bargain_type)).getText().toString());
        assertEquals("50", ((TextView) field(R.id.can_bargin_price)).getText().toString());
    }

    @Test
    public void releaseASeckill() throws Exception {
        fillBasics("秒杀手镯");
        field(R.id.limited_time_tv).performClick();
        set(R.id.unitprice, "99");
        set(R.id.marketprice, "199");
        slowTap(field(R.id.releaseBtn));
        // Both prices are set, so the seckill release stops at the missing start time.
        waitForToast("请输入开始时间");
        field(R.id.start_time).performClick();
        // The dialog's third NumberPicker moves one step past its current value, with notify set
        // so the dialog hears it; the end time dialog is accepted as offered.
        NumberPicker day = views(dialog(), NumberPicker.class).get(2);
        ReflectionHelpers.callInstanceMethod(day, "setValueInternal", ClassParameter.from(int.class, day.getValue() + 1),
                ClassParameter.from(boolean.class, true));
        withText(dialog(), "确定").performClick();
        field(R.id.end_time).performClick();
        withText(dialog(), "确定").performClick();
        // A seckill is expected as wareType 2 and listed on page 2.
        assertEquals(2, release("秒杀手镯", "1").get("wareType").getAsInt());
        listed(2, ShopLimitedTimeFragment.class, "秒杀手镯");
    }

    @Test
    public void releaseForNewcomersOnceAllowed() throws Exception {
        fillBasics("新人手镯");
        field(R.id.newcomer_tv).performClick();
        // Before the role is granted, the newcomer type opens a dialog instead of switching.
        assertTrue(shows(dialog(), "400-000-0000"));
        // Turning ifPublish on for the type-2 role, then rebuilding the type screen from its own
        // intent, fetches the roles again; the wait ends when getPublishWareRoleBeanList(2)
        // answers true.
        server.record("publishRoles", "type", "2").addProperty("ifPublish", 1);
        typeScreen(type.getIntent());
        waitUntil(() -> type.getPublishWareRoleBeanList(2));
        field(R.id.newcomer_tv).performClick();
        set(R.id.unitprice, "9.9");
        slowTap(field(R.id.releaseBtn));
        waitForToast("请输入市场价");
        set(R.id.marketprice, "99");
        // A newcomer product is expected as wareType 3 and listed on page 3.
        assertEquals(3, release("新人手镯", "1").get("wareType").getAsInt());
        listed(3, ShopNewcomerFragment.class, "新人手镯");
    }

    @Test
    public void saveADraftThenEditIt() throws Exception {
        fillBasics("草稿手镯");
        field(R.id.ordinary_tv).performClick();
        set(R.id.unitprice, "520");
        saveDraft();
        JsonObject w = ware("草稿手镯");
        // A saved draft is stored with payState "0"; release checks for "1".
        assertEquals("0", w.get("payState").getAsString());

        Intent edit = editDraft("草稿手镯");
        // The edit intent carries the draft's ShopBean, and the edited release keeps its uid, so
        // the draft is updated rather than stored anew.
        assertEquals(w.get("uid").getAsString(), ((ShopBean) edit.getSerializableExtra("intent_extra_bean")).getUid());
        info = launch(ReleaseShopInfoActivity.class, edit);
        assertEquals("编辑宝贝", ((TextView) info.findViewById(R.id.toolbar_title_tv)).getText().toString());
        assertEquals("和田玉  手镯", ((TextView) info.findViewById(R.id.type_title)).getText().toString());
        ((TextView) info.findViewById(R.id.name_desc)).setText("草稿手镯(改)");
        info.findViewById(R.id.next).performClick();
        typeScreen(waitForStarted(ReleaseShopTypeActivity.class));
        assertEquals("520", ((TextView) field(R.id.unitprice)).getText().toString());
        JsonObject edited = release("草稿手镯(改)", "1");
        assertEquals(w.get("uid").getAsString(), edited.get("uid").getAsString());

        // an auction draft with a fixed cut: its edit shows its own start and cut, and an unchanged release keeps them
        fillBasics("拍卖草稿");
        slowTap(field(R.id.start_layout));
        // Tomorrow row 4 reads 15:00 and today row 1 reads 17:00; a fixed cut is stored as
        // auctionEndTime with exactly the field's text.
        assertEquals("15:00", pickTime(R.id.tomorrow_recycler, 4));
        slowTap(field(R.id.cut_shot_time_layout));
        assertEquals("17:00", pickTime(R.id.today_recycler, 1));
        String start = ((TextView) field(R.id.start_date)).getText().toString();
        String cut = ((TextView) field(R.id.cut_shot_time)).getText().toString();
        saveDraft();
        info = launch(ReleaseShopInfoActivity.class, editDraft("拍卖草稿"));
        info.findViewById(R.id.next).performClick();
        typeScreen(waitForStarted(ReleaseShopTypeActivity.class));
        assertEquals(start, ((TextView) field(R.id.start_date)).getText().toString());
        assertEquals(cut, ((TextView) field(R.id.cut_shot_time)).getText().toString());
        JsonObject auction = release("拍卖草稿", "1");
        assertEquals(start, auction.get("auctionStartTime").getAsString());
        assertEquals(cut, auction.get("auctionEndTime").getAsString());

        // an auction draft whose cut is a duration keeps it through an unchanged release
        fillBasics("限时拍卖草稿");
        slowTap(field(R.id.start_layout));
        // Tomorrow row 4 again, so start, taken from the previous draft, is expected here too; a
        // duration cut is stored in auctionDuration with timeType 2.
        pickTime(R.id.tomorrow_recycler, 4);
        slowTap(field(R.id.cut_shot_time_layout));
        assertEquals("10分钟", pickTime(R.id.fast_recycler, 1));
        saveDraft();
        info = launch(ReleaseShopInfoActivity.class, editDraft("限时拍卖草稿"));
        info.findViewById(R.id.next).performClick();
        typeScreen(waitForStarted(ReleaseShopTypeActivity.class));
        assertEquals("开拍后10分钟", ((TextView) field(R.id.cut_shot_time)).getText().toString());
        JsonObject timed = release("限时拍卖草稿", "1");
        assertEquals(2, timed.get("timeType").getAsInt());
        assertEquals("开拍后10分钟", timed.get("auctionDuration").getAsString());
        assertEquals(start, timed.get("auctionStartTime").getAsString());
    }

    /** Saves the type screen as a draft from its menu. */
    private void saveDraft() {
        // Clears toasts so the wait below needs this save's own success toast.
        ShadowToast.reset();
        ((Toolbar) type.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_title, 0);
        confirm("确认是否要保存编辑的内容?");
        waitForToast("操作成功");
    }

    /** Opens a draft of the shop from 草稿箱 and answers the edit screen's intent. */
    private Intent editDraft(String title) {
        // Opens the draft box for shop s2001 with the info screen as context, taps the row with
        // this title, and returns the edit intent that tap starts.
        ShopDraftBoxActivity box = launch(ShopDraftBoxActivity.class, new Intent(info, ShopDraftBoxActivity.class)
                .putExtra("intent_extra_id", "s2001"));
        Fragment drafts = fragment(box, ShopDraftBoxFragment.class);
        waitUntil(() -> titles(drafts).contains(title));
        row(list(drafts), titles(drafts).indexOf(title)).findViewById(R.id.item).performClick();
        return waitForStarted(ReleaseShopInfoActivity.class);
    }

    @Test
    public void setTheCommission() throws Exception {
        fillBasics("佣金手镯");
        field(R.id.ordinary_tv).performClick();
        field(R.id.brokerage_scale_layout).performClick();
        BrokerageScaleSetActivity set = launch(BrokerageScaleSetActivity.class, waitForStarted(BrokerageScaleSetActivity.class));
        TextView rate = set.findViewById(R.id.brokerage_scale);
        // 31 lies outside the 5 to 30 range the toast names, so commit is refused; 12 is accepted
        // and the rate screen finishes.
        rate.setText("31");
        set.findViewById(R.id.commit).performClick();
        waitForToast("请输入范围5%-30%佣金比例");
        rate.setText("12");
        set.findViewById(R.id.commit).performClick();
        assertTrue(set.isFinishing());
        // Pausing and resuming the type screen, as returning to it would, makes its field show 12.
        typeScreen.pause().resume();
        assertEquals("12", ((TextView) field(R.id.brokerage_scale)).getText().toString());
        set(R.id.unitprice, "100");
        assertEquals("12", release("佣金手镯", "1").get("commissionRate").getAsString());
    }

    @Test
    public void releaseRefusedAtTheLimitOrWithoutTheRole() throws Exception {
        fillBasics("超限手镯");
        field(R.id.ordinary_tv).performClick();
        set(R.id.unitprice, "100");
        // A shop limit of 0 makes the release open the upper-limit dialog; with the type-0 role's
        // ifPublish then off, the next tap opens the role dialog, and no product is stored either
        // time.
        server.record("shops", "shopUid", "s2001").addProperty("wareLimit", 0);
        slowTap(field(R.id.releaseBtn));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ReleaseUpperLimitDialog);
        server.record("publishRoles", "type", "0").addProperty("ifPublish", 0);
        slowTap(field(R.id.releaseBtn));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RoleDialog);
        assertNull(ware("超限手镯"));
    }

    /** The dialog last shown, laid out (its views attached, as a tap finds them). */
    private static View dialog() {
        // Drains the main looper so a dialog just requested is shown and laid out; the assertion
        // fails the test when no dialog has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d.getWindow().getDecorView();
    }
}
