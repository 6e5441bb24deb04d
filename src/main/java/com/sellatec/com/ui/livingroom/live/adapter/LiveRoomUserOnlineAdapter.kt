/*
 * Shows online users with a name, an avatar, a follow button and an optional animated SVGA avatar
 * frame. A tap on the follow button is reported to childClickListener by position, while a tap on
 * the whole row hands the bound UserEntityBean to onUserClickListener. updateUsers replaces users
 * with a new list, and appendUsers extends it and notifies only the inserted range. Frame
 * animations are downloaded asynchronously, and each holder remembers the URL it last asked for,
 * so a late result for a recycled row is dropped.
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
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.RvUserOnlineItemBinding
import com.sellatec.com.ui.livingroom.live.bean.UserEntityBean
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import java.net.URL

class LiveRoomUserOnlineAdapter : RecyclerView.Adapter<LiveRoomUserOnlineAdapter.ViewHolder>() {

    interface childClickListener {
        fun onChildClick(view: View, position: Int)
    }

    private var clickListener: childClickListener? = null

    fun setOnChildClickListener(listener: childClickListener) {
        clickListener = listener
    }

    inner class ViewHolder(val binding: RvUserOnlineItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * URL of the frame this holder last requested, compared inside the parse callback.
         */
        private var frameUrl: String? = null

        init {
            binding.ivFocus.onClick {
                val position = adapterPosition
                // Taps are skipped while the holder has no adapter position.
                if (position != RecyclerView.NO_POSITION) clickListener?.onChildClick(it, position)
            }
        }

        fun bind(data: UserEntityBean) {
            // 标题
            binding.mTvName.text = data.nickname
            // 头像
            GlideUtils.loadImageWithPlaceholder(data.avatar, binding.mIvAvatar)
            binding.ivFocus.isSelected = data.follow
            // The follow button is hidden on the row whose id equals the configured user id.
            binding.ivFocus.visibility = if (data.id == UserConfig.getInstance().userId?.toLong()) View.GONE else View.VISIBLE

            // 头像框
            binding.mSvgaImage.setImageDrawable(null)
            // Set before decoding starts, even to null, so a result still pending for an earlier
            // bind no longer matches.
            frameUrl = data.avatarFrame?.animation
            // Only strings that parse as a java.net.URL are decoded, and any other value leaves
            // the frame empty.
            data.avatarFrame?.animation?.takeIf { runCatching { URL(it) }.isSuccess }?.let { url ->
                val mSVGAParser = SVGAParser(binding.root.context)
                mSVGAParser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                    override fun onComplete(mSVGAVideoEntity: SVGAVideoEntity) {
                        // Drops the result if this holder was rebound to another frame in the
                        // meantime.
                        if (frameUrl != url) return
                        val dynamicEntity = SVGADynamicEntity()
                        val drawable = SVGADrawable(mSVGAVideoEntity, dynamicEntity)
                        binding.mSvgaImage.setImageDrawable(drawable)
                        // A loop count of zero makes the frame animation repeat without end.
                        binding.mSvgaImage.setLoops(0)
                        binding.mSvgaImage.startAnimation()
                    }

                    // A failed decode leaves the frame cleared.
                    override fun onError() {
                    }
                }, null)
            }
            // Reassigned on each bind so the click delivers the bean now shown in this row.
            binding.root.onClick {
                onUserClickListener?.invoke(data)
            }
        }
    }

    var users = listOf<UserEntityBean>()
        private set
    var onUserClickListener: ((UserEntityBean) -> Unit)? = null

    fun appendUsers(data: List<UserEntityBean>) {
        users = users + data
        // The start index is the old size, so with 10 users and 5 appended, rows 10 to 14 are
        // reported as inserted.
        notifyItemRangeInserted(users.size - data.size, data.size)
    }

    fun updateUsers(data: List<UserEntityBean>) {
        users = data
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(users[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RvUserOnlineItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = users.size
}
