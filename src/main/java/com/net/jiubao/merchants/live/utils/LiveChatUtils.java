/*
 * Joins the live room's NetEase NIM chat room and turns each incoming chat-room message into a
 * ChatInfo or a red-packet event for a ChatListener, fetching user profiles asynchronously where a
 * nickname, avatar or anchor check is needed. enterChatRoom supplies the EnterChatRoomResultData
 * that chatMsgObserver later uses to filter messages by room. A second path drives an on-screen
 * entry banner: liveMarquess appends to the shared static queue marquessBeanList and, when
 * inToInterval allows it, starts a loop in which inToLiveMarquess shows the head item,
 * marquessAnimationStart slides it in and removes it, and marquessAnimationEnd fades it out and
 * calls inToLiveMarquess again until the queue is empty. The remaining helpers cover chat-list
 * scrolling, timed replay of history, muting members and member lookup.
 */
package com.net.jiubao.merchants.live.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.enumstate.LiveChatFromEnum;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.GradeUtils;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.live.adapter.LiveChatAdapter;
import com.net.jiubao.merchants.live.bean.ChatInfo;
import com.net.jiubao.merchants.live.bean.LiveBean;
import com.net.jiubao.merchants.live.bean.MarquessBean;
import com.net.jiubao.merchants.live.bean.OrderUidAndType;
import com.net.jiubao.merchants.live.bean.RedPacketBean;
import com.net.jiubao.merchants.live.bean.TipBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ruffian.library.widget.RTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Only static members, so the queue and the timestamp below are shared by every caller in the
 * process.
 */
public class LiveChatUtils {

    //跑马灯消息队列
    public static List<MarquessBean> marquessBeanList = new ArrayList<>();
    //进入直播间消息展示时长
    private static final int USER_INTO_DISPLAY_DURATION = 3000;
    //进入直播间消息消失所需时长
    private static final int USER_INTO_DURATION = 1000;

    //跑马灯触发间隔
    private static final int MIN_CLICK_DELAY_TIME = 6000;
    /**
     * Overwritten on every inToInterval call, whether or not that call passed, so the 6000 ms gap
     * is counted from the latest call rather than from the latest accepted one.
     */
    private static long lastIntervalTime = 0;

    //成员进入聊天室通知
    private static final int CHATROOM_MEMBER_IN = 301;

    /**
     * 加入聊天室
     */
    public static void enterChatRoom(LiveBean liveBean, RequestCallback<EnterChatRoomResultData> requestCallback) {
        // Joins by the room bean's room id; nick and avatar come from the vest fields, so members
        // see those values rather than the account's own profile.
        EnterChatRoomData data = new EnterChatRoomData(liveBean.getRoomBean().getRoomid());
        data.setNick(liveBean.getVest_name());
        data.setAvatar(liveBean.getVest_headimg());
        data.setNotifyExtension(new HashMap<String, Object>());
        // The join result goes to requestCallback; the caller must keep the returned
        // EnterChatRoomResultData and pass it to chatMsgObserver, whose room-id filter drops every
        // message while it is null.
        NIMClient.getService(ChatRoomService.class)
                .enterChatRoomEx(data, 5)
                .setCallback(requestCallback);
    }


    /**
     * 对接收消息进行统一处理
     *
     * @param data             进入直播间返回结果
     * @param chatRoomMessages 聊天消息
     */
    public static void chatMsgObserver(EnterChatRoomResultData data,
                                       List<ChatRoomMessage> chatRoomMessages,
                                       LiveBean liveBean,
                                       ChatListener chatListener) {
        // Each message is handled on its own; the continue statements further down skip only the
        // current message.
        for (ChatRoomMessage chatRoomMessage : chatRoomMessages) {
            // Only chat-room session messages whose session id equals the joined room id are
            // processed; messages from other sessions are silently ignored.
            if (SessionTypeEnum.ChatRoom.equals(chatRoomMessage.getSessionType()) && data != null && data.getRoomId().equals(chatRoomMessage.getSessionId())) {
                // A fresh ChatInfo per message; the asynchronous profile callbacks below capture
                // it and fill it in after this method has already returned.
                ChatInfo chatInfo = new ChatInfo();
                //提示语或者广播
                if (chatRoomMessage.getMsgType().equals(MsgTypeEnum.tip)) {
                    // Tip content is parsed as TipBean JSON and its type string picks the branch;
                    // a null bean or an unlisted type produces no callback at all.
                    try {
                        TipBean tipBean = new Gson().fromJson(chatRoomMessage.getContent(), TipBean.class);
                        // Type "1" (like) becomes a PRAISE chat line carrying the tip's message
                        // and VIP level.
                        if (tipBean != null && "1".equals(tipBean.getType())) {
                            //点赞
                            chatInfo.setFrom(LiveChatFromEnum.PRAISE);
                            chatInfo.setContent(tipBean.getMsg());
                            chatInfo.setVipLevel(tipBean.getVipLevel());
                            chatListener.chatMsg(chatInfo);
                        } else if (tipBean != null && "2".equals(tipBean.getType())) {
                            //红包
                            RedPacketBean redPacketBean = new Gson().fromJson(tipBean.getMsg(), RedPacketBean.class);
                            // Type "2" carries a second JSON document inside msg; it is parsed as
                            // RedPacketBean and reported only through redPacket, with no chat
                            // line.
                            chatListener.redPacket(LiveChatFromEnum.RED_PACKET_SEND, redPacketBean);
                        } else if (tipBean != null && "8".equals(tipBean.getType())) {
                            //更新红包剩余人数
                            RedPacketBean redPacketBean = new Gson().fromJson(tipBean.getMsg(), RedPacketBean.class);
                            // Type "8" is parsed the same way as "2" and reported as a
                            // remaining-count update.
                            chatListener.redPacket(LiveChatFromEnum.RED_PACKET_UPDATE_REMAIN_AMOUNT, redPacketBean);
                        } else if (tipBean != null && "3".equals(tipBean.getType())) {
                            //抢红包
                            chatInfo.setFrom(LiveChatFromEnum.RED_PACKET_GRAB);
                            chatInfo.setContent(tipBean.getMsg());
                            chatInfo.setVipLevel(tipBean.getVipLevel());
                            // Type "3" (a packet was grabbed) is shown as a chat line only.
                            chatListener.chatMsg(chatInfo);
                        } else if (tipBean != null && "4".equals(tipBean.getType())) {
                            //无红包
                            RedPacketBean redPacketBean = new Gson().fromJson(tipBean.getMsg(), RedPacketBean.class);
                            chatInfo.setFrom(LiveChatFromEnum.RED_PACKET_NO);
                            // Type "4" uses the nested red packet's own msg as the chat text, then
                            // fires chatMsg first and redPacket second with the same bean.
                            chatInfo.setContent(redPacketBean.getMsg());
                            chatListener.chatMsg(chatInfo);
                            chatListener.redPacket(LiveChatFromEnum.RED_PACKET_NO, redPacketBean);
                        } else if (tipBean != null && "5".equals(tipBean.getType())) {
                            //优惠券
                            chatInfo.setFrom(LiveChatFromEnum.COUPON);
                            chatInfo.setContent(tipBean.getMsg());
                            // Type "5" (coupon) is emitted without a VIP level, unlike the other
                            // chat-line tips.
                            chatListener.chatMsg(chatInfo);
                        } else if (tipBean != null && "6".equals(tipBean.getType())) {
                            //游客
                            chatInfo.setFrom(LiveChatFromEnum.TOURIST);
                            chatInfo.setContent(tipBean.getMsg());
                            chatInfo.setVipLevel(tipBean.getVipLevel());
                            chatListener.chatMsg(chatInfo);
                        } else if (tipBean != null && "7".equals(tipBean.getType())) {
                            //代客下单
                            chatInfo.setFrom(LiveChatFromEnum.SEND_ORDER);
                            chatInfo.setContent(tipBean.getMsg());
                            chatInfo.setVipLevel(tipBean.getVipLevel());
                            chatListener.chatMsg(chatInfo);
                        }
                    } catch (JsonSyntaxException e) {
                        // Malformed JSON, including the nested red-packet JSON, is only logged and
                        // the message is dropped.
                        e.printStackTrace();
                    }
                } else if (chatRoomMessage.getMsgType().equals(MsgTypeEnum.notification)) {
                    //监听别人进入聊天室消息通知
                    if (((ChatRoomNotificationAttachment) chatRoomMessage.getAttachment()).getType().getValue() == CHATROOM_MEMBER_IN) {
                        // Entries from an empty account or from accounts starting with "sm" or
                        // "yk" are skipped.
                        if (!TextUtils.isEmpty(chatRoomMessage.getFromAccount()) && !chatRoomMessage.getFromAccount().startsWith("sm") && !chatRoomMessage.getFromAccount().startsWith("yk")) {
                            // The operator nick is preferred; when it is empty the raw account
                            // stands in, so there is always a name even if the profile fetch below
                            // fails.
                            if (TextUtils.isEmpty(((ChatRoomNotificationAttachment) chatRoomMessage.getAttachment()).getOperatorNick())) {
                                chatInfo.setComeNick(chatRoomMessage.getFromAccount());
                            } else {
                                chatInfo.setComeNick(((ChatRoomNotificationAttachment) chatRoomMessage.getAttachment()).getOperatorNick());
                            }
                            // The entry is emitted only after the profile lookup completes: on
                            // success the profile name replaces the nick, on error the fallback
                            // nick stays, and both paths mark the entry IN with the sender's VIP
                            // level.
                            liveFetchUserInfo(chatRoomMessage.getFromAccount(), new BaseListener.Listener() {
                                @Override
                                public void onSuccess(Object object) {
                                    List<NimUserInfo> data = (List<NimUserInfo>) object;
                                    // Guards against a null list and a null first element before
                                    // using the first profile.
                                    if (data != null && data.get(0) != null) {
                                        chatInfo.setComeNick(data.get(0).getName());
                                    }
                                    chatInfo.setVipLevel(GradeUtils.getVipLevel(chatRoomMessage.getFromAccount()));
                                    chatInfo.setFrom(LiveChatFromEnum.IN);
                                    chatListener.chatMsg(chatInfo);
                                }

                                @Override
                                public void onError(Object object) {
                                    chatInfo.setVipLevel(GradeUtils.getVipLevel(chatRoomMessage.getFromAccount()));
                                    chatInfo.setFrom(LiveChatFromEnum.IN);
                                    chatListener.chatMsg(chatInfo);
                                }
                            });
                        }
                    }
                } else {
                    //聊天室中的系统消息
                    if (chatRoomMessage.getFromClientType() == 32 && !TextUtils.isEmpty(chatRoomMessage.getContent())) {
                        chatInfo.setContent(chatRoomMessage.getContent());
                        chatInfo.setFrom(LiveChatFromEnum.SERVER);
                        // Any exception while reading the sender nick or VIP level is logged, and
                        // processing continues with whatever fields were already set.
                        try {
                            chatInfo.setMessageNick(chatRoomMessage.getChatRoomMessageExtension().getSenderNick());
                            chatInfo.setVipLevel(GradeUtils.getVipLevel(chatRoomMessage.getFromAccount()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Popularity strips both markers, so "[$popularity-120$]" becomes the text
                        // "120".
                        if (chatRoomMessage.getContent().contains("[$popularity-")) {
                            chatInfo.setContent(chatRoomMessage.getContent().replace("[$popularity-", "").replace("$]", "").toString());
                            chatInfo.setFrom(LiveChatFromEnum.POPULARITY);
                        } else if (chatRoomMessage.getContent().contains("[$liveClosed-liveClosed$]")) {
                            chatInfo.setFrom(LiveChatFromEnum.LIVE_CLOSE);
                            // Live-closed, banned and other-anchor markers replace the raw text
                            // with a fixed message.
                            chatInfo.setContent("精彩直播还未开始");
                        } else if (chatRoomMessage.getContent().contains("[$liveBaned-liveBaned$]")) {
                            chatInfo.setContent("主播已被禁播");
                            chatInfo.setFrom(LiveChatFromEnum.LIVE_BAN);
                        } else if (chatRoomMessage.getContent().contains("[$liveother-您帐号下其它主播将要开播,是否允许$]")) {
                            chatInfo.setContent("您帐号下其它主播将要开播,是否允许");
                            chatInfo.setFrom(LiveChatFromEnum.OTHER_ANCHOR);
                        } else if (chatRoomMessage.getContent().contains("[$liveStarted-liveStarted$]")) {
                            // Everything after the first '?' is kept and any later '?' cuts it
                            // off: "…$]?abc" gives "abc", while "…$]?a?b" gives only "a"; with no
                            // '?' the text is empty.
                            if (chatRoomMessage.getContent().contains("?")) {
                                chatInfo.setContent(chatRoomMessage.getContent().split("\\?", -1)[1]);
                            } else {
                                chatInfo.setContent("");
                            }
                            chatInfo.setFrom(LiveChatFromEnum.LIVE_START);
                        } else if (chatRoomMessage.getContent().contains("[$liveshare-liveshare$]")) {
                            // Unlike the guarded read above, the sender nick is read here outside
                            // any try block.
                            chatInfo.setMessageNick(chatRoomMessage.getChatRoomMessageExtension().getSenderNick());
                            chatInfo.setVipLevel(GradeUtils.getVipLevel(chatRoomMessage.getFromAccount()));
                            chatInfo.setContent("分享了直播间");
                            chatInfo.setFrom(LiveChatFromEnum.SHARE);

                        } else if (chatRoomMessage.getContent().contains("[$order-")) {
                            // Order markers carry "buyer~item": "[$order-A~B$]" becomes "A~B", so
                            // content is A and other is B. Anything other than exactly two
                            // non-empty parts leaves the message as SERVER with its raw text.
                            String content = chatRoomMessage.getContent().replace("[$order-", "").replace("$]", "").toString();
                            String[] split = content.split("~");
                            if (split.length == 2 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                                chatInfo.setContent(split[0]);
                                chatInfo.setOther(split[1]);
                                chatInfo.setFrom(LiveChatFromEnum.BUY);
                            }
                        } else if (chatRoomMessage.getContent().contains("[$liveOrderCount-")) {
                            // The payload is a JSON list of uid and count pairs; the content
                            // becomes the count of the entry whose uid matches the logged-in user
                            // (the last one if several match), and stays empty when none match or
                            // the JSON fails to parse.
                            String content = chatRoomMessage.getContent().replace("[$liveOrderCount-", "").replace("$]", "").toString();
                            chatInfo.setContent("");
                            try {
                                Gson userGson = new Gson();
                                List<OrderUidAndType> uidAndTypeList = userGson.fromJson(content,
                                        new TypeToken<List<OrderUidAndType>>() {
                                        }.getType());
                                if (uidAndTypeList != null && uidAndTypeList.size() > 0) {
                                    for (OrderUidAndType uidAndType : uidAndTypeList) {
                                        if (TextUtils.equals(uidAndType.getUid(), UserUtils.getUserId())) {
                                            chatInfo.setContent(uidAndType.getCount() + "");
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            chatInfo.setFrom(LiveChatFromEnum.ORDER_COUNT);
                        }
                        // Set again here so every server message carries a VIP level even when the
                        // guarded read above threw.
                        chatInfo.setVipLevel(GradeUtils.getVipLevel(chatRoomMessage.getFromAccount()));
                        // Every server message is emitted synchronously, including ones with no
                        // known marker, which arrive as SERVER with their raw text.
                        chatListener.chatMsg(chatInfo);
                    } else {
                        //聊天室中大家发送的聊天内容
                        if (!TextUtils.isEmpty(chatRoomMessage.getFromAccount()) && !chatRoomMessage.getFromAccount().startsWith("sm") && !chatRoomMessage.getFromAccount().startsWith("yk")) {
                            // The account stands in only when both nicks are empty; when both are
                            // present the extension's sender nick wins, because it is applied
                            // last.
                            if (TextUtils.isEmpty(chatRoomMessage.getFromNick()) && TextUtils.isEmpty(chatRoomMessage.getChatRoomMessageExtension().getSenderNick())) {
                                chatInfo.setMessageNick(chatRoomMessage.getFromAccount());
                            } else {
                                if (!TextUtils.isEmpty(chatRoomMessage.getFromNick())) {
                                    chatInfo.setMessageNick(chatRoomMessage.getFromNick());
                                }
                                if (!TextUtils.isEmpty(chatRoomMessage.getChatRoomMessageExtension().getSenderNick())) {
                                    chatInfo.setMessageNick(chatRoomMessage.getChatRoomMessageExtension().getSenderNick());
                                }
                            }
                            chatInfo.setVipLevel(GradeUtils.getVipLevel(chatRoomMessage.getFromAccount()));
                            //根据扩展字段区分消息类型
                            if (chatRoomMessage.getRemoteExtension() != null) {
                                String type = (String) chatRoomMessage.getRemoteExtension().get("PublicChatMessageExtType");
                                if ("1".equals(type)) {
                                    chatInfo.setFrom(LiveChatFromEnum.SHARE);
                                } else if ("2".equals(type)) {
                                    chatInfo.setFrom(LiveChatFromEnum.FOCUS);
                                } else if ("3".equals(type)) {
                                    //后台机器人
                                    String robotType = (String) chatRoomMessage.getRemoteExtension().get("robotType");
                                    String robotName = (String) chatRoomMessage.getRemoteExtension().get("robotName");
                                    if ("1".equals(robotType)) {
                                        chatInfo.setFrom(LiveChatFromEnum.SHARE);
                                        chatInfo.setMessageNick(robotName);
                                    } else if ("2".equals(robotType)) {
                                        chatInfo.setFrom(LiveChatFromEnum.FOCUS);
                                        chatInfo.setMessageNick(robotName);
                                    } else if ("3".equals(robotType)) {
                                        chatInfo.setComeNick(robotName);
                                        chatInfo.setFrom(LiveChatFromEnum.IN);
                                    } else {
                                        continue;
                                    }
                                } else {
                                    continue;
                                }
                            } else {
                                chatInfo.setFrom(LiveChatFromEnum.CLIENT);
                            }

                            //聊天内容
                            if (chatRoomMessage.getContent() != null) {
                                chatInfo.setContent(chatRoomMessage.getContent());
                            }
                            //用户id
                            if (!TextUtils.isEmpty(chatRoomMessage.getFromAccount())) {
                                chatInfo.setUid(chatRoomMessage.getFromAccount());
                            }
                            //主播判断
                            if (chatRoomMessage.getMsgType().equals(MsgTypeEnum.text) && !TextUtils.isEmpty(chatInfo.getContent())) {
                                // The sender profile is fetched before the message is emitted: on
                                // success it supplies the name and avatar, and the message is
                                // re-tagged ANCHOR when the sender uid equals the room's anchor
                                // uid; on error it is emitted unchanged.
                                liveFetchUserInfo(chatRoomMessage.getFromAccount(), new BaseListener.Listener() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        List<NimUserInfo> data = (List<NimUserInfo>) object;
                                        if (data != null && data.get(0) != null) {
                                            chatInfo.setMessageNick(data.get(0).getName());
                                            chatInfo.setUserHeader(data.get(0).getAvatar());
                                        }
                                        chatInfo.setVipLevel(GradeUtils.getVipLevel(chatRoomMessage.getFromAccount()));
                                        if (liveBean.getAnchoruid().equals(chatInfo.getUid())) {
                                            chatInfo.setFrom(LiveChatFromEnum.ANCHOR);
                                        }
                                        chatListener.chatMsg(chatInfo);
                                    }

                                    @Override
                                    public void onError(Object object) {
                                        chatListener.chatMsg(chatInfo);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps one account in a list; an empty account returns at once and the listener is never
     * called.
     */
    public static void liveFetchUserInfo(String account, BaseListener.Listener listener) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        List<String> accounts = new ArrayList<>();
        accounts.add(account);
        liveFetchUserInfo(accounts, listener);
    }

    /**
     * A null or empty list returns without a callback. Otherwise onSuccess receives the
     * List<NimUserInfo>, onError receives the Integer failure code, and an exception is passed to
     * onError as the Throwable itself.
     */
    public static void liveFetchUserInfo(List<String> accounts, BaseListener.Listener listener) {
        if (accounts == null || accounts.size() <= 0) {
            return;
        }
        NIMClient.getService(UserService.class).fetchUserInfo(accounts)
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> param) {
                        listener.onSuccess(param);
                    }

                    @Override
                    public void onFailed(int code) {
                        listener.onError(code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        listener.onError(exception);
                    }
                });
    }


    /**
     * 广告条马跑灯
     */
    public static void bannerAdMarquess(TextView textView) {
        // Shown and measured with unspecified specs, so the width is the text's natural width
        // rather than its laid-out width.
        textView.setVisibility(View.VISIBLE);
        textView.measure(0, 0);
        int width = textView.getMeasuredWidth();


        int viewWidth = 0 - width;

        // Moves from the right screen edge to minus its own width, so the text enters at the right
        // and leaves fully off the left edge.
        Animation anim = new TranslateAnimation(ScreenUtils.getScreenWidth(),
                viewWidth, 0, 0);
        // The base is 15000 ms plus 100 ms per character, so a 30-character text takes 18000 ms.
        // Linear speed and fill-after keep it parked off-screen when the animation ends.
        anim.setDuration(15000 + textView.length() * 100);
        // 设置匀速
        anim.setInterpolator(new LinearInterpolator());
        anim.setFillAfter(true);
        textView.startAnimation(anim);
    }

    /**
     * 添加跑马灯数值
     */
    public static void liveMarquess(Context context, SpannableStringBuilder spannableStringBuilder, RTextView rTextView, int isVest) {
        // The item is always queued, but the animation loop is only started when inToInterval
        // passes. A loop that is already running picks up queued items by itself, because each
        // cycle ends by showing the next head.
        addLiveMarquess(spannableStringBuilder, isVest);
        if (inToInterval()) {
            inToLiveMarquess(context, rTextView);
        }
    }

    public static void addLiveMarquess(SpannableStringBuilder spannableStringBuilder, int isVest) {
        // The list is public and can be nulled from outside, so it is recreated on demand.
        if (marquessBeanList == null) {
            marquessBeanList = new ArrayList<>();
        }
        // isVest is stored as the bean's type; type 0 later selects the entry colours and any
        // other value selects the purchase colours.
        marquessBeanList.add(new MarquessBean(spannableStringBuilder, isVest));
    }

    /**
     * 进入直播间消息执行
     */
    public static synchronized void inToLiveMarquess(Context context, RTextView rTextView) {
        // The head is only read here; it is removed when its slide-in finishes, so a call on an
        // empty queue ends the loop.
        if (marquessBeanList != null && marquessBeanList.size() > 0) {
            MarquessBean marquessBean = marquessBeanList.get(0);
            rTextView.setText(marquessBean.getContent());
            rTextView.getHelper().setBackgroundColorNormalArray(context.getResources().getIntArray(marquessBean.getType() == 0 ? R.array.live_user_into_btn : R.array.live_user_buy_btn));
            // Measured so that marquessAnimationStart can read the width of the new text.
            rTextView.measure(0, 0);
            marquessAnimationStart(context, rTextView);
        }
    }

    /**
     * 进入直播间消息动画开始
     */
    public static void marquessAnimationStart(Context context, RTextView rTextView) {
        // Slides from fully hidden at the left (minus the width) to 22 px in, over
        // USER_INTO_DURATION (1000 ms) with deceleration.
        int width = rTextView.getMeasuredWidth();
        int x1 = 0 - width;
        int x2 = 22;
        Animation slideInLeftAnim = new TranslateAnimation(x1, x2, 0f, 0f);
        slideInLeftAnim.setDuration(USER_INTO_DURATION);
        slideInLeftAnim.setInterpolator(new DecelerateInterpolator());
        slideInLeftAnim.setFillAfter(true);
        rTextView.startAnimation(slideInLeftAnim);
        slideInLeftAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
                rTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            // When the slide-in ends, the fade-out starts and the shown head is removed from the
            // queue, so each cycle consumes exactly one item.
            @Override
            public void onAnimationEnd(Animation arg0) {
                marquessAnimationEnd(context, rTextView);
                if (marquessBeanList != null && marquessBeanList.size() > 0) {
                    marquessBeanList.remove(0);
                }
            }
        });
    }

    /**
     * 进入直播间消息消失动画
     */
    public static void marquessAnimationEnd(Context context, RTextView rTextView) {
        //显示
        Animation slidOutLeftAnim = AnimationUtils.loadAnimation(context, R.anim.live_marquess);
        // The loaded exit animation gets a 3000 ms duration after a 1000 ms start offset, so one
        // item takes about 1000 + 1000 + 3000 = 5000 ms in total.
        slidOutLeftAnim.setDuration(USER_INTO_DISPLAY_DURATION);
        slidOutLeftAnim.setStartOffset(USER_INTO_DURATION);
        rTextView.startAnimation(slidOutLeftAnim);
        slidOutLeftAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                rTextView.setVisibility(View.VISIBLE);
            }

            // When the exit ends, the text is cleared and hidden, then the next head is shown;
            // once the queue is empty inToLiveMarquess does nothing and the loop stops.
            @Override
            public void onAnimationEnd(Animation animation) {
                if (rTextView == null) {
                    return;
                }
                animation.cancel();
                rTextView.setText("");
                rTextView.setVisibility(View.GONE);
                inToLiveMarquess(context, rTextView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * 判断RecyclerView是否在底部
     */
    public static boolean recyclerIsVisBottom(RecyclerView recyclerView) {
        // The layout manager must be a LinearLayoutManager or the cast throws.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        //当前屏幕的数量
        int visibleItemCount = layoutManager.getChildCount();
        //当前的条目数量
        int totalItemCount = layoutManager.getItemCount();
        //当前的滚动状态
        int state = recyclerView.getScrollState();
        // True only when children are shown, scrolling is idle, and the last visible position
        // equals the item count minus 2: with 20 items, a last visible position of 18 returns true
        // and 19 returns false.
        if (visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 2 && state == RecyclerView.SCROLL_STATE_IDLE) {
            return true;
        }
        return false;
    }

    public static void showSoftInput(Activity activity, EditText editText) {
        KeyboardUtils.showSoftInput(editText);
    }

    /**
     * Counts digits anywhere in the string. "a1b2c3d4e5f6g7" has 7 digits
     * and returns true; "123456" returns false.
     */
    public static boolean hasMoreThanSixDigits(String source) {
        // A null source throws NullPointerException here; an empty string returns false.
        char[] c = source.toCharArray();
        boolean tooManyDigits = false;
        int digitCount = 0;
        for (int j = 0; j < c.length; j++) {

            if (c[j] >= '0' && c[j] <= '9') {
                digitCount++;  //统计数字个数，超过6位即返回true
            }

            // The loop stops at the seventh digit, so the rest of the string is not scanned.
            if (digitCount > 6) {
                tooManyDigits = true;
                break;
            }

        }
        return tooManyDigits;
    }

    /**
     * 间隔历史消息
     */
    public static void intervalHistoryChat(List<ChatInfo> history, List<ChatInfo> chatInfos, RecyclerView rvContent, LiveChatAdapter chatAdapter) {
        // Zip pairs each history item with an interval tick, so items arrive about 600 ms apart:
        // three items appear at roughly 600, 1200 and 1800 ms. observeOn keeps the list and
        // adapter updates on the main thread.
        if (history != null && history.size() > 0) {
            Observable.zip(Observable.fromIterable(history),
                    Observable.interval(600, TimeUnit.MILLISECONDS),
                    (user, number) -> user).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(user -> {
                        // Each item is appended at the end, the adapter is told about that one
                        // insertion, and the list is scrolled to the bottom.
                        chatInfos.add(chatInfos.size(), user);
                        chatAdapter.notifyItemInserted(chatInfos.size() - 1);
                        scrollBottom(chatInfos, rvContent, chatAdapter);
                    }).subscribe();
        }
    }

    public static void scrollBottom(List<ChatInfo> chatInfos, RecyclerView rvContent, LiveChatAdapter chatAdapter) {
        if (chatInfos != null && chatInfos.size() > 0) {
            // Scrolls to the adapter's last position, but only when the backing list is non-empty.
            rvContent.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    /**
     * 距上次调用是否已超过间隔时间
     */
    public static boolean inToInterval() {
        // Calls at 10000, 14000 and 19000 ms return true (if the previous call was more than 6000
        // ms earlier), false (4000 ms gap) and false (5000 ms since 14000), because every call
        // resets the timestamp.
        long currentTime = System.currentTimeMillis();
        long intervalTime = currentTime - lastIntervalTime;
        if (intervalTime >= MIN_CLICK_DELAY_TIME) {
            lastIntervalTime = currentTime;
            return true;
        } else {
            lastIntervalTime = currentTime;
            return false;
        }
    }

    /**
     * 封禁用户（禁言）
     */
    public static void markChatRoomTempMute(String roomId, ChatRoomMember data, BaseListener.Success listener) {
        //成员不为空时切换禁言状态
        if (ObjectUtils.isNotEmpty(data)) {
            // The toggle is made by the duration: 0 when the member is already temp-muted,
            // otherwise 1800 (30 × 60). Only success reaches the listener; failures and exceptions
            // produce no callback, and an empty member does nothing.
            MemberOption option = new MemberOption(roomId, data.getAccount());
            NIMClient.getService(ChatRoomService.class)
                    .markChatRoomTempMute(
                            true,
                            data.isTempMuted() ? 0 : 30 * 60,
                            option
                    ).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    listener.onSuccess(param);
                }

                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onException(Throwable exception) {

                }
            });

        }
    }

    /**
     * 根据聊天室 id 和成员账号获取其成员信息
     */
    public static void fetchRoomMembersByIds(String roomId, String account, BaseListener.Listener listener) {
        // Looks up one account and passes the first returned member to onSuccess; an empty result
        // calls neither listener method, while failures and exceptions go to onError.
        List<String> accounts = new ArrayList<>();
        accounts.add(account);
        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(roomId, accounts)
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMember> members, Throwable exception) {
                        if (ListUtils.isNotEmpty(members)) {
                            listener.onSuccess(members.get(0));
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        super.onFailed(code);
                        listener.onError(code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        super.onException(exception);
                        listener.onError(exception);
                    }
                });
    }


}
