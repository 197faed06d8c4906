/*
 * Gives a popup a presenter for as long as it is shown: each show asks the subclass for one, fails
 * without it, then loads data, and dismiss destroys it.
 */
package com.belmeria.core.popupwindow;

import android.app.Activity;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.belmeria.core.mvp.base.BasePresenter;

public abstract class BaseMvpPopupWindow<T,D extends BasePresenter> extends BasePopupWindow<T>{

    public D mPresenter;
    public BaseMvpPopupWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected void show() {
        // Runs after the base class has displayed the window, so a fresh presenter is fetched on
        // every show.
        mPresenter = getPresenter();
        if (mPresenter == null){
            throw new NullPointerException("Presenter can not be null");
        }
        loadData();
    }

    protected abstract D getPresenter();
    protected abstract void loadData();

    @Override
    protected void initData() {
    }

    @Override
    public void dismiss() {
        if (mPresenter != null){
            mPresenter.destroy();
        }
        super.dismiss();
    }

    public void toastTip(String tip){
        SmartToast.showInCenter(tip);
    }
}
