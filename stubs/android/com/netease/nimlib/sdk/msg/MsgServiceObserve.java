/* Stand-in for NetEase IM (com.netease.nimlib.sdk): observers of incoming messages and recent-contact changes. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.LoopbackServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgServiceObserve {

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        LoopbackServer.get().observe(LoopbackServer.get().receiveObservers, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        LoopbackServer.get().observe(LoopbackServer.get().recentObservers, observer, register);
    }
}
