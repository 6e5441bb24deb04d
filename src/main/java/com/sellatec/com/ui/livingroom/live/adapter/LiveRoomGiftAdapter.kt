/*
 * Shows gift items in a RecyclerView and keeps each gift's selected flag in the items list, so a
 * recycled row gets back its highlight, name label and scale animation when it is rebound. A tap
 * on an unselected row marks both the view and its GiftBean as selected. It then reports the
 * adapter position through onSelectListener and switches the row to its selected look at once,
 * without waiting for a rebind. Data arrives only through setItems, which appends to the list and
 * refreshes every row.
 */
package com.sellatec.com.ui.livingroom.live.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.databinding.RvGiftItemBinding
import com.sellatec.com.ui.livingroom.live.bean.GiftBean
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils

class LiveRoomGiftAdapter:RecyclerView.Adapter<LiveRoomGiftAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RvGiftItemBinding): RecyclerView.ViewHolder(binding.root){
        /**
         * Loaded once per holder and reused by every bind and click of this row.
         */
        var scaleAnimation: Animation

        init {
            val mContext = binding.root.context
            scaleAnimation = AnimationUtils.loadAnimation(mContext, R.anim.am_gift_scale)
            binding.root.onClick {
                // Taps on an already selected row are ignored, so the listener fires at most once
                // while this view stays selected.
                if (it.isSelected) {
                    return@onClick
                }
                it.isSelected = true
                // The flag is written back to the bean so that a later bind of this position keeps
                // the selected look.
                items[adapterPosition].selected = true
                onSelectListener?.invoke(adapterPosition)
                binding.ivGift.startAnimation(scaleAnimation)
                binding.tvGiftName.isVisible = false //未选中状态
                binding.mTvGiftName.isVisible = true //选中状态
            }
        }

        fun bind(giftInfo: GiftBean) {
            binding.tvGiftName.text = giftInfo.giftName
            binding.mTvGiftName.text = giftInfo.giftName
            GlideUtils.loadImage(giftInfo.image, binding.ivGift)
            binding.tvPrice.text = "${giftInfo.price}"
            // View selection is restored from the bean because holders are recycled across
            // positions.
            binding.root.isSelected = giftInfo.selected
            GlideUtils.loadImage(giftInfo.icon, binding.ivLable)
            // The label badge is hidden when icon is null, empty or only whitespace.
            binding.ivLable.isVisible = !giftInfo.icon.isNullOrBlank()
            if (giftInfo.selected) {
                binding.ivGift.startAnimation(scaleAnimation)
                binding.tvGiftName.isVisible = false //未选中状态
                binding.mTvGiftName.isVisible = true //选中状态
            } else {
                binding.tvGiftName.isVisible = true
                binding.mTvGiftName.isVisible = false
            }
            // A type of 2 shows the gcoins currency icon, and any other type shows the diamond
            // icon.
            if (giftInfo.type == 2){
                binding.ivCurrency.setImageResource(R.drawable.ic_gcoins)
            }else{
                binding.ivCurrency.setImageResource(R.drawable.ic_gift_diamond)
            }
        }
    }

    val items = mutableListOf<GiftBean>()
    var onSelectListener: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        val binding = RvGiftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(newItems:List<GiftBean>){
        // Appends and keeps the existing items, so passing 3 gifts after an earlier 5 gives 8
        // rows.
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
