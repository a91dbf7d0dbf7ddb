/*
 * Robolectric tests of the return-address list and its edit screen, run against the test server's
 * addresses records. openList opens the manage screen and waits for the two seeded rows. Each test
 * then acts on a row or the add button and checks both the screen and the stored record, read
 * through area and server.record. The add test moves the area picker's wheels with turn.
 */
package com.net.jiubao.merchants.store;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.store.ui.activity.AddressEditActivity;
import com.net.jiubao.merchants.store.ui.activity.AddressManageActivity;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The return addresses (shop profile → address_layout → AddressManageActivity). */
public class AddressTest extends StoreInfoTestCase {

    /**
     * Set by openList, which every test calls first; text and the row lookups read from these.
     */
    private AddressManageActivity screen;
    private RecyclerView rows;

    private void openList() {
        screen = open(AddressManageActivity.class, null);
        rows = screen.findViewById(R.id.recycler);
        // Two rows is the seeded count; the checks on rows 0 and 1 and the add test's get(2)
        // depend on it.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
    }

    private String text(int position, int id) {
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    private static void type(AddressEditActivity e, int id, String text) {
        ((EditText) e.findViewById(id)).setText(text);
    }

    /**
     * Joins province, city and county with no separator, e.g. "四川省" + "成都市" + "武侯区" gives
     * "四川省成都市武侯区", unlike the spaced text the screen shows.
     */
    private String area(String uId) {
        JsonObject a = server.record("addresses", "uId", uId);
        return a.get("province").getAsString() + a.get("city").getAsString() + a.get("county").getAsString();
    }

    @Test
    public void listAddresses() {
        openList();
        assertEquals("云帆退货部", text(0, R.id.name));
        assertEquals("138****8000", text(0, R.id.phone));
        assertEquals("浙江省 杭州市 余杭区 文一西路100号", text(0, R.id.address));
        assertTrue(((CheckBox) row(rows, 0).findViewById(R.id.set_default_address)).isChecked());
    }

    @Test
    public void addWithAreaFromThePicker() {
        openList();
        click(screen.findViewById(R.id.add));
        AddressEditActivity e = launch(AddressEditActivity.class, waitForStarted(AddressEditActivity.class));
        // Save starts disabled on the empty form and is enabled only after the fields are typed
        // in.
        assertFalse(e.findViewById(R.id.save).isEnabled());
        type(e, R.id.name, "李四!");
        type(e, R.id.phone, "13800138002");
        type(e, R.id.area_details, "长安街1号");
        click(e.findViewById(R.id.area_layout));
        turn(0, "四川省");
        turn(1, "成都市");
        turn(2, "武侯区");
        tapInDialog("确定");
        assertEquals("四川省 成都市 武侯区", ((TextView) e.findViewById(R.id.area)).getText().toString());
        click(e.findViewById(R.id.save));
        // The exclamation mark in the name is refused by the save check; retyping the name without
        // it lets the same save go through.
        waitForToast("不能输入特殊字符");
        type(e, R.id.name, "李四");
        click(e.findViewById(R.id.save));
        waitForToast("操作成功");
        assertTrue(e.isFinishing());
        // Index 2 is the third record, the one appended after the two seeded addresses.
        JsonObject added = server.records("addresses").get(2);
        assertEquals("李四", added.get("consignee").getAsString());
        assertEquals("四川省成都市武侯区", area(added.get("uId").getAsString()));
    }

    /** Turns the area picker's wheel (0 province, 1 city, 2 district) to this name, as a swipe does. */
    private static void turn(int level, String name) {
        // Takes the latest dialog's NumberPickers in view order, so level picks the wheel; calling
        // setValueInternal with true notifies the change listener, as a swipe does, which setValue
        // alone does not.
        NumberPicker wheel = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).get(level);
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ClassParameter.from(int.class, Arrays.asList(wheel.getDisplayedValues()).indexOf(name)),
                ClassParameter.from(boolean.class, true));
    }

    @Test
    public void editKeepsTheArea() {
        openList();
        row(rows, 1).findViewById(R.id.edit).performClick();
        AddressEditActivity e = launch(AddressEditActivity.class, waitForStarted(AddressEditActivity.class));
        assertEquals("张仓管", ((EditText) e.findViewById(R.id.name)).getText().toString());
        type(e, R.id.name, "张库管");
        click(e.findViewById(R.id.save));
        waitForToast("操作成功");
        assertEquals("张库管", server.record("addresses", "uId", "ad7002").get("consignee").getAsString());
        // Only the name changed, so ad7002's stored area must come back unchanged.
        assertEquals("广东省深圳市南山区", area("ad7002"));
    }

    @Test
    public void setThenUnsetDefault() {
        openList();
        // Making the second row default clears the first row's record, ad7001, to ifCheck 0.
        row(rows, 1).findViewById(R.id.set_default_address_layout).performClick();
        waitForToast("设置成功");
        waitUntil(() -> ((CheckBox) row(rows, 1).findViewById(R.id.set_default_address)).isChecked());
        assertEquals(0, server.record("addresses", "uId", "ad7001").get("ifCheck").getAsInt());
        // Lets the refresh after the first toggle finish, so the second tap lands on the refreshed
        // row.
        settle(screen);
        row(rows, 1).findViewById(R.id.set_default_address_layout).performClick();
        waitForToast("取消成功");
        // A second tap on the now-default row unsets it, leaving ad7002 at ifCheck 0 as well.
        assertEquals(0, server.record("addresses", "uId", "ad7002").get("ifCheck").getAsInt());
    }

    @Test
    public void delete() {
        openList();
        row(rows, 0).findViewById(R.id.delete).performClick();
        // Deletion waits for the confirm dialog; after the success toast the adapter holds one row
        // and ad7001 is gone from the server.
        confirm("确定删除该地址?");
        waitForToast("删除成功");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertNull(server.record("addresses", "uId", "ad7001"));
    }
}
