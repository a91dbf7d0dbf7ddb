/* Stand-in backend, module share: mini-program poster codes (a QR image of the mini-program page) and share counts. */
package com.net.jiubao.merchants.server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class ShareHandlers {
    private ShareHandlers() {
    }

    /** The mini-program page a poster of this type opens, with its scene. */
    static String page(State st, String type, String id) {
        if ("5".equals(type)) {
            st.need("wares", "uid", id, "商品不存在");
            return "packageShop/pages/ware-detail/index?scene=" + id;
        }
        if ("1".equals(type)) {
            st.need("accounts", "uId", id, "主播不存在");
            return "pages/liveroom/index?scene=" + id;
        }
        throw ApiError.bad("分享类型错误");
    }

    private static byte[] qrCode(String page) {
        try {
            BitMatrix m = new QRCodeWriter().encode(page, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 200; x++) {
                for (int y = 0; y < 200; y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(BackendServer srv) {
        State st = srv.state;

        // type "5" a product poster (businessUid = wareId), "1" a live-room poster (businessUid = anchor uid): the QR
        // code image of the page, as a PNG on the picture host, at the path answered (as an upload's).
        srv.get("wxshare/getappletcode", r -> {
            st.user(r);
            String id = r.need("businessUid", "分享对象有误");
            String type = r.str("type");
            String path = "poster/" + type + "_" + id + ".png";
            st.files.put(path, qrCode(page(st, type, id)));
            JsonObject o = new JsonObject();
            o.addProperty("posterurl", path);
            return o;
        });

        srv.get("wxshare/sharecount", r -> {
            st.user(r);
            JsonObject share = new JsonObject();
            share.addProperty("uid", r.need("uid", "分享对象有误"));
            share.addProperty("type", r.need("type", "分享类型错误"));
            st.arr("shares").add(share);
            return null;
        });
    }
}
