/* Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.WXAPIFactory): WeChat pay can't be reached here.
 * Like WeChat, sendReq answers by starting the app's <package>.wxapi.WXPayEntryActivity with the result, which
 * handleIntent hands to the app's handler. Every payment ends unpaid (user cancelled) unless a test has called
 * payNext(), which lets only the next payment be paid. getSent() lists the pay requests sent. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final List<PayReq> SENT = new ArrayList<>();
    private static boolean payNext;

    /** For tests only: the next payment is paid. */
    public static void payNext() {
        payNext = true;
    }

    public static List<PayReq> getSent() {
        return new ArrayList<>(SENT);
    }

    public static void clear() {
        SENT.clear();
        payNext = false;
    }

    /**
     * This stub ignores appId. Its registerApp and sendReq always return true without contacting
     * WeChat. The SDK's calls can return false, for example when WeChat is not installed.
     */
    public static IWXAPI createWXAPI(final Context context, String appId) {
        final Context app = context.getApplicationContext();
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                SENT.add(req);
                final int code = payNext ? BaseResp.ERR_OK : BaseResp.ERR_USER_CANCEL;
                payNext = false;
                new Handler(Looper.getMainLooper()).post(() -> {
                    Intent intent = new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXPayEntryActivity")
                            .putExtra(EXTRA_ERR_CODE, code).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    app.startActivity(intent);
                });
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) return false;
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ERR_USER_CANCEL);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
