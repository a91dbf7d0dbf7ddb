/* Stand-in for NetEase IM (com.netease.nimlib.sdk): online-status observers. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.LoopbackServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        LoopbackServer.get().observe(LoopbackServer.get().statusObservers, observer, register);
    }
}
