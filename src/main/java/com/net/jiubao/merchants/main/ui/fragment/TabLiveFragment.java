/*
 * Live-streaming tab of the main screen, with a start button and a toolbar menu item labelled 管理
 * that opens LiveAccountManageActivity. Start shows a loading view, asks the server whether this
 * shop may go live, and routes by the returned type. Type 1 shows a no-permission toast, and types
 * 2, 3 and 4 open a dialog leading to the exam page, account setup or the payment page. Any other
 * type posts message 1 to the handler, which asks for the record-audio permission, fetches the
 * live room info and opens LivePrepareActivity with it. The tab hooks from BaseMainTabsFragment do
 * nothing here.
 */
package com.net.jiubao.merchants.main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.Utils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.constants.GlobalConstants;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.ui.activity.BaseActivity;
import com.net.jiubao.merchants.base.utils.other.ComWebUtils;
import com.net.jiubao.merchants.base.utils.other.PermissionRequestUtils;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComDialog;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.live.bean.StartLiveInfoBean;
import com.net.jiubao.merchants.live.ui.activity.LiveAccountManageActivity;
import com.net.jiubao.merchants.live.ui.activity.LivePrepareActivity;
import com.net.jiubao.merchants.store.bean.ShopValidateInfoBean;

/**
 * description: 直播
 */

public class TabLiveFragment extends BaseMainTabsFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.toolbar_line)
    View toolbarLine;

    public TabLiveFragment() {

    }
    /**
     * The argument bundle is empty; the public no-arg constructor above is what lets the framework
     * recreate the fragment.
     */
    public static TabLiveFragment newInstance() {
        Bundle args = new Bundle();
        TabLiveFragment fragment = new TabLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tab_live;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        toolbarTitleTv.setText("直播");
        // The shared toolbar menu is inflated and its menu_title item renamed, and
        // callbackOnMenuAction matches on that id.
        toolbar.inflateMenu(R.menu.toolbar_menu);
        toolbar.getMenu().findItem(R.id.menu_title).setTitle("管理");
        toolbar.setOnMenuItemClickListener(item -> callbackOnMenuAction(item));
    }

    @OnClick({
            R.id.start
    })
    void click(View view) {
        switch (view.getId()) {
            case R.id.start:
                getLiveRole();
                break;
            default:
                break;
        }
    }

    /**
     * Handles messages on the looper of the thread that created the fragment. Only message 1 is
     * handled, and dialog posts it once no blocking type came back.
     */
    Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case 1:
                // 录音权限通过后查询直播间信息并进入直播准备页
                PermissionRequestUtils.requestRecordAudio(getActivity(),
                        permissions -> ApiHelper.getApi().liveroomquerytitle(UserUtils.getUserInfo().getAccid())
                                .compose(Transformer.switchSchedulers(getSuper().loadingDialog))
                                .subscribe(new DataObserver<StartLiveInfoBean>() {
                                    @Override
                                    protected void onSuccess(StartLiveInfoBean jsonBean) {
                                        // An empty room-info response ends in an error toast
                                        // instead of opening the prepare screen.
                                        if (ObjectUtils.isNotEmpty(jsonBean)) {
                                            Intent mIntent = new Intent(getActivity(), LivePrepareActivity.class);
                                            mIntent.putExtra("intent_extra_bean", jsonBean);
                                            ActivityUtils.startActivity(mIntent);
                                        } else {
                                            Utils.runOnUiThread(() -> MyToast.error("直播信息有误"));
                                        }
                                    }
                                }));
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run afterwards as well.
        return false;
    });

    /**
     * Assumes the fragment is attached to a BaseActivity, whose loadingDialog every request here
     * uses.
     */
    private BaseActivity getSuper() {
        return ((BaseActivity) getActivity());
    }

    protected void getLiveRole() {
        // The loading view is shown by hand because this request's switchSchedulers gets no
        // dialog. An error hides it again, as do types 1 to 4. The default type leaves it showing
        // for the next request, which is given the dialog.
        getSuper().loadingDialog.showLoadingView();
        ApiHelper.getApi().getseedroomvalidateinfo()
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ShopValidateInfoBean>() {
                    @Override
                    protected void onSuccess(ShopValidateInfoBean shopValidateInfoBean) {
                        dialog(shopValidateInfoBean);
                    }

                    @Override
                    protected void onError(ApiException apiException) {
                        super.onError(apiException);
                        getSuper().loadingDialog.hideLoadingView();
                    }
                });
    }

    public void dialog(ShopValidateInfoBean bean) {
        // Example: type 3 hides the loading view and shows a dialog whose 立即设置 button opens
        // LiveAccountManageActivity, while type 0 or 5 falls to the last branch and goes on to the
        // permission request.
        if (bean.getType() == 1) {
            Utils.runOnUiThread(() -> MyToast.error("您的店铺暂时没有直播权限！"));

            getSuper().loadingDialog.hideLoadingView();
        } else if (bean.getType() == 2) {
            getSuper().loadingDialog.hideLoadingView();
            new ComDialog(getActivity(), "", "", "立即考试", bean.getMsg(), status -> {
                if (status == ComEnum.DialogClick.RIGHT) {
                    // The exam page address is the exam base URL with the user's token appended
                    // directly; the payment branch builds its URL the same way.
                    ComWebUtils.goToComWeb(getActivity(), GlobalConstants.HTML_LIVE_EXAM + UserUtils.getUserToken());
                }
            }).show();
        } else if (bean.getType() == 3) {
            getSuper().loadingDialog.hideLoadingView();
            new ComDialog(getActivity(), "", "", "立即设置", bean.getMsg(), status -> {
                if (status == ComEnum.DialogClick.RIGHT) {
                    ActivityUtils.startActivity(LiveAccountManageActivity.class);
                }
            }).show();
        } else if (bean.getType() == 4) {
            getSuper().loadingDialog.hideLoadingView();
            new ComDialog(getActivity(), "", "", "立即缴纳", bean.getMsg(), status -> {
                if (status == ComEnum.DialogClick.RIGHT) {
                    ComWebUtils.goToComWeb(getActivity(), GlobalConstants.HTML_PAYMENT + UserUtils.getUserToken());
                }
            }).show();
        } else {
            // Queues the permission step through the handler instead of calling it inline.
            handler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * toolbar回调
     */
    public boolean callbackOnMenuAction(MenuItem item) {
        if (item.getItemId() == R.id.menu_title) {
            ActivityUtils.startActivity(getActivity(), LiveAccountManageActivity.class);
            return true;
        }
        // Other item ids are passed to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String fragmentTag() {
        // The simple class name, TabLiveFragment, serves as this tab's tag.
        return TabLiveFragment.class.getSimpleName();
    }

    @Override
    public void doTabClick(Object obj) {

    }

    @Override
    public void doTabResume() {

    }

    @Override
    public void doTabPause() {

    }
}
