// Stand-in for the easeui chat kit: RecyclerView adapter over a list of items, with item clicks.
package com.hyphenate.easeui.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class EaseBaseRecyclerViewAdapter<T> : RecyclerView.Adapter<EaseBaseRecyclerViewAdapter.ViewHolder<T>>() {

    var mData: MutableList<T>? = null
    private var onItemClick: ((View, Int) -> Unit)? = null
    private var onItemLongClick: ((View, Int) -> Boolean)? = null

    open fun setData(data: List<T>?) {
        mData = data?.toMutableList()
        notifyDataSetChanged()
    }

    open fun getItem(position: Int): T? = mData?.getOrNull(position)

    /**
     * An empty or null list gives no rows in this stub; the kit's adapter by default shows one
     * empty-view row then, with its own view type.
     */
    override fun getItemCount(): Int = mData?.size ?: 0

    override fun getItemViewType(position: Int): Int = getItemNotEmptyViewType(position)

    open fun getItemNotEmptyViewType(position: Int): Int = 0

    abstract fun getViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<T> = getViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        holder.setData(getItem(position), position)
        onItemClick?.let { click -> holder.itemView.setOnClickListener { click(it, holder.bindingAdapterPosition) } }
        onItemLongClick?.let { click -> holder.itemView.setOnLongClickListener { click(it, holder.bindingAdapterPosition) } }
    }

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        onItemClick = listener
    }

    fun setOnItemLongClickListener(listener: (View, Int) -> Boolean) {
        onItemLongClick = listener
    }

    abstract class ViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun setData(item: T?, position: Int) {
        }
    }
}
