/*
 * Shows the current user's return addresses in a pull-to-refresh list. The adapter and a shared
 * `data` list are set up once in `initViews`. `getData` refills that list on every `onResume`, on
 * each pull-down and on retry, so returning from `AddressEditActivity` always reloads. Row child
 * clicks are dispatched by view ID to edit, toggle default or delete, each acting on
 * `data.get(position)`. The add button is refused once 10 addresses are loaded.
 */
package com.net.jiubao.merchants.store.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.merchants.R;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.AddressBean;
import com.net.jiubao.merchants.base.enumstate.ComEnum;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.ui.activity.BaseToolBarActivity;
import com.net.jiubao.merchants.base.utils.other.UserUtils;
import com.net.jiubao.merchants.base.utils.view.dialog.ComDialog;
import com.net.jiubao.merchants.base.utils.view.loading.LoadingLayout;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;
import com.net.jiubao.merchants.store.adapter.AddressAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理地址
 */
public class AddressManageActivity extends BaseToolBarActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loadingLayout;

    /**
     * The adapter was built over this same list object, so `getData` clears and refills it in
     * place rather than replacing it.
     */
    List<AddressBean> data;
    AddressAdapter adapter;

    @Override
    public void initViews() {

        setToolbarTitleTvStr("退货地址");
        initReycler();
        refreshListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    public void initReycler() {
        data = new ArrayList<>();
        // The loading state stays until the first response switches it to content or empty.
        loadingLayout.showLoading();
        adapter = new AddressAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);

        // `position` indexes directly into `data`, so it relies on `data` matching what the
        // adapter shows.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.edit:
                    edit(position);
                    break;
                case R.id.set_default_address_layout:
                    setDefaultAddress(position);
                    break;
                case R.id.delete:
                    romove(position);
                    break;
                default:
                    break;
            }
        });

    }


    public void refreshListener() {
        // Pull-down and retry both call `getData`; load-more is turned off because one request
        // returns the whole list.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> getData());
        loadingLayout.setRetryListener(view -> getData());
        refreshLayout.setEnableLoadMore(false);
    }

    public void getData() {
        ApiHelper.getApi().queryshipaddresslist(UserUtils.getAccid())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<AddressBean>>() {
                    @Override
                    protected void onSuccess(List<AddressBean> list) {
                        // Clearing before the emptiness check means an empty or null response
                        // leaves the list empty and shows the empty state.
                        data.clear();
                        if (ObjectUtils.isEmpty(list)) {
                            adapter.notifyDataSetChanged();
                            loadingLayout.showEmpty();
                            refreshLayout.finishRefresh();
                            return;
                        } else if (ObjectUtils.isNotEmpty(list)) {
                            data.addAll(list);
                            loadingLayout.showContent();

                        }

                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();

                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        loadingLayout.showEmpty();
                        refreshLayout.finishRefresh();
                    }
                });
    }


    @OnClick(R.id.btn_add)
    public void addAddress() {
        // Counts only the entries currently loaded: 9 allows adding another, 10 shows the limit
        // message.
        if (data.size() >= 10) {
            MyToast.info("新增地址最多10个");
            return;
        }
        // Launches without extras, so the edit screen runs in add mode with a fresh bean.
        ActivityUtils.startActivity(AddressEditActivity.class);
    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddress(int position) {
        // The message is picked from the row's `ifCheck` as held in `data`: 1 gives the cancel
        // message and any other value gives the set message.
        ApiHelper.getApi().setDefault(data.get(position).getUId())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new DataObserver<Object>() {
                    @Override
                    protected void onSuccess(Object aa) {
                        refreshLayout.autoRefresh();
                        if (data.get(position).getIfCheck() == 1) {
                            MyToast.success("取消成功");
                        } else {
                            MyToast.success("设置成功");
                        }
                    }
                });
    }

    /**
     * 编辑
     */
    private void edit(int i) {
        // The extra keys must match those read in `AddressEditActivity.initViews`, and the bean is
        // passed as a Serializable.
        Intent intent = new Intent(baseActivity, AddressEditActivity.class);
        intent.putExtra("intent_extra_boolean", true);
        intent.putExtra("intent_extra_bean", data.get(i));
        ActivityUtils.startActivity(intent);
    }

    private void romove(int i) {
        // The delete request is sent only when the dialog's right button is pressed; on success
        // the row is removed locally without reloading.
        new ComDialog(baseActivity, "确定删除该地址?", "", v -> {
            if (v == ComEnum.DialogClick.RIGHT) {
                ApiHelper.getApi().deleteAddressInfo(data.get(i).getUId() + "")
                        .compose(Transformer.switchSchedulers(loadingDialog))
                        .subscribe(new DataObserver<Object>() {
                            @Override
                            protected void onSuccess(Object aa) {
                                MyToast.success("删除成功");
                                data.remove(i);
                                adapter.notifyDataSetChanged();
                            }
                        });
            }
        }).show();

    }

    @Override
    protected int getLayoutIds() {
        return R.layout.activity_person_address_manage;
    }
}
