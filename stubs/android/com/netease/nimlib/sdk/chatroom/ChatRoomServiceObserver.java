/* Stand-in for NetEase IM (com.netease.nimlib.sdk): chat-room message observers. */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.LoopbackServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public class ChatRoomServiceObserver {

    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        LoopbackServer.get().observe(LoopbackServer.get().roomObservers, observer, register);
    }
}
