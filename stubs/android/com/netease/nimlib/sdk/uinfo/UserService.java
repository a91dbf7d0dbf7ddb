/* Stand-in for NetEase IM (com.netease.nimlib.sdk): user profiles: getUserInfo reads the local cache, fetchUserInfo fills it from the loopback server. */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.LoopbackServer;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

public class UserService {

    public NimUserInfo getUserInfo(String account) {
        return LoopbackServer.get().cachedUser(account);
    }

    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return LoopbackServer.get().fetchUsers(accounts);
    }
}
