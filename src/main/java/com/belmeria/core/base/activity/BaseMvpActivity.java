/*
 * Gets the presenter from the subclass in onCreate, registers it as a lifecycle observer, then
 * calls loadData. A null presenter stops creation with a NullPointerException.
 */
package com.belmeria.core.base.activity;

import android.os.Bundle;

import com.belmeria.core.mvp.base.BasePresenter;

/**
 * mvp activity 基类
 *
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivityImpl{

    public T mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = getPresenter();
        if (mPresenter == null) {
            throw new NullPointerException("Presenter can not be null");
        }

        // The presenter receives the activity's lifecycle events from this point on.
        getLifecycle().addObserver(mPresenter);

        loadData();
    }

    public void toastTip(String msg) {
        toast(msg);
    }

    /**
     * 初始化数据
     */
    protected abstract void loadData();

    /**
     * 获取P层引用
     *
     * @return
     */
    protected abstract T getPresenter();


    /**
     * Empty, so subclasses that call super.initEvent get no extra setup from this level.
     */
    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }
}
