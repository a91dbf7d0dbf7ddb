/*
 * Builds reusable RxJava transformers that run an Observable's work on the IO scheduler and
 * deliver results on the Android main thread. They can show a loading view on subscribe and hide
 * it when the stream ends. The shorter overloads fill in defaults: either no view, or both showing
 * and hiding enabled.
 */
package com.net.jiubao.merchants.base.library.rxhttp.interceptor;

import com.net.jiubao.merchants.base.library.rxhttp.interfaces.ILoadingView;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Transformer {
    /**
     * 切换线程
     */
    public static <T> ObservableTransformer<T, T> switchSchedulers() {
        return switchSchedulers(null, false, true);
    }

    /**
     * 切换线程
     */
    public static <T> ObservableTransformer<T, T> switchSchedulers(final ILoadingView iLoadingView) {
        return switchSchedulers(iLoadingView, true, true);
    }

    /**
     * 切换线程
     */
    public static <T> ObservableTransformer<T, T> switchSchedulers(final ILoadingView iLoadingView, final boolean showLoading) {
        return switchSchedulers(iLoadingView, showLoading, true);
    }

    /**
     * 切换线程
     */
    public static <T> ObservableTransformer<T, T> switchSchedulers(final ILoadingView iLoadingView, final boolean showLoading,
                                                                   final boolean hideLoading) {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (iLoadingView != null && showLoading) {
                        iLoadingView.showLoadingView();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (iLoadingView != null && hideLoading) {
                        iLoadingView.hideLoadingView();
                    }
                });
    }
}
