/* Stand-in for the Qiniu upload SDK (com.qiniu.android): HTTP outcome of an upload. */
package com.qiniu.android.http;

public class ResponseInfo {
    /** No upload host is set, or it could not be reached. */
    public static final int NETWORK_ERROR = -1;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + "}";
    }
}
