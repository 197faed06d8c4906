package com.belmeria.baseui.view.verticalindicator;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.belmeria.baseui.R;
import com.belmeria.baseui.view.verticalindicator.adapter.SimpleTabAdapter;
import com.belmeria.baseui.view.verticalindicator.widget.TabView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical, scrolling column of tabs, each followed by its divider line, built from a
 * {@link SimpleTabAdapter}. One tab at a time is selected. A tap on a tab is reported to the
 * {@link OnTabClickListener} and then selects the tab, as {@link #setTabSelected(int)} does:
 * selecting another tab is reported to every {@link OnTabSelectedListener} with onTabSelected,
 * selecting the selected tab again with onTabReselected.
 */
public class VerticalTabLayout extends ScrollView {

    /**
     * Told of every tap on a tab.
     */
    public interface OnTabClickListener {
        void onTabClick(TabView tab, int position);
    }

    /**
     * Told when a tab is selected, by a tap or in code.
     */
    public interface OnTabSelectedListener {
        /**
         * Another tab than the selected one became selected.
         */
        void onTabSelected(TabView tab, int position);

        /**
         * The tab already selected was selected again.
         */
        void onTabReselected(TabView tab, int position);
    }

    /** The tabs and their dividers, top to bottom. */
    private final LinearLayout mTabContainer;
    /**
     * Holds only the tabs, so an index here is a tab position. mTabContainer also holds the
     * dividers, so its child indexes do not match positions.
     */
    private final List<TabView> mTabs = new ArrayList<>();
    /** Height of every tab in pixels. */
    private int mTabHeight;
    /** Tab selected when an adapter is set. */
    private int mFirstSelectPosition;
    /** Position of the selected tab, -1 while none is. */
    private int mSelectedPosition = -1;

    private OnTabClickListener mOnTabClickListener;
    private final List<OnTabSelectedListener> mOnTabSelectedListeners = new ArrayList<>();

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // This is the default until setTabHeight. Tabs read it when they are built.
        mTabHeight = getResources().getDimensionPixelSize(R.dimen.baseui_tab_height);
        mTabContainer = new LinearLayout(context);
        mTabContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mTabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the tab selected by the next {@link #setTabAdapter(SimpleTabAdapter)}, so it must come
     * before that call; a position outside the tabs selects the first one. Until set, it is 0.
     */
    public VerticalTabLayout setFirstSelectPosition(int position) {
        mFirstSelectPosition = position;
        return this;
    }

    /**
     * Replaces all tabs with those of adapter, then selects the first-select position, which the
     * selected listeners hear as onTabSelected.
     */
    public void setTabAdapter(SimpleTabAdapter adapter) {
        // The reset comes before the null check, so a null adapter leaves no tabs and no
        // selection.
        mTabContainer.removeAllViews();
        mTabs.clear();
        mSelectedPosition = -1;
        if (adapter == null) {
            return;
        }
        int padding = getResources().getDimensionPixelSize(R.dimen.baseui_tab_padding_horizontal);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each pass has its own final copy, so every click listener captures its own tab's
            // position.
            final int position = i;
            final TabView tab = new TabView(getContext());
            tab.setPadding(padding, 0, padding, 0);
            tab.setTitle(adapter.getTitle(position));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click listener is told before the selection changes, so it still sees
                    // the old selection.
                    if (mOnTabClickListener != null) {
                        mOnTabClickListener.onTabClick(tab, position);
                    }
                    setTabSelected(position);
                }
            });
            mTabContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mTabHeight));
            mTabs.add(tab);

            DividerBean divider = adapter.getDividerBean(position);
            // A null divider adds no line, and the next tab follows directly.
            if (divider != null) {
                View line = new View(getContext());
                line.setBackgroundColor(ContextCompat.getColor(getContext(), divider.getColorRes()));
                mTabContainer.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, divider.getHeight()));
            }
        }
        // With no tabs nothing is selected, and mSelectedPosition stays -1.
        if (count > 0) {
            // A first-select position outside 0..count-1 falls back to 0. For example, 5 with 3
            // tabs selects tab 0.
            setTabSelected(mFirstSelectPosition >= 0 && mFirstSelectPosition < count ? mFirstSelectPosition : 0);
        }
    }

    /**
     * Sets the height of every tab, those there now and those of later adapters, in pixels.
     */
    public void setTabHeight(int height) {
        mTabHeight = height;
        for (TabView tab : mTabs) {
            // Each tab got its params from addView, so they are never null here. Tabs of later
            // adapters read mTabHeight instead.
            ViewGroup.LayoutParams params = tab.getLayoutParams();
            params.height = height;
            tab.setLayoutParams(params);
        }
    }

    /**
     * Selects the tab at position and tells the selected listeners: onTabReselected if it was
     * already selected, onTabSelected otherwise. A position outside the tabs is ignored.
     */
    public void setTabSelected(int position) {
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        TabView tab = mTabs.get(position);
        // A copy, so a listener may add listeners while being told.
        List<OnTabSelectedListener> listeners = new ArrayList<>(mOnTabSelectedListeners);
        // Reselecting changes no state and calls no setSelected. Only the listeners hear it.
        if (position == mSelectedPosition) {
            for (OnTabSelectedListener listener : listeners) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        // Skipped while nothing is selected, since -1 is not a valid index.
        if (mSelectedPosition >= 0) {
            mTabs.get(mSelectedPosition).setSelected(false);
        }
        tab.setSelected(true);
        // The position is stored before the listeners run. A listener that selects the same
        // position again therefore gets onTabReselected.
        mSelectedPosition = position;
        for (OnTabSelectedListener listener : listeners) {
            listener.onTabSelected(tab, position);
        }
    }

    /**
     * Sets the listener told of every tap on a tab.
     */
    public void setOnTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
    }

    /**
     * Adds a listener told of every selection; adding one twice has no effect.
     */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // contains compares with equals, so a listener equal to one already added is not added.
        if (listener != null && !mOnTabSelectedListeners.contains(listener)) {
            mOnTabSelectedListeners.add(listener);
        }
    }
}
