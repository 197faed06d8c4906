package com.belmeria.baseui.view.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that asks for more data when its last item scrolls into view.
 * <p>
 * Load-more contract: when the user scrolls down and the adapter's last item (usually a load-more
 * footer row) becomes visible, the list raises its load-more flag and tells the
 * {@link LoadmoreListener}. While the flag is raised no further load-more is asked for; the owner
 * lowers it with {@link #setLoadMoreing(boolean) setLoadMoreing(false)} once the load has ended,
 * whether it brought data, none, or failed.
 */
public class BaseRecyclerView extends RecyclerView {

    /**
     * Told when the last item scrolls into view.
     */
    public interface LoadmoreListener {
        void onLoadMore();
    }

    private LoadmoreListener mLoadmoreListener;
    /**
     * Raised in onScrolled; only the owner lowers it.
     */
    private boolean mLoadMoreing;

    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Listener of load-more; null stops asking.
     */
    public void setLoadmoreListener(LoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    /**
     * @return whether a load-more was asked for and the owner has not lowered the flag yet
     */
    public boolean isLoadMoreing() {
        return mLoadMoreing;
    }

    /**
     * Raises or lowers the load-more flag; lowering it lets the next scroll to the end ask again.
     */
    public void setLoadMoreing(boolean loadMoreing) {
        mLoadMoreing = loadMoreing;
    }

    /**
     * Sets the add, remove, move and change durations of the item animator, when there is one;
     * 0 makes data changes show without animation.
     */
    public void setAnimationDuration(long duration) {
        // The item animator is null when the owner has removed it. Durations are then left as they
        // are.
        ItemAnimator animator = getItemAnimator();
        if (animator != null) {
            animator.setAddDuration(duration);
            animator.setRemoveDuration(duration);
            animator.setMoveDuration(duration);
            animator.setChangeDuration(duration);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only a scroll down asks, not a layout pass (dy 0), so a short first page does not
        // trigger load-more by itself.
        if (dy > 0 && !mLoadMoreing && mLoadmoreListener != null && isLastItemVisible()) {
            // Raised before the listener runs, so a listener that ends its load at once and lowers
            // the flag is not overwritten.
            mLoadMoreing = true;
            mLoadmoreListener.onLoadMore();
        }
    }

    /**
     * Whether a child showing the adapter's last position lies at least partly inside the list.
     * Works with any layout manager, as it only reads the laid-out children.
     */
    private boolean isLastItemVisible() {
        Adapter adapter = getAdapter();
        // With no adapter or no items there is nothing to load after.
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        int lastPosition = adapter.getItemCount() - 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children on their way out report NO_POSITION, which never matches a real position.
            if (getChildAdapterPosition(child) == lastPosition
                    && child.getBottom() > 0 && child.getTop() < getHeight()) {
                return true;
            }
        }
        return false;
    }
}
