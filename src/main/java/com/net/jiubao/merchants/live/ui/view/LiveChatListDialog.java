/*
 * A cancelable bottom dialog that lists recent chat contacts for a live room. onCreateView binds
 * the views, builds the empty list and adapter in initReycler, and then starts the contact query
 * in doList. The query fills the list with a header entry followed by the contacts. Tapping an
 * item's child view opens a LiveChatDialog for that contact and closes this list.
 */
package com.net.jiubao.merchants.live.ui.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.bean.CustserBean;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.live.bean.LiveBean;
import com.net.jiubao.merchants.live.ui.activity.LiveActivity;
import com.net.jiubao.merchants.msg.adapter.PrivateChatAdapter;
import com.net.jiubao.merchants.msg.bean.ChatContactBean;
import com.net.jiubao.merchants.msg.utils.ChatContactUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 聊天列表
 */
public class LiveChatListDialog extends BottomBaseDialog<LiveChatListDialog> {
    LiveActivity activity;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private List<ChatContactBean> chatData;
    private PrivateChatAdapter chatAdapter;

    public LiveChatListDialog(LiveActivity activity,LiveBean liveRoomInfoBean) {
        super(activity);
        this.activity = activity;
        this.liveBean = liveRoomInfoBean;

    }

    LiveBean liveBean;


    @Override
    public View onCreateView() {

        View inflate = View.inflate(mContext, R.layout.dialog_live_chat_list, null);
        ButterKnife.bind(this, inflate);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        loading.showLoading();
        initReycler();
        doList();
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * 查询消息联系人
     */
    private void doList() {
        //查询消息联系人
        ChatContactUtils.getRecentContactList(new BaseListener.Listener() {
            @Override
            public void onSuccess(Object object) {
                // The list is cleared first, so a repeated query does not duplicate entries. A
                // type 2 header always goes first, filled with the account and photo of the last
                // stored CustserBean when one exists.
                chatData.clear();
                ChatContactBean header = new ChatContactBean();
                header.setType(2);
                CustserBean custser = LitePal.findLast(CustserBean.class);
                if (ObjectUtils.isNotEmpty(custser)) {
                    header.setContact_id(custser.getAccid());
                    header.setUser_header(custser.getPhoto_url());
                }
                chatData.add(header);
                List<ChatContactBean> data = (List<ChatContactBean>) object;
                chatData.addAll(data);
                if (chatData.size() > 0) {
                    loading.showContent();
                } else {
                    loading.showEmpty();
                }
                chatAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Object error) {
                loading.showEmpty();
            }
        });

    }


    /**
     * Must run before doList's callback, which clears and fills chatData and notifies chatAdapter.
     */
    public void initReycler() {
        chatData = new ArrayList<>();
        loading.showLoading();
        chatAdapter = new PrivateChatAdapter(chatData,false);
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(chatAdapter);
        // The position indexes chatData directly, so position 0 opens the header entry's contact.
        chatAdapter.setOnItemChildClickListener((adapter, view, position) -> goToChatDialog(chatData.get(position).getContact_id()));
    }

    /**
     * 进入聊天对话框
     */
    public void goToChatDialog(String accId) {
        LiveChatDialog chatDialog = new LiveChatDialog();
        // LiveChatDialog overwrites the -2 height with the measured window height on its first
        // click.
        chatDialog.setData(activity, accId, -2,liveBean);
        chatDialog.show(activity.getSupportFragmentManager(), "");
        // This list closes after the chat is shown; the chat's back button opens a new list.
        dismiss();
    }

    @OnClick(R.id.close)
    void colse(View view) {
        dismiss();
    }
}
