/* Stand-in for NetEase IM (com.netease.nimlib.sdk): the IM server, in memory (a loopback server). It keeps the users'
 * profiles, the logged-in account and its status, P2P sessions with their messages, recent contacts and unread counts,
 * and chat rooms with members and mutes; what the app sends is stored, and what other accounts send (through the
 * methods under "other clients", called by tests or the backend stand-in) is delivered to the registered observers
 * on the main thread. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

public class LoopbackServer {

    private static LoopbackServer instance = new LoopbackServer();

    public static LoopbackServer get() {
        return instance;
    }

    /** A fresh server and client: only the registered accounts' profiles are kept. */
    public static void reset() {
        LoopbackServer old = instance;
        instance = new LoopbackServer();
        instance.users.putAll(old.users);
    }

    final Map<String, NimUserInfo> users = new HashMap<>();
    private final Map<String, NimUserInfo> userCache = new HashMap<>();
    private final Map<String, List<IMMessage>> sessions = new HashMap<>();
    private final Map<String, RecentContact> recents = new LinkedHashMap<>();
    private final Map<String, Map<String, ChatRoomMember>> rooms = new HashMap<>();
    private final Map<String, List<ChatRoomMessage>> roomMessages = new HashMap<>();
    private String account;
    private StatusCode status = StatusCode.UNLOGIN;
    public String chattingAccount = MsgService.MSG_CHATTING_ACCOUNT_NONE;
    /** Called with the room's id and the other account that entered it: the backend stand-in registers it at start. */
    public static BiConsumer<String, String> roomEntered;
    public MsgAttachmentParser parser;

    public final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    public final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    public final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    public final List<Observer<List<ChatRoomMessage>>> roomObservers = new ArrayList<>();

    public <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        list.remove(observer);
        if (register) list.add(observer);
    }

    private <T> void notify(List<Observer<T>> list, T event) {
        for (Observer<T> o : new ArrayList<>(list)) LoopbackFuture.post(() -> o.onEvent(event));
    }

    // ---- login ----

    public String getAccount() {
        return account;
    }

    public StatusCode getStatus() {
        return status;
    }

    private void setStatus(StatusCode s) {
        status = s;
        notify(statusObservers, s);
    }

    /**
     * Any non-empty account with any non-empty token is accepted, even one that is not registered
     * in users. The IM server instead checks the token against the account and refuses a mismatch.
     */
    boolean accepts(LoginInfo info) {
        return info != null && info.getAccount() != null && !info.getAccount().isEmpty()
                && info.getToken() != null && !info.getToken().isEmpty();
    }

    /**
     * Sets LOGINED at once and notifies no status observer. The SDK's auto-login instead reports
     * its status changes to the registered online-status observers.
     */
    void autoLogin(LoginInfo info) {
        if (!accepts(info)) return;
        account = info.getAccount();
        cacheSelf();
        status = StatusCode.LOGINED;
    }

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (!accepts(info)) {
            setStatus(StatusCode.PWD_ERROR);
            return LoopbackFuture.failed(ResponseCode.RES_EUIDPASS);
        }
        account = info.getAccount();
        cacheSelf();
        setStatus(StatusCode.LOGINED);
        return LoopbackFuture.success(info);
    }

    private void cacheSelf() {
        if (users.containsKey(account)) userCache.put(account, users.get(account));
    }

    public void logout() {
        for (Map<String, ChatRoomMember> m : rooms.values()) m.remove(account);
        account = null;
        setStatus(StatusCode.UNLOGIN);
    }

    private boolean loggedIn() {
        return account != null && status == StatusCode.LOGINED;
    }

    // ---- users ----

    public NimUserInfo cachedUser(String account) {
        return userCache.get(account);
    }

    public InvocationFuture<List<NimUserInfo>> fetchUsers(List<String> accounts) {
        List<NimUserInfo> found = new ArrayList<>();
        for (String a : accounts) {
            NimUserInfo u = users.get(a);
            if (u != null) {
                userCache.put(a, u);
                found.add(u);
            }
        }
        return LoopbackFuture.success(found);
    }

    // ---- P2P messages ----

    private List<IMMessage> session(String id) {
        List<IMMessage> list = sessions.get(id);
        if (list == null) sessions.put(id, list = new ArrayList<>());
        return list;
    }

    /** The stored messages of a P2P session, oldest first. */
    public List<IMMessage> messages(String sessionId) {
        return new ArrayList<>(session(sessionId));
    }

    public InvocationFuture<Void> send(IMMessage m) {
        if (!loggedIn()) return LoopbackFuture.failed(ResponseCode.RES_EXCEPTION);
        m.setFromAccount(account);
        m.setDirect(MsgDirectionEnum.Out);
        m.setTime(System.currentTimeMillis());
        if (m.getAttachment() instanceof FileAttachment) ((FileAttachment) m.getAttachment()).upload();
        session(m.getSessionId()).add(m);
        recent(m.getSessionId(), m);
        return LoopbackFuture.success(null);
    }

    private RecentContact recent(String contactId, IMMessage last) {
        RecentContact r = recents.remove(contactId);
        if (r == null) r = new RecentContact(contactId, SessionTypeEnum.P2P);
        r.update(last);
        recents.put(contactId, r);
        notify(recentObservers, Collections.singletonList(r));
        return r;
    }

    public InvocationFuture<List<IMMessage>> history(IMMessage anchor, QueryDirectionEnum dir, int limit, boolean asc) {
        List<IMMessage> all = session(anchor.getSessionId());
        List<IMMessage> picked = new ArrayList<>();
        long t = anchor.getTime();
        if (dir == QueryDirectionEnum.QUERY_OLD) {
            for (int i = all.size() - 1; i >= 0 && picked.size() < limit; i--) {
                if (t == 0 || all.get(i).getTime() < t) picked.add(all.get(i));
            }
        } else {
            for (int i = 0; i < all.size() && picked.size() < limit; i++) {
                if (all.get(i).getTime() > t) picked.add(all.get(i));
            }
            Collections.reverse(picked);
        }
        if (asc) Collections.reverse(picked); // picked is newest first here
        return LoopbackFuture.success(picked);
    }

    public void delete(IMMessage m) {
        session(m.getSessionId()).removeIf(x -> x.isTheSame(m));
    }

    public void clearUnread(String contactId) {
        RecentContact r = recents.get(contactId);
        if (r != null && r.getUnreadCount() > 0) {
            r.setUnreadCount(0);
            notify(recentObservers, Collections.singletonList(r));
        }
    }

    public int totalUnread() {
        int n = 0;
        for (RecentContact r : recents.values()) n += r.getUnreadCount();
        return n;
    }

    /** Recent contacts, latest first. */
    public InvocationFuture<List<RecentContact>> recentContacts() {
        List<RecentContact> list = new ArrayList<>(recents.values());
        Collections.reverse(list);
        return LoopbackFuture.success(list);
    }

    // ---- chat rooms ----

    private Map<String, ChatRoomMember> room(String roomId) {
        Map<String, ChatRoomMember> m = rooms.get(roomId);
        if (m == null) rooms.put(roomId, m = new LinkedHashMap<>());
        return m;
    }

    public AbortableFuture<EnterChatRoomResultData> enterRoom(EnterChatRoomData data) {
        if (!loggedIn()) return LoopbackFuture.failed(ResponseCode.RES_EXCEPTION);
        ChatRoomMember me = new ChatRoomMember(data.getRoomId(), account, data.getNick(), data.getAvatar());
        room(data.getRoomId()).put(account, me);
        return LoopbackFuture.success(new EnterChatRoomResultData(data.getRoomId(), me));
    }

    public void exitRoom(String roomId) {
        room(roomId).remove(account);
    }

    /** Whether the logged-in account is in the room. */
    public boolean inRoom(String roomId) {
        return account != null && room(roomId).containsKey(account);
    }

    /** The messages the app sent to the room. */
    public List<ChatRoomMessage> roomMessages(String roomId) {
        List<ChatRoomMessage> list = roomMessages.get(roomId);
        return list == null ? new ArrayList<ChatRoomMessage>() : new ArrayList<>(list);
    }

    public InvocationFuture<Void> sendRoomMessage(ChatRoomMessage m) {
        ChatRoomMember me = account == null ? null : room(m.getSessionId()).get(account);
        if (me == null) return LoopbackFuture.failed(ResponseCode.RES_ENONEXIST);
        if (me.isTempMuted()) return LoopbackFuture.failed(ResponseCode.RES_FORBIDDEN);
        m.setFromAccount(account);
        m.setFromNick(me.getNick());
        m.getChatRoomMessageExtension().setSenderNick(me.getNick());
        m.setTime(System.currentTimeMillis());
        List<ChatRoomMessage> list = roomMessages.get(m.getSessionId());
        if (list == null) roomMessages.put(m.getSessionId(), list = new ArrayList<>());
        list.add(m);
        return LoopbackFuture.success(null);
    }

    public InvocationFuture<List<ChatRoomMember>> roomMembers(String roomId, List<String> accounts) {
        List<ChatRoomMember> list = new ArrayList<>();
        for (String a : accounts) {
            ChatRoomMember m = room(roomId).get(a);
            if (m != null) {
                // a snapshot, as the real SDK hands out: later mutes do not change it
                ChatRoomMember copy = new ChatRoomMember(roomId, a, m.getNick(), m.getAvatar());
                copy.setTempMuted(m.isTempMuted(), m.getTempMuteDuration());
                list.add(copy);
            }
        }
        return LoopbackFuture.success(list);
    }

    public InvocationFuture<Void> tempMute(boolean notify, long duration, MemberOption option) {
        // Any caller can set or lift a mute here, even with no account logged in. The IM server
        // lets only the room's creator or its managers set a temporary mute.
        ChatRoomMember m = room(option.getRoomId()).get(option.getAccount());
        if (m == null) return LoopbackFuture.failed(ResponseCode.RES_ENONEXIST);
        m.setTempMuted(duration > 0, duration);
        if (notify) {
            roomNotify(option.getRoomId(), duration > 0 ? NotificationType.ChatRoomMemberTempMuteAdd
                    : NotificationType.ChatRoomMemberTempMuteRemove, account, null);
        }
        return LoopbackFuture.success(null);
    }

    private void roomNotify(String roomId, NotificationType type, String operator, String nick) {
        ChatRoomMessage n = new ChatRoomMessage(roomId, MsgTypeEnum.notification);
        n.setAttachment(new ChatRoomNotificationAttachment(type, operator, nick));
        n.setFromAccount(operator);
        n.setDirect(MsgDirectionEnum.In);
        n.setTime(System.currentTimeMillis());
        if (inRoom(roomId)) notify(roomObservers, Collections.singletonList(n));
    }

    // ---- other clients (driven by tests or the backend stand-in) ----

    public void putUser(String account, String name, String avatar, String extension) {
        users.put(account, new NimUserInfo(account, name, avatar, extension));
    }

    /** Another account sends a P2P text to the logged-in account. */
    public IMMessage receiveText(String from, String text) {
        IMMessage m = new IMMessage(from, SessionTypeEnum.P2P, MsgTypeEnum.text);
        m.setContent(text);
        return receive(m);
    }

    /** Another account sends a P2P picture that is already uploaded (its url on the backend's picture host). */
    public IMMessage receiveImage(String from, String url) {
        IMMessage m = new IMMessage(from, SessionTypeEnum.P2P, MsgTypeEnum.image);
        m.setAttachment(new ImageAttachment(url));
        return receive(m);
    }

    /** Another account sends a custom P2P message whose data travel in the remote extension (goods and order cards). */
    public IMMessage receiveCustom(String from, Map<String, Object> remoteExtension) {
        IMMessage m = new IMMessage(from, SessionTypeEnum.P2P, MsgTypeEnum.custom);
        m.setRemoteExtension(remoteExtension);
        return receive(m);
    }

    private IMMessage receive(IMMessage m) {
        m.setFromAccount(m.getSessionId());
        m.setDirect(MsgDirectionEnum.In);
        m.setTime(System.currentTimeMillis());
        // A message sent while the app is logged out is dropped here. The IM server keeps such a
        // P2P message as an offline message and delivers it after the next login.
        if (!loggedIn()) return m;
        session(m.getSessionId()).add(m);
        String chatting = chattingAccount;
        boolean read = MsgService.MSG_CHATTING_ACCOUNT_ALL.equals(chatting) || m.getSessionId().equals(chatting);
        RecentContact r = recents.get(m.getSessionId());
        int unread = (r == null ? 0 : r.getUnreadCount()) + (read ? 0 : 1);
        r = recents.remove(m.getSessionId());
        if (r == null) r = new RecentContact(m.getSessionId(), SessionTypeEnum.P2P);
        r.update(m);
        r.setUnreadCount(unread);
        recents.put(m.getSessionId(), r);
        notify(receiveObservers, Collections.singletonList(m));
        notify(recentObservers, Collections.singletonList(r));
        return m;
    }

    /** Another account enters a room: it becomes a member and the room's members get the notification. */
    public void roomEnter(String roomId, String account, String nick) {
        room(roomId).put(account, new ChatRoomMember(roomId, account, nick, null));
        roomNotify(roomId, NotificationType.ChatRoomMemberIn, account, nick);
        if (roomEntered != null) roomEntered.accept(roomId, account);
    }

    /** Another account (clientType 32 = the server API) posts a text to a room. */
    public ChatRoomMessage roomText(String roomId, String from, String nick, String text, int clientType) {
        ChatRoomMessage m = new ChatRoomMessage(roomId, MsgTypeEnum.text);
        m.setContent(text);
        m.setFromAccount(from);
        m.setFromNick(nick);
        m.setFromClientType(clientType);
        m.getChatRoomMessageExtension().setSenderNick(nick);
        m.setDirect(MsgDirectionEnum.In);
        m.setTime(System.currentTimeMillis());
        if (inRoom(roomId)) notify(roomObservers, Collections.singletonList(m));
        return m;
    }

    /** The server (the backend stand-in) posts a tip to a room: its content is the tip's JSON. */
    public ChatRoomMessage roomTip(String roomId, String content) {
        ChatRoomMessage m = new ChatRoomMessage(roomId, MsgTypeEnum.tip);
        m.setContent(content);
        m.setFromClientType(IMMessage.CLIENT_REST);
        m.setDirect(MsgDirectionEnum.In);
        m.setTime(System.currentTimeMillis());
        if (inRoom(roomId)) notify(roomObservers, Collections.singletonList(m));
        return m;
    }
}
