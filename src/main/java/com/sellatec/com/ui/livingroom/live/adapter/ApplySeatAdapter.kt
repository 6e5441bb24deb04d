/*
 * Lists users applying for a seat, each row showing a nickname and avatar with refuse and accept
 * buttons. Replacing `items`, and every `getItemCount` call, reports the current list to
 * `dataChangeListener`. A button tap looks up the row's user in `items` by the holder's current
 * adapter position and passes that user's id and an action code to `itemClickListener`.
 */
package com.sellatec.com.ui.livingroom.live.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gooey.common.ext.onClick
import com.sellatec.com.databinding.RvSeatUserApplyItemBinding
import com.sellatec.com.ui.livingroom.live.bean.UserEntityBean
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils

class ApplySeatAdapter : RecyclerView.Adapter<ApplySeatAdapter.ViewHolder>() {

    /**
     * Assigning a new list fires `dataChangeListener` before the redraw; changing the list in
     * place fires neither.
     */
    var items: MutableList<UserEntityBean> = ArrayList()
        set(value) {
            field = value
            dataChangeListener?.invoke(field)
            notifyDataSetChanged()
        }

    var dataChangeListener: ((data: List<UserEntityBean>) -> Unit)? = null

    /**
     * Receives the user id and 0 for refuse or 1 for accept.
     */
    var itemClickListener: ((id: Long, type: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RvSeatUserApplyItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }


    override fun getItemCount(): Int {
        // RecyclerView calls this on every measure and layout, so the listener can be called many
        // times with an unchanged list.
        dataChangeListener?.invoke(items)
        return items.size
    }

    inner class ViewHolder(mBinding: RvSeatUserApplyItemBinding) : RecyclerView.ViewHolder(mBinding.root) {
        init {
            mBinding.tvRefuse.onClick {
                itemClickListener?.invoke(items[adapterPosition].id, 0)
            }
            mBinding.mTvAccept.onClick {
                itemClickListener?.invoke(items[adapterPosition].id, 1)
            }
        }

        private val binding = mBinding
        fun bind(data: UserEntityBean) {
            binding.mTvName.text = data.nickname
            GlideUtils.loadImageWithPlaceholder(data.avatar, binding.mIvAvatar)

            if (data.avatarFrame?.goodsImage != null) {
                // The frame image is read but not shown here
            }
        }
    }
}
