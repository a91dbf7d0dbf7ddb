/*
 * Downloads an app update package in the background and hands it to the system installer.
 * onHandleIntent reads the VersionBean passed under "intent_extra_bean" and then calls
 * downloadFile. downloadFile builds a file name and subscribes a DownloadObserver that writes into
 * the app's external Downloads directory. When the observer reports done, the APK is installed.
 * Both success and failure are announced on the event bus under BusEnum.DOWNLOAD.
 */
package com.net.jiubao.merchants.main.ui.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.net.jiubao.merchants.base.enumstate.BusEnum;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.merchants.base.library.rxhttp.download.DownloadObserver;
import com.net.jiubao.merchants.main.bean.VersionBean;

import java.io.File;

public class UpgradeAppIntentService extends IntentService {
    /**
     * Set by onHandleIntent before downloadFile runs; downloadFile and setDownloadFileName both
     * read it, so they depend on that order.
     */
    VersionBean versionBean;

    public UpgradeAppIntentService() {
        super("UpgradeAppIntentService");
    }

    public UpgradeAppIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // This is the same key MainUtils.getVersionData uses for the bean it puts on the
        // UpdateDailogActivity intent.
        versionBean = (VersionBean) intent.getSerializableExtra("intent_extra_bean");
        downloadFile();
    }

    protected void downloadFile() {
        // The name is computed once and captured by the observer, so the path installed in
        // onSuccess matches the file the observer was told to write.
        String fileName = setDownloadFileName();

        try {
            RxHttpUtils.downloadFile(versionBean.getDownloadUrl())
                    .subscribe(new DownloadObserver(fileName, getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()) {
                        @Override
                        protected void onError(String errorMsg) {
                            // Subscribers tell a failure apart by ComEnum.Download.APP_ERROR; no
                            // file name is sent with it.
                            EventBusUtils.post(new BusParams(BusEnum.DOWNLOAD, ComEnum.Download.APP_ERROR, ""));
                            LogUtils.e(errorMsg);
                        }

                        @Override
                        protected void onSuccess(long bytesRead, long contentLength, float progress, boolean done, String filePath) {
                            // Installation and the APP_FINISH event happen only on a call that
                            // reports done; calls with done false change nothing here.
                            if (done) {
                                // The path is rebuilt from the same Downloads directory and
                                // captured fileName rather than taken from the filePath argument.
                                AppUtils.installApp(new File(UpgradeAppIntentService.this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName));
                                EventBusUtils.post(new BusParams(BusEnum.DOWNLOAD, ComEnum.Download.APP_FINISH, fileName));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public @Nullable
    IBinder onBind(Intent intent) {
        return null;
    }

    public String setDownloadFileName() {
        // Example: versionCode 12 gives "v12_" followed by the current time in milliseconds and
        // ".apk"; with no versionBean the "v…_" prefix is dropped. Because of the timestamp, each
        // call yields a different name.
        return (versionBean != null && !TextUtils.isEmpty("" + versionBean.getVersionCode())
                ? "v" + versionBean.getVersionCode() + "_" : "") + System.currentTimeMillis() + ".apk";
    }
}
