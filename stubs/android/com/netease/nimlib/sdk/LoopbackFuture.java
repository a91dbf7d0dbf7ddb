/* Stand-in for NetEase IM (com.netease.nimlib.sdk): the loopback server's InvocationFuture: holds a result, a failure code or an exception and
 * answers the callback on the main thread once set. */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class LoopbackFuture<T> implements AbortableFuture<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final T result;
    private final int code;
    private final Throwable exception;

    private LoopbackFuture(T result, int code, Throwable exception) {
        this.result = result;
        this.code = code;
        this.exception = exception;
    }

    public static <T> LoopbackFuture<T> success(T result) {
        return new LoopbackFuture<>(result, ResponseCode.RES_SUCCESS, null);
    }

    public static <T> LoopbackFuture<T> failed(int code) {
        return new LoopbackFuture<>(null, code, null);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) return;
        MAIN.post(() -> {
            if (exception != null) callback.onException(exception);
            else if (code == ResponseCode.RES_SUCCESS) callback.onSuccess(result);
            else callback.onFailed(code);
        });
    }

    /** Posts to the main thread (observers are called there, as the SDK does). */
    static void post(Runnable r) {
        MAIN.post(r);
    }
}
