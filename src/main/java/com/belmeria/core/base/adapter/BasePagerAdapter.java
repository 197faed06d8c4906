/*
 * A PagerAdapter whose pages are plain views from getView. Each view is added to the container
 * when its page is created and removed when the page is destroyed. The view itself is returned as
 * the page key, so isViewFromObject only needs to compare references.
 */
package com.belmeria.core.base.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class BasePagerAdapter extends PagerAdapter {

    @NonNull @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view  = getView(container,position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * The returned view must not already have a parent, because it is passed directly to addView.
     */
    protected abstract View getView(ViewGroup container,int position);
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
