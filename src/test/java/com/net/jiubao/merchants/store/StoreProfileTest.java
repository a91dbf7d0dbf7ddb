/*
 * Robolectric tests of the shop profile screen and the personal and company certification forms,
 * run against the test server's records for account u1001 and shop s2001. Each test opens a screen
 * and waits for its server data to show. It then taps or types, and checks the toasts, the started
 * screens and the records the submit wrote. cert() looks the certification record up again on
 * every call, so each assertion reads what the latest request stored.
 */
package com.net.jiubao.merchants.store;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.ui.activity.ComWebActivity;
import com.net.jiubao.merchants.store.ui.activity.AddressManageActivity;
import com.net.jiubao.merchants.store.ui.activity.CompanyCertificationActivity;
import com.net.jiubao.merchants.store.ui.activity.RealNameCertificationActivity;
import com.net.jiubao.merchants.store.ui.activity.StoreEditActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The shop profile (店铺资料) and the two certification forms. */
public class StoreProfileTest extends StoreInfoTestCase {

    private JsonObject cert() {
        return server.record("certifications", "uid", "u1001");
    }

    @Test
    public void profileAndCertificationState() {
        StoreEditActivity s = open(StoreEditActivity.class, null);
        waitUntil(() -> text(s, R.id.avatar_title).equals("云帆珠宝店"));
        // The five labels are joined with spaces, so a single assert covers real-name, company,
        // deposit, grade and return-address text.
        assertEquals("已认证 未认证 2000元 银牌店铺 云帆退货部", text(s, R.id.real_name_stutas) + " "
                + text(s, R.id.enterprise_certification_stutas) + " " + text(s, R.id.consumer_protection_stutas)
                + " " + text(s, R.id.grade_name) + " " + text(s, R.id.name));
        click(s.findViewById(R.id.real_name_layout));
        // The expected URL carries the shop name and logo path as plain query text, with no
        // encoding.
        assertEquals(GlobalConstants.HTML_CERTIFICATION_PERSONAL + "?name=云帆珠宝店&photo=img/s2001.png",
                waitForStarted(ComWebActivity.class).getStringExtra("intent_extra_url"));
        click(s.findViewById(R.id.enterprise_certification_layout));
        waitForStarted(CompanyCertificationActivity.class);
        click(s.findViewById(R.id.address_layout));
        waitForStarted(AddressManageActivity.class);

        // Changing the shop record only shows after autoRefresh reloads it; then the label reads
        // 审核中 and a tap gives a toast instead of opening a page.
        server.record("shops", "shopUid", "s2001").addProperty("personState", 1);
        ((SmartRefreshLayout) s.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil(() -> text(s, R.id.real_name_stutas).equals("审核中"));
        click(s.findViewById(R.id.real_name_layout));
        waitForToast("您提交的资料正在审核中，请耐心等待");
    }

    /** A certified shop's form shows its category, and 提交 sends it unchanged with a new logo and the name typed. */
    @Test
    public void personalCertificationWithNewLogo() throws Exception {
        RealNameCertificationActivity r = open(RealNameCertificationActivity.class, null);
        // Parent and sub-category are joined with two spaces; this seeded record's category is
        // t12.
        waitUntil(() -> text(r, R.id.type_title).equals("和田玉  挂件"));
        pickPhoto(r, R.id.avatar_layout);
        ((TextView) r.findViewById(R.id.real_name)).setText("李四");
        click(r.findViewById(R.id.commit));
        waitUntil(r::isFinishing);
        assertEquals("t12", cert().get("personCategory").getAsString());
        assertEquals("李四", cert().get("personRealname").getAsString());
        assertNotEquals("img/s2001.png", cert().get("personShoplogo").getAsString());
        // The submit also marks the shop, not only the certification record, as under review.
        assertEquals(1, server.record("shops", "shopUid", "s2001").get("personState").getAsInt());
    }

    /** Without a category the form refuses 提交 until one is picked. */
    @Test
    public void personalCertificationNeedsACategory() throws Exception {
        cert().remove("personCategory");
        RealNameCertificationActivity r = open(RealNameCertificationActivity.class, null);
        waitUntil(() -> text(r, R.id.shop_name).equals("云帆珠宝店"));
        click(r.findViewById(R.id.commit));
        waitForToast("请选择主营商品类目");
        // Taps again on every poll, since an early tap can come while a request's loading dialog
        // is still the latest dialog.
        waitUntil(() -> {
            click(r.findViewById(R.id.type_layout));
            Dialog d = ShadowDialog.getLatestDialog(); // the picker, not the loading dialog of a reply
            return d != null && d.isShowing() && withText(d.getWindow().getDecorView(), "确定") != null;
        });
        tapInDialog("确定");
        // Confirming without moving the picker selects 手镯, which is saved as t11 below.
        assertEquals("和田玉  手镯", text(r, R.id.type_title));
        click(r.findViewById(R.id.commit));
        waitUntil(r::isFinishing);
        assertEquals("t11", cert().get("personCategory").getAsString());
    }

    @Test
    public void enterpriseCertificationWithItsChecks() throws Exception {
        CompanyCertificationActivity c = open(CompanyCertificationActivity.class, null);
        waitUntil(() -> text(c, R.id.protocol_desc).contains("银行监管协议需知"));
        click(c.findViewById(R.id.commit));
        // With nothing uploaded, the business licence is the first thing the form asks for.
        waitForToast("请上传营业执照照片");
        pickPhoto(c, R.id.business_upload_layout);
        pickPhoto(c, R.id.code_positive_layout);
        click(c.findViewById(R.id.commit));
        // After the licence and the front of the ID card, the back of the card is the next missing
        // piece.
        waitForToast("请上传法人身份证国徽面照片");
        pickPhoto(c, R.id.negative_upload_layout);
        ((TextView) c.findViewById(R.id.company_name)).setText("云帆珠宝有限公司");
        ((TextView) c.findViewById(R.id.name)).setText("李云帆");
        ((TextView) c.findViewById(R.id.code)).setText("110101199001011234");
        click(c.findViewById(R.id.commit));
        waitUntil(c::isFinishing);
        assertEquals(1, cert().get("companyState").getAsInt());
        assertEquals("云帆珠宝有限公司", cert().get("companyName").getAsString());
        assertEquals("李云帆", cert().get("companyLegalpersonName").getAsString());
        assertEquals("110101199001011234", cert().get("companyLegalpersonIdcardno").getAsString());
        // The stored path comes from the server's upload handling, so it starts with upload/ and
        // not with the local file name.
        assertTrue(cert().get("companyLegalpersonIdtails").getAsString().startsWith("upload/"));
    }
}
