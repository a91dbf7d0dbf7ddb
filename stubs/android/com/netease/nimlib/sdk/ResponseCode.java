/* Stand-in for NetEase IM (com.netease.nimlib.sdk): result codes used by the loopback server. */
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_EUIDPASS = 302;
    int RES_FORBIDDEN = 403;
    int RES_ENONEXIST = 404;
    int RES_EXCEPTION = 1000;
}
