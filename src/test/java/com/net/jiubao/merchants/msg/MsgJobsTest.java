/*
 * Checks messaging against the IM loopback. Incoming messages are injected with
 * LoopbackServer.receive*, and sent ones are read back from its per-account message list. Each
 * test first reaches IM login, either through a home activity's resume or directly through
 * imLogin, then opens the message tab, a chat, search or notices. Screens are inspected through
 * texts(), which flattens visible TextViews into "a|b|" strings, and through row(), which scrolls
 * a RecyclerView until a row holding a given text is bound. Started activities are caught with
 * waitForStarted and, where the test goes on inside them, launched with the same intent.
 */
package com.net.jiubao.merchants.msg;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.net.jiubao.merchants.AppTestCase;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.utils.other.GuideUtils;
import com.net.jiubao.merchants.base.utils.other.NimLoginUserUtils;
import com.net.jiubao.merchants.base.utils.other.NimManagerUtils;
import com.net.jiubao.merchants.main.ui.activity.MainActivity;
import com.net.jiubao.merchants.main.ui.activity.ServiceMainActivity;
import com.net.jiubao.merchants.msg.ui.activity.ChatActivity;
import com.net.jiubao.merchants.msg.ui.activity.SearchChatActivity;
import com.net.jiubao.merchants.msg.ui.frgament.NoticeFragment;
import com.net.jiubao.merchants.msg.ui.frgament.PrivateChatFragment;
import com.net.jiubao.merchants.msg.utils.ChatUtils;
import com.net.jiubao.merchants.server.BackendServer;
import com.netease.nimlib.sdk.LoopbackServer;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.luck.picture.lib.PictureSelectorActivity;
import com.net.jiubao.merchants.base.enumstate.ChatItemEnum;
import com.net.jiubao.merchants.base.ui.activity.ComWebActivity;
import com.net.jiubao.merchants.live.ui.activity.LiveAccountManageActivity;
import com.net.jiubao.merchants.msg.adapter.ChatAdapter;
import com.net.jiubao.merchants.order.ui.activity.OrderDetailsActivity;
import com.net.jiubao.merchants.store.ui.activity.ShopDetailsActivity;
import com.net.jiubao.merchants.store.ui.activity.StoreEditActivity;
import org.robolectric.shadows.ShadowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message tab, chat, media, search, notices and the unread badge. */
public class MsgJobsTest extends AppTestCase {
    /**
     * The buyer's IM account; its nickname appears as 买家小王 in the expected texts.
     */
    private static final String BUYER = "acc_b3001";

    /** The merchant's home after login (its privacy page seen); its resume logs in to IM. */
    private MainActivity merchantHome() {
        GuideUtils.saveGuide(ComEnum.Guide.PRIVACY);
        loginAsMerchant();
        MainActivity main = launch(MainActivity.class);
        // The home's resume starts IM login asynchronously, so the tests wait for it before
        // injecting messages.
        waitUntil(NimLoginUserUtils::isNimLogin);
        return main;
    }

    /** The merchant logged in to the app and, as the homes' resume does, to IM. */
    private void imLogin() {
        loginAsMerchant();
        // Starts the same IM login a home's resume would, without opening a home.
        NimManagerUtils.nimCheckLogin();
        waitUntil(NimLoginUserUtils::isNimLogin);
    }

    /** The message tab's page 0 (私信) or 1 (通知). */
    private View msgPage(MainActivity main, int page) {
        ((ViewGroup) main.findViewById(R.id.bottomNavigatorView)).getChildAt(2).performClick();
        // Index 2 of the bottom navigator is the message tab, whose fragment is then found by tag.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("TabMsgFragment");
        ((android.support.v4.view.ViewPager) tab.getView().findViewById(R.id.mPager)).setCurrentItem(page);
        // Idling lets the pager create its page fragments before they are searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // Matches the exact class: page 0 is the private-chat list and page 1 the notices.
            if (f.getClass() == (page == 0 ? PrivateChatFragment.class : NoticeFragment.class)) return f.getView();
        }
        throw new AssertionError("no page " + page);
    }

    static String texts(View v) {
        // GONE and INVISIBLE subtrees both contribute nothing.
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder b = new StringBuilder();
        // Every visible text is followed by '|'. A row with 买家小王 then 在吗 gives "买家小王|在吗|", which
        // is why assertions look for "买家小王|在吗".
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** The list row showing this text (the list scrolls to it). */
    static View row(View page, String text) {
        // Uses the first RecyclerView found under the page.
        RecyclerView list = views(page, RecyclerView.class).get(0);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // Only attached rows are children, so each position is scrolled to and laid out by
            // idling before the visible children are checked.
            list.scrollToPosition(p);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        // Fails once every position has been tried without a match.
        throw new AssertionError("no row " + text);
    }

    private ChatActivity openChat(String account) {
        ChatUtils.startChat(RuntimeEnvironment.getApplication(), account);
        // Launches the chat with the intent ChatUtils started, so the account extra arrives as it
        // would in the app.
        ChatActivity chat = launch(ChatActivity.class, waitForStarted(ChatActivity.class));
        ChatAdapter rows = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.chat_recycleView)).getAdapter();
        // Waits until the adapter's last row begins with 保护隐私, which these tests take as the chat
        // having finished loading.
        waitUntil(() -> rows.getItemCount() > 0 && rows.getItem(rows.getItemCount() - 1).getContent().startsWith("保护隐私"));
        return chat;
    }

    private static IMMessage last(String account) {
        // Throws if nothing has been exchanged with that account yet.
        List<IMMessage> list = LoopbackServer.get().messages(account);
        return list.get(list.size() - 1);
    }

    @Test
    public void contactListOpensChat() {
        MainActivity main = merchantHome();
        // The message arrives before the tab is opened, so the contact list must already show it.
        LoopbackServer.get().receiveText(BUYER, "在吗");
        View page = msgPage(main, 0);
        waitUntil(() -> texts(page).contains("买家小王|在吗"));
        // all_layout is the row's clickable area.
        row(page, "买家小王").findViewById(R.id.all_layout).performClick();
        assertEquals(BUYER, waitForStarted(ChatActivity.class).getStringExtra("intent_extra_id"));
    }

    @Test
    public void chatHistorySendReceiveEmoji() {
        imLogin();
        LoopbackServer.get().receiveText(BUYER, "还有货吗");
        ChatActivity chat = openChat(BUYER);
        View screen = chat.getWindow().getDecorView();
        assertTrue(texts(screen).contains("买家小王|"));
        assertTrue(texts(screen).contains("还有货吗"));

        // The send button stays hidden while the input is empty.
        assertEquals(View.GONE, chat.findViewById(R.id.send).getVisibility());
        chat.findViewById(R.id.emoji_btn).performClick();
        chat.findViewById(R.id.emoji_send).performClick();
        // Sending from the emoji panel with empty input only shows a toast.
        waitForToast("不能发送空消息~");

        EditText input = chat.findViewById(R.id.input_msg);
        input.setText("有的");
        // Puts the cursor after the two characters, so the emoji is inserted at the end.
        input.setSelection(2);
        GridView grid = chat.findViewById(R.id.emoji_grid);
        // The first emoji cell inserts [微笑] at the cursor, giving 有的[微笑].
        grid.performItemClick(null, 0, 0);
        chat.findViewById(R.id.send).performClick();
        // Checks what actually reached the loopback, not just the screen.
        waitUntil(() -> "有的[微笑]".equals(last(BUYER).getContent()));
        waitUntil(() -> texts(screen).contains("有的"));

        LoopbackServer.get().receiveText(BUYER, "好的，下单了");
        waitUntil(() -> texts(screen).contains("好的，下单了"));
    }

    /** A buyer's goods card for an auction nobody has bid on yet: price "起", and a tap opens the product. */
    @Test
    public void auctionCardOpensProduct() {
        imLogin();
        Map<String, Object> card = new HashMap<>();
        // Custom-message fields. Good_Type 4 with no bids is shown as the price followed by 起, for
        // example "199 起".
        card.put("MessageCustomType", "1");
        card.put("Good_Uid", "w4001");
        card.put("Good_Name", "和田玉平安扣");
        card.put("Good_Price", "199");
        card.put("Good_Type", "4");
        LoopbackServer.get().receiveCustom(BUYER, card);
        ChatActivity chat = openChat(BUYER);
        View screen = chat.getWindow().getDecorView();
        assertTrue(texts(screen).contains("199 起"));
        // conten_layout is the card's tappable area.
        row(screen, "和田玉平安扣").findViewById(R.id.conten_layout).performClick();
        assertEquals("w4001", waitForStarted(ShopDetailsActivity.class).getStringExtra("intent_extra_id"));
    }

    /** From a chat: a buyer's picture opens in the viewer, and 保存 stores it from the backend's picture host. */
    @Test
    public void saveABuyersPicture() {
        imLogin();
        LoopbackServer.get().receiveImage(BUYER, GlobalConstants.HOST_URL_IMG + "img/b3001.png");
        openChat(BUYER).findViewById(R.id.img).performClick();
        savePictureInViewer();
    }

    @Test
    public void sendPhotoAndVideo() throws Exception {
        imLogin();
        // Granted up front, so the picker opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        // Creates one picture and one video, so the picker has media to list.
        file(Environment.DIRECTORY_DCIM, "a.jpg");
        file(Environment.DIRECTORY_MOVIES, "b.mp4");
        ChatActivity chat = openChat(BUYER);
        chat.findViewById(R.id.more_opt_btn).performClick();
        albumPick(chat, "a.jpg");
        // Waits by message count: 1 after the photo, 2 after the video.
        waitUntil(() -> LoopbackServer.get().messages(BUYER).size() == 1);
        assertEquals(MsgTypeEnum.image, last(BUYER).getMsgType());
        albumPick(chat, "b.mp4");
        waitUntil(() -> LoopbackServer.get().messages(BUYER).size() == 2);
        assertEquals(MsgTypeEnum.video, last(BUYER).getMsgType());
        ChatAdapter rows = (ChatAdapter) ((RecyclerView) chat.findViewById(R.id.chat_recycleView)).getAdapter();
        // Waits until the last row has been rebound with file type 2 before its item type is
        // checked.
        waitUntil(() -> rows.getItem(rows.getItemCount() - 1).getFileType() == 2);
        assertEquals(ChatItemEnum.SEND_VIDEO, rows.getItem(rows.getItemCount() - 1).getType());
        // The photo sent first is now the second-to-last row.
        assertEquals(ChatItemEnum.SEND_IMG, rows.getItem(rows.getItemCount() - 2).getType());
    }

    /** 相册: the picker lists the device's media; a tap on the file picks it and returns to the chat. */
    private void albumPick(ChatActivity chat, String name) {
        shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife's debounce lets the next click through
        chat.findViewById(R.id.send_photo).performClick();
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        // Polls until a start-for-result with request code 188, the picker's request, appears.
        waitUntil(() -> (pick[0] = shadowOf(chat).getNextStartedActivityForResult()) != null && pick[0].requestCode == 188);
        // The picker is built from the chat's own intent, as the system would start it.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick[0].intent).setup().get();
        ListView list = views(picker.findViewById(android.R.id.content), ListView.class).get(0);
        for (int i = 0; i < list.getCount(); i++) {
            // Items are compared by equality with the file name; each matching item is clicked.
            if (name.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
        // Hands the picker's result back to the chat as onActivityResult would be called.
        shadowOf(chat).receiveResult(pick[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void file(String dir, String name) throws Exception {
        // The directory may not exist under test storage, so it is created first.
        File d = Environment.getExternalStoragePublicDirectory(dir);
        d.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(d, name))) {
            // Writes a 2048-byte file, so the media is not empty.
            out.write(new byte[2048]);
        }
    }

    @Test
    public void serviceHomeSearchesBuyers() {
        // The service role's home searches all buyers instead of filtering its own contacts.
        loginAs(BackendServer.SERVICE_PHONE);
        FragmentActivity home = launch(ServiceMainActivity.class);
        waitUntil(NimLoginUserUtils::isNimLogin);
        LoopbackServer.get().receiveText(BUYER, "客服你好");
        View page = home.getSupportFragmentManager().findFragmentByTag("PrivateChatFragment").getView();
        waitUntil(() -> texts(page).contains("买家小王|客服你好"));
        page.findViewById(R.id.search_layout).performClick();
        Intent i = waitForStarted(SearchChatActivity.class);
        // The search is opened with this flag set to true from the service home.
        assertTrue(i.getBooleanExtra("intent_extra_boolean", false));
        SearchChatActivity search = launch(SearchChatActivity.class, i);
        // An empty query only shows a toast.
        search.findViewById(R.id.searchBtn).performClick();
        waitForToast("请输入昵称、手机号进行搜索");
        ((EditText) search.findViewById(R.id.search_edit)).setText("13700000002");
        // A phone number matches buyer acc_b3002, whose nickname is 玉石爱好者.
        search.findViewById(R.id.searchBtn).performClick();
        View screen = search.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("玉石爱好者"));
        row(screen, "玉石爱好者").findViewById(R.id.all_layout).performClick();
        assertEquals("acc_b3002", waitForStarted(ChatActivity.class).getStringExtra("intent_extra_id"));
    }

    @Test
    public void merchantSearchFiltersContacts() {
        MainActivity main = merchantHome();
        LoopbackServer.get().receiveText(BUYER, "在吗");
        LoopbackServer.get().receiveText("acc_b3002", "包邮吗");
        View page = msgPage(main, 0);
        // Waits for the second contact before searching, so both are in the list.
        waitUntil(() -> texts(page).contains("玉石爱好者"));
        page.findViewById(R.id.search_layout).performClick();
        SearchChatActivity search = launch(SearchChatActivity.class, waitForStarted(SearchChatActivity.class));
        ((EditText) search.findViewById(R.id.search_edit)).setText("玉石");
        // The merchant's search filters existing contacts by nickname, so only 玉石爱好者 remains.
        search.findViewById(R.id.searchBtn).performClick();
        View screen = search.getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("玉石爱好者"));
        assertFalse(texts(screen).contains("买家小王"));
        ((EditText) search.findViewById(R.id.search_edit)).setText("路人");
        search.findViewById(R.id.searchBtn).performClick();
        // A query with no matching contact shows the empty text.
        waitUntil(() -> texts(screen).contains("暂无搜索联系人"));
    }

    @Test
    public void noticesOpenTheirTargets() {
        View page = msgPage(merchantHome(), 1);
        // The seeded data gives six notices; the page is used only once all of them are loaded.
        waitUntil(() -> views(page, RecyclerView.class).get(0).getAdapter().getItemCount() == 6);
        // Each notice type opens its own target; row() scrolls each one into view before the tap.
        row(page, "新订单").findViewById(R.id.item).performClick();
        assertEquals("o6002", waitForStarted(OrderDetailsActivity.class).getStringExtra("intent_extra_id"));
        row(page, "店铺认证通过").findViewById(R.id.item).performClick();
        waitForStarted(StoreEditActivity.class);
        row(page, "商品审核通过").findViewById(R.id.item).performClick();
        assertEquals("w4001", waitForStarted(ShopDetailsActivity.class).getStringExtra("intent_extra_id"));
        row(page, "直播间审核通过").findViewById(R.id.item).performClick();
        waitForStarted(LiveAccountManageActivity.class);
        row(page, "平台公告").findViewById(R.id.item).performClick();
        // Only the path is checked, because the host comes from the backend.
        assertTrue(waitForStarted(ComWebActivity.class).getStringExtra("intent_extra_url").endsWith("/webview/app/notice.html"));
    }

    @Test
    public void unreadBadgeShownThenCleared() {
        MainActivity main = merchantHome();
        TextView badge = main.findViewById(R.id.msg_badge);
        LoopbackServer.get().receiveText(BUYER, "在吗");
        LoopbackServer.get().receiveText(BUYER, "在不在");
        // Two unread messages from one buyer show a count of 2.
        waitUntil(() -> badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText()));
        ChatUtils.startChat(main, BUYER);
        // Opens the chat fully and then destroys it. After that, the badge is expected to be
        // hidden.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class,
                waitForStarted(ChatActivity.class)).setup();
        chat.pause().stop().destroy();
        waitUntil(() -> badge.getVisibility() == View.GONE);
    }
}
