/* Stand-in for NetEase IM (com.netease.nimlib.sdk): pending answer of a request; the callback is answered on the main thread. */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
