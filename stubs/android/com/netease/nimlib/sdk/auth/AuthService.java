/* Stand-in for NetEase IM (com.netease.nimlib.sdk): login/logout against the loopback server; any non-empty account/token pair is accepted. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.LoopbackServer;

public class AuthService {

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return LoopbackServer.get().login(info);
    }

    public void logout() {
        LoopbackServer.get().logout();
    }
}
