/*
 * Drives a live started by startLive (from LiveTestSupport) through LoopbackServer's chat room.
 * Room 88001 and viewer acc_b3001 are pushed in as room entries and texts, and the tests check
 * LiveActivity's chatInfo list, its dialogs and the backend's records. Helpers lay the chat
 * RecyclerView out on a 1080×1920 screen so its rows are bound and clickable. They open the member
 * dialog from the viewer's line, the "more" dialog from that one, and the "liveSend" input dialog.
 * click and dialog are inherited from LiveTestSupport.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.bean.LlegalKeyWordsBean;
import com.net.jiubao.merchants.base.enumstate.LiveChatFromEnum;
import com.net.jiubao.merchants.live.bean.ChatInfo;
import com.netease.nimlib.sdk.LoopbackServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** In the live: the room's chat, likes, actions on a viewer, live orders, red packets. */
public class LiveChatTest extends LiveTestSupport {
    /**
     * The room the live has joined; texts pushed to any other room would never reach the chat
     * list.
     */
    private static final String ROOM = "88001";
    /**
     * The viewer's account; the blacklist test expects the backend uid b3001 for it.
     */
    private static final String VIEWER = "acc_b3001";

    private ChatInfo last(LiveActivity live) {
        // The newest chat line; this throws if the list is still empty.
        return live.chatInfo.get(live.chatInfo.size() - 1);
    }

    /** A viewer enters the room and writes; the line appears. */
    private LiveActivity liveWithViewer() {
        LiveActivity live = startLive();
        // The viewer's profile is registered before it enters the room and writes.
        LoopbackServer.get().putUser(VIEWER, "买家小王", null, null);
        LoopbackServer.get().roomEnter(ROOM, VIEWER, "买家小王");
        LoopbackServer.get().roomText(ROOM, VIEWER, "买家小王", "这个多少钱", 1);
        // The text arrives through LoopbackServer's callbacks, so the test waits until it is the
        // last line.
        waitUntil(() -> "这个多少钱".equals(last(live).getContent()));
        return live;
    }

    private int viewerLine(LiveActivity live) {
        // Walks back from the newest line to the last one from a viewer; at least one CLIENT line
        // must exist, or get throws once the index drops below zero.
        int i = live.chatInfo.size() - 1;
        while (live.chatInfo.get(i).getFrom() != LiveChatFromEnum.CLIENT) i--;
        return i;
    }

    /** The chat list laid out on a phone's screen, its rows bound. */
    private RecyclerView laidOut(LiveActivity live) {
        RecyclerView list = live.chatRecycle;
        // Exact 1080×1920 specs let the RecyclerView bind its visible rows;
        // findViewHolderForAdapterPosition returns null for a row that is not bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Taps the viewer's line, then the member dialog's view with this id. */
    private void memberAction(LiveActivity live, int id) {
        // A tap on the viewer's row opens the member dialog; the second click acts inside it.
        click(laidOut(live).findViewHolderForAdapterPosition(viewerLine(live)).itemView.findViewById(R.id.item));
        click(dialog().findViewById(id));
    }

    private void moreAction(LiveActivity live, int id) {
        // The member dialog's more button opens a second dialog, which holds mute, report and
        // blacklist.
        memberAction(live, R.id.more);
        click(dialog().findViewById(id));
    }

    private EditText input(LiveActivity live) {
        click(live.findViewById(R.id.chatBtn));
        // The input dialog is added by a fragment transaction that runs on the looper, so its view
        // only exists after the wait.
        waitUntil(() -> live.getSupportFragmentManager().findFragmentByTag("liveSend") != null);
        DialogFragment f = (DialogFragment) live.getSupportFragmentManager().findFragmentByTag("liveSend");
        return f.getView().findViewById(R.id.comment);
    }

    private void send(LiveActivity live, EditText input, String text) {
        input.setText(text);
        // The send button is a sibling of the input, found under the same parent.
        click(((View) input.getParent()).findViewById(R.id.send_btn));
    }

    /** Viewers' lines appear, and the server's notices without a sender's nickname; the anchor's goes to the room;
     * empty is refused, a phone number stays local. */
    @Test
    public void roomChat() {
        LiveActivity live = liveWithViewer();
        assertEquals(LiveChatFromEnum.CLIENT, last(live).getFrom());
        // A notice from sys with an empty nickname; the row shows only the notice text.
        LoopbackServer.get().roomText(ROOM, "sys", "", "主播正在讲解", 32);
        waitUntil(() -> "主播正在讲解".equals(last(live).getContent()));
        TextView line = laidOut(live).findViewHolderForAdapterPosition(live.chatInfo.size() - 1).itemView.findViewById(R.id.chat_name);
        assertEquals("主播正在讲解", line.getText().toString());
        // A single space counts as empty and is refused with a toast.
        send(live, input(live), " ");
        waitForToast("不能发送空消息~");
        send(live, input(live), "欢迎来到直播间");
        waitUntil(() -> "欢迎来到直播间".equals(last(live).getContent()));
        assertEquals(LiveChatFromEnum.ANCHOR, last(live).getFrom());
        // A line holding a phone number is only shown locally, as LOCAL_MSG, and is not sent to
        // the room.
        send(live, input(live), "加我13812345678");
        assertEquals(LiveChatFromEnum.LOCAL_MSG, last(live).getFrom());
        // Once it is saved as an illegal keyword, a line holding that word also stays local.
        new LlegalKeyWordsBean("私下交易").save();
        send(live, input(live), "私下交易");
        assertEquals(LiveChatFromEnum.LOCAL_MSG, last(live).getFrom());
        // Of the three lines sent, only the welcome line reached the room.
        assertEquals(1, LoopbackServer.get().roomMessages(ROOM).size());
        assertEquals("欢迎来到直播间", LoopbackServer.get().roomMessages(ROOM).get(0).getContent());
    }

    /** A like is counted by the server and shows a floating heart. */
    @Test
    public void like() {
        LiveActivity live = startLive();
        // The counter lives in an array so the anonymous listener can change it; each heart view
        // added to heartLayout counts as one.
        int[] hearts = new int[1];
        live.heartLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                hearts[0]++;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        click(live.findViewById(R.id.zanBtn));
        waitUntil(() -> hearts[0] == 1);
        // The backend counted exactly one like for the current live.
        assertEquals(1, server.records("currentLives").get(0).get("likes").getAsInt());
    }

    /** Muting a viewer and lifting it again. */
    @Test
    public void muteAndUnmute() {
        LiveActivity live = liveWithViewer();
        // The same button mutes the viewer, and on the second use lifts the mute; each state
        // change also adds a chat line.
        moreAction(live, R.id.banned_btn);
        waitForToast("禁言成功");
        assertEquals("已被主播设置禁言", last(live).getContent());
        moreAction(live, R.id.banned_btn);
        waitForToast("取消禁言成功");
        assertEquals("已被主播取消禁言", last(live).getContent());
    }

    /** Reporting a viewer with a cause. */
    @Test
    public void report() {
        LiveActivity live = liveWithViewer();
        moreAction(live, R.id.report_btn);
        // The cause's text is read before clicking it, so the stored report can be compared with
        // what the screen showed.
        String cause = ((TextView) dialog().findViewById(R.id.layout_1)).getText().toString();
        click(dialog().findViewById(R.id.layout_1));
        waitForToast("感谢您的举报，我们会及时处理此问题");
        JsonObject report = server.records("reports").get(0);
        assertEquals(cause, report.get("cause").getAsString());
        assertEquals(VIEWER, report.get("allegedUid").getAsString());
    }

    /** Blacklisting a viewer after the confirmation. */
    @Test
    public void blacklist() {
        LiveActivity live = liveWithViewer();
        moreAction(live, R.id.black_btn);
        click(dialog().findViewById(R.id.rightBtn));
        waitForToast("拉黑成功");
        // The backend's seed already holds one blacklist entry, so the new entry is the second,
        // stored by uid.
        assertEquals(2, server.records("blacklist").size());
        assertEquals("b3001", server.records("blacklist").get(1).get("uid").getAsString());
    }

    /** A screenshot of the viewer's line, a price and a tag make an unpaid live order. */
    @Test
    public void liveOrderFromScreenshot() {
        LiveActivity live = liveWithViewer();
        // The unpaid-order count before the order is made, so the check below is relative to it.
        int unpaid = server.orderUids(1).size();
        memberAction(live, R.id.order_btn);
        // Moves the looper clock 100 ms forward, so delayed posts such as the screenshot dialog's
        // can run.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        waitUntil(() -> live.screenshotDialog != null && live.screenshotDialog.isShowing());
        View shot = live.screenshotDialog.findViewById(R.id.ok);
        // The confirm button stays disabled until a price is entered and a tag is checked.
        assertFalse(shot.isEnabled());
        ((EditText) live.screenshotDialog.findViewById(R.id.unitprice)).setText("888");
        ((CheckBox) live.screenshotDialog.findViewById(R.id.checkbox_1)).setChecked(true);
        click(shot);
        waitUntil(() -> dialog().findViewById(R.id.title) != null
                && "订单发送成功\n请及时提醒用户支付".equals(((TextView) dialog().findViewById(R.id.title)).getText().toString()));
        // Exactly one unpaid order was added, and it is the last stored order.
        assertEquals(unpaid + 1, server.orderUids(1).size());
        JsonObject order = server.records("orders").get(server.records("orders").size() - 1);
        assertEquals("888", order.get("ordertotalprice").getAsString());
        assertEquals(1, order.get("attrBtbh").getAsInt());
    }

    /** A private message to the viewer from the member dialog. */
    @Test
    public void privateChat() {
        LiveActivity live = liveWithViewer();
        memberAction(live, R.id.chat_btn);
        waitUntil(() -> live.getSupportFragmentManager().findFragmentByTag("") != null);
        View chat = live.getSupportFragmentManager().findFragmentByTag("").getView();
        ((EditText) chat.findViewById(R.id.chat_input_message)).setText("您好，需要什么款式");
        click(chat.findViewById(R.id.send));
        waitUntil(() -> LoopbackServer.get().messages(VIEWER).size() == 1);
        assertEquals("您好，需要什么款式", LoopbackServer.get().messages(VIEWER).get(0).getContent());
    }

    /** The order count pushed by the server shows the badge, which opens the unpaid orders. */
    @Test
    public void liveOrders() {
        LiveActivity live = startLive();
        // A system text in the count format updates the order badge: the count 2 for u1001 becomes
        // the badge number.
        LoopbackServer.get().roomText(ROOM, "sys", "", "[$liveOrderCount-[{\"uid\":\"u1001\",\"count\":2}]$]", 32);
        waitUntil(() -> live.order_layout.getVisibility() == View.VISIBLE);
        assertEquals("2", live.order_num.getText().toString());
        click(live.order_layout);
        RecyclerView list = (RecyclerView) dialog().findViewById(R.id.recycler);
        // The unpaid-order list loads from the backend and shows as many rows as it reports.
        waitUntil(() -> list.getAdapter().getItemCount() == server.orderUids(1).size());
    }

    /** A red packet bought from the balance is pushed into the room and shows as an icon. */
    @Test
    public void redPacket() {
        LiveActivity live = startLive();
        click(live.findViewById(R.id.red_packet_btn));
        waitUntil(() -> dialog() != null && dialog().findViewById(R.id.red_packet_type_recycler) != null);
        RecyclerView types = (RecyclerView) dialog().findViewById(R.id.red_packet_type_recycler);
        // Laid out so that the first packet type's row is bound and can be clicked.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 1920);
        click(types.findViewHolderForAdapterPosition(0).itemView);
        click(dialog().findViewById(R.id.send));
        waitForToast("红包发送成功");
        // The packet comes back through the room after sending, and only then appears in
        // redPacketList.
        waitUntil(() -> live.redPacketList.size() == 1);
        assertEquals(5, live.redPacketList.get(0).getRemainAmount());
        assertEquals(1, server.records("redPackets").size());
    }
}
