/*
 * Shows a fixed list of gift quantities as a pick list. It marks the entry that matches the
 * current number string as selected and reports the tapped quantity to `listener`.
 */
package com.sellatec.com.ui.livingroom.live.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gooey.common.ext.onClick
import com.sellatec.com.databinding.ItemGiftNumPopupBinding

class GiftNumberPopupAdapter(
    val mData: List<Number>,
    private val number: String) :
    RecyclerView.Adapter<GiftNumberPopupAdapter.ViewHolder>() {

    var listener: ((Number) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The match compares the text of the truncated integer, so 10.0 and 10.7 both render as
        // "10" and both equal the number "10"; a number string such as "10.5" never matches.
        holder.binding.numView.isSelected = mData[position].toInt().toString() == number
        holder.binding.numView.text = mData[position].toInt().toString()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemGiftNumPopupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    inner class ViewHolder(val binding: ItemGiftNumPopupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.onClick {
                // Reading `adapterPosition` at tap time picks the row's current entry rather than
                // the one it had when created.
                listener?.invoke(mData[adapterPosition])
            }
        }
    }

}
