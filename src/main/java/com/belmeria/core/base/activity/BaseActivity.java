/*
 * Base for the app's screens. onCreate runs a fixed order of steps: window styling, content
 * inflation, ButterKnife binding, EventBus registration, optional soft-input handling, title-bar
 * wiring, the subclass initEvent hook and a local broadcast receiver. onDestroy releases the
 * binding, the EventBus registration, collected Rx disposables and that receiver. Subclasses
 * supply the layout and initialisation through the two abstract methods, and tune behaviour by
 * overriding boolean hooks such as userStatusBarTransparent, useStatusBarDark, hideNavigationBar
 * and useAdjustResizeExecutor. Shared helpers cover toasts, one lazily built loading dialog, a
 * popup dismissed on the next touch, window dimming and analytics page tracking keyed by TAG.
 */
package com.belmeria.core.base.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.belmeria.baseui.utils.ScreenUtils;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.R;
import com.belmeria.core.aspectj.singleclick.ViewSingleClick;
import com.belmeria.core.aspectj.timeconsume.TimeConsume;
import com.belmeria.core.base.application.BaseApplication;
import com.belmeria.core.bean.SimplePopBean;
import com.belmeria.core.dialog.businessDialog.LoadingDialog;
import com.belmeria.core.eventbus.EventBusMessage;
import com.belmeria.core.receive.JpushMessageReceiver;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.LanguageUtils;
import com.belmeria.core.utils.WindowSoftModeAdjustResizeExecutor;
import com.belmeria.core.utils.log.LogUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Replaced in onCreate by getLocalClassName(), so logs and the analytics page name identify
     * the concrete subclass; the literal only applies before that point.
     */
    public String TAG = "BaseAppActivity";
    /**
     * Set to this at the start of onCreate and cleared in onDestroy. Helpers that pass it on
     * (status bar colour, navigation bar, loading dialog, message receiver) rely on it being
     * non-null, so they belong between those two points.
     */
    public FragmentActivity mActivity;
    /**
     * 修改房间
     */
    private static final int REQUEST_CHANGEROOM = 273;
    protected ImageView mIvBack;
    protected TextView mTvTitle;
    protected TextView mTvRight;
    protected ImageView mIvRight;
    private Unbinder mBind;
    /**
     * Created lazily by addDisposable and disposed in onDestroy; stays null if nothing was ever
     * added.
     */
    protected CompositeDisposable mCompositeDisposable;
    private JpushMessageReceiver mMessageReceiver;
    /**
     * Popup that dispatchTouchEvent closes on the next finger-down; subclasses hand it over with
     * setCurrentPopwindow.
     */
    protected PopupWindow mCurrentPopwindow;
    protected LoadingDialog mLoadingDialog;
    /**
     * Updated only in onStop, so it tells whether the app process was still foreground when this
     * activity last stopped, and stays false before the first stop.
     */
    protected boolean isInForeGround;
    protected static final int DESIGN_WIDTH = 600;
    protected static final int DESIGN_HEIGHT = 960;


    @Override
    @TimeConsume
    protected void onCreate(Bundle savedInstanceState) {
        TAG = getLocalClassName();
        mActivity = this;
        // Window flags are applied before super.onCreate and setContentView, and after mActivity
        // is set, because setStatusBarTransparent resolves the status bar colour through it.
        if (userStatusBarTransparent()) {
            setStatusBarTransparent(useStatusBarDark());
        }
        if (hideNavigationBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ScreenUtils.hideNavigationBar(mActivity);
        }

        super.onCreate(savedInstanceState);
        // Hook for subclasses that runs after the superclass setup but before the layout is
        // inflated.
        beforeContentView();
        setContentView(getContentViewId());

        // Binding looks up views in the inflated layout, so it has to follow setContentView.
        mBind = ButterKnife.bind(this);
        registerEventBus();
        if (useAdjustResizeExecutor()) {
            // The executor is added as a lifecycle observer, so it receives this activity's
            // lifecycle events without further calls here.
            WindowSoftModeAdjustResizeExecutor executor = WindowSoftModeAdjustResizeExecutor.initActivity(mActivity);
            getLifecycle().addObserver(executor);
        }
        // Title-bar wiring and binding both happen before initEvent, so subclasses can use bound
        // views and the title fields inside initEvent.
        initBaseTopView();
        initEvent(savedInstanceState);
        registerMessageReceiver();
    }

    /**
     * 头部View初始化
     */
    private void initBaseTopView() {
        // Every title-bar view is optional. Ids missing from the layout leave the fields null,
        // which setTitleText and setRightText check for.
        View fakeStatusBar = findViewById(R.id.view_statusbar);
        if (fakeStatusBar != null) {
            int resourceStatusBarHeight = getStatusBarHeight(mActivity);
            int statusHeight = ScreenUtils.getStatusHeight(mActivity);
            int statusBarHeight = me.jessyan.autosize.utils.ScreenUtils.getStatusBarHeight();
            Log.d("高度", resourceStatusBarHeight + "--" + statusHeight + "--" + statusBarHeight + "--" + ViewUtils.dp2px(20.0F));
            // Only the autosize library's status bar height sizes the fake bar; the other two
            // values are just logged for comparison.
            fakeStatusBar.getLayoutParams().height = statusBarHeight;
            fakeStatusBar.requestLayout();
        }
        mIvBack = findViewById(R.id.iv_back);
        if (mIvBack != null) {
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftClick();
                }
            });
        }
        mIvRight = findViewById(R.id.iv_right);
        if (mIvRight != null) {
            mIvRight.setOnClickListener(new View.OnClickListener() {
                // The right icon and the right text both route to onRightClick and carry
                // ViewSingleClick with a 500 ms interval, while the back button calls onLeftClick
                // without it.
                @ViewSingleClick(timeInterval = 500L)
                @Override
                public void onClick(View v) {
                    onRightClick();
                }
            });
        }
        mTvTitle = findViewById(R.id.tv_title);
        mTvRight = findViewById(R.id.tv_right);
        if (mTvRight != null) {
            mTvRight.setOnClickListener(new View.OnClickListener() {
                @ViewSingleClick(timeInterval = 500L)
                @Override
                public void onClick(View v) {
                    onRightClick();
                }
            });
        }
    }

    protected int getStatusBarHeight(Activity context) {
        // Reads the platform dimen status_bar_height; if that resource id is not found the method
        // returns 0.
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(
                    resourceId);
        }
        Log.e("getStatusBarHeight", "" + statusBarHeight);
        return statusBarHeight;
    }

    protected abstract int getContentViewId();

    protected void beforeContentView() {
    }

    protected abstract void initEvent(@Nullable Bundle savedInstanceState);

    public boolean userStatusBarTransparent() {
        return true;
    }

    protected boolean useStatusBarDark() {
        return true;
    }

    protected void setTitleText(String str) {
        if (mTvTitle == null) {
            return;
        }
        mTvTitle.setText(str);
    }

    protected void setRightText(String str) {
        if (mTvRight == null) {
            return;
        }
        mTvRight.setText(str);
    }

    protected List<SimplePopBean> getRightPopList() {
        return null;
    }

    protected void onLeftClick() {
        onBackPressed();
    }

    protected void onRightClick() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end and session pause pair with the start calls in onResume. Both are keyed by TAG,
        // so each subclass is tracked under its own class name.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        LogUtils.d(TAG, "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        LogUtils.d(TAG, "onResume");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LanguageUtils becomes the base context before onCreate, so every
        // later resource lookup goes through it.
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase));
    }

    @Override
    protected void onStop() {
        super.onStop();
        isInForeGround = isRunningForeground();
    }

    public void addDisposable(Disposable disposable) {
        // Lazily creates the container. Once onDestroy has disposed it, RxJava disposes any
        // Disposable added later straight away instead of keeping it.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Cleared first, so code reached from super.onDestroy or the cleanups below sees a null
        // mActivity.
        mActivity = null;
        super.onDestroy();
        unRegisterEventBus();
        if (mBind != null) {
            mBind.unbind();
        }
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
        // The receiver being removed here is the one registered at the end of onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    /**
     * @param dark 状态栏字体是否变成灰色
     */
    protected final void setStatusBarTransparent(boolean dark) {
        // Below KitKat nothing changes, and on KitKat only the translucent status flag is set.
        // From Lollipop on, the layout is drawn behind the bar and the bar takes the colour from
        // getStatusBarColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else {
                int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                if (dark) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The light-status-bar flag needs Marshmallow, so on Lollipop the dark
                        // argument has no effect.
                        visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    }
                }
                ((ViewGroup) getWindow().getDecorView()).setSystemUiVisibility(visibility);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // getStatusBarColor must return a colour resource id, which ContextCompat
                // resolves; the default is a transparent colour.
                getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, getStatusBarColor()));
            }
        }
    }

    /**
     * 获取状态栏颜色
     *
     * @return 状态栏颜色
     */
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hiding is repeated each time the window regains focus, not only once in onCreate.
        if (hasFocus && hideNavigationBar()) {
            ScreenUtils.hideNavigationBar(mActivity);
        }
    }

    /**
     * 是否隐藏虚拟按键
     *
     * @return 是否隐藏虚拟按键
     */
    public boolean hideNavigationBar() {
        return false;
    }

    /**
     * 重写该方法，可以直接在 fragment 中
     * startActivityForResult
     * 然后在 fragment的 onActivityResult 中处理返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only fragments added to this activity's own manager receive the result; child fragments
        // nested inside them are not reached from here.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (CommonUtils.isListNotEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 判断程序是否在前台运行
     */
    protected final boolean isRunningForeground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // A null or empty process list counts as background.
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        if (CommonUtils.isListEmpty(appProcessInfos)) {
            return false;
        }
        // 枚举进程
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // Foreground means a process with IMPORTANCE_FOREGROUND whose name equals this
                // application's process name, so another app in front gives false.
                if (TextUtils.equals(appProcessInfo.processName, getApplicationInfo().processName)) {
                    Log.d(TAG, "isRunningForeGround");
                    return true;
                }
            }
        }
        Log.d(TAG, "isRunningBackGround");
        return false;
    }

    private void registerEventBus() {
        // The isRegistered checks make registering and unregistering idempotent, since EventBus
        // throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Empty main-thread subscriber for subclasses to override. EventBus rejects registering a
     * class with no Subscribe method, so this also keeps registerEventBus from failing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusMessage eventBusMessage) {
    }

    public void toast(String msg) {
        SmartToast.showInCenter(msg);
    }

    protected void toastLong(String msg) {
        SmartToast.showLongInCenter(msg);
    }

    /**
     * 父类活动背景的透明度变化
     *
     * @param alpha
     */
    protected void backgroundAlpha(float alpha) {
        // Changes the alpha of the whole window: 0.5f makes it half transparent and 1f restores
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the popup is showing, any finger-down dismisses it and is consumed, so that touch
        // never reaches the views underneath.
        if (mCurrentPopwindow != null && mCurrentPopwindow.isShowing() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            mCurrentPopwindow.dismiss();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setCurrentPopwindow(PopupWindow currentPopwindow) {
        mCurrentPopwindow = currentPopwindow;
    }

    @Override
    public Resources getResources() {
        // Runs on every resource request, so the AutoSize density is reapplied each time: with
        // DESIGN_SCREEN_WIDTH in portrait and DESIGN_SCREEN_HEIGHT in landscape. Any other
        // orientation leaves resources untouched.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // 竖屏把宽度当参照
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, BaseApplication.DESIGN_SCREEN_WIDTH);
        }
        //横屏把高度当参照
        else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, BaseApplication.DESIGN_SCREEN_HEIGHT);
        }
        return resources;
    }

    protected void initLoadingDialogCommon() {
        initLoadingDialog(ViewUtils.getString(R.string.requesting));
    }

    protected void initLoadingDialog(String message) {
        // One dialog per activity, created on first use and reused; each call only replaces its
        // text.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        mLoadingDialog.setLoadingTxt(message);
    }

    protected void showLoadingDialogCommon() {
        // Initialising first guarantees mLoadingDialog is non-null before show is called.
        initLoadingDialogCommon();
        mLoadingDialog.show();
    }

    protected void showLoadingDialog(String message) {
        initLoadingDialog(message);
        mLoadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 用于初始化适用屏幕调整的adjust resize 窗口
     *
     * @return
     */
    protected boolean useAdjustResizeExecutor() {
        return false;
    }

    /**
     * 注册推送消息
     */
    public void registerMessageReceiver() {
        // The same receiver instance is reused if this is called again, and onDestroy unregisters
        // it.
        if (mMessageReceiver == null) {
            mMessageReceiver = new JpushMessageReceiver(mActivity);
        }
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("com.dradalio.app.MESSAGE_RECEIVED_ACTION");
        filter.addAction("com.dradalio.app.NOTIFICATION_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

}
