/*
 * Acts as the live-management hub. Each onResume fetches the room info, keeps it in bean and lets
 * setData update the room entry's status text and enabled state. Taps open the room info screen
 * with bean attached, or the anchor, live data and blacklist screens.
 */
package com.net.jiubao.merchants.live.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.live.bean.ChatRoomBean;

public class LiveAccountManageActivity extends BaseToolBarActivity {
	@BindView(R.id.live_manage)
	RelativeLayout live_manage;
	@BindView(R.id.live_manage_state)
	TextView live_manage_state;
	ChatRoomBean bean;

	@Override
	protected int getLayoutIds() {
		return R.layout.activity_live_account_manage;
	}

	@Override
	public void initViews() {
		setToolbarTitleTvStr("直播管理");
	}

	@Override
	protected void onResume() {
		super.onResume();
		getLiveRoominfo();
	}

	@OnClick({R.id.live_manage, R.id.anchor_layout, R.id.date_layout, R.id.blacklist_layout})
	void click(View view) {
		switch (view.getId()) {
			case R.id.live_manage:
				Intent intent = new Intent(baseActivity, LiveInfoActivity.class);
				// bean holds whatever the latest successful fetch gave, and stays null until one
				// has succeeded.
				intent.putExtra("intent_extra_bean", bean);
				ActivityUtils.startActivity(intent);
				break;
			case R.id.anchor_layout:
				ActivityUtils.startActivity(baseActivity, AnchorManageActivity.class);
				break;
			case R.id.date_layout:
				ActivityUtils.startActivity(baseActivity, LiveDataActivity.class);
				break;
			case R.id.blacklist_layout:
				ActivityUtils.startActivity(baseActivity, BlackListActivity.class);
				break;
			default:
		}
	}

	public void getLiveRoominfo() {
		ApiHelper.getApi().getliveroominfo()
				.compose(Transformer.switchSchedulers(loadingDialog))
				.subscribe(new DataObserver<ChatRoomBean>() {
					@Override
					protected void onSuccess(ChatRoomBean data) {
						bean = data;
						setData();
					}

					@Override
					protected void onError(ApiException e) {
						// setData still runs on failure, so the entry reflects the last successful
						// bean, or the default state if there has been none.
						super.onError(e);
						setData();
					}
				});
	}

	// While the room is under review ("0"), the room entry is disabled
	public void setData() {
		// Missing room info gets the same empty label and enabled entry as any status other than
		// "0".
		if (ObjectUtils.isNotEmpty(bean)) {
			if (TextUtils.equals(bean.getAuditStatus(), "0")) {
				live_manage_state.setText("审核中");
				// A disabled view does not perform clicks, so this also stops the entry from
				// opening LiveInfoActivity.
				live_manage.setEnabled(false);
			} else {
				live_manage_state.setText("");
				live_manage.setEnabled(true);
			}
		} else {
			live_manage_state.setText("");
			live_manage.setEnabled(true);
		}
	}
}
