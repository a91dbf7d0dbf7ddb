package com.net.jiubao.merchants.msg.utils;

import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.NimManagerUtils;
import com.net.jiubao.merchants.msg.bean.ChatContactBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 私信联系人与未读消息工具类
 */
public class ChatContactUtils {

    /**
     * 最近联系人变化时刷新未读消息总数
     */
    private static Observer<List<RecentContact>> unMessageObserver = recentContacts -> getTotalUnreadCount();

    /**
     * 注册未读消息观察者
     */
    public static void registerUnMessageObserver() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(unMessageObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(unMessageObserver, true);
    }

    /**
     * 获取未读消息总数，并通知刷新角标
     */
    public static void getTotalUnreadCount() {
        NimManagerUtils.getNimTotalUnreadCount();
    }

    /**
     * 显示未读消息角标
     */
    public static void newMsgBadge(RTextView badge) {
        if (badge == null) {
            return;
        }
        int count = GlobalConstants.NIM_UNREAD_MSG_COUNT;
        if (count > 0) {
            badge.setText(count > 99 ? "99+" : "" + count);
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    /**
     * 查询最近联系人（私聊）
     */
    public static void getRecentContactList(BaseListener.Listener listener) {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                if (code != 200 || recents == null) {
                    listener.onError(exception);
                    return;
                }
                List<String> accounts = new ArrayList<>();
                for (RecentContact recent : recents) {
                    if (recent.getSessionType() == SessionTypeEnum.P2P
                            && NIMClient.getService(UserService.class).getUserInfo(recent.getContactId()) == null) {
                        accounts.add(recent.getContactId());
                    }
                }
                if (accounts.isEmpty()) {
                    listener.onSuccess(toContactList(recents));
                    return;
                }
                //先获取缺少的用户资料
                NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                    @Override
                    public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                        listener.onSuccess(toContactList(recents));
                    }
                });
            }
        });
    }

    /**
     * 最近联系人转换为联系人列表
     */
    private static List<ChatContactBean> toContactList(List<RecentContact> recents) {
        List<ChatContactBean> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        for (RecentContact recent : recents) {
            if (recent.getSessionType() != SessionTypeEnum.P2P) {
                continue;
            }
            ChatContactBean bean = new ChatContactBean();
            bean.setContact_id(recent.getContactId());
            bean.setContent(recent.getContent());
            bean.setLast_time(TimeUtils.millis2String(recent.getTime(), format));
            bean.setUn_read(recent.getUnreadCount());
            bean.setRecentContact(recent);
            NimUserInfo user = NIMClient.getService(UserService.class).getUserInfo(recent.getContactId());
            if (user != null) {
                bean.setUser_name(user.getName());
                bean.setUser_header(user.getAvatar());
            }
            list.add(bean);
        }
        return list;
    }
}
