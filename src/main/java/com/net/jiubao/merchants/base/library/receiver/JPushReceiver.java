/*
 * Receives JPush broadcasts for custom messages and opened notifications and re-sends each one as
 * an in-app local broadcast. onReceive matches the incoming action and passes the extras bundle to
 * processCustomMessage, which picks the local action and attaches the EXTRA string when it is
 * usable JSON. Other actions are ignored.
 */
package com.net.jiubao.merchants.base.library.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    /**
     * 自定义消息
     */
    public static final String MESSAGE_RECEIVED = "com.net.jiubao.merchants.jpush.MESSAGE_RECEIVED";
    /**
     * 通知，打开自定义消息
     */
    public static final String ACTION_NOTIFICATION_OPENED = "com.net.jiubao.merchants.jpush.NOTIFICATION_OPENED";
    public static final String KEY_MSGID = "msg_id";
    public static final String KEY_TITLE = "n_title";
    public static final String KEY_CONTENT = "n_content";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_N_EXTRAS = "n_extras";
    public static final String KEY_WHICH_PUSH_SDK = "rom_type";
    //消息类型 0：通知打开，1：自定义消息
    private static final int TYPE_NOTIFICATION = 0, TYPE_MSG = 1;

    @Override
    public void onReceive(Context context, Intent intent) {

            // Any exception raised while reading the bundle or forwarding is caught and dropped,
            // so onReceive never throws back to the system.
            try {
                Bundle bundle = intent.getExtras();
                if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                    LogUtils.d(TAG, "[JPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.EXTRA"));
                    processCustomMessage(context, TYPE_MSG, bundle);
                } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                    LogUtils.d(TAG, "[JPushReceiver] 用户点击打开了的自定义消息: " + bundle.getString("cn.jpush.android.EXTRA"));
                    processCustomMessage(context, TYPE_NOTIFICATION, bundle);
                }
            } catch (Exception e) {
            }


    }

    /**
     * 发送本地广播
     *
     * @param type   消息类型
     * @param bundle 消息内容
     */
    private void processCustomMessage(Context context, int type, Bundle bundle) {
        String extra = bundle.getString("cn.jpush.android.EXTRA");
        String action = type == TYPE_NOTIFICATION ? ACTION_NOTIFICATION_OPENED : MESSAGE_RECEIVED;
        Intent msgIntent = new Intent(action);
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject extraJson = null;
                extraJson = new JSONObject(extra);
                // The original string is attached only for a non-empty object: "{}" parses with
                // length 0 and is left off, while {"k":1} is attached as sent. Unparseable text
                // throws JSONException, which is caught, so the broadcast still goes out without
                // extras.
                if (extraJson.length() > 0) {
                    msgIntent.putExtra(KEY_EXTRAS, extra);
                }
            } catch (JSONException e) {
            }

        }
        // The intent is sent in every case that reaches here, with or without extras, and only
        // receivers registered with LocalBroadcastManager in this process get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
    }

}
