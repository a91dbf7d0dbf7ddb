/*
 * Exercises the draft box of shop s2001: openBox() opens ShopDraftBoxActivity, finds its
 * ShopDraftBoxFragment and waits for the two seeded drafts in their default order. The tests then
 * sort and reset, delete one draft, or clear all drafts. Deletions are checked both in the list
 * and by the record disappearing from the test server.
 */
package com.net.jiubao.merchants.store;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.store.ui.activity.ShopDraftBoxActivity;
import com.net.jiubao.merchants.store.ui.fragment.ShopDraftBoxFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The draft box. */
public class ShopDraftBoxTest extends ShopTestCase {

    /**
     * Both fields are only set by openBox(), which every test calls first.
     */
    private ShopDraftBoxActivity box;
    private Fragment drafts;

    private void openBox() {
        box = open(ShopDraftBoxActivity.class, "s2001");
        drafts = fragment(box, ShopDraftBoxFragment.class);
        // The exact list fixes the default order; the sort test relies on it to see a change.
        waitUntil(() -> titles(drafts).equals(Arrays.asList("草稿:黄玉摆件", "草稿:拍卖山料")));
        // Lets the activity finish pending work before the menu and row buttons are clicked.
        settle(box);
    }

    @Test
    public void browseAndSortDrafts() {
        openBox();
        assertTrue(((TextView) row(list(drafts), 1).findViewById(R.id.date_txt)).getText().toString().startsWith("创建时间 "));
        click(box.findViewById(R.id.menu_btn));
        click(box.findViewById(R.id.price_rise));
        // Choosing price_rise and confirming with ok reverses the two drafts.
        click(box.findViewById(R.id.ok));
        waitUntil(() -> titles(drafts).equals(Arrays.asList("草稿:拍卖山料", "草稿:黄玉摆件")));
        settle(box);
        click(box.findViewById(R.id.menu_btn));
        click(box.findViewById(R.id.price_rise));
        // reset instead of ok drops the sort, so the default order returns with the yellow jade
        // item first.
        click(box.findViewById(R.id.reset));
        waitUntil(() -> titles(drafts).get(0).equals("草稿:黄玉摆件"));
    }

    @Test
    public void deleteADraft() {
        openBox();
        row(list(drafts), 0).findViewById(R.id.deleteBtn).performClick();
        confirm("确定是否删除?");
        waitForToast("操作成功");
        assertEquals(Collections.singletonList("草稿:拍卖山料"), titles(drafts));
        // Deleting row 0 removes record w4010 from the server, so row 0 corresponds to that
        // record.
        assertNull(server.record("wares", "uid", "w4010"));
    }

    @Test
    public void clearTheDraftBox() {
        openBox();
        click(box.findViewById(R.id.clearBtn));
        confirm("确定是否清空草稿箱?");
        waitForToast("操作成功");
        assertTrue(titles(drafts).isEmpty());
        waitUntil(() -> shows(drafts.getView(), "暂无商品信息"));
        // Clearing the box also removes w4011, the second draft.
        assertNull(server.record("wares", "uid", "w4011"));
    }
}
