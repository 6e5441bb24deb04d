/*
 * Wraps another RecyclerView adapter and appends one footer row whose look comes from the
 * RecyclerViewLoadMore state. The footer row is an empty view, a loading row, a blank spacer, a
 * "no more" row or a retry row. setWrappedAdapter registers an observer that re-announces the
 * wrapped adapter's change events on this adapter. Because the footer is always last, the wrapped
 * adapter's positions match this adapter's positions unchanged. Footer view types 2000 to 2004 are
 * handled here, and every other type is handed to the wrapped adapter.
 */
package com.sellatec.com.widget.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatec.com.R;
import com.sellatec.com.tools.tool.ToolSize;

import java.util.List;

public class AdapterLoadMoreForRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setWrappedAdapter runs; while null the list shows nothing, not even the footer.
     */
    private RecyclerView.Adapter wrappedAdapter;

    /**
     * One instance is reused across wrapped adapters, so it must be unregistered from the old
     * adapter before being registered with a new one.
     */
    private AdapterLoadMoreDataObserver dataObserver;

    private RecyclerViewLoadMore loadMore;

    public AdapterLoadMoreForRecyclerView(RecyclerViewLoadMore recyclerViewLoadMore) {
        loadMore = recyclerViewLoadMore;
        dataObserver = new AdapterLoadMoreDataObserver();
    }

    /**
     * Only the load-failed footer (type 2003) is made clickable, and a tap asks loadMore to retry.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(int viewType, View itemView) {
            super(itemView);
            if (viewType == 2003) {
                itemView.setOnClickListener(view -> onRetryClick(view));
            }
        }

        private void onRetryClick(View v) {
            loadMore.retryLoad();
        }
    }

    private class AdapterLoadMoreDataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    /**
     * The frame is sized to fill the parent so the empty view can take the whole list area. A View
     * may have only one parent, so the empty view is pulled out of any earlier parent first;
     * otherwise addView would throw IllegalStateException.
     */
    private View createEmptyFooterView() {
        FrameLayout frameLayout = new FrameLayout(loadMore.getContext());

        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(layoutParams);

        View view = loadMore.getEmptyView();

        if (view == null)
            return frameLayout;
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeAllViews();
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        frameLayout.addView(view, params);
        return frameLayout;
    }

    /**
     * Runs on every bind of a type-2000 footer, so a recycled frame always holds the current empty
     * view, even after that view was moved into another holder.
     */
    private void bindEmptyFooterView(RecyclerView.ViewHolder footViewH) {
        View view = loadMore.getEmptyView();
        if (view == null)
            return;

        ((FrameLayout) (footViewH.itemView)).removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((FrameLayout) (footViewH.itemView)).addView(view, params);
    }

    /**
     * 包装 Adapter 兼容加载更多
     *
     * @param wrappedAdapter 被包装的 Adapter
     */
    public void setWrappedAdapter(RecyclerView.Adapter wrappedAdapter) {
        // Stops the old adapter's changes from still reaching this adapter after the swap.
        if (this.wrappedAdapter != null) { // 取消监听之前的
            this.wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.wrappedAdapter = wrappedAdapter; // 保存 Adapter

        if (wrappedAdapter != null) { // 绑定数据监听
            wrappedAdapter.registerAdapterDataObserver(dataObserver);
        }
    }

    @Override
    public int getItemCount() {
        if (wrappedAdapter == null) {
            return 0;
        }
        // 被包装的元素数量 + 加载更多查看
        return wrappedAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last row is the footer. For example, with 5 wrapped items, position 5 is the footer.
        // If the wrapped adapter is empty the footer shows the empty view (2000). Otherwise
        // shouldShowFooter picks either loading (2001) or a blank spacer (2004). If it is false,
        // the footer is the retry row (2003) after a failure or "no more" (2002).
        if (position == getItemCount() - 1) { // 最后一个，则为加载更多

            if (wrappedAdapter.getItemCount() == 0) {
                //没有数据了不加载 装在这个页面
                return 2000;
            } else {
                if (loadMore.shouldShowFooter()) {
                    if (loadMore.isLoadingMore()) { //加载更多
                        return 2001;
                    } else {
                        return 2004;
                    }
                }

                if (loadMore.isLoadFailed()) { // 加载失败
                    return 2003;
                } else { // 没有数据
                    return 2002;
                }
            }
        }
        return wrappedAdapter.getItemViewType(position); // 不是最后一个，则返回被包装的元素类型
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The wrapped adapter must be set before this adapter is attached, since it is called
        // without a null check.
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Left empty because binding goes through the payload overload below, whose super call lands
     * here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // DO NOTHING
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2001) {
            return new FooterViewHolder(2001, LayoutInflater.from(parent.getContext()).inflate(R.layout.module_base_layout_recycler_load_more, parent, false));
        } else if (viewType == 2002) {
            return new FooterViewHolder(2002, LayoutInflater.from(parent.getContext()).inflate(R.layout.module_base_item_recycler_no_more, parent, false));
        } else if (viewType == 2003) {
            return new FooterViewHolder(2003, LayoutInflater.from(parent.getContext()).inflate(R.layout.module_base_item_recycler_load_failed, parent, false));
        } else if (viewType == 2000) {

            return new FooterViewHolder(2000, createEmptyFooterView());
        } else if (viewType == 2004) {
            // Type 2004 is a plain view 100 dp tall that leaves blank space under the list.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolSize.dp2Px(parent.getContext(), 100.0f));
            View itemView = new View(parent.getContext());
            itemView.setLayoutParams(layoutParams);
            return new FooterViewHolder(2004, itemView);
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Holders of types 2000, 2001, 2002 and 2004 are not passed to the wrapped adapter; every
        // other type is.
        if (holder.getItemViewType() != 2001 && holder.getItemViewType() != 2002 && holder.getItemViewType() != 2000 && holder.getItemViewType() != 2004) {
            wrappedAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() != 2001 && holder.getItemViewType() != 2002 && holder.getItemViewType() != 2000 && holder.getItemViewType() != 2004) {
            wrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Footer holders are created here, not by the wrapped adapter, so only non-footer holders
        // are passed on to it.
        if (holder instanceof FooterViewHolder) {
            return;
        }
        wrappedAdapter.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        int ii = getItemViewType(position);
        if (ii == 2000) {
            bindEmptyFooterView(holder);
        }
        // Footer rows are never passed to the wrapped adapter; all other rows are bound by it with
        // the same position and payloads.
        if (getItemViewType(position) != 2001 && getItemViewType(position) != 2003 && getItemViewType(position) != 2002 && getItemViewType(position) != 2000 && getItemViewType(position) != 2004) {
            wrappedAdapter.onBindViewHolder(holder, position, payloads);
        }
    }
}
