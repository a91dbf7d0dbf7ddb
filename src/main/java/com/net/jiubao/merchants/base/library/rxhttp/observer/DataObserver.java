package com.net.jiubao.merchants.base.library.rxhttp.observer;

import android.text.TextUtils;

import com.net.jiubao.merchants.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.merchants.base.library.rxhttp.bean.BaseData;
import com.net.jiubao.merchants.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.merchants.base.library.rxhttp.interfaces.ISubscriber;
import com.net.jiubao.merchants.base.utils.view.other.MyToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an ApiService reply: hands the envelope's data to {@link #onSuccess(Object)} (it may be null) and
 * any failure, as an {@link ApiException}, to {@link #onError(ApiException)}.
 */
public abstract class DataObserver<T> implements Observer<BaseData<T>>, ISubscriber<BaseData<T>> {

    /**
     * A non-null tag registers the request, so that {@link RxHttpUtils#cancel(Object)} can stop it.
     */
    protected String setTag() {
        return null;
    }

    protected abstract void onSuccess(T data);

    /**
     * Shows the error's toast text unless it is a silent one.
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
    public void onNext(BaseData<T> data) {
        doOnNext(data);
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
        String tag = setTag();
        if (!TextUtils.isEmpty(tag)) {
            RxHttpUtils.addDisposable(tag, disposable);
        }
    }

    @Override
    public void doOnError(ApiException e) {
        onError(e);
    }

    @Override
    public void doOnNext(BaseData<T> data) {
        onSuccess(data == null || data.getResultData() == null ? null : data.getResultData().getData());
    }

    @Override
    public void doOnCompleted() {
    }
}
