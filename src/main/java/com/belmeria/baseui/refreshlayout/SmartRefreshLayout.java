package com.belmeria.baseui.refreshlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.belmeria.baseui.R;
import com.belmeria.baseui.refreshlayout.api.RefreshLayout;
import com.belmeria.baseui.refreshlayout.footer.ClassicsFooter;
import com.belmeria.baseui.refreshlayout.listener.OnRefreshListener;
import com.belmeria.baseui.refreshlayout.listener.OnRefreshLoadMoreListener;

/**
 * Pull-to-refresh and pull-up-to-load-more around one content child (from XML or added in code).
 * <p>
 * Pulling down while the content (or the scrolling view under the finger inside it) cannot scroll
 * up moves the content down and shows a header (下拉刷新, 释放立即刷新); releasing it at least the
 * header height down opens the header (正在刷新…) and tells the refresh listener. Pulling up at the
 * end of the content does the same with the footer and the load-more listener, when an
 * {@link OnRefreshLoadMoreListener} is set. Header and footer stay open until
 * {@link #finishRefresh(int)} / {@link #finishLoadMore(int)}; a pull not far enough springs back.
 * <p>
 * Without a refresh or load-more action on a side, a pull there still moves the content and
 * springs back when over-scroll drag is on; a fling that hits either end of the content bounces it
 * briefly when over-scroll bounce is on. Both are on until turned off.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Content movement per pixel of finger movement.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * A pull stops at this many header heights.
     */
    private static final int MAX_DRAG_HEADERS = 3;
    /**
     * How long the finish text shows when no delay is given.
     */
    private static final int DEFAULT_FINISH_DELAY = 500;
    private static final int ANIMATION_DURATION = 250;
    /**
     * An end of the content reached this long after the finger left counts as hit by the fling.
     */
    private static final long FLING_WINDOW = 1000;
    /**
     * Bounce distance per pixel/second of fling speed, at most one header height.
     */
    private static final float BOUNCE_RATE = 0.02f;

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    /**
     * Refresh or load-more finished: the finish text shows, then header or footer closes.
     */
    private static final int STATE_FINISHING = 3;

    private final TextView mHeader;
    /**
     * Null until a footer is set; load-more needs one.
     */
    private ClassicsFooter mFooter;
    /**
     * Height of header and footer, and the pull that arms refresh or load-more.
     */
    private final int mHeaderHeight;
    /**
     * Distance in pixels from the top of the layout to the bottom of the closed header.
     */
    private int mHeaderInsetStart;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableOverScrollDrag = true;
    private boolean mEnableOverScrollBounce = true;

    /**
     * Also the load-more listener when it is an {@link OnRefreshLoadMoreListener}.
     */
    private OnRefreshListener mRefreshListener;

    private int mState = STATE_IDLE;
    /**
     * Offset of the content: above 0 pulled down, below 0 pulled up.
     */
    private int mSpinner;
    /**
     * Whether the offset belongs to a refresh or load-more, so header or footer shows; false for
     * a plain over-scroll drag or bounce.
     */
    private boolean mShowAction;
    /**
     * Whether the current pull is far enough to start its action on release.
     */
    private boolean mPullArmed;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    /**
     * Where the last gesture started, in this layout's coordinates; the scrolling view under it
     * decides whether the content is at an end.
     */
    private float mTouchX = Float.NaN;
    private float mTouchY = Float.NaN;
    private boolean mTouching;
    private float mFlingVelocity;
    private long mFlingTime;

    /**
     * Start of the pull; moved to where the pull took over, so the content does not jump by the
     * touch slop.
     */
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    /**
     * 1 for a pull down (refresh side), -1 for a pull up (load-more side).
     */
    private int mDragDirection;
    private int mDragStartSpinner;

    /**
     * Whether the content could scroll up / down at the last scroll, to notice it reaching an end.
     */
    private boolean mContentCouldScrollUp;
    private boolean mContentCouldScrollDown;

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    onContentScrolled();
                }
            };

    /**
     * Ends a refresh or load-more, or a pull that started nothing, once the content is back.
     */
    private final Runnable mResetAction = new Runnable() {
        @Override
        public void run() {
            mState = STATE_IDLE;
            mShowAction = false;
            mPullArmed = false;
            mHeader.setText(R.string.baseui_refresh_pull);
            if (mFooter != null) {
                mFooter.setStateText(R.string.baseui_loadmore_pull);
            }
            // mShowAction is now false, so this re-applies visibility and hides header and footer
            // at the current offset.
            moveSpinner(mSpinner);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = getResources().getDimensionPixelSize(R.dimen.baseui_refresh_height);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();

        mHeader = new AppCompatTextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mHeader.setTextColor(ContextCompat.getColor(context, R.color.baseui_refresh_text));
        mHeader.setText(R.string.baseui_refresh_pull);
        // INVISIBLE, not GONE, so it is still measured and laid out in place.
        mHeader.setVisibility(INVISIBLE);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /**
     * Sets the listener of both refresh and load-more; a {@link ClassicsFooter} is added when no
     * footer was set.
     */
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        if (mFooter == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
    }

    /**
     * Replaces the load-more footer.
     */
    public void setRefreshFooter(ClassicsFooter footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        // Places the new footer for the current offset and visibility.
        moveSpinner(mSpinner);
    }

    /**
     * Whether a pull down refreshes (default true).
     */
    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    /**
     * Whether a pull up loads more, given a load-more listener (default true).
     */
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /**
     * Whether load-more also starts, without a pull, when the content scrolls to its end
     * (default true).
     */
    public void setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
    }

    /**
     * Whether a side without refresh / load-more can still be pulled, springing back on release
     * (default true).
     */
    public void setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
    }

    /**
     * Whether a fling that reaches an end of the content bounces it (default true).
     */
    public void setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
    }

    /**
     * Moves the header down by the given pixels, for content that starts with a bar of its own:
     * the header then slides out below the bar. The default is 0, the top of the layout.
     */
    public void setHeaderInsetStart(int insetPx) {
        mHeaderInsetStart = insetPx;
        requestLayout();
    }

    /**
     * Opens the header and tells the refresh listener, as a released pull would. Does nothing
     * while refresh is off, has no listener, or something else is running.
     */
    public void autoRefresh() {
        // Not during a pull, even one that started nothing.
        if (mState == STATE_IDLE && !mDragging && canRefresh()) {
            startRefresh();
        }
    }

    /**
     * @return whether a refresh started and is not finished yet
     */
    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    /**
     * Finishes the refresh after showing 刷新完成 for a moment.
     */
    public void finishRefresh() {
        finishRefresh(DEFAULT_FINISH_DELAY);
    }

    /**
     * Finishes the refresh: 刷新完成 shows for {@code delayed} ms, then the header closes; 0
     * closes it at once. Does nothing when no refresh is running.
     */
    public void finishRefresh(int delayed) {
        if (mState != STATE_REFRESHING) {
            return;
        }
        mState = STATE_FINISHING;
        mHeader.setText(R.string.baseui_refresh_finish);
        closeAfter(delayed);
    }

    /**
     * Finishes load-more after showing 加载完成 for {@code delayed} ms; 0 closes the footer at once.
     * Does nothing when no load-more is running.
     */
    public void finishLoadMore(int delayed) {
        finishLoadMore(delayed, true);
    }

    /**
     * Finishes load-more after showing 加载完成 (success) or 加载失败 for a moment. A failure leaves
     * the no-more-data mark alone, so the user can pull again.
     */
    public void finishLoadMore(boolean success) {
        finishLoadMore(DEFAULT_FINISH_DELAY, success);
    }

    private void finishLoadMore(int delayed, boolean success) {
        if (mState != STATE_LOADING) {
            return;
        }
        mState = STATE_FINISHING;
        mFooter.setStateText(success ? R.string.baseui_loadmore_finish : R.string.baseui_loadmore_failed);
        closeAfter(delayed);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Header and footer are drawn over the content, which matters when the header is inset
        // into it.
        if (child != mHeader && child != mFooter) {
            bringChildToFront(mHeader);
            if (mFooter != null) {
                bringChildToFront(mFooter);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        // Size comes from the content alone; header and footer lie outside it and add nothing.
        width = resolveSize(Math.max(width + horizontalPadding, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height + verticalPadding, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int barWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY);
        int barHeight = MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY);
        mHeader.measure(barWidth, barHeight);
        if (mFooter != null) {
            mFooter.measure(barWidth, barHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = b - t - getPaddingBottom();
        View content = getContent();
        if (content != null && content.getVisibility() != GONE) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            contentBottom = content.getBottom();
        }
        int headerBottom = top + mHeaderInsetStart;
        // The header sits just above headerBottom, out of sight with no inset, and moveSpinner
        // slides it down by the offset. Example: inset 0, height 60: from top - 60 to top.
        mHeader.layout(left, headerBottom - mHeaderHeight, left + mHeader.getMeasuredWidth(), headerBottom);
        if (mFooter != null) {
            // The footer lies just below the content and comes into view by a negative
            // translation.
            mFooter.layout(left, contentBottom, left + mFooter.getMeasuredWidth(), contentBottom + mHeaderHeight);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == mHeader && mHeaderInsetStart > 0) {
            // An inset header appears only below the inset line, as if it came out from there.
            int count = canvas.save();
            canvas.clipRect(0, getPaddingTop() + mHeaderInsetStart, getWidth(), getHeight());
            boolean more = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(count);
            return more;
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        if (mAnimator != null) {
            // Jumps to the end, so a finishing refresh still returns to idle.
            mAnimator.end();
        }
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sees every event, whichever child handles the gesture: where it starts, and the speed of
        // the fling it ends with.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                mTouchX = ev.getX();
                // Kept after the finger lifts, so a later fling still asks the scrolling view it
                // started on.
                mTouchY = ev.getY();
                mFlingVelocity = 0;
                break;
            case MotionEvent.ACTION_UP:
                // Units of 1000 give pixels per second; positive means the finger moves down, the
                // sign onContentScrolled reads.
                mVelocityTracker.computeCurrentVelocity(1000);
                mFlingVelocity = mVelocityTracker.getYVelocity();
                mFlingTime = SystemClock.uptimeMillis();
                mTouching = false;
                // Cleared on up and cancel so the next gesture's speed starts fresh.
                mVelocityTracker.clear();
                break;
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                mVelocityTracker.clear();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        // Once this returns true, the child under the finger gets ACTION_CANCEL and the rest of
        // the gesture comes to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the gesture; keeping it lets a pull on empty content still work.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev);
                }
                if (mDragging) {
                    int max = mHeaderHeight * MAX_DRAG_HEADERS;
                    // mDownY was reset when the pull took over, so the offset starts at
                    // mDragStartSpinner. Example: 60 px header, pull from rest, finger 300 px
                    // down: 0 + 300 * 0.5 = 150 px, under the cap of 180.
                    int spinner = mDragStartSpinner + (int) ((ev.getY() - mDownY) * DRAG_RATE);
                    // A pull stays on its side: the content stops at its resting place.
                    spinner = mDragDirection > 0 ? Math.max(0, Math.min(spinner, max))
                            : Math.min(0, Math.max(spinner, -max));
                    moveSpinner(spinner);
                    updatePullText();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    release(true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release(false);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a pull when the finger moved mostly vertically past the touch slop towards an end
     * the content cannot scroll past, and that side can be pulled.
     */
    private void startDragIfPulled(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // No new pull while refreshing, loading or finishing; the slop check ignores taps, and a
        // mostly horizontal move is left to the children.
        if (mState != STATE_IDLE || Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
            return;
        }
        int direction = dy > 0 ? 1 : -1;
        if (!canPull(direction)) {
            return;
        }
        mDragging = true;
        mDragDirection = direction;
        // Fixed at the start of the pull: whether header or footer shows during it.
        mShowAction = direction > 0 ? canRefresh() : hasLoadMore();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // A pull caught while springing back goes on from there if it is on the same side.
        mDragStartSpinner = mSpinner * direction > 0 ? mSpinner : 0;
        mDownY = ev.getY();
        // A pull caught while the content is still a header height or more out shows the release
        // text at once and can start its action.
        showPullText(Math.abs(mDragStartSpinner) >= mHeaderHeight);
        ViewParent parent = getParent();
        if (parent != null) {
            // Keeps a scrolling parent from taking over the gesture once this layout pulls.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private boolean canPull(int direction) {
        // A pull down needs content that cannot scroll up (direction -1); a pull up needs content
        // that cannot scroll down.
        if (getContent() == null || canContentScroll(-direction)) {
            return false;
        }
        boolean action = direction > 0 ? canRefresh() : hasLoadMore();
        return action || mEnableOverScrollDrag;
    }

    /**
     * Starts the action of the released pull when it went far enough, else springs back.
     *
     * @param allowAction false when the gesture was cancelled, which never starts an action
     */
    private void release(boolean allowAction) {
        // The side's action is checked again at release; a footer marked no-more-data shows on a
        // pull but springs back.
        if (allowAction && mPullArmed) {
            if (mDragDirection > 0 && canRefresh()) {
                startRefresh();
                return;
            }
            if (mDragDirection < 0 && canLoadMore()) {
                startLoadMore();
                return;
            }
        }
        // mResetAction runs only if this spring-back is not cancelled, for example by a new pull;
        // it also restores the pull texts.
        animateSpinner(mResetAction, 0);
    }

    private void updatePullText() {
        boolean armed = Math.abs(mSpinner) >= mHeaderHeight;
        if (armed != mPullArmed) {
            showPullText(armed);
        }
    }

    /**
     * Shows whether releasing the pull now would start its action.
     */
    private void showPullText(boolean armed) {
        mPullArmed = armed;
        if (mDragDirection > 0) {
            mHeader.setText(armed ? R.string.baseui_refresh_release : R.string.baseui_refresh_pull);
        } else if (mFooter != null) {
            mFooter.setStateText(armed ? R.string.baseui_loadmore_release : R.string.baseui_loadmore_pull);
        }
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mShowAction = true;
        mHeader.setText(R.string.baseui_refresh_refreshing);
        // No end action: the header stays open at full height until finishRefresh.
        animateSpinner(null, mHeaderHeight);
        // Told after the header starts opening, so a listener that finishes at once closes it.
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        mShowAction = true;
        mFooter.setStateText(R.string.baseui_loadmore_loading);
        // Callers reach this only after canLoadMore, which ensures a footer and an
        // OnRefreshLoadMoreListener for the cast below.
        animateSpinner(null, -mHeaderHeight);
        ((OnRefreshLoadMoreListener) mRefreshListener).onLoadMore(this);
    }

    /**
     * Closes header or footer after {@code delayed} ms, then returns to idle.
     */
    private void closeAfter(int delayed) {
        Runnable close = new Runnable() {
            @Override
            public void run() {
                animateSpinner(mResetAction, 0);
            }
        };
        // A zero or negative delay closes at once, inside the finish call.
        if (delayed > 0) {
            postDelayed(close, delayed);
        } else {
            close.run();
        }
    }

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null;
    }

    /**
     * Whether the load-more side shows a footer when pulled; it may say 没有更多数据.
     */
    private boolean hasLoadMore() {
        return mEnableLoadMore && mFooter != null && mRefreshListener instanceof OnRefreshLoadMoreListener;
    }

    private boolean canLoadMore() {
        return hasLoadMore() && !mFooter.isNoMoreData();
    }

    /**
     * Watches the content's scrolling (any scroll in the window ends here) for it reaching an end:
     * starts auto load-more at the bottom, and bounces the content after a fling.
     */
    private void onContentScrolled() {
        if (getContent() == null) {
            return;
        }
        boolean canUp = canContentScroll(-1);
        boolean canDown = canContentScroll(1);
        // Nothing starts while the content is offset, pulled or animating back.
        boolean idle = mState == STATE_IDLE && !mDragging && mSpinner == 0
                && (mAnimator == null || !mAnimator.isRunning());
        if (idle) {
            // Starts only at the scroll that takes the content from able to unable to scroll down,
            // and only while it can still scroll up.
            if (mEnableAutoLoadMore && canLoadMore() && canUp && mContentCouldScrollDown && !canDown) {
                startLoadMore();
            } else if (mEnableOverScrollBounce && !mTouching
                    && SystemClock.uptimeMillis() - mFlingTime < FLING_WINDOW) {
                // A positive velocity is a finger moving down, so the content scrolled up and hit
                // its top; bounce(1) moves it down past the top.
                if (mFlingVelocity > mMinFlingVelocity && mContentCouldScrollUp && !canUp) {
                    bounce(1);
                } else if (mFlingVelocity < -mMinFlingVelocity && mContentCouldScrollDown && !canDown) {
                    bounce(-1);
                }
            }
        }
        // Stored on every call, idle or not, so the next scroll compares against the latest state.
        mContentCouldScrollUp = canUp;
        mContentCouldScrollDown = canDown;
    }

    /**
     * Moves the content past the end it hit, by an amount growing with the fling speed, and back.
     */
    private void bounce(int direction) {
        // Example: a 3000 px/s fling gives 3000 * 0.02 = 60 px, capped at one header height.
        int distance = Math.min(mHeaderHeight, (int) (Math.abs(mFlingVelocity) * BOUNCE_RATE));
        // One bounce per fling.
        mFlingVelocity = 0;
        if (distance > 0) {
            mShowAction = false;
            // Out to the distance and back to 0 in two 250 ms steps; header and footer stay hidden
            // because mShowAction is false.
            animateSpinner(mResetAction, distance * direction, 0);
        }
    }

    /**
     * Animates the content offset from where it is through the given values; {@code endAction}
     * runs when the animation ends without being cancelled.
     */
    private void animateSpinner(final Runnable endAction, int... values) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The animation starts from the current offset, so it takes over smoothly from a cancelled
        // one. Duration is 250 ms per target: values (60, 0) run 500 ms.
        int[] steps = new int[values.length + 1];
        steps[0] = mSpinner;
        System.arraycopy(values, 0, steps, 1, values.length);
        final ValueAnimator animator = ValueAnimator.ofInt(steps);
        animator.setDuration(ANIMATION_DURATION * values.length);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // cancel() also calls onAnimationEnd, so this flag keeps a cancelled animation from
            // running its end action.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears only its own reference, so it never drops an animator started after it.
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!mCanceled && endAction != null) {
                    endAction.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    /**
     * Offsets the content and slides header or footer along with it.
     */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(spinner);
        }
        mHeader.setTranslationY(Math.max(spinner, 0));
        // Header and footer show only for an action; a plain drag or bounce moves the content
        // alone.
        mHeader.setVisibility(mShowAction && spinner > 0 ? VISIBLE : INVISIBLE);
        if (mFooter != null) {
            mFooter.setTranslationY(Math.min(spinner, 0));
            mFooter.setVisibility(mShowAction && spinner < 0 ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * @return the first child that is neither header nor footer
     */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    /**
     * Whether the content, or a visible view inside it under the last touch point (the centre
     * before any touch), can scroll in {@code direction} (-1 up, 1 down).
     */
    private boolean canContentScroll(int direction) {
        View content = getContent();
        if (content == null) {
            return false;
        }
        float x = Float.isNaN(mTouchX) ? getWidth() / 2f : mTouchX;
        float y = Float.isNaN(mTouchY) ? getHeight() / 2f : mTouchY;
        // The content is translated by the offset, so the point is converted into its coordinates,
        // translation included.
        return canScroll(content, direction, x - content.getLeft() - content.getTranslationX(),
                y - content.getTop() - content.getTranslationY());
    }

    /**
     * @param x point in {@code view}'s own coordinates
     * @param y point in {@code view}'s own coordinates
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        // GONE and INVISIBLE views never count as scrollable.
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The last child, drawn on top, is asked first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Adds the group's scroll and subtracts the child's position and translation to
                // get the point in the child's coordinates.
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()
                        && canScroll(child, direction, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }
}
