/*
 * Builds a reusable base fragment that inflates the subclass's layout once and keeps that view
 * tree across view recreations. It binds views with ButterKnife, wires an optional status-bar
 * spacer and top bar found by id, and registers with the default EventBus while the view exists.
 * onCreateView sets TAG, prepares and binds the root view and registers for events.
 * onActivityCreated then stores the host activity and calls the subclass's initEvent, so that hook
 * can use both bound views and mActivity. onDestroyView unregisters and unbinds, and onDestroy
 * clears the activity reference. A single loading dialog is created on first use and reused by
 * later show calls.
 */
package com.belmeria.core.base.fragment;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.belmeria.baseui.utils.BaseUtils;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.R;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.dialog.businessDialog.LoadingDialog;
import com.belmeria.core.eventbus.EventBusMessage;
import com.belmeria.core.utils.KeyBoardUtils;
import com.belmeria.core.utils.log.LogUtils;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类，提供加载框、顶部工具栏、EventBus注册等通用功能
 */
public abstract class BaseFragment extends Fragment {
    //所在的activity
    protected FragmentActivity mActivity;

    /**
     * Assigned on every onCreateView binding and released in onDestroyView, so each binding is
     * paired with one unbind.
     */
    protected Unbinder mUnbinder;//Frgment自己持有的注解对象

    /**
     * Not cleared in onDestroyView, so the next onCreateView reuses this same view tree instead of
     * inflating again.
     */
    protected ViewGroup mRootView;

    //加载中的loading
    protected LoadingDialog mLoadingDialog;
    /**
     * 日志打印的tag
     */
    protected String TAG;

    /**
     * 使用默认提示文字初始化加载框
     */
    protected void initLoadingDialogCommon() {
        initLoadingDialog(ViewUtils.getString(R.string.requesting));
    }

    /**
     * Creates the dialog from mActivity on the first call only, so this must run after
     * onActivityCreated has set mActivity; later calls just replace the text on the existing
     * dialog.
     */
    protected void initLoadingDialog(String loadingTxt) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        mLoadingDialog.setLoadingTxt(loadingTxt);
    }

    /**
     * Shows the shared dialog with the default text, creating the dialog first if needed.
     */
    protected void showLoadingDialogCommon() {
        initLoadingDialogCommon();
        mLoadingDialog.show();
    }

    protected void showLoadingDialog(String loadingTxt) {
        initLoadingDialog(loadingTxt);
        mLoadingDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is not showing, so it can be called
     * unconditionally when a request finishes.
     */
    protected void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }


    /**
     * Subclasses overriding this must call super, because super stores mActivity and then triggers
     * initEvent.
     */
    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.d(TAG, "onActivityCreated");
        //获取宿主Activity
        mActivity = getActivity();
        // Runs after onCreateView has returned the bound root view, so subclass setup here can
        // touch bound views and mActivity.
        initEvent(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d(TAG, "onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "onResume");
    }

    /**
     * 专门用于初始化属性事件的地方
     *
     * @param savedInstanceState
     */
    protected abstract void initEvent(@Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.d(TAG, "onCreateView");
        // Derived from the runtime subclass, so a subclass named HomeFragment logs under
        // "HomeFragment"; BaseMvpFragment also treats a non-empty TAG as proof that onCreateView
        // has run.
        TAG = getClass().getSimpleName();
        /**
         * 进行mRootView判空处理，复用已创建的视图
         */
        if (mRootView != null) {
            //因为mRootView只有一个实例，在不是第一次的时候先移除父布局，否则会因为这个view在其他Fragment中已经有parent而报错
            ViewGroup parentView = (ViewGroup) mRootView.getParent();
            if (parentView != null) {
                parentView.removeView(mRootView);
            }
        } else {
            // The cast requires the layout's root element to be a ViewGroup. Passing false for
            // attachToRoot means the container only supplies layout params, and the fragment
            // manager attaches the returned view.
            mRootView = (ViewGroup) inflater.inflate(getCreateViewId(), container, false);
        }

        // Binding repeats even when the view is reused, because onDestroyView unbinds each time.
        mUnbinder = ButterKnife.bind(this, mRootView);

        //根布局 点击
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards root taps to an overridable hook whose default does nothing.
                onRootClickListener();
            }
        });

        // The status-bar and top-bar setup both look views up by id, so layouts without those ids
        // skip them.
        initStatusbar();
        initBaseTopView();
        registerEventBus();
        return mRootView;
    }

    /**
     * 设置状态栏占位view的高度
     */
    private void initStatusbar() {
        View statusBar = mRootView.findViewById(R.id.view_statusbar);
        if (statusBar != null) {
            // Sizes the spacer to the system status bar height, so content placed below it starts
            // under the status bar.
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            params.height = statusBarHeight;
            statusBar.requestLayout();
        }
    }

    /**
     * 自定义的顶部工具栏
     */
    protected ImageView mIvBack;
    protected ImageView mIvRight;
    protected TextView mTvTitle;
    protected TextView mTvRight;

    /**
     * 初始化顶部工具栏
     */
    private void initBaseTopView() {
        //设置状态栏占位view的高度
        View statusBar = mRootView.findViewById(R.id.view_statusbar);
        if (statusBar != null) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            params.height = statusBarHeight;
            statusBar.requestLayout();
        }

        // Each top-bar view is optional. A missing id leaves its field null, and setTitleText and
        // setRightText then do nothing.
        mIvBack = (ImageView) mRootView.findViewById(R.id.iv_back);
        if (mIvBack != null) {
            mIvBack.setOnClickListener(new View.OnClickListener() {
                // The interval is passed to the ViewSingleClick aspect; it is 1000 here and on the
                // right text, but 500 on the right image.
                @ViewSingleClick(timeInterval = 1000)
                @Override
                public void onClick(View v) {
                    onLeftClick();
                }
            });
        }

        mIvRight = (ImageView) mRootView.findViewById(R.id.iv_right);
        if (mIvRight != null) {

            // The right image and the right text both route to onRightClick, so a subclass handles
            // a single right-side action.
            mIvRight.setOnClickListener(new View.OnClickListener() {
                @ViewSingleClick(timeInterval = 500)
                @Override
                public void onClick(View v) {
                    onRightClick();
                }
            });
        }

        mTvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        mTvRight = (TextView) mRootView.findViewById(R.id.tv_right);
        if (mTvRight != null) {
            mTvRight.setOnClickListener(new View.OnClickListener() {
                @ViewSingleClick(timeInterval = 1000)
                @Override
                public void onClick(View v) {
                    onRightClick();
                }
            });
        }

    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void setTitleText(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    /**
     * 设置右侧标题
     *
     * @param rightTxt
     */
    protected void setRightText(String rightTxt) {
        if (mTvRight != null) {
            mTvRight.setText(rightTxt);
        }
    }

    /**
     * By default the back icon delegates to the host activity's back handling; the null check
     * covers calls after onDestroy has cleared mActivity.
     */
    protected void onLeftClick() {
        if (mActivity != null) {
            mActivity.onBackPressed();
        }
    }

    protected void onRightClick() {
    }

    protected void onRootClickListener() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage event) {
    }

    /**
     * 子类的视图
     *
     * @return
     */
    protected abstract int getCreateViewId();


    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d(TAG, "onDestroyView");
        // Pairs with the registration in onCreateView, so events stop arriving while there is no
        // view.
        unRegisterEventBus();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    private void registerEventBus() {
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for this instance, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onDestroy() {
        // After this point onLeftClick skips the back call, and dispatchTouchEvent passes a null
        // activity.
        mActivity = null;
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy");
    }

    protected void toast(String toast) {
        SmartToast.showInCenter(toast);
    }

    /**
     * Uses the baseui ScreenUtils with the application context, not the autosize ScreenUtils that
     * sizes the spacer view.
     */
    protected int getStatusHeight() {
        return com.belmeria.baseui.utils.ScreenUtils.getStatusHeight(BaseUtils.getApp());
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logs each visibility hint under the fixed tag "fragment".
        Log.e("fragment", TAG + "--setUserVisibleHint--" + isVisibleToUser);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("fragment", TAG + "--onHiddenChanged--" + hidden);
    }

    /**
     * 按下时收起键盘
     *
     * @param event
     */
    public void dispatchTouchEvent(MotionEvent event) {
        // Not a Fragment callback, so it only runs when something such as the host activity
        // forwards touches. Reacting only to ACTION_DOWN hides the keyboard once per gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyBoardUtils.hideKeyboard(mActivity);
        }
    }

}
