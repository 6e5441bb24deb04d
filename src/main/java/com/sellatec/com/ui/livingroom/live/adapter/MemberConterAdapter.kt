/*
 * Lists members with their contribution, avatar and an animated SVGA avatar frame. It is backed by
 * ListAdapter, so lists submitted to it are diffed by ItemDiffCallback. A row tap looks up the
 * current item by position and passes its id to onMemberClickListener. Frames are downloaded
 * asynchronously, and the frame view's tag holds the URL last requested, so a result that arrives
 * after the row was rebound is ignored.
 */
package com.sellatec.com.ui.livingroom.live.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gooey.common.ext.onClick
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sellatec.com.R
import com.sellatec.com.databinding.RvMemberItemBinding
import com.sellatec.com.ui.livingroom.live.bean.MemberBean
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import java.net.URL

class MemberConterAdapter : ListAdapter<MemberBean, MemberConterAdapter.ViewHolder>(ItemDiffCallback()) {

    inner class ViewHolder(val binding: RvMemberItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.onClick {
                val position = adapterPosition
                // The item is read at tap time so the id matches the row's present position, and
                // taps without a position are skipped.
                if (position != RecyclerView.NO_POSITION) onMemberClickListener?.invoke(getItem(position).id)
            }
        }
        fun bind(data: MemberBean) {
            binding.apply {
                // 基础数据渲染
                tvContribution.isVisible = !TextUtils.isEmpty(data.contribution) && "0" != data.contribution
                tvContribution.text = data.contribution
                // 头像
                if (data.avatar.isNullOrEmpty()) {
                    // A null or empty avatar shows a fixed local drawable instead of loading
                    // through Glide.
                    mIvAvatar.setImageResource(R.drawable.ic_answer)
                }else{
                    GlideUtils.loadImageWithPlaceholder(data.avatar, mIvAvatar)
                }

                // 头像框
                svgaAvatarFrame.setImageDrawable(null)
                // The tag is reset on every bind, even to null, so callbacks started for a
                // previous member fail the check below.
                svgaAvatarFrame.tag = data.avatarFrame?.animation
                data.avatarFrame?.animation?.takeIf { runCatching { URL(it) }.isSuccess }?.let { url ->
                    SVGAParser(root.context).decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                        override fun onComplete(mSVGAVideoEntity: SVGAVideoEntity) {
                            // A decode finishing after the row moved to another URL is discarded.
                            if (svgaAvatarFrame.tag != url) return
                            val dynamicEntity = SVGADynamicEntity()
                            val drawable = SVGADrawable(mSVGAVideoEntity, dynamicEntity)
                            svgaAvatarFrame.setImageDrawable(drawable)
                            // A loop count of zero repeats the frame animation without end.
                            svgaAvatarFrame.setLoops(0)
                            svgaAvatarFrame.startAnimation()
                        }
                        // A failed decode leaves the frame cleared.
                        override fun onError() {}
                    }, null)
                }
            }
        }
    }

    var onMemberClickListener: ((Long) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RvMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<MemberBean>() {
        // Same member when the ids match
        override fun areItemsTheSame(oldItem: MemberBean, newItem: MemberBean): Boolean {
            // Members with equal ids count as the same row, so a changed member is updated in
            // place rather than removed and inserted.
            return oldItem.id == newItem.id
        }

        // Unchanged content when the contribution matches
        override fun areContentsTheSame(oldItem: MemberBean, newItem: MemberBean): Boolean {
            // Only contribution is compared, so a member whose avatar or frame changes while the
            // contribution stays equal is not rebound.
            return oldItem.contribution == newItem.contribution
        }
    }
}
