/* Stand-in for NetEase IM (com.netease.nimlib.sdk): online status of the IM client. */
package com.netease.nimlib.sdk;

public enum StatusCode {
    /**
     * Unlike the SDK, this stub has no CONNECTING, LOGINING or SYNCING.
     */
    UNLOGIN(1), LOGINED(6),
    KICKOUT(7), KICK_BY_OTHER_CLIENT(8), FORBIDDEN(9), VER_ERROR(10), PWD_ERROR(11);

    private final int value;

    StatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Statuses after which the client does not log in again by itself. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT || this == FORBIDDEN || this == PWD_ERROR
                || this == VER_ERROR;
    }
}
