/*
 * Static helpers that fetch data for the main screen and route push messages. Each fetcher runs an
 * ApiHelper call through Transformer.switchSchedulers and a DataObserver. Customer-service info
 * and the banned-word list are cached in LitePal by deleting the old rows before saving the new
 * ones. getVersionData compares the server version with the installed one and either opens
 * UpdateDailogActivity or reports back to the caller. jpushExtrasJson parses a push payload and
 * dispatches on its numeric type, reusing getiLlegalKeywords when banned words must be refreshed.
 */
package com.net.jiubao.merchants.main.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.net.jiubao.merchants.base.api.ApiHelper;
import com.net.jiubao.merchants.base.bean.CustserBean;
import com.net.jiubao.merchants.base.bean.LlegalKeyWordsBean;
import com.net.jiubao.merchants.base.bean.LlegalKeyWordsListBean;
import com.net.jiubao.merchants.base.enumstate.BusEnum;
import com.net.jiubao.merchants.base.library.eventbus.BusParams;
import com.net.jiubao.merchants.base.library.eventbus.EventBusUtils;
import com.net.jiubao.merchants.base.library.receiver.JPushExtrasBean;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.merchants.base.library.rxhttp.observer.DataObserver;
import com.net.jiubao.merchants.base.listener.BaseListener;
import com.net.jiubao.merchants.base.utils.other.ComWebUtils;
import com.net.jiubao.merchants.base.utils.other.FastClickUtils;
import com.net.jiubao.merchants.base.utils.other.OrderUtils;
import com.net.jiubao.merchants.base.utils.other.ShopUtils;
import com.net.jiubao.merchants.main.bean.VersionBean;
import com.net.jiubao.merchants.main.ui.activity.UpdateDailogActivity;
import com.net.jiubao.merchants.store.ui.activity.StoreEditActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class MainUtils {
    /**
     * 获取客服信息
     */
    public static void getCustser(BaseListener.Success listener) {
        ApiHelper.getApi().getcustser().compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CustserBean>() {
                    @Override
                    protected void onSuccess(CustserBean custserBean) {
                        // Deleting all rows first keeps at most one CustserBean stored, so later
                        // reads get the latest one; the listener is optional and is skipped when
                        // empty.
                        LitePal.deleteAll(CustserBean.class);
                        custserBean.save();
                        if (ObjectUtils.isNotEmpty(listener))
                            listener.onSuccess(custserBean);
                    }
                });
    }

    /**
     * 获取禁词
     */
    public static synchronized void getiLlegalKeywords(Context context) {
        ApiHelper.getApi().getillegalkeywords().compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<LlegalKeyWordsListBean>() {
                    @Override
                    protected void onSuccess(LlegalKeyWordsListBean llegalKeyWordsListBean) {
                        // The old list is deleted before the response is checked, so a null or
                        // empty response leaves no stored keywords at all.
                        LitePal.deleteAll(LlegalKeyWordsBean.class);
                        if (llegalKeyWordsListBean != null && llegalKeyWordsListBean.getIllegal() != null && llegalKeyWordsListBean.getIllegal().size() > 0) {
                            List<LlegalKeyWordsBean> llegalKeyWordsBeanList = new ArrayList<>();
                            for (String keyWord : llegalKeyWordsListBean.getIllegal()) {
                                llegalKeyWordsBeanList.add(new LlegalKeyWordsBean(keyWord));
                            }
                            if (llegalKeyWordsBeanList.size() > 0) {
                                // The save is asynchronous, so for a short time after this
                                // callback returns the table may still be empty.
                                LitePal.saveAllAsync(llegalKeyWordsBeanList);
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Only the default DataObserver handling runs; since deletion happens only
                        // in onSuccess, a failed request leaves the previously stored keywords
                        // untouched.
                        super.onError(e);
                    }
                });
    }

    /**
     * 检测版本更新
     */
    public static void getVersionData(Activity activity, BaseListener.Listener listener) {
        // The installed version code is sent to the server as a string.
        ApiHelper.getApi().getNewestAppversion(AppUtils.getAppVersionCode() + "")
                .compose(Transformer.switchSchedulers()).subscribe(new DataObserver<VersionBean>() {
            @Override
            protected void onSuccess(VersionBean bean) {
                // The comparison is strict: installed 12 and server 12 goes to listener.onSuccess,
                // while server 13 opens the update dialog and the listener is not called on that
                // path.
                if (AppUtils.getAppVersionCode() < bean.getVersionCode()) {
                    Intent intent = new Intent(activity, UpdateDailogActivity.class);
                    intent.putExtra("intent_extra_bean", bean);
                    ActivityUtils.startActivity(intent);
                } else {
                    listener.onSuccess(bean);
                }
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // The caller's onError runs after the default handling, so listener must be
                // non-null whenever the request can fail.
                listener.onError(e);
            }

            @Override
            protected String setTag() {
                return "getNewestAppversion";
            }
        });
    }

    /*
     * 推送后跳转处理
     * @param context
     * @param extrasJson
     */
    public static void jpushExtrasJson(Context context, String extrasJson) {
        // Runs only when FastClickUtils.isFastClick(1000) returns true; otherwise the payload is
        // ignored without being parsed.
        if (FastClickUtils.isFastClick(1000)) {
            // Types not matched below are ignored. Type 9 only posts a MAIN_TAB event with value 1
            // instead of opening a screen.
            JPushExtrasBean jPushExtrasBean = new Gson().fromJson(extrasJson, JPushExtrasBean.class);
            if (jPushExtrasBean.getType() == 4) {//更新禁词
                getiLlegalKeywords(context);
            } else if (jPushExtrasBean.getType() == 6) {//订单详情
                OrderUtils.orderDetails(context, jPushExtrasBean.getToId());
            } else if (jPushExtrasBean.getType() == 7) {//编辑店铺
                Intent intent = new Intent(context, StoreEditActivity.class);
                // NEW_TASK lets this start from a non-activity context, and CLEAR_TOP brings an
                // existing StoreEditActivity forward by finishing the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityUtils.startActivity(intent);
            } else if (jPushExtrasBean.getType() == 8) {//商品详情
                ShopUtils.shopDetails(context, jPushExtrasBean.getToId());
            } else if (jPushExtrasBean.getType() == 9) {//切换首页标签
                EventBusUtils.post(new BusParams(BusEnum.MAIN_TAB, 1));
            } else if (jPushExtrasBean.getType() == 11) {// H5
                ComWebUtils.goToComWeb(context, jPushExtrasBean.getToData());
            }
        }
    }
}
