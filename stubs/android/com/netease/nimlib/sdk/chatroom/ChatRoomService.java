/* Stand-in for NetEase IM (com.netease.nimlib.sdk): chat rooms on the loopback server. */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.LoopbackServer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;

import java.util.List;

public class ChatRoomService {

    /**
     * retryCount is ignored here, unlike the SDK, which retries a failed entry up to that many
     * times.
     */
    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        return LoopbackServer.get().enterRoom(data);
    }

    public void exitChatRoom(String roomId) {
        LoopbackServer.get().exitRoom(roomId);
    }

    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        return LoopbackServer.get().sendRoomMessage(message);
    }

    public InvocationFuture<List<ChatRoomMember>> fetchRoomMembersByIds(String roomId, List<String> accounts) {
        return LoopbackServer.get().roomMembers(roomId, accounts);
    }

    public InvocationFuture<Void> markChatRoomTempMute(boolean notify, long duration, MemberOption option) {
        return LoopbackServer.get().tempMute(notify, duration, option);
    }
}
