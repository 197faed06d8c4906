package com.belmeria.baseui.view.custombanner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belmeria.baseui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner that pages through its items with a ViewPager. The pages are made by a
 * {@link ViewCreator}; with more than one item the banner loops, so the page after the last one is
 * the first again. It turns the pages by itself once {@link #startTurning(long)} is called, shows
 * a page indicator once a style is set, and reports taps on a page with the page's item.
 * <p>
 * Usual chain: {@code setPages(creator, list).setCurrentItem(i).setIndicatorStyle(..)
 * .setIndicatorGravity(..).startTurning(5000)}.
 *
 * @param <T> type of the item behind each page
 */
public class CustomBanner<T> extends FrameLayout {

    /**
     * How the indicator shows the current page. Until a style is set the banner has no indicator.
     */
    public enum IndicatorStyle {
        /** Page number over page count as text, for example "2/5". */
        NUMBER
    }

    /**
     * Where the indicator sits along the bottom edge; until one is set it is centred.
     */
    public enum IndicatorGravity {
        /** Bottom right corner. */
        RIGHT
    }

    /**
     * Makes the view of a page and fills it with the page's item.
     *
     * @param <T> type of the item behind each page
     */
    public interface ViewCreator<T> {
        /**
         * Returns a new, empty view for the page showing the item at position.
         */
        View createView(Context context, int position);

        /**
         * Fills a view made by {@link #createView(Context, int)} with the item at position.
         */
        void updateUI(Context context, View view, int position, T data);
    }

    /**
     * Told when a page is tapped.
     *
     * @param <T> type of the item behind each page
     */
    public interface OnPageClickListener<T> {
        /**
         * @param position index of the tapped page's item in the list given to setPages
         * @param data     that item
         */
        void onPageClick(int position, T data);
    }

    private final ViewPager mViewPager;
    private final TextView mIndicator;

    /**
     * The banner keeps its own copy of the items. Later changes to the caller's list reach the
     * pages only through another setPages.
     */
    private final List<T> mDatas = new ArrayList<>();
    private ViewCreator<T> mViewCreator;
    /**
     * Null while no one listens; taps then do nothing.
     */
    private OnPageClickListener<T> mOnPageClickListener;

    /** Null while the banner has no indicator. */
    private IndicatorStyle mIndicatorStyle;

    /** Time between two automatic turns in milliseconds; 0 while the banner does not turn. */
    private long mTurningTime;

    /** Moves on one page and plans the next turn. */
    private final Runnable mTurningRunnable = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                // Off a copy page first, should the pager have stopped on one without coming to
                // rest (so no idle state), as when the banner left the window mid-scroll.
                jumpFromCopyPage();
                // From the last real page this lands on the trailing copy. With 3 items the pager
                // has pages 0 to 4, and a turn goes 3, 4, then 1 once the pager rests.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            }
            // Reschedules after every run, so the runnable keeps itself going. scheduleTurning
            // stops this once turning is off or fewer than two items remain.
            scheduleTurning();
        }
    };

    public CustomBanner(Context context) {
        this(context, null);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // The pager is added first, so the indicator added later is drawn over it.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs for swipes as well as automatic turns. On a copy page the index already
                // maps to the copied item, so the number is right before the jump.
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Jumps only at rest; a jump during the scroll would cut the animation short.
                    jumpFromCopyPage();
                }
            }
        });

        mIndicator = new TextView(context);
        mIndicator.setBackgroundResource(R.drawable.baseui_banner_indicator_bg);
        mIndicator.setTextColor(ContextCompat.getColor(context, R.color.baseui_banner_indicator_text));
        mIndicator.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.baseui_banner_indicator_text_size));
        int paddingH = getResources().getDimensionPixelSize(R.dimen.baseui_banner_indicator_padding_horizontal);
        int paddingV = getResources().getDimensionPixelSize(R.dimen.baseui_banner_indicator_padding_vertical);
        mIndicator.setPadding(paddingH, paddingV, paddingH, paddingV);
        // Hidden until a style is set and there are items; updateIndicator decides from then on.
        mIndicator.setVisibility(GONE);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        int margin = getResources().getDimensionPixelSize(R.dimen.baseui_banner_indicator_margin);
        indicatorParams.setMargins(margin, margin, margin, margin);
        addView(mIndicator, indicatorParams);
    }

    /**
     * Replaces the pages: one page per item of datas, made and filled by creator. Shows the first
     * item; the indicator and the automatic turning keep their settings.
     */
    public CustomBanner<T> setPages(ViewCreator<T> creator, List<T> datas) {
        mViewCreator = creator;
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        // Uses a new adapter because a PagerAdapter by default keeps pages it has already made.
        // Reusing the adapter could leave pages from the old list.
        mViewPager.setAdapter(new BannerPagerAdapter());
        // With a single item there are no copy pages, and pager page 0 is the item.
        if (mDatas.size() > 1) {
            // Pager page 0 is a copy of the last item, so the first item is pager page 1.
            mViewPager.setCurrentItem(1, false);
        }
        updateIndicator();
        // Restarts the countdown. With fewer than two items it only removes a planned turn.
        scheduleTurning();
        return this;
    }

    /**
     * Shows the item at index without animation; an index outside the items shows the first one.
     */
    public CustomBanner<T> setCurrentItem(int index) {
        int count = mDatas.size();
        if (count == 0) {
            return this;
        }
        if (index < 0 || index >= count) {
            index = 0;
        }
        // With copies, the pager page is one past the item index: item 2 of 5 is pager page 3.
        mViewPager.setCurrentItem(count > 1 ? index + 1 : index, false);
        updateIndicator();
        return this;
    }

    /**
     * Index, in the list given to setPages, of the item on the page shown.
     */
    public int getCurrentItem() {
        // On a copy page this still gives the index of the item it copies.
        return toDataPosition(mViewPager.getCurrentItem());
    }

    /**
     * Shows the indicator in the given style.
     */
    public CustomBanner<T> setIndicatorStyle(IndicatorStyle style) {
        mIndicatorStyle = style;
        updateIndicator();
        return this;
    }

    /**
     * Moves the indicator along the bottom edge.
     */
    public CustomBanner<T> setIndicatorGravity(IndicatorGravity gravity) {
        // The indicator was added with FrameLayout parameters in the constructor, so this cast
        // holds.
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        // Any other value, null included, puts the indicator back in the centre.
        if (gravity == IndicatorGravity.RIGHT) {
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        } else {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        mIndicator.setLayoutParams(params);
        return this;
    }

    /**
     * Turns to the next page every turningTime milliseconds, from the last page back to the first.
     * Turning pauses while a finger is on the banner and while it is off the window; with fewer
     * than two items nothing turns.
     */
    public CustomBanner<T> startTurning(long turningTime) {
        // A time of 0 or less stops turning; scheduleTurning then only removes a planned turn.
        mTurningTime = turningTime;
        scheduleTurning();
        return this;
    }

    /**
     * Sets the listener told of taps on a page.
     */
    public void setOnPageClickListener(OnPageClickListener<T> listener) {
        mOnPageClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No turn while the user holds or drags a page; the count starts again on release.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(mTurningRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL restarts the countdown too, as when a parent takes over the drag.
                scheduleTurning();
                break;
            default:
                break;
        }
        // Nothing is consumed here; the pager still gets every event.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes turning after a detach, which removed the planned turn.
        scheduleTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super, so no turn runs on a detached banner.
        removeCallbacks(mTurningRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * Drops any planned turn and, while turning is on, plans the next one a full interval away.
     */
    private void scheduleTurning() {
        // Removed first, so repeated calls never leave two turns planned, which would turn twice
        // per interval.
        removeCallbacks(mTurningRunnable);
        if (mTurningTime > 0 && mDatas.size() > 1) {
            postDelayed(mTurningRunnable, mTurningTime);
        }
    }

    /**
     * The first and last pager pages are copies of the last and first items; once the pager rests
     * on one it jumps, without animation, to the page of the same item in the real run.
     */
    private void jumpFromCopyPage() {
        int count = mDatas.size();
        if (count < 2) {
            return;
        }
        int pagerPosition = mViewPager.getCurrentItem();
        if (pagerPosition == 0) {
            // Page 0 copies the last item, whose real page is count. With 3 items, page 0 jumps to
            // 3 and page 4 jumps to 1.
            mViewPager.setCurrentItem(count, false);
        } else if (pagerPosition == count + 1) {
            mViewPager.setCurrentItem(1, false);
        }
    }

    /**
     * Item index of a pager page: with more than one item the pager has a copy page at each end.
     */
    private int toDataPosition(int pagerPosition) {
        int count = mDatas.size();
        if (count < 2) {
            return pagerPosition;
        }
        // With 3 items, pager pages 0, 1, 3 and 4 map to items 2, 0, 2 and 0. Adding count keeps
        // page 0 from giving -1.
        return (pagerPosition - 1 + count) % count;
    }

    private void updateIndicator() {
        if (mIndicatorStyle == null || mDatas.isEmpty()) {
            mIndicator.setVisibility(GONE);
            return;
        }
        mIndicator.setVisibility(VISIBLE);
        // Shown counting from 1: item index 1 of 5 reads "2/5".
        mIndicator.setText((getCurrentItem() + 1) + "/" + mDatas.size());
    }

    /**
     * One page per item, plus, with more than one item, a copy of the last item before the first
     * and a copy of the first after the last so that the pages loop.
     */
    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = mDatas.size();
            // A single item gets no copies, so it cannot be swiped past itself. No items give an
            // empty pager.
            return count > 1 ? count + 2 : count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself, so identity is the match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int pagerPosition) {
            // A copy page gets the item index of the item it copies, so a tap on it reports that
            // item.
            final int position = toDataPosition(pagerPosition);
            // The item is captured when the page is made; the page keeps it until the adapter is
            // replaced.
            final T data = mDatas.get(position);
            View view = mViewCreator.createView(getContext(), position);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPageClickListener != null) {
                        mOnPageClickListener.onPageClick(position, data);
                    }
                }
            });
            // Added to the container before updateUI, so the creator fills a view that already has
            // its parent.
            container.addView(view);
            mViewCreator.updateUI(getContext(), view, position, data);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view returned by instantiateItem.
            container.removeView((View) object);
        }
    }
}
