/*
 * Ships orders along each path the app offers and checks what the backend stored: the form filled
 * by hand, the camera scan that fills its tracking number, booking and cancelling a courier
 * pickup, and confirming through the SF screen. The OrderTestCase helpers open screens, pick a
 * courier from the option picker and press the confirmation dialog. state reads back fields of the
 * order record.
 */
package com.net.jiubao.merchants.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.library.zxing.android.CaptureActivity;
import com.net.jiubao.merchants.order.ui.activity.OrderDetailsActivity;
import com.net.jiubao.merchants.order.ui.activity.OrderExpressDeliveryActivity;
import com.net.jiubao.merchants.order.ui.activity.OrderSFShipActivity;
import com.net.jiubao.merchants.order.ui.activity.OrderShipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Ship by hand (and the scan), book a pickup, cancel it, ship by the SF QR code. */
public class OrderShipTest extends OrderTestCase {

    /**
     * One field of this order's backend record as text, so states compare as strings such as "3".
     */
    private String state(String uid, String key) {
        return server.record("orders", "orderUid", uid).get(key).getAsString();
    }

    @Test
    public void shipByHandWithItsChecks() {
        OrderShipActivity s = open(OrderShipActivity.class, "o6002");
        waitUntil(() -> text(s.getWindow().getDecorView(), R.id.receiver_name).equals("收件人：李四"));
        View commit = s.findViewById(R.id.commit);
        // Each tap stops at the first gap, in this order: courier, tracking number, then the
        // sender phone that SF requires. A 7-digit phone is refused and the 11-digit one passes.
        tap(commit);
        waitForToast("请选择选择物流公司");
        pick(s.findViewById(R.id.express_delivery), "顺丰速运");
        tap(commit);
        waitForToast("请输入物流单号");
        ((EditText) s.findViewById(R.id.express_delivery_no)).setText("SF2026001");
        tap(commit);
        waitForToast("顺丰快递需输入寄件手机号");
        ((EditText) s.findViewById(R.id.express_delivery_phone)).setText("1381234");
        tap(commit);
        waitForToast("请输入正确的寄件手机号");
        ((EditText) s.findViewById(R.id.express_delivery_phone)).setText("13812345678");
        tap(commit);
        confirm();
        waitForToast("操作成功");
        assertEquals("3", state("o6002", "orderState"));
        assertEquals("SF2026001", state("o6002", "courierNumber"));
        assertEquals("13812345678", state("o6002", "sendPhone"));
    }

    @Test
    public void scanTheTrackingNumber() throws Exception {
        OrderShipActivity s = open(OrderShipActivity.class, "o6002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(s.findViewById(R.id.scode));
        ShadowActivity.IntentForResult scan = shadowOf(s).getNextStartedActivityForResult();
        CaptureActivity c = launch(CaptureActivity.class, scan.intent);
        // the camera's surface comes up, then a frame showing the waybill's bar code
        SurfaceView preview = c.findViewById(R.id.preview_view);
        // The fake surface holder is driven by hand: each registered callback is told the surface
        // was created, after which the capture screen's camera field is read by reflection.
        for (SurfaceHolder.Callback cb : ((ShadowSurfaceView.FakeSurfaceHolder) preview.getHolder()).getCallbacks()) {
            cb.surfaceCreated(preview.getHolder());
        }
        Camera camera = ReflectionHelpers.getField(c, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is drawn across the full preview width and one third of its height.
        BitMatrix code = new MultiFormatWriter().encode("ZT9988776655", BarcodeFormat.CODE_128, size.width, size.height / 3);
        // The frame follows the NV21 layout: width × height luminance bytes, then half as many
        // chroma bytes. A 640×480 preview gives 460800 bytes, and filling them with 255 makes a
        // white image.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Only the luminance plane is written: each dark module becomes 0 from row
                // height/3 onward, so with 480 rows the code covers rows 160 to 319.
                if (code.get(x, y)) frame[(y + size.height / 3) * size.width + x] = 0;
            }
        }
        // Delivering the frame must make the capture screen decode it and finish with RESULT_OK
        // and the decoded text as its result.
        shadowOf(camera).invokePreviewCallback(frame);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        shadowOf(s).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        assertEquals("ZT9988776655", text(s.getWindow().getDecorView(), R.id.express_delivery_no));
    }

    @Test
    public void bookAPickupFollowItAndCancelIt() {
        OrderExpressDeliveryActivity e = open(OrderExpressDeliveryActivity.class, "o6012");
        View root = e.getWindow().getDecorView();
        waitUntil(() -> e.findViewById(R.id.desc_layout_negative_one).isShown() && text(root, R.id.sender_name).startsWith("寄件人"));
        tap(e.findViewById(R.id.commit));
        waitForToast("请选择选择物流公司");
        pick(e.findViewById(R.id.express_delivery), "中通快递");
        tap(e.findViewById(R.id.commit));
        // After booking, the button turns into the cancel action, the booked section shows, and
        // the express record's status is "0".
        waitUntil(() -> "取消寄件".equals(text(root, R.id.commit)));
        assertEquals(View.VISIBLE, e.findViewById(R.id.desc_layout_zero).getVisibility());
        assertEquals("0", server.record("orders", "orderUid", "o6012").getAsJsonObject("express").get("status").getAsString());
        // a courier takes it; the screen polls every 10 s
        server.assignCourier("o6012");
        // assignCourier changes only the backend; advancing the main looper by 10 s runs one poll,
        // which brings the pickup code into two_code.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        waitUntil(() -> "PKo6012".equals(text(root, R.id.two_code)));
        // while booked, the details' ship button refuses shipping by hand
        ActivityController<OrderDetailsActivity> details = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent(e, OrderDetailsActivity.class).putExtra("intent_extra_id", "o6012")).setup();
        waitUntil(() -> details.get().findViewById(R.id.pickup_btn).isShown());
        tap(details.get().findViewById(R.id.pickup_btn));
        waitForToast("您正在预约寄件中，请取消寄件后，再确认发货");
        details.pause().stop().destroy();

        tap(e.findViewById(R.id.commit));
        View d = dialog();
        // The cancel dialog's ok stays disabled until a reason row is chosen; the text of row 2 is
        // what the backend stores as cancelReason.
        assertFalse(d.findViewById(R.id.ok).isEnabled());
        tap(row(d, 2).findViewById(R.id.item));
        tap(d.findViewById(R.id.ok));
        waitUntil(() -> "立即预约寄件".equals(text(root, R.id.commit)));
        assertEquals("不需要寄了", server.record("orders", "orderUid", "o6012").getAsJsonObject("express").get("cancelReason").getAsString());
    }

    @Test
    public void shipByTheSfQrCode() {
        OrderDetailsActivity d = open(OrderDetailsActivity.class, "o6003");
        waitUntil(() -> d.findViewById(R.id.pickup_btn).isShown());
        tap(d.findViewById(R.id.pickup_btn));
        OrderSFShipActivity sf = follow(OrderSFShipActivity.class);
        View root = sf.getWindow().getDecorView();
        waitUntil(() -> "SF1000003".equals(text(root, R.id.order_no)));
        assertEquals("确认发货", text(root, R.id.ok));
        tap(sf.findViewById(R.id.ok));
        confirm();
        waitForToast("操作成功");
        assertEquals("3", state("o6003", "orderState"));
        waitUntil(() -> "等待买家收货".equals(text(d.getWindow().getDecorView(), R.id.state)));
    }
}
