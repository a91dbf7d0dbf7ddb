/*
 * Lists the merchant's anchors page by page from getanchorvestlist and reloads the first page on
 * every onResume, so changes made in AnchorEditActivity show up on return. The intent extra type
 * picks the mode. With 0 the screen manages anchors: edit, delete and add. With 1 a row tap also
 * hands the chosen AnchorBean back through setResult and closes the screen. pageNum, data and
 * adapter are shared by the load, delete and click paths. data is the adapter's own list, so every
 * change is made to it in place and followed by a notify call.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.LoadingEmptyBean;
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
import com.net.jiubao.merchants.live.adapter.AnchorManageAdapter;
import com.net.jiubao.merchants.live.bean.AnchorBean;
import com.net.jiubao.merchants.live.bean.AnchorListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AnchorManageActivity extends BaseToolBarActivity implements BaseListener.ListRefreshListener {
	public static final String TAG = "AnchorManageActivity";
	@BindView(R.id.add)
	TextView add;
	@BindView(R.id.loading)
	LoadingLayout loading;
	@BindView(R.id.recycler)
	RecyclerView recycler;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.top)
	ImageView toTopView;
	public int pageNum = 1;
	protected List<AnchorBean> data;
	protected AnchorManageAdapter adapter;
	private String uid;
	RefreshUtls refreshUtls;
	// 1: pick an anchor and return it to the caller; 0: manage anchors
	private int type = 0;
	private int request_code = 0;

	@Override
	protected int getLayoutIds() {
		return R.layout.activity_live_anchor;
	}

	@Override
	protected int getMenuLayoutId() {
		return R.menu.toolbar_menu;
	}

	@Override
	public void initViews() {
		// Missing extras fall back to 0, which means manage mode and a result code of 0.
		type = getIntent().getIntExtra("intent_extra_type", 0);
		request_code = getIntent().getIntExtra("intent_extra_requestCode", 0);
		setToolbarTitleTvStr(type==1?"选择主播":"主播信息管理");
		toolbar.getMenu().findItem(R.id.menu_title).setTitle("管理");
		// The manage menu item shows only in pick mode, where it opens a separate manage screen.
		toolbar.getMenu().findItem(R.id.menu_title).setVisible(type == 1);
		uid = UserUtils.getUserId();
		initReycler();
		// refreshUtls must exist before the first response arrives, because the success and error
		// handlers of getRefreshData and the delete handler all call it.
		refreshUtls = new RefreshUtls(AnchorManageActivity.this, loading, new LoadingEmptyBean("暂无主播信息"), false);
		refreshUtls.setBackToTopUtils(baseActivity, recycler, toTopView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		onRefresh();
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
		// The adapter keeps this list instance and data is never reassigned, so loads and deletes
		// must change it in place.
		adapter = new AnchorManageAdapter(data, type);
		recycler.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false));
		recycler.setAdapter(adapter);
		adapter.setOnItemChildClickListener((adapter, view, position) -> {
			switch (view.getId()) {
				case R.id.editBtn:
					Intent intent = new Intent(this, AnchorEditActivity.class);
					// Editing passes the row's bean as intent_extra_bean, and the add button
					// passes a new empty AnchorBean under the same key.
					intent.putExtra("intent_extra_bean", data.get(position));
					ActivityUtils.startActivity(intent);
					break;
				case R.id.deleteBtn:
					removeAnchor(position);
					break;
				case R.id.item:
					if (type == 1) {
						Intent intent1 = new Intent();
						intent1.putExtra("intent_extra_bean", data.get(position));
						// The caller's request_code is sent back as the result code, not a fixed
						// success code.
						setResult(request_code, intent1);
						ActivityUtils.finishActivity(baseActivity);
					}
					break;
				default:
			}
		});
	}

	/**
	 * Only the dialog's RIGHT choice sends the delete request. The position is the one tapped when
	 * the dialog opened, and the row leaves the local list only after the server reports success.
	 */
	public void removeAnchor(int position) {
		new ComDialog(baseActivity, "删除后不能找回\n是否需要删除", "", o -> {
			if (o == ComEnum.DialogClick.RIGHT) {
				ApiHelper.getApi().deleteanchorvest(data.get(position).getId())
						.compose(Transformer.switchSchedulers(loadingDialog))
						.subscribe(new DataObserver<Object>() {
							@Override
							protected void onSuccess(Object data) {
								MyToast.success("删除成功");
								// The callback parameter named data hides the field, so the field
								// is reached through AnchorManageActivity.this.
								AnchorManageActivity.this.data.remove(position);
								refreshUtls.notifyDataSetChanged(AnchorManageActivity.this.data, adapter);
							}
						});
			}
		}).show();
	}

	/**
	 * A refresh restarts at page 1, and both callers pass false for isLoading. pageNum advances
	 * only on success. A refresh asks for page 1 and leaves pageNum at 2, the next load-more asks
	 * for page 2 and leaves 3, and a failed call keeps the page so a retry asks for it again.
	 */
	protected void getRefreshData(boolean isRefresh, boolean isLoading) {
		if (isRefresh) {
			pageNum = 1;
		}
		ApiHelper.getApi().getanchorvestlist(pageNum)
				.compose(Transformer.switchSchedulers(loadingDialog, isLoading))
				.subscribe(new DataObserver<AnchorListBean>() {
					@Override
					protected void onSuccess(AnchorListBean dataArray) {
						List<AnchorBean> contents = new ArrayList<>();
						// A null response or empty content leaves contents as an empty list, so
						// refreshUtls always receives a list.
						if (ObjectUtils.isNotEmpty(dataArray) && ObjectUtils.isNotEmpty(dataArray.getContent())) {
							contents.addAll(dataArray.getContent());
						}
						// The last argument tells refreshUtls whether another page exists. An
						// empty response counts as the last page; otherwise the server's isLast
						// flag decides.
						refreshUtls.refresh(refreshLayout, isRefresh, data, contents, ObjectUtils.isEmpty(dataArray) || dataArray.isLast());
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

	@Override
	public boolean callbackOnMenuAction(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_title:
				// Opens a new instance in manage mode on top of this one, while this picker stays
				// underneath.
				Intent intent = new Intent(baseActivity, AnchorManageActivity.class);
				intent.putExtra("intent_extra_type", 0);
				ActivityUtils.startActivity(intent);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@OnClick({R.id.add})
	void click(View v) {
		switch (v.getId()) {
			case R.id.add:
				Intent intent = new Intent(this, AnchorEditActivity.class);
				intent.putExtra("intent_extra_bean", new AnchorBean());
				ActivityUtils.startActivity(intent);
				break;
			default:
		}
	}
}
