package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's quick adapter: a RecyclerView adapter over a list
 * of items, one row layout, and a {@link #convert} that binds a row. It also keeps footer views
 * below the rows, reports item clicks, and asks for more data when the last row is shown. Only
 * the members this app uses.
 *
 * @param <T> the item type
 * @param <K> the row holder type; adapters with a holder other than BaseViewHolder override
 *            {@link #createBaseViewHolder}
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** View type of the footer row, kept apart from the item types. */
    protected static final int FOOTER_VIEW = 0x00000555;

    private final int mLayoutResId;
    private final List<T> mData;
    private LinearLayout mFooterLayout;
    private OnItemClickListener mOnItemClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoading;
    private boolean mLoadMoreEnd;

    /**
     * @param layoutResId the layout of each row
     * @param data        the items, kept by reference; null gives an empty list
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    /**
     * For adapters that choose the layout per view type.
     */
    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /**
     * Binds {@code item} to the row {@code helper}.
     */
    protected abstract void convert(K helper, T item);

    /**
     * Adds a view below all rows; the footers share one row at the end of the list.
     */
    public void addFooterView(View footer) {
        boolean hadFooter = hasFooter();
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        if (!hadFooter) {
            notifyItemInserted(mData.size());
        }
    }

    /**
     * Sets who hears of a tap on an item row; the position given is the item's index in the data.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Sets who is asked for more data when the last item row is shown.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
    }

    /**
     * Ends the current load: the next time the last row is shown, more data is asked for again.
     */
    public void loadMoreComplete() {
        mLoading = false;
        mLoadMoreEnd = false;
    }

    /**
     * Ends the current load as failed: more data is asked for again the next time the last row is
     * shown.
     */
    public void loadMoreFail() {
        // Unlike the library, no failed view with a retry tap is shown; the next bind of the last
        // row asks again.
        mLoading = false;
    }

    /**
     * Marks that there is no more data; no more is asked for until {@link #loadMoreComplete}.
     */
    public void loadMoreEnd() {
        // Unlike the library, no end view is shown.
        mLoading = false;
        mLoadMoreEnd = true;
    }

    @Override
    public int getItemCount() {
        // Unlike the library, no load-more row is counted; the library adds one for its loading,
        // failed and end views.
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mData.size()) {
            return FOOTER_VIEW;
        }
        return getDefItemViewType(position);
    }

    /**
     * Returns the view type of the item at {@code position}; all rows share one type here.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /**
     * Returns the row layout for {@code viewType}.
     */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    /**
     * Makes the holder for a row view. The default makes a plain BaseViewHolder.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            ViewGroup oldParent = (ViewGroup) mFooterLayout.getParent();
            if (oldParent != null) {
                oldParent.removeView(mFooterLayout);
            }
            return createBaseViewHolder(mFooterLayout);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        final K holder = createBaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == FOOTER_VIEW) {
            return;
        }
        convert(holder, mData.get(position));
        if (position == mData.size() - 1) {
            requestMore(holder.itemView);
        }
    }

    private void requestMore(View row) {
        if (mRequestLoadMoreListener == null || mLoading || mLoadMoreEnd) {
            return;
        }
        mLoading = true;
        // Asked after the bind, since the listener may change the data.
        row.post(new Runnable() {
            @Override
            public void run() {
                if (mRequestLoadMoreListener != null) {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    /** The items, for the subclasses in this package. */
    List<T> items() {
        return mData;
    }

    private boolean hasFooter() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0;
    }

    /**
     * Told of a tap on an item row.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Asked for more data when the last item row is shown.
     */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
