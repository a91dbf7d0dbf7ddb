/*
 * Drives ShopDetailsActivity against the test backend for several product ids and checks the
 * header, the parameter rows, saving a banner photo, the auction bid list and the failure page.
 * details() opens the activity and stores its recycler in a field, which param() then reads.
 * param() therefore only refers to the product most recently opened by details(). Each product id
 * picks a different header layout: fixed price, bargain, an auction that is running, or one that
 * has ended.
 */
package com.net.jiubao.merchants.store;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ms.banner.Banner;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.server.BackendServer;
import com.net.jiubao.merchants.store.bean.ShopDetailsListBean;
import com.net.jiubao.merchants.store.ui.activity.ShopDetailsActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Product details by type, and the bids of an auction; saving one of its photos. */
public class ShopDetailsTest extends ShopTestCase {

    /**
     * Set by details() and overwritten on every call, so after details("w4002") the rows read
     * through it belong to w4002, not w4001.
     */
    private RecyclerView recycler;

    /** Opens the details of a product and returns its header block once loaded. */
    private View details(String wareId) {
        ShopDetailsActivity a = open(ShopDetailsActivity.class, wareId);
        recycler = a.findViewById(R.id.recycler);
        // The adapter count includes the header at position 0, so a count above one means at least
        // one parameter row has arrived along with the header.
        waitUntil(() -> recycler.getAdapter().getItemCount() > 1);
        return row(recycler, 0);
    }

    /** "key：value" of a parameter row. */
    private String param(int k) {
        // BaseQuickAdapter.getItem indexes the data list, not the adapter positions, so k = 0 is
        // the first parameter row even though the header sits at position 0.
        ShopDetailsListBean b = (ShopDetailsListBean) ((BaseQuickAdapter) recycler.getAdapter()).getItem(k);
        // The full-width colon matches the expected text, e.g. key "货号" and value "w4001" give
        // "货号：w4001".
        return b.getKey() + "：" + b.getValue();
    }

    @Test
    public void detailsOfEachType() {
        View h = details("w4001");
        assertTrue(text(h, R.id.com_shop_price).contains("1280"));
        assertEquals("市场价 ¥ 1980", text(h, R.id.market_price));
        // Free delivery is written with a space ("快递 ¥ 0"), while the paid fare for w4002 below
        // has none ("快递 ¥10").
        assertEquals("快递 ¥ 0", text(h, R.id.fare_price));
        assertTrue(text(h, R.id.desc).endsWith("和田玉平安扣"));
        assertEquals("货号：w4001", param(0));
        assertEquals("类目：挂件", param(1));
        assertEquals("重量：12.5g", param(2));
        assertEquals("库存：5", param(3));
        // Data item 4 holds an image path rather than a key/value pair, so its value is read
        // directly instead of through param().
        assertEquals("img/w4001.png", ((ShopDetailsListBean) ((BaseQuickAdapter) recycler.getAdapter()).getItem(4)).getValue());

        h = details("w4002");
        assertTrue(text(h, R.id.com_shop_price).contains("880"));
        assertEquals("快递 ¥10", text(h, R.id.fare_price));

        h = details("w4004");
        assertEquals("0人已免费拿", text(h, R.id.bragin_count));

        // An auction that is still running shows the countdown title, the leading price label and
        // the hour field.
        h = details("w4006");
        assertEquals("距截拍仅剩", text(h, R.id.timeTitle));
        assertEquals("领先价 ¥ ", text(h, R.id.com_shop_price_symbol));
        assertEquals("01", text(h, R.id.hour));

        h = details("w4007");
        assertEquals("已结束", text(h, R.id.statusBtn));
    }

    @Test
    public void saveAPhotoOfTheDetails() throws Exception {
        // The Banner's first child is its ViewPager, and tapping the first page opens the picture
        // viewer that savePictureInViewer() drives.
        ViewPager pages = (ViewPager) ((Banner) details("w4001").findViewById(R.id.banner)).getChildAt(0);
        tap(pages.getChildAt(0));
        savePictureInViewer();
        // Exactly one .jpg must be in CAMERA_PATH, so the directory must start the test without
        // other .jpg files.
        File[] saved = new File(GlobalConstants.CAMERA_PATH).listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        // The saved bytes must equal the placeholder.png resource served next to BackendServer, so
        // the image is written byte for byte despite the .jpg name.
        assertArrayEquals(Files.readAllBytes(Paths.get(BackendServer.class.getResource("placeholder.png").toURI())),
                Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void bidsPageAndRefresh() throws InterruptedException {
        View h = details("w4006");
        RecyclerView bids = h.findViewById(R.id.recoding_recycler);
        BaseQuickAdapter adapter = (BaseQuickAdapter) bids.getAdapter();
        waitUntil(() -> adapter.getItemCount() == 17);
        assertEquals("¥100", text(h, R.id.auction_start_price));
        assertEquals("¥50/次", text(h, R.id.auction_add_price));
        assertEquals("¥50", text(h, R.id.auction_indemnity_price));
        assertEquals("17次出价", text(h, R.id.auction_count));

        // Clicking the footer loads the next page of bids; the wait then expects the footer gone
        // and the count still at 17.
        adapter.getFooterLayout().performClick();
        waitUntil(() -> adapter.getItemCount() == 17 && adapter.getFooterLayoutCount() == 0);

        String before = text(h, R.id.auction_refresh_date);
        // A one-element array lets the observer callback set a flag that the lambda at 109 reads.
        boolean[] reloaded = {false};
        // Registered only after the load-more, so the flag records the refresh's data change and
        // not the earlier page load.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        // Waits just over a second so the refresh-date text can differ from before, which the wait
        // at 109 requires.
        Thread.sleep(1100);
        h.findViewById(R.id.auction_refresh_date).performClick();
        waitUntil(() -> reloaded[0] && !before.equals(text(h, R.id.auction_refresh_date)));
        waitUntil(() -> adapter.getItemCount() == 17 && adapter.getFooterLayoutCount() == 1); // the first page again
        assertTrue(text(h, R.id.auction_refresh_date).startsWith("更新出价\n"));
    }

    @Test
    public void aMissingProductShowsTheRetryPage() {
        // w9999 is an id the backend does not know, so loading fails with a toast and the loading
        // view offers a retry.
        ShopDetailsActivity a = open(ShopDetailsActivity.class, "w9999");
        waitForToast("商品不存在");
        assertTrue(shows(a.findViewById(R.id.loading), "加载失败，点击重试"));
    }
}
