/*
 * A generic RecyclerView adapter whose rows come from a caller-supplied binding factory and whose
 * content is filled by a caller-supplied bind function, so one class serves many list layouts. It
 * owns its data list: `setData` replaces it, `addData` appends to it and `setItem` swaps one
 * entry, each notifying RecyclerView. A nested decoration makes rows overlap like a stack.
 */
package com.sellatec.com.ui.livingroom.live.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gooey.common.ext.onClick

/**
 * `binding` inflates a VB for the given parent; `mBindData` writes one item into a holder.
 */
class CommonAdapter<T, VB : ViewBinding>(
    private val binding: (ViewGroup) -> VB,
    private val mBindData: (binding: BaseViewsHolder<VB>, t: T) -> Unit,
) : RecyclerView.Adapter<CommonAdapter.BaseViewsHolder<VB>>() {

    val data = mutableListOf<T>()

    var itemClickListener: ((T, Int) -> Unit)? = null

    fun addData(data: List<T>) {
        val oldSize = this.data.size
        this.data.addAll(data)
        // Only the appended range is notified, so rows already shown are not rebound; for example,
        // 5 rows plus 3 new ones inserts positions 5 to 7.
        notifyItemRangeInserted(oldSize, data.size)
    }

    override fun onBindViewHolder(holder: BaseViewsHolder<VB>, position: Int) {
        val item = data[position]
        mBindData.invoke(holder, item)
        // The click handler is set again on each bind, so it reports the item and position bound
        // to this row at that moment.
        holder.itemView.onClick {
            itemClickListener?.invoke(item, position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewsHolder<VB> {
        return BaseViewsHolder(binding.invoke(parent))
    }

    override fun getItemCount(): Int = data.size

    open class BaseViewsHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    fun setItem(i: Int, data: T) {
        this.data[i] = data
        notifyDataSetChanged()
    }

    fun setData(data: List<T>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    interface OnItemClickListener<T>


    class StackItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position: Int = parent.getChildAdapterPosition(view)
            // Every child except the first gets a negative left offset, pulling it over the
            // previous one by `spacing` pixels; with a spacing of 12, each later item starts 12 px
            // inside its neighbour.
            if (position > 0) {
                outRect.left = -spacing
            }
        }
    }
}
