/*
 * Shows a bottom sheet for one chat-room participant, with the avatar and nickname taken from the
 * ChatInfo passed in. It fetches the participant's room member record by room id and uid, and the
 * more-menu uses that record to label the mute entry. All clicks go through click(View). The more
 * button opens a bubble menu whose mute, report and block entries hand codes 4, 5 and 6 to the
 * supplied Menu listener. The chat button opens a LiveChatDialog, and the order button hands code
 * 7 to the listener. Every action except opening the bubble dismisses the sheet.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.flyco.dialog.widget.popup.BubblePopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.live.bean.ChatInfo;
import com.net.jiubao.merchants.live.bean.LiveBean;
import com.net.jiubao.merchants.live.ui.activity.LiveActivity;
import com.net.jiubao.merchants.live.utils.LiveChatUtils;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

public class LiveChatMemberDialog extends BottomBaseDialog<LiveChatMemberDialog> {
    @BindView(R.id.popu)
    TextView popu;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.user_avatar)
    RoundedImageView userAvatar;
    @BindView(R.id.name)
    TextView name;
    ChatInfo chatInfo;
    LiveBean liveBean;
    LiveActivity activity;
    BaseListener.Menu menu;
    /**
     * The LiveActivity is kept apart from mContext because Glide, the BubblePopup and the support
     * fragment manager are all handed the activity itself.
     */
    public LiveChatMemberDialog(LiveActivity context, ChatInfo chatInfo, LiveBean liveBean, BaseListener.Menu menu) {
        super(context);
        this.activity=context;
        this.chatInfo=chatInfo;
        this.liveBean=liveBean;
        this.menu=menu;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_live_chat_member, null);
        // Views must be bound before initData runs, because initData writes into userAvatar and
        // name.
        ButterKnife.bind(this, inflate);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initData();
        return inflate;
    }

    public void initData() {
        GlideUtils.avatar(activity,chatInfo.getUserHeader(), userAvatar);
        // Concatenating with "" turns the nick into a String whatever type the getter returns.
        name.setText("" + chatInfo.getMessageNick());
        fetchRoomMembersByIds();
    }

    /**
     * Cached member record; it stays null until a fetch succeeds with a non-empty result, and the
     * more-menu reads it both to pick the mute label and to decide whether the mute entry notifies
     * the listener.
     */
    ChatRoomMember chatRoomMember;
    /**
     * Counts every fetch attempt for the life of the dialog, including attempts started from the
     * more button.
     */
    int request = 0;

    /**
     * Requests this participant's member record. On success a non-empty result replaces
     * chatRoomMember; on error the call repeats itself while fewer than 5 attempts have been made.
     * Example: the first call sets request to 1, and repeated errors retry at 2, 3, 4 and 5. The
     * error after the fifth attempt ends the chain.
     */
    public void fetchRoomMembersByIds() {
        request++;
        LiveChatUtils.fetchRoomMembersByIds(liveBean.getRoomid(), chatInfo.getUid(), new BaseListener.Listener() {
            @Override
            public void onSuccess(Object bean) {
                if (ObjectUtils.isNotEmpty(bean)) {
                    chatRoomMember = (ChatRoomMember) bean;
                }
            }

            @Override
            public void onError(Object msg) {
                if (request < 5) {
                    fetchRoomMembersByIds();
                }
            }
        });
    }

    @Override
    public void setUiBeforShow() {
    }

    @OnClick({R.id.more, R.id.close, R.id.chat_btn, R.id.order_btn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.more:
                View inflate = View.inflate(mContext, R.layout.layout_live_member_more_menu, null);
                TextView banned_btn = inflate.findViewById(R.id.banned_btn);
                TextView report_btn = inflate.findViewById(R.id.report_btn);
                TextView black_btn = inflate.findViewById(R.id.black_btn);
                // The label shows the unmute text when the member is temporarily muted and the
                // mute text otherwise. With no record yet, a fetch is started, and the label is
                // set only if a record is present when that call returns; otherwise the layout's
                // own text stays.
                if (ObjectUtils.isNotEmpty(chatRoomMember)) {
                    banned_btn.setText(chatRoomMember.isTempMuted() ? "取消禁言" : "禁言");
                } else {
                    fetchRoomMembersByIds();
                    if (ObjectUtils.isNotEmpty(chatRoomMember)) {
                        banned_btn.setText(chatRoomMember.isTempMuted() ? "取消禁言" : "禁言");
                    }
                }
                // The bubble is anchored below the popu view and has no show or dismiss animation.
                BubblePopup bubblePopup = new BubblePopup(activity, inflate);
                bubblePopup.anchorView(popu)
                        .showAnim(null)
                        .dismissAnim(null)
                        .gravity(Gravity.BOTTOM)
                        .show();
                // Mute notifies the listener only when a member record exists, since code 4
                // carries that record; the bubble and the sheet close either way.
                banned_btn.setOnClickListener(v -> {
                    if (ObjectUtils.isNotEmpty(chatRoomMember)) {
                        menu.onMenuItemClick(4, chatRoomMember, chatInfo);
                    }
                    bubblePopup.dismiss();
                    dismiss();

                });
                // Report and block pass null in place of the member record, so they work even
                // before any fetch has succeeded.
                report_btn.setOnClickListener(v -> {
                    menu.onMenuItemClick(5, null, chatInfo);
                    bubblePopup.dismiss();
                    dismiss();
                });
                black_btn.setOnClickListener(v -> {
                    menu.onMenuItemClick(6, null, chatInfo);
                    bubblePopup.dismiss();
                    dismiss();
                });
                break;
            case R.id.close:
                dismiss();
                break;
            case R.id.chat_btn:
                // Opens a private chat with this participant at a height of 360dp, converted to
                // pixels, then closes the sheet.
                LiveChatDialog liveChatDialog = new LiveChatDialog();
                liveChatDialog.setData(activity, chatInfo.getUid(), ConvertUtils.dp2px(360), liveBean);
                liveChatDialog.show(activity.getSupportFragmentManager(), "");
                dismiss();
                break;
            case R.id.order_btn:
                // Code 7 passes the ChatInfo as the first argument and null as the second, the
                // reverse of the order used by codes 4 to 6.
                menu.onMenuItemClick(7, chatInfo, null);
                dismiss();
                break;
        }
    }
}
