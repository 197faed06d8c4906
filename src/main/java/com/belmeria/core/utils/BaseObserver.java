/*
 * Observer that hands each subscription's Disposable to the given presenter's addDisposable and
 * leaves onNext, onError and onComplete empty for subclasses. With a null presenter the
 * subscription is not registered.
 */
package com.belmeria.core.utils;

import com.belmeria.core.mvp.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BaseObserver<T> implements Observer<T> {
    protected BasePresenter mBasePresenter;

    public BaseObserver(BasePresenter basePresenter) {
        mBasePresenter = basePresenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mBasePresenter != null) {
            mBasePresenter.addDisposable(d);
        }
    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
