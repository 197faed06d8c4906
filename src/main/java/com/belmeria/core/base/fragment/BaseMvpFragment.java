/*
 * Adds an MVP presenter to BaseFragment: it is obtained from the subclass once, registered as an
 * observer of this fragment's lifecycle, and loadData runs on every onActivityCreated. The
 * hidden-state and visibility-hint callbacks call fragmentShowAgain when the fragment becomes
 * visible, but only once TAG has been set by onCreateView.
 */
package com.belmeria.core.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.log.LogUtils;

/**
 * 用于获取MVP层对象的生命周期
 *
 * @param <T> 必须为一个BasePresenter
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment {

    public T mPresenter;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check keeps a single presenter and a single lifecycle registration when
        // onActivityCreated runs again on the same instance.
        if (mPresenter == null) {
            //子类去初始化我们的presenter
            mPresenter = getPresenter();
            getLifecycle().addObserver(mPresenter);
        }
        loadData();
    }

    protected abstract T getPresenter();

    /**
     * 加载数据
     */
    protected abstract void loadData();


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        /**
         * tag不为空，也就是当前fragment不会第一次显示
         * 用于完成基本的fragment刷新操作
         */
        if (!TextUtils.isEmpty(TAG) && !hidden) {
            fragmentShowAgain(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //限制fragment检测到可见与不可见的时候，不会第一次就显示
        if (!TextUtils.isEmpty(TAG) && getUserVisibleHint()) {
            // TAG is set in onCreateView, so a hint that arrives before the view is first created
            // does not trigger a reload.
            fragmentShowAgain(true);
        }
    }

    public void toastTip(String result) {
        toast(result);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

    }

    /**
     * 再次show的操作，如果子Fragment在二三级Fragment页面中，要想实现show的重新调用，
     * 否则直接使用基类的方法即可
     */
    protected void fragmentShowAgain(boolean fromUser) {
        // By default this only logs; subclasses override it to refresh their data.
        LogUtils.d(TAG, TAG + "重新显示了，需要加载数据");
    }


}
