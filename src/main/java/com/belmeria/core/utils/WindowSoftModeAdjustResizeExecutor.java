/*
 * Keeps an activity's main content view sized above the soft keyboard by reacting to every global
 * layout pass. The constructor takes the first child of the android.R.id.content frame, caches its
 * FrameLayout params and registers the listener. Each layout pass compares the visible window
 * height with the last one seen. A large shrink sets the params height to just above the keyboard;
 * otherwise the height recorded on the first pass is restored. As a lifecycle observer, onDestroy
 * unregisters the listener.
 */
package com.belmeria.core.utils;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.belmeria.baseui.utils.ScreenUtils;
import com.belmeria.core.base.activity.BaseActivity;
import com.belmeria.core.simple.SimpleLifecycleObserver;

public class WindowSoftModeAdjustResizeExecutor extends SimpleLifecycleObserver {

    private Activity mActivity;
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always counts as a change and sets a height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;
    private boolean isfirst = true;  //是否是第一次布局全屏状态的布局,为了获取全屏状态的布局的高度
    private int contentHeight; // 全屏状态布局的高度
    private int statusBarHeight;


    /**
     * The first pass runs before any resizing here, so contentHeight holds the unshrunk height
     * used later to restore the layout.
     */
    private ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isfirst) {
                //获取该布局在全屏下的高度
                contentHeight = mChildOfContent.getHeight();
                isfirst = false;
            }
            possiblyResizeChildOfContent();
        }
    };

    /**
     * Example: root 1920 and visible 1000 give a difference of 920, above 1920/4 = 480, so the
     * keyboard is treated as open; visible 1850 gives 70, so contentHeight is restored.
     */
    private void possiblyResizeChildOfContent() {
        //计算出可见屏幕的高度
        int usableHeightNow = computeUsableHeight();
        //当前可见高度和上一次可见高度相比，有变化
        if (usableHeightNow != usableHeightPrevious) {
            //获取根布局的高度
            int rootViewHeight = mChildOfContent.getRootView().getHeight();
            //根布局高度和可见部分的高度之差，即为被键盘顶起的部分
            int heightDifference = rootViewHeight - usableHeightNow;
            //根布局高度和可见部分的高度之差超过了整个布局高度的1/4，判断为键盘弹起
            if (heightDifference > (rootViewHeight / 4)) {
                // keyboard probably just became visible
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //软件键盘弹起，为了避免键盘遮挡，修改布局高度为键盘以上的高度，刚好顶到键盘上面
                    frameLayoutParams.height = statusBarHeight + usableHeightNow;
                } else {
                    frameLayoutParams.height = usableHeightNow;
                }
            } else {
                // Only BaseActivity instances get their navigation bar hidden when the keyboard is
                // judged closed.
                if (mActivity instanceof BaseActivity) {
                    ScreenUtils.hideNavigationBar(mActivity);
                }
                // 不需要调整，布局大小不变
                frameLayoutParams.height = contentHeight;
            }
            //重绘布局
            mChildOfContent.requestLayout();
            // requestLayout triggers another layout pass, and this stored value makes that pass
            // skip resizing, which stops a loop.
            usableHeightPrevious = usableHeightNow;
        }
    }


    /**
     * 计算mChildOfContent可见高度
     *
     * @return 可见高度
     */
    private int computeUsableHeight() {
        Rect rect = new Rect();
        //获取该布局的可视区域
        mChildOfContent.getWindowVisibleDisplayFrame(rect);
        // Below API 21 the result is the frame's height; from 21 on it is its bottom edge,
        // measured from the screen top. A frame from 75 to 1000 gives 925 or 1000.
        if (Build.VERSION.SDK_INT < 21) {
            return (rect.bottom - rect.top);
        } else
            //计算出可视区域
            return (rect.bottom);
    }

    /**
     * Must run after the content view is set: a missing first child or non-FrameLayout params
     * throws.
     */
    private WindowSoftModeAdjustResizeExecutor(Activity activtiy) {
        mActivity = activtiy;
        FrameLayout content = (FrameLayout) activtiy.findViewById(android.R.id.content);
        //这个高度是减去了导航栏和顶部状态栏以后留下的空间的高度
        //获取到就是整个的主界面根布局的高度
        mChildOfContent = content.getChildAt(0);

        //获取主界面根布局的布局参数
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * The listener is already registered once this returns.
     */
    public static WindowSoftModeAdjustResizeExecutor initActivity(Activity activity) {
        return new WindowSoftModeAdjustResizeExecutor(activity);
    }

    private void destroy(){
        if(mChildOfContent!= null && listener != null)
            mChildOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * Detaches the listener before dropping the activity reference so no later layout pass uses
     * it.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        destroy();
        mActivity = null;
    }
}
