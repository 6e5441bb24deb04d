/*
 * Lists users who can be invited to a seat, showing each nickname and avatar. When a user has an
 * avatar frame with a parsable animation URL, the row also plays that frame as a looping SVGA
 * animation. Replacing `items` notifies RecyclerView and `dataChangeListener`, while `addItems`
 * appends in place. Taps on a row's invite button reach the `childClickListener` with the view and
 * position.
 */
package com.sellatec.com.ui.livingroom.live.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gooey.common.ext.onClick
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sellatec.com.databinding.RvUserSeatInviteItemBinding
import com.sellatec.com.ui.livingroom.live.bean.UserEntityBean
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import java.net.URL

class InviteUserAdapter : RecyclerView.Adapter<InviteUserAdapter.ViewHolder>() {

    var items: List<UserEntityBean> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
            dataChangeListener?.invoke(value)
        }

    /**
     * Appends into the current list object itself, so `items` must be a mutable list at runtime.
     * Unlike the setter it does not call `dataChangeListener`, and only the new range is inserted;
     * for example, 4 rows plus 2 added inserts positions 4 and 5.
     */
    fun addItems(data: List<UserEntityBean>) {
        val oldSize = this.items.size
        (items as MutableCollection<UserEntityBean>).addAll(data)
        notifyItemRangeInserted(oldSize, data.size)
    }

    var dataChangeListener: ((data: List<UserEntityBean>) -> Unit)? = null
    private var clickListener: childClickListener? = null

    fun setOnChildClickListener(listener: childClickListener) {
        clickListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RvUserSeatInviteItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(mBinding: RvUserSeatInviteItemBinding) : RecyclerView.ViewHolder(mBinding.root) {
        init {
            mBinding.tvInviteSeat.onClick {
                val position = adapterPosition
                // RecyclerView returns NO_POSITION while the row is detached or its data is
                // changing, so such taps are dropped.
                if (position != RecyclerView.NO_POSITION) clickListener?.onChildClick(it, position)
            }
        }

        val binding = mBinding
        fun bind(data: UserEntityBean) {
            binding.mTvName.text = data.nickname
            GlideUtils.loadImageWithPlaceholder(data.avatar, binding.mIvAvatar)

            // Without a frame or a valid animation URL, mSvgaImage is left cleared.
            binding.mSvgaImage.clear()
            // The tag records which user this holder is showing; because holders are recycled, a
            // slow decode for an earlier user is checked against it before touching the view.
            binding.mSvgaImage.tag = data
            data.avatarFrame?.let {
                // Any string that java.net.URL rejects is skipped, so the second `URL(this)` below
                // cannot throw.
                it.animation?.takeIf { a -> runCatching { URL(a) }.isSuccess }?.apply {
                    SVGAParser(binding.root.context).decodeFromURL(
                        URL(this),
                        object : SVGAParser.ParseCompletion {
                            override fun onComplete(mSVGAVideoEntity: SVGAVideoEntity) {
                                // The check compares by reference, so a holder that has since been
                                // rebound to another user keeps that user's state.
                                if (binding.mSvgaImage.tag !== data) return
                                val drawable = SVGADrawable(mSVGAVideoEntity, SVGADynamicEntity())
                                binding.mSvgaImage.setImageDrawable(drawable)
                                // A loop count of 0 makes the SVGA player repeat the animation
                                // without stopping.
                                binding.mSvgaImage.setLoops(0)
                                binding.mSvgaImage.startAnimation()
                            }

                            // A failed download or parse leaves the view as it was cleared at bind
                            // time.
                            override fun onError() {}

                        }, null)
                }
            }
        }
    }

    interface childClickListener {
        fun onChildClick(view: View, position: Int)
    }
}
