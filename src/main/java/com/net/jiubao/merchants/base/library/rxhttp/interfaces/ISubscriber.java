/*
 * Callbacks a subscriber implements for each stream event; errors arrive already wrapped as
 * ApiException.
 */
package com.net.jiubao.merchants.base.library.rxhttp.interfaces;

import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;

import io.reactivex.disposables.Disposable;

/**
 * 完成，失败接口
 */
public interface ISubscriber<T> {
    void doOnSubscribe(Disposable disposable);

    void doOnError(ApiException e);

    void doOnNext(T result);

    void doOnCompleted();
}
