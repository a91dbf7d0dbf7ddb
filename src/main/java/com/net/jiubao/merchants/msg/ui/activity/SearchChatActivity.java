/*
 * Searches contacts by nickname and shows the matches in a list; tapping a match opens a
 * one-to-one chat. The boolean intent extra picks the mode: when true, each search goes to the
 * server page by page through getRefreshData; when false, localFind filters the list passed in the
 * intent. The search button stores the edit text into searchStr, and refresh, load-more and the
 * local filter all read that stored query, not the live field. chatData is the one list shared by
 * the adapter, the local filter and the paging helper, so every path changes it in place and then
 * notifies the adapter.
 */
package com.net.jiubao.merchants.msg.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.LoadingEmptyBean;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.base.utils.other.ListUtils;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.refreshlayout.RefreshUtls;
import com.net.jiubao.merchants.msg.adapter.SearchChatAdapter;
import com.net.jiubao.merchants.msg.bean.ChatContactBean;
import com.net.jiubao.merchants.msg.bean.SearchChatListBean;
import com.net.jiubao.merchants.msg.utils.ChatUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchChatActivity extends BaseActivity implements BaseListener.ListRefreshListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.searchBtn)
    TextView searchBtn;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Paging and empty-state helper; this activity is given to it as the refresh listener, so
     * pull-to-refresh and load-more come back through onRefresh and onLoadMore.
     */
    RefreshUtls refreshUtls;

    /**
     * Next page to ask the server for; a refresh resets it to 1 and each successful page raises it
     * by one, so a refresh asks for page 1 and leaves 2 for the next load-more.
     */
    public int pageNum = 1;
    /**
     * Last submitted query; it starts empty, so a pull-to-refresh before any search only stops the
     * animation.
     */
    String searchStr = "";
    private SearchChatAdapter chatAdapter;

    private List<ChatContactBean> chatData;

    //传入的原本的数据，用于本地搜索使用
    private List<ChatContactBean> allChatData;


    boolean customerService = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_chat;
    }


    @Override
    protected void initView() {
        super.initView();

        // When the list extra is absent, allChatData stays null and localFind then matches
        // nothing.
        customerService = getIntent().getBooleanExtra("intent_extra_boolean", false);
        allChatData = (List<ChatContactBean>) getIntent().getSerializableExtra("intent_extra_list");

        // Views must be bound here, before initReycler and the RefreshUtls setup use recycler,
        // loading and refreshLayout.
        ButterKnife.bind(this);
        initReycler();
        refreshUtls = new RefreshUtls(this, loading, new LoadingEmptyBean("\u6682\u65e0\u641c\u7d22\u8054\u7cfb\u4eba"), false);
        refreshUtls.setListener(refreshLayout);
        loading.showEmpty();
        // The hint for each mode is the same text startSearch shows as a toast for an empty query
        // in that mode.
        if (customerService) {
            searchEdit.setHint("\u8bf7\u8f93\u5165\u6635\u79f0\u3001\u624b\u673a\u53f7\u8fdb\u884c\u641c\u7d22");
        } else {
            searchEdit.setHint("\u8bf7\u8f93\u5165\u6635\u79f0\u8fdb\u884c\u641c\u7d22");
        }
    }

    @Override
    public void onRefresh() {
        // Without a submitted query there is nothing to reload, so only the refresh indicator is
        // stopped.
        if (ObjectUtils.isNotEmpty(searchStr)) {
            sartRequest(true, false);
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        // In local mode this runs the whole filter again, because the local list is not paged.
        sartRequest(false, false);

    }

    /**
     * 获取数据
     */
    public void sartRequest(boolean isRefresh, boolean isShowBar) {
        // Every caller in this class passes false for isShowBar, and the flag reaches only the
        // server path.
        if (customerService) {
            getRefreshData(isRefresh, isShowBar);
        } else {
            //如果是聊天列表，直接使用本地数据进行搜索
            localFind();
        }
    }

    /**
     * 本地搜索
     */
    public void localFind() {
        // chatData is cleared and rebuilt only when the passed-in list has entries; otherwise its
        // current contents are kept.
        if (ListUtils.isNotEmpty(allChatData)) {
            chatData.clear();
            for (ChatContactBean item : allChatData) {
                //根据昵称搜索
                if (ObjectUtils.isNotEmpty(item.getUser_name()) && item.getUser_name().toLowerCase().contains(searchStr.toLowerCase())) {
                    chatData.add(item);
                }
            }
        }
        chatAdapter.notifyDataSetChanged();

        if (ListUtils.isNotEmpty(chatData)) {
            loading.showContent();
        } else {
            loading.showEmpty();
        }
        // Both indicators are stopped because this path serves pull-to-refresh and load-more
        // alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 联网请求
     *
     * @param isRefresh  是否刷新
     * @param isShowBar, // 是否显示加载Dialog
     */
    protected void getRefreshData(boolean isRefresh, boolean isShowBar) {

        if (isRefresh) {
            pageNum = 1;
        }

        ApiHelper.getApi()
                .getuserforinfo(searchStr, pageNum)
                .compose(Transformer.switchSchedulers(loadingDialog, isShowBar))
                .subscribe(new DataObserver<SearchChatListBean>() {
                    @Override
                    protected void onSuccess(SearchChatListBean data) {

                        List<ChatContactBean> list = new ArrayList<>();
                        // A null response or null or empty content gives an empty page instead of
                        // an exception.
                        if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.getContent())) {

                            list.addAll(data.getContent());
                        }

                        // The last-page flag is true when the response is null or reports isLast;
                        // it goes to RefreshUtls with chatData, the new rows and the refresh flag.
                        refreshUtls.refresh(refreshLayout, isRefresh, chatData, list, ObjectUtils.isEmpty(data) || data.isLast());
                        chatAdapter.notifyDataSetChanged();

                        // The page is advanced only on success, so a failed load-more asks for the
                        // same page again.
                        pageNum++;

                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        refreshUtls.refreshError(refreshLayout, isRefresh);
                    }
                });
    }

    /**
     * 初始化列表
     */
    public void initReycler() {
        // The adapter holds this same list instance, which is why the search paths clear and fill
        // it instead of replacing it.
        chatData = new ArrayList<>();
        chatAdapter = new SearchChatAdapter(chatData);
        LinearLayoutManager manager = new LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false);

        recycler.setLayoutManager(manager);
        recycler.setAdapter(chatAdapter);
        // position indexes chatData directly, which holds because the adapter was built over that
        // list; contact_id serves both as the P2P session id and as the chat target.
        chatAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //清除该联系人的未读数并进入聊天
            NIMClient.getService(MsgService.class).clearUnreadCount(chatData.get(position).getContact_id(), SessionTypeEnum.P2P);
            ChatUtils.startChat(baseActivity, chatData.get(position).getContact_id());
        });

    }

    @OnClick({R.id.back, R.id.searchBtn})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                ActivityUtils.finishActivity(baseActivity);
                break;
            case R.id.searchBtn:
                startSearch();
                break;
        }
    }

    /**
     * 开始搜索
     */
    public void startSearch() {
        // The text is read only here; later edits to the field do not affect refresh or load-more
        // until the button is pressed again.
        searchStr = searchEdit.getText().toString();

        // An empty query shows the prompt for the current mode and leaves the current results
        // untouched.
        if (ObjectUtils.isEmpty(searchStr)) {
            if (customerService) {
                MyToast.info("\u8bf7\u8f93\u5165\u6635\u79f0\u3001\u624b\u673a\u53f7\u8fdb\u884c\u641c\u7d22");
            } else {
                MyToast.info("\u8bf7\u8f93\u5165\u6635\u79f0\u8fdb\u884c\u641c\u7d22");
            }
            return;
        }
        sartRequest(true, false);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Returns only the search field's id to BaseActivity.
        int[] ids = {R.id.search_edit};
        return ids;
    }
}
