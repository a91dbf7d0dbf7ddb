/*
 * Shows the recent private-chat contacts in a refreshable list, headed by fixed rows. A search row
 * (type 1) always comes first. A contact-support row (type 2) follows unless the fragment was
 * opened as the support home, filled from the last stored CustserBean. doList fetches the recent
 * contacts, rebuilds chatData from scratch and redraws the list. It runs on lazy load, on pull to
 * refresh, on a tab click and when an unread-count event arrives. Row taps open search, the
 * support chat, or the contact's chat after clearing that contact's unread count. The fragment
 * registers on the event bus in initView and unregisters in onDestroyView.
 */
package com.net.jiubao.merchants.msg.ui.frgament;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.bean.CustserBean;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.BusEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.fragment.BaseTabLayoutFragment;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.main.utils.MainUtils;
import com.net.jiubao.merchants.msg.adapter.PrivateChatAdapter;
import com.net.jiubao.merchants.msg.bean.ChatContactBean;
import com.net.jiubao.merchants.msg.ui.activity.SearchChatActivity;
import com.net.jiubao.merchants.msg.utils.ChatContactUtils;
import com.net.jiubao.merchants.msg.utils.ChatUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * 私信联系人列表（最近会话）
 */
public class PrivateChatFragment extends BaseTabLayoutFragment {

    RecyclerView recycler;
    SmartRefreshLayout refreshLayout;
    LoadingLayout loading;

    /**
     * The backing list is owned here and shared by reference with the adapter, so it is cleared
     * and refilled in place rather than replaced.
     */
    private List<ChatContactBean> chatData;
    private PrivateChatAdapter chatAdapter;
    //是否是客服首页
    private boolean isService = false;

    //实例化碎片
    public static PrivateChatFragment newInstance(boolean isService) {
        // The flag goes into the arguments so it survives re-creation of the fragment; initView
        // reads it back.
        Bundle args = new Bundle();
        args.putBoolean(GlobalConstants.EXTRA_BOOLEAN, isService);
        PrivateChatFragment fragment = new PrivateChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_com_refresh;
    }

    @Override
    protected void initView(View view) {
        // Read before initReycler because the adapter is built with this flag. Creation through
        // newInstance is assumed; without arguments, getArguments returns null and this line
        // throws.
        isService = getArguments().getBoolean(GlobalConstants.EXTRA_BOOLEAN, false);
        recycler = view.findViewById(R.id.recycler);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        loading = view.findViewById(R.id.loading);
        initReycler();
        // Paging is off, so each refresh loads the whole recent list at once.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> doList());
        // The loading state stays until the first doList result replaces it with content or the
        // empty view.
        loading.showLoading();
        // Registered here and unregistered in onDestroyView, so bus events reach this fragment
        // only while its view exists.
        EventBusUtils.register(this);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        doList();
    }

    /**
     * 查询消息联系人
     */
    private void doList() {
        ChatContactUtils.getRecentContactList(new BaseListener.Listener() {
            @Override
            public void onSuccess(Object object) {
                // Clearing first and then rebuilding keeps the fixed rows at the top, so repeated
                // refreshes never duplicate them.
                chatData.clear();
                //搜索
                ChatContactBean search = new ChatContactBean();
                search.setType(1);
                chatData.add(search);
                //联系客服（客服首页不需要）
                if (!isService) {
                    ChatContactBean header = new ChatContactBean();
                    header.setType(2);
                    // Reads the locally stored support account. If none is stored, the row is
                    // still added, just without an id or photo.
                    CustserBean custserBean = LitePal.findLast(CustserBean.class);
                    if (ObjectUtils.isNotEmpty(custserBean)) {
                        header.setContact_id(custserBean.getAccid());
                        header.setUser_header(custserBean.getPhoto_url());
                    }
                    chatData.add(header);
                }
                // Only the List type is checked when this is cast; the element type is not checked
                // here.
                chatData.addAll((List<ChatContactBean>) object);
                loading.showContent();
                // A full refresh, because the whole list was rebuilt.
                chatAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Object error) {
                // On error the old rows stay in chatData, but the empty view covers them.
                loading.showEmpty();
                refreshLayout.finishRefresh();
            }
        });
    }

    public void initReycler() {
        // Created before the adapter so that both share this one list instance.
        chatData = new ArrayList<>();
        chatAdapter = new PrivateChatAdapter(chatData, isService);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recycler.setAdapter(chatAdapter);
        chatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.search_layout:
                    startSearch();
                    break;
                case R.id.chat_btn:
                    startCustser();
                    break;
                case R.id.all_layout:
                    //清除该联系人的未读数并进入聊天
                    NIMClient.getService(MsgService.class).clearUnreadCount(chatData.get(position).getContact_id(), SessionTypeEnum.P2P);
                    ChatUtils.startChat(getActivity(), chatData.get(position).getContact_id());
                    break;
            }
        });
    }

    /**
     * 搜索联系人：客服从服务器搜索，商家在聊天列表中搜索
     */
    private void startSearch() {
        // Keeps only rows whose item type is 0, leaving out every other row type. For example,
        // rows with item types 1, 2, 0, 0 pass two contacts.
        ArrayList<ChatContactBean> contacts = new ArrayList<>();
        for (ChatContactBean item : chatData) {
            if (item.getItemType() == 0) {
                contacts.add(item);
            }
        }
        Intent intent = new Intent(getActivity(), SearchChatActivity.class);
        intent.putExtra(GlobalConstants.EXTRA_BOOLEAN, isService);
        // Passed as a Serializable extra, so every ChatContactBean in the list must be
        // serializable when the intent is written.
        intent.putExtra(GlobalConstants.EXTRA_LIST, contacts);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 联系平台客服
     */
    private void startCustser() {
        // Opens the chat at once if a support account is stored. Otherwise it fetches one through
        // getCustser and opens the chat from the callback.
        CustserBean custserBean = LitePal.findLast(CustserBean.class);
        if (ObjectUtils.isNotEmpty(custserBean)) {
            ChatUtils.startChat(getActivity(), custserBean.getAccid());
        } else {
            MainUtils.getCustser(obj -> ChatUtils.startChat(getActivity(), ((CustserBean) obj).getAccid()));
        }
    }

    /**
     * 未读消息变化时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusParams busParams) {
        // Only the unread-count refresh tag reloads the list; other bus events are ignored.
        if (busParams.getTag() == BusEnum.NEW_MSG_COUNT_REFRESH && loading != null) {
            doList();
        }
    }

    @Override
    public void doTabClick(Object obj) {
        // loading is null until initView has run, so a tab click before the view exists does
        // nothing.
        if (loading != null) {
            doList();
        }
    }

    @Override
    public String fragmentTag() {
        // The simple class name is the tag, the same for every instance whatever isService is.
        return PrivateChatFragment.class.getSimpleName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }
}
