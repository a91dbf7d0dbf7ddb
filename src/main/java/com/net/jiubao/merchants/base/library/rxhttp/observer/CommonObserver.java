/*
 * Base observer that funnels RxJava callbacks through the ISubscriber hooks: onNext reaches
 * onSuccess, and any Throwable is wrapped by ApiException.handleException and reaches
 * onError(ApiException).
 */
package com.net.jiubao.merchants.base.library.rxhttp.observer;

import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interfaces.ISubscriber;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a reply without the envelope (e.g. a raw ResponseBody); failures arrive as {@link ApiException}.
 */
public abstract class CommonObserver<T> implements Observer<T>, ISubscriber<T> {

    protected abstract void onSuccess(T t);

    /**
     * By default this calls MyToast.error only when isShowToast is true; override to replace that,
     * and call super to keep it.
     */
    protected void onError(ApiException e) {
        if (e.isShowToast()) {
            MyToast.error(e.getToastMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        doOnSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        doOnNext(t);
    }

    @Override
    public void onError(Throwable e) {
        doOnError(ApiException.handleException(e));
    }

    @Override
    public void onComplete() {
        doOnCompleted();
    }

    @Override
    public void doOnSubscribe(Disposable disposable) {
    }

    @Override
    public void doOnError(ApiException e) {
        onError(e);
    }

    @Override
    public void doOnNext(T t) {
        onSuccess(t);
    }

    @Override
    public void doOnCompleted() {
    }
}
