/*
 * Wraps RxJava Observables with scheduler choices so results reach subscribers on the Android main
 * thread. rxThread moves subscription work to the io pool, rxMain keeps both sides on the main
 * thread, and the just and interval builders only move emissions to the main thread. Each method
 * returns a new Observable, and nothing runs until it is subscribed.
 */
package com.belmeria.core.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtils {

    /**
     * RxThread切换
     */
    public static <T> Observable<T> rxThread(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * RxThread切换
     */
    public static <T> Observable<T> rxMain(Observable<T> observable) {
        return observable
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * RxThread切换且延时执行
     */
    public static <T> Observable<T> rxThreadWithDelay(Observable<T> observable, long delayMillis) {
        // delay runs its timer on the computation scheduler, so each item is held delayMillis
        // after the upstream emits it on the io pool before being observed on the main thread.
        return observable.delay(delayMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 数据产生变换
     */
    public static <T> Observable<T> just(T value) {
        // With no subscribeOn the value is produced on the subscribing thread, but delivery is
        // still posted to the main thread, so it arrives asynchronously even when subscribed from
        // the main thread.
        return Observable.just(value)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 数据产生变换且延时执行
     */
    public static <T> Observable<T> justWithDelay(T value, long delayMillis) {
        return Observable.just(value)
                .delay(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 数据按照时间间隔产生变换
     */
    public static Observable<Long> justWithInterval(long intervalMillis) {
        Observable.just(1000L);

        // Emits 0, 1, 2, ... with the first value after intervalMillis and never completes, so the
        // caller must dispose the subscription.
        return Observable.interval(intervalMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 数据按照一定的上限按照时间间隔产生变换
     */
    public static Observable<Long> justWithIntervalRange(int count, long intervalMillis) {

        Observable.just(1000L);

        // Emits 1 through count, the first immediately; count 3 with 1000 ms gives 1 at 0 ms, 2 at
        // 1000 ms, 3 at 2000 ms, then completes.
        return Observable.intervalRange(1, count, 0, intervalMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

}
