/*
 * Base popup that inflates a subclass layout, sizes it to its content and, when shown, can dim the
 * host activity's window. The constructor calls createView, initView and initData in that order,
 * so subclasses build their views before their own constructors run. Whether the host hides its
 * navigation bar, as hideNavigationbar reports, switches the popup between a focusable,
 * outside-dismissable mode and a non-focusable immersive mode. Both show methods run the show hook
 * and the dim animation after displaying the window, and dismiss undoes the dim.
 */
package com.belmeria.core.popupwindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.belmeria.baseui.interf.DialogPopWindowCallBack;
import com.belmeria.baseui.utils.ScreenUtils;
import com.belmeria.core.base.activity.BaseActivity;
import com.belmeria.core.base.activity.BaseActivityImpl;

public abstract class BasePopupWindow<T> extends PopupWindow {
    protected Activity mActivity;
    protected DialogPopWindowCallBack<T> mCallBack;
    protected boolean needAlphaAnimator = true;
    private ValueAnimator mBgAlphaAnimator;

    public BasePopupWindow(Activity activity) {
        // Set before anything else because hideNavigationbar, called below and from setFocusable,
        // reads it.
        mActivity = activity;
        setContentView(LayoutInflater.from(activity).inflate(createView(), null));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置背景全透明
        setBackgroundDrawable(new BitmapDrawable());

        // In immersive mode the popup takes no focus, which setFocusable also enforces, and
        // outside-touch dismissal is not enabled.
        if (!hideNavigationbar()) {
            //可以通过触摸外部关闭窗体
            setOutsideTouchable(true);
            setTouchable(true);
            setFocusable(true);
        } else {
            setTouchable(true);
        }
        initView();
        initData();
    }

    @Override
    public void setFocusable(boolean focusable) {
        // Focus requests are dropped while the host hides its navigation bar, so a subclass
        // calling setFocusable(true) only gets focus in the normal mode.
        if (!hideNavigationbar()) {
            super.setFocusable(focusable);
        }
    }

    /**
     * 设置回调
     *
     * @param callBack 回调
     */
    public void setCallBack(DialogPopWindowCallBack<T> callBack) {
        mCallBack = callBack;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (!hideNavigationbar()) {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        } else {
            // The activity window is marked not focusable while the popup attaches and cleared
            // right after, and the popup is registered with a BaseActivityImpl host.
            mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            super.showAsDropDown(anchor, xoff, yoff, gravity);
            fullScreenImmersive(getContentView());
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            if (mActivity instanceof BaseActivityImpl){
                ((BaseActivityImpl) mActivity).setCurrentPopwindow(this);
            }
        }
        // The show hook runs only after the window is displayed, in both modes.
        show();
        if (needAlphaAnimator) {
            startBgAlphaAnimator();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (!hideNavigationbar()) {
            super.showAtLocation(parent, gravity, x, y);
        } else {
            mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            fullScreenImmersive(getContentView());
            super.showAtLocation(parent, gravity, x, y);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            if (mActivity instanceof BaseActivityImpl){
                ((BaseActivityImpl) mActivity).setCurrentPopwindow(this);
            }
        }
        show();
        if (needAlphaAnimator) {
            startBgAlphaAnimator();
        }
    }

    protected void show() {

    }

    private void fullScreenImmersive(View view) {
        ScreenUtils.isShowNavBar(mActivity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(ScreenUtils.getHideNavigationBarUiOptions());
        }
    }

    /**
     * 背景透明度动画
     */
    private void startBgAlphaAnimator() {
        if (mBgAlphaAnimator == null) {
            // Dims the activity window from full opacity to half over 600 ms; the animator is
            // built once and restarted on later shows.
            mBgAlphaAnimator = ValueAnimator.ofFloat(1.0f, 0.5f);
            mBgAlphaAnimator.setDuration(600L);
            mBgAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    backgroundAlpha(value);
                }
            });
        }
        mBgAlphaAnimator.start();
    }

    protected void backgroundAlpha(float bgAlpha) {
        // Skips the update once the activity is finishing, which also covers animation frames that
        // arrive after it closes.
        if (mActivity != null && !mActivity.isFinishing()) {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            mActivity.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ScreenUtils.hideNavigationBar(mActivity);
        // The animator is ended before the alpha reset because end() jumps to the final 0.5 value
        // and would otherwise leave the window dimmed.
        if (isAlphaAaniRunning()) {
            mBgAlphaAnimator.end();
        }
        backgroundAlpha(1.0f);
    }

    private boolean isAlphaAaniRunning() {
        return needAlphaAnimator && mBgAlphaAnimator != null && mBgAlphaAnimator.isRunning();
    }

    protected abstract int createView();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 某些界面不显示导航栏
     */
    protected boolean hideNavigationbar() {
        // Only a BaseActivity host can ask to hide the navigation bar; any other activity, or a
        // null one, gives false.
        return mActivity != null && mActivity instanceof BaseActivity ? ((BaseActivity) mActivity).hideNavigationBar() : false;
    }
}
