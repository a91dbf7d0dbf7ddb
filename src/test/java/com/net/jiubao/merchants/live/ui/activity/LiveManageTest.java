/*
 * Tests the live management screens against the backend's seeded data. The tests cover editing
 * room info, which sends it to review; picking an anchor and returning it to the caller; deleting
 * and adding anchors; removing a viewer from the blacklist; and live statistics per period.
 * Screens are launched directly, or from the intent another screen started, and the tests wait
 * until a screen's data list is loaded. Results are checked both in the activity's fields and in
 * server.record or server.records. clickRow lays a list out on a 1080×1920 screen so the row at a
 * position is bound before its child view is clicked.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.live.bean.AnchorBean;
import com.net.jiubao.merchants.live.ui.fragment.BaseLiveDataFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live management and what it opens: room info, anchors, blacklist, statistics. */
public class LiveManageTest extends LiveTestSupport {

    private JsonObject room() {
        // Read from the backend on every call, so it returns what is stored at that moment.
        return server.record("liveRooms", "roomid", "88001");
    }

    /** From management, the room editor stores the edit, which goes to review; management then shows "审核中". */
    @Test
    public void editRoomInfoGoesToReview() {
        LiveAccountManageActivity manage = launch(LiveAccountManageActivity.class);
        // The room info must arrive before the manage button is used, or the editor would open
        // without it.
        waitUntil(() -> manage.bean != null);
        assertTrue(manage.live_manage.isEnabled());
        click(manage.live_manage);
        LiveInfoActivity info = launch(LiveInfoActivity.class, waitForStarted(LiveInfoActivity.class));
        assertEquals("云帆珠宝直播", info.themeName.getText().toString());
        // A blank theme is refused before any request is sent.
        info.themeName.setText(" ");
        click(info.commit);
        waitForToast("直播主题不可为空");
        info.themeName.setText("翡翠之夜");
        click(info.commit);
        waitUntil(info::isFinishing);
        assertEquals("翡翠之夜", room().get("seedRoomName").getAsString());
        // The keywords the test did not touch are stored unchanged along with the new name.
        assertEquals("和田玉,翡翠", room().get("hotkey").getAsString());
        // Reloaded by hand, so the management screen shows the state the backend now reports.
        manage.getLiveRoominfo();
        waitUntil(() -> "审核中".equals(manage.live_manage_state.getText().toString()));
        assertFalse(manage.live_manage.isEnabled());
    }

    /** The anchor picked in pick mode goes back to the caller with the result code it asked for. */
    @Test
    public void pickAnchorReturnsIt() {
        // Type 1 opens the screen in pick mode, and the request code 100 comes back as the result
        // code.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), AnchorManageActivity.class)
                .putExtra("intent_extra_type", 1).putExtra("intent_extra_requestCode", 100);
        AnchorManageActivity a = launch(AnchorManageActivity.class, pick);
        waitUntil(() -> a.data.size() == 2);
        assertEquals("选择主播", ((TextView) a.findViewById(R.id.toolbar_title_tv)).getText().toString());
        // In pick mode a row click ends the screen with that anchor instead of opening its editor.
        clickRow(a.recycler, 1, R.id.item);
        assertTrue(a.isFinishing());
        assertEquals(100, shadowOf(a).getResultCode());
        AnchorBean bean = (AnchorBean) shadowOf(a).getResultIntent().getSerializableExtra("intent_extra_bean");
        assertEquals("阿帆", bean.getVestName());
    }

    /** Deleting an anchor after the confirmation removes it here and on the server. */
    @Test
    public void deleteAnchor() {
        AnchorManageActivity a = launch(AnchorManageActivity.class);
        waitUntil(() -> a.data.size() == 2);
        // Deletes the row at position 1, which the test then expects gone from the backend under
        // id v8002.
        clickRow(a.recycler, 1, R.id.deleteBtn);
        click(dialog().findViewById(R.id.rightBtn));
        waitForToast("删除成功");
        assertEquals(1, a.data.size());
        assertNull(server.record("anchors", "id", "v8002"));
    }

    /** A new anchor with an album avatar, a picked city and an intro is saved; the name is checked first. */
    @Test
    public void addAnchor() throws Exception {
        AnchorEditActivity e = launch(AnchorEditActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AnchorEditActivity.class).putExtra("intent_extra_bean", new AnchorBean()));
        click(e.findViewById(R.id.commit));
        waitForToast("头像不能为空");
        click(e.user_avatar);
        clickInDialog("相册");
        // The album picker's start intent is captured so a result can be delivered for it.
        Intent picker = shadowOf(e).getNextStartedActivityForResult().intent;
        File photo = new File(e.getCacheDir(), "avatar.png");
        // Gives the picker result a real file that the app can upload.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Delivers onActivityResult with the result extras that PictureSelector builds for the
        // chosen media.
        shadowOf(e).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        // The avatar is set once the upload answers, and only then does the name check come up.
        waitUntil(() -> e.anchorBean.getVestHeadimg() != null);
        click(e.findViewById(R.id.commit));
        waitForToast("昵称不可为空");
        e.name.setText("小玉");
        click(e.findViewById(R.id.address_layout));
        // Confirms the city picker's current choice, which fills the address text.
        clickInDialog("确定");
        assertFalse(e.address.getText().toString().isEmpty());
        e.introduction.setText("和田玉讲解");
        click(e.findViewById(R.id.commit));
        waitUntil(e::isFinishing);
        JsonObject added = server.record("anchors", "vestName", "小玉");
        assertEquals(e.anchorBean.getVestHeadimg(), added.get("vestHeadimg").getAsString());
        // The new anchor is stored with the URL of the uploaded avatar, under the logged-in
        // merchant's account.
        assertEquals("acc_u1001", added.get("anchorUid").getAsString());
    }

    /** Removing a viewer from the blacklist. */
    @Test
    public void removeFromBlacklist() {
        BlackListActivity b = launch(BlackListActivity.class);
        waitUntil(() -> b.data.size() == 1);
        assertEquals("路人甲", b.data.get(0).getNickname());
        clickRow(b.recycler, 0, R.id.remove);
        click(dialog().findViewById(R.id.rightBtn));
        waitForToast("移除黑名单成功");
        assertTrue(b.data.isEmpty());
        assertTrue(server.records("blacklist").isEmpty());
    }

    /** Totals and sessions of all lives, then of the last month. */
    @Test
    public void statisticsByPeriod() {
        LiveDataActivity d = launch(LiveDataActivity.class);
        // Waits until the first page's fragment exists, has its view, and shows the total for all
        // lives.
        waitUntil(() -> "654".equals(total(d, 1)));
        assertEquals("270", text(d, 1, R.id.total_time));
        ((ViewPager) d.findViewById(R.id.mPager)).setCurrentItem(1);
        waitUntil(() -> "566".equals(total(d, 2)));
        assertEquals(2, ((RecyclerView) page(d, 2).getView().findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    private static Fragment page(LiveDataActivity d, int type) {
        for (Fragment f : d.getSupportFragmentManager().getFragments()) {
            // Pages are told apart by their intent_extra_type argument; null comes back while a
            // page is not created yet.
            if (f instanceof BaseLiveDataFragment && f.getArguments().getInt("intent_extra_type") == type) return f;
        }
        return null;
    }

    private static String text(LiveDataActivity d, int type, int id) {
        Fragment f = page(d, type);
        // Returns null, not throwing, while the fragment or its view is missing, so waitUntil
        // keeps polling.
        return f == null || f.getView() == null ? null : ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static String total(LiveDataActivity d, int type) {
        return text(d, type, R.id.total_count);
    }

    /** Clicks a child view of a list row, as the row's item-child click does. */
    private void clickRow(RecyclerView list, int position, int childId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means the row at this position is not bound, which fails here with a clear
        // message instead of a null pointer.
        assertNotNull(holder);
        click(holder.itemView.findViewById(childId));
    }
}
