/*
 * Observer base that keeps the Disposable from onSubscribe and disposes it on onError or
 * onComplete unless it is already disposed. Errors are also printed. Subclasses supply onNext.
 */
package com.belmeria.core.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * desc：出错或完成时自动释放订阅的观察者
 */
public abstract class AutoDisposeObserver<T> implements Observer<T> {
    private Disposable mDisposable;

    @Override
    public void onSubscribe(Disposable di) {
        mDisposable = di;
    }

    @Override
    public void onError(Throwable e) {
        if(mDisposable!=null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        if(mDisposable!=null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }
}
