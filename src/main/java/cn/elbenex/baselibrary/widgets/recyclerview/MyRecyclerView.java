/*
 * Wraps the caller's adapter in WrapAdapter, which lays out header views, then the adapter's rows,
 * then foot views, then one load-more row while loading or in the no-more state. mObserver watches
 * the caller's adapter and turns any change into a full refresh of the wrapper and the empty view.
 * When scrolling stops with the last row or anything after it on screen, onScrollStateChanged sets
 * the loading flag, which adds the load-more row, and calls onLoadMore. loadMoreComplete,
 * setNoMore, noMoreLoading and reset all go through setState, which inserts, removes or rebinds
 * that row with single-item notifications.
 */
package cn.elbenex.baselibrary.widgets.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.elbenex.baselibrary.R;

/**
 * A list with header and foot views around the adapter's rows, an empty view shown while the
 * adapter has no rows, and load-more: when a scroll stops with the last row in view, the
 * LoadingListener is asked for more and a footer shows until loadMoreComplete() or the no-more
 * state. Row positions seen by the list count the headers.
 */
public class MyRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onLoadMore();
    }

    /**
     * Each header gets TYPE_HEADER plus its index and each foot view TYPE_FOOT plus its index, so
     * the caller's adapter must use view types below 100000 for its rows to be told apart from
     * them.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOT = 200000;
    private static final int TYPE_LOAD_MORE = 300000;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFootViews = new ArrayList<>();
    private LoadingListener mLoadingListener;
    private View mEmptyView;
    private Adapter mAdapter;
    private WrapAdapter mWrapAdapter;
    /**
     * While either flag is true the wrapper has one extra row at its end; mNoMore also stops
     * further load-more requests.
     */
    private boolean mLoading;
    private boolean mNoMore;

    /**
     * Item ranges would have to be shifted by the header count, so every change becomes a full
     * refresh of the wrapper instead.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutManager setVLinerLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), VERTICAL, false);
        setLayoutManager(manager);
        return manager;
    }

    /**
     * The wrapper reads mHeaderViews live, so before setAdapter nothing needs telling; afterwards
     * a full refresh shows the new header.
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public void addFootView(View view) {
        mFootViews.add(view);
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        updateEmptyView();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public LoadingListener getLoadingListener() {
        return mLoadingListener;
    }

    /**
     * Hides the load-more row but leaves the no-more state as it was.
     */
    public void loadMoreComplete() {
        setState(false, mNoMore);
    }

    public void setNoMore(boolean noMore) {
        setState(false, noMore);
    }

    public void noMoreLoading() {
        setState(false, true);
    }

    /** Ends loading and the no-more state, e.g. before a refresh reloads page one. */
    public void reset() {
        setState(false, false);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered first so its changes stop refreshing the new wrapper;
        // each adapter gets a fresh WrapAdapter, and null clears both.
        if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(mObserver);
        mAdapter = adapter;
        mWrapAdapter = adapter == null ? null : new WrapAdapter();
        if (adapter != null) adapter.registerAdapterDataObserver(mObserver);
        super.setAdapter(mWrapAdapter);
        updateEmptyView();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Only a scroll coming to rest can ask for more, and not while loading, after no-more, or
        // with no listener or adapter.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || mLoading || mNoMore || mAdapter == null) return;
        int last = NO_POSITION;
        // NO_POSITION is -1, so any attached child's adapter position replaces it and the highest
        // one wins, whatever the layout manager's order.
        for (int i = 0; i < getChildCount(); i++) {
            last = Math.max(last, getChildAdapterPosition(getChildAt(i)));
        }
        // With 2 headers and 10 rows the request fires once position 11 (the last row) or any foot
        // view is on screen.
        if (last != NO_POSITION && last >= mHeaderViews.size() + mAdapter.getItemCount() - 1) {
            setState(true, false);
            mLoadingListener.onLoadMore();
        }
    }

    private void setState(boolean loading, boolean noMore) {
        // The load-more row exists exactly while loading or no-more, so shown records whether it
        // was there before this change.
        boolean shown = mLoading || mNoMore;
        boolean wasNoMore = mNoMore;
        mLoading = loading;
        mNoMore = noMore;
        if (mWrapAdapter == null) return;
        // last is read after the flags change. With 2 headers, 10 rows and no feet: turning
        // loading on gives 13 items and inserts at 12; turning both off gives 12 items and removes
        // at 12; switching loading to no-more keeps 13 and rebinds 12 so its text changes.
        int last = mWrapAdapter.getItemCount() - 1;
        if (shown && !(loading || noMore)) {
            mWrapAdapter.notifyItemRemoved(last + 1);
        } else if (!shown && (loading || noMore)) {
            mWrapAdapter.notifyItemInserted(last);
        } else if (shown && wasNoMore != noMore) {
            mWrapAdapter.notifyItemChanged(last);
        }
    }

    private void updateEmptyView() {
        if (mEmptyView != null && mAdapter != null) {
            // Only the caller's rows count: with headers but no rows the empty view still shows.
            mEmptyView.setVisibility(mAdapter.getItemCount() == 0 ? VISIBLE : GONE);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        private int loadMoreCount() {
            return mLoading || mNoMore ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + mAdapter.getItemCount() + mFootViews.size() + loadMoreCount();
        }

        @Override
        public int getItemViewType(int position) {
            int headers = mHeaderViews.size();
            int rows = mAdapter.getItemCount();
            // Positions run headers, rows, feet, load-more; rows get the caller's own type at the
            // shifted index, e.g. with 2 headers position 5 asks for row 3.
            if (position < headers) return TYPE_HEADER + position;
            if (position < headers + rows) return mAdapter.getItemViewType(position - headers);
            if (position < headers + rows + mFootViews.size()) return TYPE_FOOT + position - headers - rows;
            return TYPE_LOAD_MORE;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // Each branch checks both where its range starts and the list size, so a type maps
            // back to the header or foot view at that index; types matching none are the caller's
            // and go to its adapter.
            if (viewType == TYPE_LOAD_MORE) {
                TextView text = new TextView(parent.getContext());
                text.setGravity(Gravity.CENTER);
                text.setTextColor(getResources().getColor(R.color.data_en));
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
                text.setPadding(0, padding, 0, padding);
                view = text;
            } else if (viewType >= TYPE_FOOT && viewType - TYPE_FOOT < mFootViews.size()) {
                view = mFootViews.get(viewType - TYPE_FOOT);
            } else if (viewType >= TYPE_HEADER && viewType - TYPE_HEADER < mHeaderViews.size()) {
                view = mHeaderViews.get(viewType - TYPE_HEADER);
            } else {
                return mAdapter.onCreateViewHolder(parent, viewType);
            }
            // Views added without layout params get full width and wrap height.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new ViewHolder(view) { };
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // row is the caller's index; header, foot and load-more positions fall outside
            // 0..rows-1 and are not passed on, while header and foot views are shown as they were
            // added.
            int row = position - mHeaderViews.size();
            if (row >= 0 && row < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(holder, row);
            } else if (holder.getItemViewType() == TYPE_LOAD_MORE) {
                ((TextView) holder.itemView).setText(mNoMore ? "没有更多了" : "正在加载...");
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            // Only holders of the caller's own types, all below TYPE_HEADER, are handed back to
            // its adapter.
            if (holder.getItemViewType() < TYPE_HEADER) mAdapter.onViewRecycled(holder);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }
}
