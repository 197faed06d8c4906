package com.belmeria.core.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.belmeria.baseui.interf.DialogPopWindowCallBack;
import com.belmeria.core.R;

/**
 * Base dialog: the constructor inflates getContentLayout() into contentView, makes it the dialog
 * content and calls initView(), so a subclass's views and setters work right after construction,
 * before show(). Subclass fields with initializers are not yet assigned when initView runs.
 *
 * @param <T> type of the value handed to the callback's onSure
 */
public abstract class BaseDialog<T> extends Dialog {

    protected View contentView;
    protected DialogPopWindowCallBack<T> mCallBack;

    /**
     * Uses the dimmed, untitled, transparent-background dialog style.
     */
    public BaseDialog(Activity activity) {
        this(activity, R.style.dialog_style_dimenabled);
    }

    public BaseDialog(Activity activity, @StyleRes int themeResId) {
        super(activity, themeResId);
        // Inflating with a null parent ignores the root layout's layout_width and layout_height;
        // size the window with setWidHeight instead.
        contentView = LayoutInflater.from(getContext()).inflate(getContentLayout(), null);
        setContentView(contentView);
        // Runs before any subclass constructor body, so initView must not depend on values that
        // constructor sets.
        initView();
    }

    /**
     * 设置回调
     *
     * @param callBack 回调
     */
    public void setCallBack(DialogPopWindowCallBack<T> callBack) {
        mCallBack = callBack;
    }

    /**
     * 设置弹框宽度为屏幕宽度的比例，高度包裹内容
     *
     * @param widthRatio fraction of the screen width, for example 0.7f
     */
    public void setWidHeight(float widthRatio) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams lp = window.getAttributes();
        // The cast truncates: a 1080 px wide screen with ratio 0.5f gives 540 px. Ratios above 1
        // exceed the screen.
        lp.width = (int) (screenWidth * widthRatio);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 弹框布局
     */
    protected abstract int getContentLayout();

    /**
     * Finds the views in contentView and sets their listeners; called once from the constructor.
     */
    protected abstract void initView();
}
