package com.net.jiubao.merchants.live.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.live.bean.LiveBean;
import com.net.jiubao.merchants.live.ui.view.LiveSinglePointDialog;
import com.netease.nimlib.sdk.LoopbackServer;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Going live, controlling the stream and ending it. */
public class LiveStreamTest extends LiveTestSupport {

    /** The anchor and the commission are checked, then the live is created and its screen opens; a room send that
     * keeps failing is given up. */
    @Test
    public void startStream() {
        LivePrepareActivity p = launch(LivePrepareActivity.class, prepareIntent());
        click(p.findViewById(R.id.commit));
        waitForToast("请选择主播");
        p = prepare("");
        waitForToast("请设置佣金比例");
        p.commission.setText("12");
        click(p.findViewById(R.id.commit));
        Intent live = waitForStarted(LiveActivity.class);
        assertTrue(p.isFinishing());
        LiveBean bean = (LiveBean) live.getSerializableExtra("intent_extra_bean");
        assertEquals("88001", bean.getRoomBean().getRoomid());
        assertEquals("玉姐", bean.getVest_name());
        assertEquals(0.12, server.records("currentLives").get(0).get("commission").getAsDouble(), 1e-9);
        // The room's message send keeps failing: it is tried a few times, then given up, and the screen comes to rest.
        server.record("liveRooms", "roomid", "88001").addProperty("roomid", "88999");
        settle(launch(LiveActivity.class, live));
    }

    /** The server asks to confirm when a live of the account is still on air; confirming starts the new one. */
    @Test
    public void liveStillOnAirNeedsConfirmation() {
        startLive();
        prepare("10");
        waitUntil(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.rightBtn) != null);
        click(dialog().findViewById(R.id.rightBtn));
        waitForStarted(LiveActivity.class);
        assertEquals(1, server.records("currentLives").size());
    }

    /** Microphone, mirror, focus mode, zoom and camera reach the stream; the speed label shows its rate. */
    @Test
    public void controlStream() {
        LiveActivity live = startLive();
        MediaStreamingManager device = live.mMediaStreamingManager;
        waitUntil(() -> live.speed.getText().toString().equals("1.5M/s"));
        click(live.findViewById(R.id.moreBtn));
        click(live.findViewById(R.id.record_audio_btn));
        waitForToast("话筒已关闭");
        assertTrue(device.isMuted());
        click(live.findViewById(R.id.mirror_btn));
        waitForToast("客户与您看到的是相反的！");
        assertTrue(device.isEncodingMirror());
        click(live.findViewById(R.id.focusBtn));
        waitForToast("已切换手动对焦");
        click(live.findViewById(R.id.zoom_up_btn));
        assertEquals(device.getMaxZoom() / 5, device.getZoomValue());
        click(live.findViewById(R.id.camera_btn));
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT, device.getCameraFacing());
    }

    /** After the confirmation the live is closed, the stream stops and the stop screen shows its figures;
     * the next live in the room counts its own viewers. */
    @Test
    public void endStream() {
        LiveActivity live = startLive();
        MediaStreamingManager device = live.mMediaStreamingManager;
        assertEquals(View.GONE, live.findViewById(R.id.new_msg_promt).getVisibility());
        LoopbackServer.get().roomEnter("88001", "acc_b3001", "买家小王");
        waitUntil(() -> "1 观看".equals(((TextView) live.findViewById(R.id.watch_count)).getText().toString()));
        click(live.findViewById(R.id.close));
        click(dialog().findViewById(R.id.rightBtn));
        Intent stop = waitForStarted(LiveStopActivity.class);
        assertTrue(live.isFinishing());
        assertFalse(device.isStreaming());
        assertTrue(server.records("currentLives").isEmpty());
        List<JsonObject> lives = server.records("lives");
        assertEquals(4, lives.size());
        LiveStopActivity s = launch(LiveStopActivity.class, stop);
        assertEquals("0", ((TextView) s.findViewById(R.id.time)).getText().toString());
        assertEquals("1人", ((TextView) s.findViewById(R.id.watch_count)).getText().toString());
        LiveActivity next = startLive();
        LoopbackServer.get().roomEnter("88001", "acc_b3002", "玉石爱好者");
        waitUntil(() -> "1 观看".equals(((TextView) next.findViewById(R.id.watch_count)).getText().toString()));
    }

    /** Another anchor of the account going live elsewhere: allowing it closes this live. */
    @Test
    public void otherAnchorTakesTheSeat() {
        LiveActivity live = startLive();
        LoopbackServer.get().roomText("88001", "sys", "", "[$liveother-您帐号下其它主播将要开播,是否允许$]", 32);
        waitUntil(() -> dialog() instanceof LiveSinglePointDialog);
        click(dialog().findViewById(R.id.rightBtn));
        assertTrue(live.isFinishing());
    }
}
