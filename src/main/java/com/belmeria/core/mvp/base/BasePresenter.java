/*
 * Base for presenters that hold a view, collect Rx subscriptions and tear both down when the
 * observed lifecycle reaches onDestroy. Subclasses create their HTTP service in initService and
 * subscribe with RequestObserver, passing mPresenter. After destroy mView is null, and
 * isViewAttached lets late callbacks return without touching the view.
 */
package com.belmeria.core.mvp.base;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.simple.SimpleLifecycleObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 基础presenter
 * Description: BasePresenter
 */

public abstract class BasePresenter<T extends BaseView> extends SimpleLifecycleObserver {

    protected T mView;

    /**
     * Points to this instance so anonymous inner observers can hand over the presenter itself.
     */
    protected BasePresenter mPresenter;

    protected CompositeDisposable mCompositeDisposable;
    //主线程，用来做延时操作
    protected Handler mHandler = new Handler();

    public BasePresenter(T view) {
        mView = view;
        mPresenter = this;
    }

    /**
     * sub class implement this method to to init service
     */
    protected abstract void initService();

    /**
     * 添加到销毁队列
     *
     * @param disposable
     */
    public void addDisposable(Disposable disposable) {
        // Created on first use. Because releaseDisposable nulls it, the next add starts a fresh
        // composite instead of adding to a disposed one, which would dispose the new item at once.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 释放
     */
    protected void releaseDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    /**
     * 获取service
     *
     * @param clz
     * @param <M>
     * @return
     */
    protected <M> M getService(Class<M> clz) {
        return RetrofitClient.getInstance().create(clz);
    }


    /**
     * 测试时用于提前填充数据
     */
    protected long testNetDelay = 500;              //0.5s

    /*** VIew是否还在 ***/
    protected boolean isViewAttached() {
        return mView != null;
    }

    /**
     * 销毁时释放view与订阅
     */
    public void destroy() {
        // The view is cleared first so any in-flight callback sees isViewAttached as false; then
        // subscriptions are disposed and all pending handler messages and runnables are removed,
        // since a null token matches every one.
        mView = null;
        releaseDisposable();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        destroy();
    }

    /**
     * json化
     *
     * @param map
     * @return
     */
    protected RequestBody initJsonRequestBody(HashMap<String, String> map) {
        // Map entries become JSON string fields; for example id=7 gives {"id":"7"}.
        JSONObject jsonObject = new JSONObject(map);
        String json = jsonObject.toString();
        return initJsonRequestBody(json);
    }


    protected RequestBody initJsonRequestBody(String json) {
        // The body is sent with the media type application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return body;
    }

}
