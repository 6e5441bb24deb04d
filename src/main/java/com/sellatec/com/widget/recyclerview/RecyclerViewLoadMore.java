package com.sellatec.com.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that asks for the next page when the last row scrolls into view. setAdapter
 * wraps the adapter in AdapterLoadMoreForRecyclerView, which adds the footer row: loading, load
 * failed (tap to retry), no more data, or the empty view when there are no rows.
 * Callers finish a page by calling setLoadMoreEnabled or setHasMore.
 */
public class RecyclerViewLoadMore extends RecyclerView {

    private final AdapterLoadMoreForRecyclerView loadMoreAdapter = new AdapterLoadMoreForRecyclerView(this);
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean hasMore = true;
    private boolean loadingMore;
    private boolean loadFailed;
    private View emptyView;

    public RecyclerViewLoadMore(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerViewLoadMore(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewLoadMore(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The footer row is the last one; once it is laid out, the next page is asked for.
                int last = loadMoreAdapter.getItemCount() - 1;
                if (last > 0 && findViewHolderForAdapterPosition(last) != null) {
                    startLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        loadMoreAdapter.setWrappedAdapter(adapter);
        super.setAdapter(adapter == null ? null : loadMoreAdapter);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /**
     * Whether reaching the end asks for another page; a call also ends the page being loaded.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        finishLoad();
    }

    /**
     * Whether the server has another page; a call also ends the page being loaded.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        finishLoad();
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public boolean shouldShowFooter() {
        return loadMoreEnabled && hasMore && !loadFailed;
    }

    public void retryLoad() {
        loadFailed = false;
        startLoadMore();
    }

    public View getEmptyView() {
        return emptyView;
    }

    private void startLoadMore() {
        if (loadingMore || !shouldShowFooter() || onLoadMoreListener == null || loadMoreAdapter.getItemCount() <= 1) {
            return;
        }
        loadingMore = true;
        notifyFooter();
        onLoadMoreListener.onLoadMore();
    }

    private void finishLoad() {
        loadingMore = false;
        loadFailed = false;
        notifyFooter();
    }

    private void notifyFooter() {
        int count = loadMoreAdapter.getItemCount();
        if (count > 0) {
            post(() -> loadMoreAdapter.notifyItemChanged(loadMoreAdapter.getItemCount() - 1));
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
