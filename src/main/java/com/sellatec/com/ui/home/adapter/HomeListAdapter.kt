/*
 * Feeds a RecyclerView from one mixed list in which each ChatListBean becomes a room card and each
 * nested List becomes one auto-looping image banner. getItemViewType maps each element's runtime
 * type to 0 or 1, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the
 * element back and passes it to the matching holder. Room taps go to the OnItemClickListener and
 * banner taps go to bannerClickListener. Both listeners are read only when a tap happens, so
 * either can be set after binding. All room holders share the adapter's onlineUsers list, and each
 * bind clears it and fills it again.
 */
package com.sellatec.com.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gooey.common.ext.formatCount
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.google.gson.reflect.TypeToken
import com.sellatec.com.databinding.ItemHomeListBannerBinding
import com.sellatec.com.databinding.ItemHomeListBinding
import com.sellatec.com.databinding.ItemHomeListOnlineBinding
import com.sellatec.com.ui.chat.bean.ChatListBean
import com.sellatec.com.ui.livingroom.live.adapter.CommonAdapter
import com.sellatec.com.ui.livingroom.live.bean.ConfigSystemBean
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

class HomeListAdapter(private var spanCount: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds both kinds of element; any element that is neither a ChatListBean nor a List makes
     * getItemViewType throw.
     */
    val data: MutableList<Any> = mutableListOf()
    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * do not reach the adapter, and then redraws every row.
     */
    fun setData(data: List<Any>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The whole list goes in as a single element at index i, so it shows as one banner row; i must
     * be within 0..data.size or add throws. For example, with 10 rooms and i = 4, the banner sits
     * between the fourth and fifth room.
     */
    fun addItemAt(banner: List<Any>, i: Int) {
        data.add(i, banner)
        notifyItemInserted(i)
    }

    /**
     * These type numbers must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is ChatListBean -> 0
            is List<*> -> 1
            else -> throw IllegalArgumentException("Unknown: ${data[position]}")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                ViewHolder(
                    ItemHomeListBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            1 -> {
                CenterBannerViewHolder(
                    ItemHomeListBannerBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }

            else -> {
                throw IllegalArgumentException("Invalid view type: $viewType")
            }
        }
    }


    override fun getItemCount(): Int {
        return data.size
    }

    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Receives the tapped banner entry and its index within that banner's own list, not the
     * adapter position.
     */
    var bannerClickListener: ((ConfigSystemBean, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    /**
     * Each listener is looked up inside the click lambda, so a listener set after binding still
     * receives clicks.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                val bean = data[position] as ChatListBean
                holder.bindData(bean)
                holder.itemView.setOnClickListener {
                    onItemClickListener?.onItemClick(bean)
                }
            }

            is CenterBannerViewHolder -> {
                // The element must be an ArrayList of ConfigSystemBean for this cast to hold.
                val banner = (data[position] as ArrayList<ConfigSystemBean>)
                holder.bindCenterBannerData(banner)
            }
        }
    }

    /**
     * Notifies only the appended range: with 8 items and 4 new ones this calls
     * notifyItemRangeInserted(8, 4).
     */
    fun addData(data: List<Any>) {
        val size = this.data.size
        this.data.addAll(data)
        notifyItemRangeInserted(size, data.size)
    }

    companion object

    /**
     * Receives the ChatListBean of the tapped room card.
     */
    interface OnItemClickListener {
        fun onItemClick(data: ChatListBean)
    }

    inner class CenterBannerViewHolder(private val binding: ItemHomeListBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets a fresh adapter on every bind, then sets a 3000 ms loop time, rounded corners of
         * 20, auto-looping, a circle indicator and the tap listener.
         */
        fun bindCenterBannerData(data: ArrayList<ConfigSystemBean>) {

            binding.banner.setAdapter(
                object : BannerImageAdapter<ConfigSystemBean>(data) {
                    override fun onBindView(
                        holder: BannerImageHolder, data: ConfigSystemBean, position: Int, size: Int
                    ) {
                        // Each banner page shows only the entry's cover image.
                        val coverUrl: String = data.coverUrl
                        GlideUtils.loadImage(
                            coverUrl, holder.imageView
                        )
                    }

                }
            ).setLoopTime(3000L)
                .setBannerRound(20f)
                .isAutoLoop(true)
                .setIndicator(CircleIndicator(binding.root.context)).setOnBannerListener { data, position ->
                    bannerClickListener?.invoke(data as ConfigSystemBean, position)
                }
        }

    }

    inner class ViewHolder(val binding: ItemHomeListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: ChatListBean) {

            GlideUtils.loadImage(data.cover, binding.mIvRoomCover)
            GlideUtils.loadImage(data.labelImage, binding.ivTag)
            // A hot value of zero hides both the animation and the heat count, and any other value
            // shows them; visibility is set in both branches because holders are reused.
            if (0L == data.hot) {
                binding.svgaImage.visibility = View.GONE
                binding.roomHeatText.visibility = View.GONE
            } else {
                binding.svgaImage.visibility = View.VISIBLE
                binding.roomHeatText.visibility = View.VISIBLE
                binding.roomHeatText.text = formatCount(data.hot)
                // A new parser decodes the asset on every bind, and the drawable is set only in
                // onComplete.
                val parser = SVGAParser(binding.root.context)
                parser.decodeFromAssets(
                    "ic_home_living.svga",
                    object : SVGAParser.ParseCompletion {
                        override fun onComplete(mSVGAVideoEntity: SVGAVideoEntity) {
                            val dynamicEntity: SVGADynamicEntity = SVGADynamicEntity()
                            val drawable: SVGADrawable =
                                SVGADrawable(mSVGAVideoEntity, dynamicEntity)
                            binding.svgaImage.setImageDrawable(drawable)
                            // A loop count of 0 makes the animation repeat without end.
                            binding.svgaImage.loops = 0
                            binding.svgaImage.startAnimation()
                        }

                        override fun onError() {
                        }
                    }
                )
            }
            binding.notificationsText.text = data.title
            // Both text views show the same title.
            binding.roomNameText.text = data.title
            // onlineUsers is shared by every row. Clearing it here keeps the previous row's names
            // out when this row has no onlineUser JSON.
            onlineUsers?.clear()
            try {
                // A new avatar adapter is built on every bind. The first lambda inflates one
                // avatar cell and the second loads the avatar URL with a placeholder.
                CommonAdapter<String, ItemHomeListOnlineBinding>(
                    { parent ->
                        val itemBinding = ItemHomeListOnlineBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                        itemBinding
                    },
                    { holder, item ->
                        (holder.binding as ItemHomeListOnlineBinding).apply {
                            GlideUtils.loadImageWithPlaceholder(item, mIvAvatar)
                        }
                    }
                ).let {
                    if (data.onlineUser != null) {
                        // The decoration is added only while the list has no adapter yet, so
                        // binding the same holder again does not stack decorations.
                        if (binding.onlineUserList.adapter == null) {
                            val stackItemDecoration = CommonAdapter.StackItemDecoration(
                                16
                            )
                            binding.onlineUserList.addItemDecoration(stackItemDecoration)
                        }
                        binding.onlineUserList.layoutManager = LinearLayoutManager(
                            binding.root.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        binding.onlineUserList.adapter = it
                        // The onlineUser JSON is parsed as a list of strings; a null result
                        // becomes an empty list.
                        onlineUsers =
                            GsonUtils.fromJsonType<MutableList<String>>(
                                data.onlineUser,
                                object :
                                    TypeToken<MutableList<String?>?>() {}.type
                            ) ?: mutableListOf()
                    } else if (binding.onlineUserList.adapter != null) {
                        // With no online users, a list that already has an adapter gets this new
                        // adapter, whose data is the cleared list, so the previous row's avatars
                        // disappear; a list that never had an adapter stays without one.
                        binding.onlineUserList.adapter = it
                    }
                    // toList hands the adapter a copy, so the next row's clear of the shared list
                    // does not empty this row's avatars. If anything in this block throws, the
                    // exception is swallowed.
                    it.setData(onlineUsers!!.toList())
                }
            } catch (e:Exception){

            }
        }
    }

    /**
     * A single list used by every ViewHolder of this adapter, because ViewHolder is an inner
     * class.
     */
    private var onlineUsers: MutableList<String>? = mutableListOf()

}
