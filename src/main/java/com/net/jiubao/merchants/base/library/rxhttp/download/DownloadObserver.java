/*
 * Observer for a file download: onNext writes the body through DownloadManager on the delivering
 * thread. Every progress update and any failure is posted to the main thread, into the two
 * abstract callbacks. Stream errors are turned into a display message by ApiException before they
 * reach onError(String).
 */
package com.net.jiubao.merchants.base.library.rxhttp.download;

import android.os.Handler;
import android.os.Looper;

import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

/**
 * 文件下载: writes the body to destFileDir/fileName on the thread that delivers it and reports progress on the
 * main thread; done is true on the last call.
 */
public abstract class DownloadObserver implements Observer<ResponseBody> {

    private final String fileName;
    private final String destFileDir;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadObserver(String fileName, String destFileDir) {
        this.fileName = fileName;
        this.destFileDir = destFileDir;
    }

    protected abstract void onSuccess(long bytesRead, long contentLength, float progress, boolean done, String filePath);

    protected abstract void onError(String errorMsg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseBody body) {
        try {
            // Each progress update is posted separately, so the callbacks arrive in order on the
            // main looper while the write continues.
            new DownloadManager().saveFile(body, fileName, destFileDir, (current, total, progress, isDone, absolutePath) ->
                    mainHandler.post(() -> onSuccess(current, total, progress, isDone, absolutePath)));
        } catch (Exception e) {
            mainHandler.post(() -> onError(e.getMessage()));
        }
    }

    @Override
    public void onError(Throwable e) {
        String msg = ApiException.handleException(e).getToastMsg();
        mainHandler.post(() -> onError(msg));
    }

    @Override
    public void onComplete() {
    }
}
