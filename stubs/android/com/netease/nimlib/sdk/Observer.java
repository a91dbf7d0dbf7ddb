/* Stand-in for NetEase IM (com.netease.nimlib.sdk): observer of events pushed by the (loopback) IM server. */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
