/*
 * Lists seat users as selectable avatars, and each tap toggles a row between selected and
 * unselected. The selected flag lives both on the row view and on the SeatUserEntity in seatUsers.
 * Bind copies it back from the entity, so recycled rows match their data. Every toggle is reported
 * to onSeatSelectListener with the entity and its new state.
 */
package com.sellatec.com.ui.livingroom.live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sellatec.com.databinding.RvSeatGiftItemBinding
import com.sellatec.com.ui.livingroom.live.bean.SeatUserEntity
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils

class LiveRoomGiftSeatsUser(seatUsers: List<SeatUserEntity?>?) :
    RecyclerView.Adapter<LiveRoomGiftSeatsUser.GiftSeatsViewHolder>() {
    var seatUsers: List<SeatUserEntity?>? = null
    var onSeatSelectListener: ((SeatUserEntity, Boolean) -> Unit)? = null

    init {
        this.seatUsers = seatUsers
    }

    override fun onBindViewHolder(holder: GiftSeatsViewHolder, position: Int) {
        holder.bind(seatUsers?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftSeatsViewHolder {
        val binding = RvSeatGiftItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return GiftSeatsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return if (seatUsers != null) seatUsers!!.size else 0
    }

    inner class GiftSeatsViewHolder(private val binding: RvSeatGiftItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener { view -> handleItemClick(this@LiveRoomGiftSeatsUser,this, view) }
        }

        /**
         * Flips the view first, then copies the new state to the entity at the holder's current
         * position and passes that same entity to the listener. Other rows are not touched, so
         * several seats can be selected together.
         */
        private fun handleItemClick(outer: LiveRoomGiftSeatsUser, holder: GiftSeatsViewHolder, view: View) {
            // 切换选中状态
            view.isSelected = !view.isSelected

            // 更新数据源中的选中状态
            val seatUser = outer.seatUsers?.get(holder.adapterPosition)
            // Throws if the list or the entry at this position is null.
            seatUser!!.isSelected = view.isSelected

            // 触发点击回调
            outer.onSeatSelectListener?.invoke(outer.seatUsers?.get(holder.adapterPosition)!!, view.isSelected)
        }

        fun bind(seatUser: SeatUserEntity?) {
            GlideUtils.loadImageWithPlaceholder(seatUser?.avatar,binding.mIvAvatar)
            // A null user shows as unselected.
            binding.root.isSelected = seatUser?.isSelected ?: false
        }

    }
}
