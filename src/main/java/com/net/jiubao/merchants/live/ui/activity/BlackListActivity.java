/*
 * Shows the signed-in user's blacklist page by page from getmyisblacklist and lets each row be
 * removed after confirmation. uid is read once in initViews and used for both the list request and
 * the removal call. Within this class, loads run only through onRefresh and onLoadMore; nothing
 * here calls them on resume.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComDialog;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.refreshlayout.RefreshUtls;
import com.net.jiubao.merchants.live.adapter.BlacklistAdapter;
import com.net.jiubao.merchants.live.bean.BlacklistArrayBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends BaseToolBarActivity implements BaseListener.ListRefreshListener {
	public static final String TAG = "BlackListActivity";
	@BindView(R.id.loading)
	LoadingLayout loading;
	@BindView(R.id.recycler)
	RecyclerView recycler;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.top)
	ImageView toTopView;
	public int pageNum = 1;
	protected List<BlacklistArrayBean.BlacklistBean> data;
	protected BlacklistAdapter adapter;
	private String uid;
	RefreshUtls refreshUtls;

	@Override
	protected int getLayoutIds() {
		return R.layout.layout_recycler_com_refresh;
	}

	@Override
	public void initViews() {
		setToolbarTitleTvStr("黑名单");
		uid = UserUtils.getUserId();
		initReycler();
		// refreshUtls is created after initReycler and is used by every response handler, so it
		// must be set up before the first load.
		refreshUtls = new RefreshUtls(this, loading, "暂无黑名单信息", true);
		refreshUtls.setListener(refreshLayout);
		refreshUtls.setBackToTopUtils(baseActivity, recycler, toTopView);
	}

	@Override
	public void onRefresh() {
		getRefreshData(true, false);
	}

	@Override
	public void onLoadMore() {
		getRefreshData(false, false);
	}

	public void initReycler() {
		data = new ArrayList<>();
		adapter = new BlacklistAdapter(data);
		recycler.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false));
		recycler.setAdapter(adapter);
		// Only taps on the remove child act; other child clicks are ignored.
		adapter.setOnItemChildClickListener((adapter, view, position) -> {
			if (view.getId() == R.id.remove) {
				removeBlackList(position);
			}
		});
	}

	/**
	 * Removal sends the current user's uid, the row's uid and the flag. The row leaves the local
	 * list only after the server accepts, using the position tapped when the dialog opened.
	 */
	public void removeBlackList(int position) {
		new ComDialog(baseActivity, "移除黑名单后，TA可以进入您的直播间", "", o -> {
			if (o == ComEnum.DialogClick.RIGHT) {
				// "0" clears the blacklist flag for this user
				ApiHelper.getApi().addisblacklist(uid, data.get(position).getUid(), "0")
						.compose(Transformer.switchSchedulers(loadingDialog))
						.subscribe(new DataObserver<Object>() {
							@Override
							protected void onSuccess(Object data) {
								MyToast.success("移除黑名单成功");
								// The field is reached through BlackListActivity.this because the
								// callback's data parameter hides it.
								BlackListActivity.this.data.remove(position);
								refreshUtls.notifyDataSetChanged(BlackListActivity.this.data, adapter);
							}
						});
			}
		}).show();
	}

	/**
	 * isRefresh resets pageNum to 1 and each success advances it. A refresh asks for page 1 and
	 * leaves 2 for the next load-more, while an error leaves pageNum as it was.
	 */
	protected void getRefreshData(boolean isRefresh, boolean isLoading) {
		if (isRefresh) {
			pageNum = 1;
		}
		ApiHelper.getApi().getmyisblacklist(uid, pageNum)
				.compose(Transformer.switchSchedulers(loadingDialog, isLoading))
				.subscribe(new DataObserver<BlacklistArrayBean>() {
					@Override
					protected void onSuccess(BlacklistArrayBean dataArray) {
						// contents stays empty for a null response or empty content, so
						// refreshUtls always gets a list.
						List<BlacklistArrayBean.BlacklistBean> contents = new ArrayList<>();
						if (ObjectUtils.isNotEmpty(dataArray) && ObjectUtils.isNotEmpty(dataArray.getContent())) {
							contents.addAll(dataArray.getContent());
						}
						// Only a null response counts as last here; a response with empty content
						// still defers to its isLast flag.
						refreshUtls.refresh(refreshLayout, isRefresh, data, contents, dataArray == null || dataArray.isLast());
						adapter.notifyDataSetChanged();
						pageNum++;
					}

					@Override
					protected void onError(ApiException e) {
						super.onError(e);
						refreshUtls.refreshError(refreshLayout, isRefresh);
					}
				});
	}
}
