/*
 * Shows one category of coupons, chosen by the subclass through getType, as a paged
 * pull-to-refresh list inside CouponManageActivity. lazyLoad and pull gestures call
 * getRefreshData. It asks the API for page pageNum, hands the result to RefreshUtls to merge into
 * the list the adapter shares, and updates the tab titles with the published and unpublished
 * counts. Item buttons open a confirmation dialog that calls updateCoupon to publish, unpublish or
 * delete a coupon, or they copy its redeem code to the clipboard. The host must be
 * CouponManageActivity, since getSupper casts the activity and uses its dialog and tab methods.
 */
package com.net.jiubao.merchants.store.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.LoadingEmptyBean;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.ui.fragment.BaseTabLayoutFragment;
import com.net.jiubao.merchants.base.utils.other.GlideUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComDialog;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.base.utils.view.refreshlayout.RefreshUtls;
import com.net.jiubao.merchants.store.adapter.CouponAdapter;
import com.net.jiubao.merchants.store.bean.CouponBean;
import com.net.jiubao.merchants.store.bean.CouponListBean;
import com.net.jiubao.merchants.store.ui.activity.CouponManageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCouponFragment extends BaseTabLayoutFragment implements BaseListener.ListRefreshListener {
    public static final String TAG = "BaseCouponFragment";
    /**
     * Next page to request; it starts at 1, goes back to 1 on a refresh and rises by one after
     * each successful load.
     */
    public int pageNum;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.top)
    ImageView toTopView;
    /**
     * Same list instance the adapter was built with, so changes made here appear after
     * notifyDataSetChanged.
     */
    protected List<CouponBean> data;
    protected CouponAdapter adapter;
    RefreshUtls refreshUtls;

    public BaseCouponFragment() {
        pageNum = 1;
    }

    @Override
    protected void initView(View view) {
        // Builds the list and adapter first, so the data list exists before any load can return
        // into it.
        initReycler();
        initChildView();
        refreshUtls = new RefreshUtls(BaseCouponFragment.this, loading, new LoadingEmptyBean("暂无优惠券", R.mipmap.coupons_empty_icon), false);
        refreshUtls.setListener(refreshLayout);
        refreshUtls.setBackToTopUtils(getActivity(), recycler, toTopView);
    }

    @Override
    protected void lazyLoad() {
        // The first load is a full refresh from page 1.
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
        // The adapter holds this very list, so rows follow additions and removals made through
        // data.
        adapter = new CouponAdapter(data, getType());
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        // Position comes from the adapter at click time and indexes data directly.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.release_tag:
                    releaseDialog(position);
                    break;
                case R.id.delete:
                    deleteDialog(position);
                    break;
                case R.id.copy:
                    copy(data.get(position).getRedeemCode());
                    break;
            }
        });
    }

    private void releaseDialog(int p) {
        String direction = "上";
        // The dialog wording follows the current state: unpublished coupons are offered for
        // publishing, and any other state for unpublishing.
        if (data.get(p).getState() == ComEnum.CouponEnum.UNRELEASE.value()) {
            direction = "上";
        } else {
            direction = "下";
        }
        new ComDialog(getSupper(), "确定要将该券" + direction + "架?", "", (click) -> {
            if (click == ComEnum.DialogClick.RIGHT) {
                // State is read again when the button is pressed, then toggled: UNRELEASE becomes
                // RELEASE, and anything else becomes UNRELEASE.
                int i = data.get(p).getState();
                int j = (i == ComEnum.CouponEnum.UNRELEASE.value()) ? ComEnum.CouponEnum.RELEASE.value() : ComEnum.CouponEnum.UNRELEASE.value();
                updateCoupon(p, j);
            }
        }).show();
    }

    private void deleteDialog(int p) {
        new ComDialog(getSupper(), "确定是否要删除?", "删除后将不再显示", (data) -> {
            if (data == ComEnum.DialogClick.RIGHT) {
                // state 2 deletes the coupon
                updateCoupon(p, 2);
            }
        }).show();
    }

    /**
     * p is the position when the dialog opened. The coupon there is kept, so the one removed on
     * success is that coupon even if the list shifts before the response arrives.
     */
    private void updateCoupon(int p, int t) {
        CouponBean item = data.get(p);
        // The new state goes to the server as a string, e.g. 2 becomes "2".
        ApiHelper.getApi().updatecoupon(item.getId(), t + "")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CouponListBean.CountBean>() {
                    @Override
                    protected void onSuccess(CouponListBean.CountBean data) {
                        // A response type of 1 carries an error message and leaves the list
                        // unchanged.
                        if (data.getType() == 1) {
                            MyToast.error(data.getMsg());
                        } else {
                            // The parameter named data shadows the field, so the outer list is
                            // reached through BaseCouponFragment.this. The row leaves this tab
                            // after both a state change and a delete.
                            BaseCouponFragment.this.data.remove(item);
                            adapter.notifyDataSetChanged();
                            // The response also carries new counts, which are written into both
                            // tab titles.
                            if (ObjectUtils.isNotEmpty(data)) {
                                editTextTab(0, "已上架", data.getPutaway());
                                editTextTab(1, "未上架", data.getPutout());
                            }
                        }
                    }
                });
    }

    private void copy(String text) {
        try {
            // Any exception from getting the clipboard or setting the clip falls through to the
            // failure toast.
            ClipboardManager cmb = (ClipboardManager) getSupper().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", text);
            cmb.setPrimaryClip(clipData);
            MyToast.success("已复制兑换码到粘贴板");
        } catch (Exception e) {
            MyToast.error("复制兑换码失败");
        }
    }

    protected void getRefreshData(boolean isClear, boolean isCustomLoading) {
        if (isClear) {
            // A refresh starts again from the first page.
            pageNum = 1;
        }
        ApiHelper.getApi().getcouponlist(pageNum, getType().value() + "")
                .compose(Transformer.switchSchedulers(getSupper().loadingDialog, isCustomLoading))
                .subscribe(new DataObserver<CouponListBean>() {
                    @Override
                    protected void onSuccess(CouponListBean data) {
                        if (ObjectUtils.isNotEmpty(data)) {
                            // Tab 0 shows the published count and tab 1 the unpublished count,
                            // whichever tab this fragment is.
                            editTextTab(0, "已上架", data.getCount().getPutaway());
                            editTextTab(1, "未上架", data.getCount().getPutout());
                        }
                        // Starts empty so that a missing response or missing content still reaches
                        // RefreshUtls as an empty page.
                        List<CouponBean> temp = new ArrayList<>();
                        if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.getPage().getContent())) {
                            temp.addAll(data.getPage().getContent());
                        }
                        // The last argument marks that no more pages exist. It is true when the
                        // response is empty or when the page says it is the last.
                        refreshUtls.refresh(refreshLayout, isClear, BaseCouponFragment.this.data, temp, ObjectUtils.isEmpty(data) || data.getPage().isLast());
                        adapter.notifyDataSetChanged();
                        // Raised only on success, so after page 1 loads the next onLoadMore asks
                        // for page 2. A failed load keeps the number, and a retry requests the
                        // same page.
                        pageNum++;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Lets RefreshUtls end whichever refresh or load-more state was in
                        // progress.
                        refreshUtls.refreshError(refreshLayout, isClear);
                    }
                });
    }

    @Override
    public void doTabClick(Object position) {
        // The argument is cast to boolean, and only true triggers a refresh. Anything that is not
        // a Boolean throws ClassCastException.
        if ((boolean) position) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_com_refresh;
    }

    protected abstract ComEnum.CouponEnum getType();

    public abstract void initChildView();

    public void editTextTab(int position, String text, String num) {
        // With a count, the title becomes the text plus the count in brackets, e.g. "已上架" and "3"
        // give "已上架(3)". Without one, it is the bare text.
        if (ObjectUtils.isNotEmpty(num)) {
            // Skips the update when the host activity is gone, since the tabs belong to it.
            if (!GlideUtils.isDestroy(getSupper())) {
                getSupper().editTextTab(position, text + "(" + num + ")");
            }
        } else {
            if (!GlideUtils.isDestroy(getSupper())) {
                getSupper().editTextTab(position, text);
            }
        }
    }

    public CouponManageActivity getSupper() {
        // Returns null when the fragment is not attached, and throws ClassCastException for any
        // other host activity.
        return (CouponManageActivity) getActivity();
    }
}
