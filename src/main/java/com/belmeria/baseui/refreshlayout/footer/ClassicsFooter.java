package com.belmeria.baseui.refreshlayout.footer;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.belmeria.baseui.R;

/**
 * Load-more footer of {@link com.belmeria.baseui.refreshlayout.SmartRefreshLayout}: one line of
 * text below the content that follows the pull-up (上拉加载更多, 释放立即加载, 正在加载…, then 加载完成
 * or 加载失败). Once marked with {@link #setNoMoreData(boolean)} it shows 没有更多数据 whatever the
 * state, and the layout no longer loads more on a pull-up.
 */
public class ClassicsFooter extends AppCompatTextView {

    /**
     * While true, the text is 没有更多数据 whatever state was last set. mStateText still follows the
     * state, so clearing the mark brings back the current state's text.
     */
    private boolean mNoMoreData;
    /**
     * Text of the current load-more state, shown again when the no-more-data mark is cleared.
     */
    @StringRes
    private int mStateText = R.string.baseui_loadmore_pull;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(ContextCompat.getColor(context, R.color.baseui_refresh_text));
        // mStateText starts as the pull text, so a new footer shows that until the layout sets a
        // state.
        setText(mStateText);
    }

    /**
     * Colour of the footer text.
     */
    public void setAccentColorId(@ColorRes int colorId) {
        setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    /**
     * Marks (true) or clears (false) the end of the data: while marked, a pull-up only shows
     * 没有更多数据 and springs back without loading.
     */
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        // Re-applies the remembered state text so a change of the mark shows at once, in either
        // direction.
        setStateText(mStateText);
    }

    public boolean isNoMoreData() {
        return mNoMoreData;
    }

    /**
     * Called by the refresh layout as the load-more state changes; the text stays 没有更多数据 while
     * the end of the data is marked.
     */
    public void setStateText(@StringRes int textId) {
        // Stored even while the end is marked, so the latest state shows once the mark is cleared.
        mStateText = textId;
        setText(mNoMoreData ? R.string.baseui_loadmore_nomore : textId);
    }
}
