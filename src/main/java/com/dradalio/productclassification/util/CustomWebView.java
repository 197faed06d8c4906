package com.dradalio.productclassification.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.dradalio.productclassification.activity.ProductListActivty3;

/**
 * The web view of a scene page. While a finger is on the page the scene's pager stops paging, so a
 * sideways drag scrolls the page instead of changing tabs; lifting the finger lets it page again.
 */
public class CustomWebView extends WebView {
    private ProductListActivty3.PlaceholderFragment mFragment;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragment(ProductListActivty3.PlaceholderFragment fragment) {
        mFragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a fragment, the view behaves as a plain WebView.
        if (mFragment != null) {
            // Masked action: extra fingers come as POINTER_ events. So only the first finger down
            // and the last finger up toggle paging.
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mFragment.setViewPager(false);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mFragment.setViewPager(true);
            }
        }
        // The touch still reaches the WebView, which scrolls the page.
        return super.onTouchEvent(event);
    }
}
