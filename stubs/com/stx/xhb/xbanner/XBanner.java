package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XBanner image carousel: a ViewPager with one ImageView page per data item.
 * The caller fills each page through {@link XBannerAdapter}; a tap on a page is reported to the
 * {@link OnItemClickListener}. Only the members this app uses.
 */
public class XBanner extends FrameLayout {

    private final ViewPager mViewPager;
    private final List<Object> mData = new ArrayList<>();
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new PageAdapter());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces the pages with one page per item of {@code data}, copied, in the same order; a
     * null or empty list leaves no pages. The current page goes back to the first.
     */
    public void setBannerData(List<?> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        refreshPages();
        // There is no auto-play or endless wrap-around here, unlike XBanner, which by default
        // turns pages on a timer and loops.
        mViewPager.setCurrentItem(0, false);
    }

    /**
     * Sets what fills each page; the pages already built are built again with it.
     */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        refreshPages();
    }

    /**
     * Sets who hears of a tap on a page.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Returns the index of the page on screen, 0 when there are no pages.
     */
    public int getBannerCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    private void refreshPages() {
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills one page: {@code model} is the data item at {@code position}, {@code view} is the
     * page's ImageView.
     */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /**
     * Told of a tap on the page at {@code position} showing {@code model}.
     */
    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is rebuilt on a change, so new data or a new adapter always shows.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView page = new ImageView(container.getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final Object model = mData.get(position);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(XBanner.this, model, v, position);
                    }
                }
            });
            container.addView(page, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mAdapter != null) {
                mAdapter.loadBanner(XBanner.this, model, page, position);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
