package com.belmeria.core.dialog.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.belmeria.core.R;

/**
 * Base DialogFragment: inflates createView() into mContentView, then, once the view is the
 * dialog's content and the host activity is known, calls initView() and initListener() in that
 * order. Arguments and callbacks set before show() are in place by then, and getDialog() is not
 * null in either hook.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * An instance field, so it holds the concrete subclass name rather than BaseDialogFragment.
     */
    protected String TAG = getClass().getSimpleName();
    //所在的activity
    protected FragmentActivity mActivity;
    //弹框根布局
    protected View mContentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, getDialogTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the view to the dialog itself;
        // container is null when shown as a dialog.
        mContentView = inflater.inflate(createView(), container, false);
        //根布局 点击
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRootClick();
            }
        });
        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // super puts mContentView into the dialog. Window settings made by initView (initGravity)
        // come after it, so the window setup done by setContentView does not override them.
        super.onActivityCreated(savedInstanceState);
        // Set only here, so mActivity is null before onActivityCreated; do not use it in
        // createView or onCreate.
        mActivity = getActivity();
        initView();
        // Listeners are set after initView, so the adapters and views created there exist.
        initListener();
    }

    /**
     * 弹框主题，子类可重写
     */
    @StyleRes
    protected int getDialogTheme() {
        return R.style.dialog_style_dimenabled;
    }

    /**
     * 设置弹框位置，宽度铺满屏幕、高度包裹内容
     *
     * @param gravity for example Gravity.BOTTOM or Gravity.CENTER
     */
    protected void initGravity(int gravity) {
        // getDialog is null when the fragment is not shown as a dialog, so this returns without
        // changing anything.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Call this from initView. It runs after super.onActivityCreated has set the content, so
        // these window settings are not overridden.
        window.setGravity(gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 根布局点击，默认关闭弹框. Subclasses override it (for example with an empty body) to keep
     * the dialog open.
     */
    protected void onRootClick() {
        // Overrides that do not call dismiss keep the dialog open on root clicks.
        dismiss();
    }

    protected void toast(String msg) {
        SmartToast.showInCenter(msg);
    }

    /**
     * 弹框布局
     */
    protected abstract int createView();

    /**
     * Finds the views in mContentView; runs before initListener.
     */
    protected abstract void initView();

    /**
     * Sets listeners on the views found in initView.
     */
    protected abstract void initListener();
}
