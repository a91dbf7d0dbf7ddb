/* Stand-in backend: an error answered in the envelope with its code ("-6" = session expired). */
package com.net.jiubao.merchants.server;

public class ApiError extends RuntimeException {
    final String code;

    public ApiError(String code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A wrong or missing field. */
    public static ApiError bad(String msg) {
        return new ApiError("-1", msg);
    }
}
