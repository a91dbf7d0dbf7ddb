/*
 * Static helpers that the live-room activity calls to act on chat users and orders: saving a
 * bitmap, uploading an order, muting, sending red packets, reporting and blacklisting. Each helper
 * except saveToSDCard ends by opening a dialog, showing a toast or calling the caller's callback.
 * Server calls through ApiHelper are composed with Transformer.switchSchedulers and handled in
 * DataObserver.onSuccess. The report and blacklist helpers open their dialog first and send the
 * request only from that dialog's callback. saveToSDCard writes its file before it returns.
 */
package com.net.jiubao.merchants.live.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.api.UploadApiService;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.enumstate.LiveChatFromEnum;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComDialog;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.live.bean.ChatInfo;
import com.net.jiubao.merchants.live.bean.LiveBean;
import com.net.jiubao.merchants.live.bean.LiveOrderBean;
import com.net.jiubao.merchants.live.bean.RedpackTypeBean;
import com.net.jiubao.merchants.live.ui.activity.LiveActivity;
import com.net.jiubao.merchants.live.ui.view.LiveOrderDialog;
import com.net.jiubao.merchants.live.ui.view.LiveReportDialog;
import com.net.jiubao.merchants.live.ui.view.LiveSendRedPacketDialog;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LiveUiUtils {
    /**
     * Writes bitmap as PNG to fileName in the activity's external documents directory and returns
     * the absolute path. The bitmap is recycled right after compressing, so the caller must not
     * draw or reuse it afterwards. Because PNG is lossless, the quality value 90 has no effect
     * here.
     */
    public static String saveToSDCard(LiveActivity activity, String fileName, Bitmap bitmap) throws IOException {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName);
        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            bitmap.recycle();
        } finally {
            // Closing in finally releases the file even when compress throws; an IOException from
            // close goes to the caller.
            if (out != null) {
                out.close();
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Uploads the order and reports the result with the same LiveOrderDialog class, built with 0
     * in onSuccess and with 1 in onError.
     */
    public static void order(LiveActivity activity, LiveOrderBean bean) {
        UploadApiService.uploadLiveOrder(bean, new BaseListener.Listener() {
            @Override
            public void onSuccess(Object response) {
                LiveOrderDialog dialog = new LiveOrderDialog(activity, 0);
                dialog.show();
            }

            @Override
            public void onError(Object error) {
                LiveOrderDialog dialog = new LiveOrderDialog(activity, 1);
                dialog.show();
            }
        });
    }

    public static void markChatRoomTempMute(ChatRoomMember item, ChatInfo chatInfo, LiveBean liveBoolean, BaseListener.Success booleanSuccess) {
        // Runs once LiveChatUtils reports the mute change for the room. A new ChatInfo copies
        // seven sender fields from chatInfo, replaces the source with USER_BAN and the content
        // with a mute text, and goes to booleanSuccess; chatInfo itself is not modified.
        LiveChatUtils.markChatRoomTempMute(liveBoolean.getRoomid(), item, res -> {
            ChatInfo func = new ChatInfo();
            func.setComeNick(chatInfo.getComeNick());
            func.setMessageNick(chatInfo.getMessageNick());
            func.setUserHeader(chatInfo.getUserHeader());
            func.setUid(chatInfo.getUid());
            func.setVipLevel(chatInfo.getVipLevel());
            func.setScreenshotUrl(chatInfo.getScreenshotUrl());
            func.setSendTime(chatInfo.getSendTime());
            func.setFrom(LiveChatFromEnum.USER_BAN);
            // Both the chat text and the toast read item.isTempMuted() when the callback runs:
            // true selects the unmute texts, false the mute texts.
            func.setContent(item.isTempMuted() ? "已被主播取消禁言" : "已被主播设置禁言");
            MyToast.success(item.isTempMuted() ? "取消禁言成功" : "禁言成功");
            booleanSuccess.onSuccess(func);
        });
    }

    public static void getRedPackType(LiveActivity activity, LiveBean liveBean, BaseListener.Menu menu) {
        // Fetches the red packet types with activity.loadingDialog passed to the scheduler
        // transformer, then opens the send dialog with those types, liveBean and menu. A failed
        // request opens no dialog, and this method adds no error handling of its own.
        ApiHelper.getApi().getredpacktype()
                .compose(Transformer.switchSchedulers(activity.loadingDialog))
                .subscribe(new DataObserver<RedpackTypeBean>() {
                    @Override
                    protected void onSuccess(RedpackTypeBean data) {
                        LiveSendRedPacketDialog dialog = new LiveSendRedPacketDialog(activity, data, liveBean, menu);
                        dialog.show();
                    }
                });
    }

    public static void toreport(LiveActivity activity, ChatInfo chatInfo, LiveBean liveBean) {
        // The report dialog's callback receives the chosen reason, which is cast to String. Only
        // then is the report sent, with the reported uid, the room number, the caller's own accid
        // and the stream key.
        LiveReportDialog toReport = new LiveReportDialog(activity, success -> {
            ApiHelper.getApi().toreport(chatInfo.getUid(), (String) success
                    , liveBean.getRoomNum(), UserUtils.getAccid(), liveBean.getStreamkey())
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<Object>() {
                        @Override
                        protected void onSuccess(Object data) {
                            MyToast.success("感谢您的举报，我们会及时处理此问题");
                        }
                    });
        });
        toReport.show();
    }

    public static void addisblacklist(LiveActivity activity, ChatInfo chatInfo) {
        ComDialog addblack = new ComDialog(activity
                , "温馨提示", "取消", "拉黑"
                , "拉黑后，Ta不能进入您的直播间", click -> {
            // Only the right-hand button, labelled 拉黑, sends the request, passing the own user id,
            // the target uid and "1"; any other click sends nothing.
            if (click == ComEnum.DialogClick.RIGHT) {
                ApiHelper.getApi().addisblacklist(UserUtils.getUserId(), chatInfo.getUid(), "1")
                        .compose(Transformer.switchSchedulers())
                        .subscribe(new DataObserver<Object>() {
                            @Override
                            protected void onSuccess(Object data) {
                                MyToast.success("拉黑成功");
                            }
                        });
            }
        });
        addblack.show();
    }
}
