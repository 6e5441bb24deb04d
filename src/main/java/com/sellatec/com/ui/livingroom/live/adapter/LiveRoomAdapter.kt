/*
 * Turns a list of live-room chat entries into RecyclerView rows, choosing one of five row layouts
 * from each entry's type. getItemViewType passes the entry's type to onCreateViewHolder, which
 * inflates the matching binding. onBindViewHolder then checks the holder's class and calls its
 * bindMessageData with the entry at that position. The holders are inner classes, so each reads
 * the adapter's onUserClick when a name is tapped and forwards a user id to whoever set it. Every
 * row is rebuilt from its entry on each bind, and the adapter keeps no other per-row state.
 */
package com.sellatec.com.ui.livingroom.live.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gooey.common.ext.dp2px
import com.gooey.common.ext.getResColor
import com.gooey.common.ext.getResString
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.databinding.RvGiftSendItemBinding
import com.sellatec.com.databinding.RvNoticeRoomItemBinding
import com.sellatec.com.databinding.RvOwnerFocusItemBinding
import com.sellatec.com.databinding.RvRoomJoinItemBinding
import com.sellatec.com.databinding.RvTextRoomItemBinding
import com.sellatec.com.tools.utils.DrawableUtils
import com.sellatec.com.ui.livingroom.live.bean.LiveChatBean
import com.sellatec.com.ui.livingroom.live.bean.TextBean
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils
import com.sellatec.com.ui.livingroom.live.utils.SpanTextUtils
import com.sellatec.com.ui.livingroom.live.utils.Utils

class LiveRoomAdapter(mDataList: MutableList<LiveChatBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the same list object the caller passed in, not a copy. Entries the caller adds or
     * removes are read here directly, but rows only change after the matching RecyclerView notify
     * call.
     */
    private var dataList: MutableList<LiveChatBean> = mDataList

    /**
     * Serves view types -99 and -100 and builds a single styled line in mTvContent.
     */
    inner class RoomNoticesViewHolder(private val binding: RvNoticeRoomItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bindMessageData(item: LiveChatBean){
            SpanTextUtils.with(binding.mTvContent).run {
                // -100 is a system notice, otherwise a room notice
                if (item.type==-100){
                    appendImage(R.drawable.ic_live_sym_notice,2)
                    append(" ")
                }
                // For -100 the system title follows the icon. For -99 the room title is used and
                // no icon is added.
                append(if (item.type==-100) getResString(R.string.sys_notice_title) else getResString(R.string.room_notice_title))
                setForegroundColor(getResColor(R.color.color_FFD241)).append(item.content)
                create()
            }
        }
    }

    /**
     * Plain chat row used for type -1 and for every type that onCreateViewHolder does not match.
     */
    inner class TextMesgViewHolder(private val binding: RvTextRoomItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bindMessageData(item: LiveChatBean){
            binding.run {
                mTvName.text = item.nickname
                mTvContent.text = item.content
                // Badges are drawn from the numeric levels on each bind, so a recycled row never
                // keeps the previous entry's badges.
                mIvAnchorLevel.setImageBitmap(
                    DrawableUtils.getAnchorBitmap(binding.root.context, item.anchorLevel)
                )
                mIvUserLevel.setImageBitmap(
                    DrawableUtils.getUserBitmap(binding.root.context, item.userLevel)
                )

                // The listener is set again on each bind and captures this item, so a recycled row
                // reports the id of the entry it now shows. If onUserClick is null, a tap does
                // nothing.
                mTvName.onClick {
                    onUserClick?.invoke(item.userId)
                }
            }
        }
    }

    /**
     * Gift row for view types 7 and 14. Inside it, the text layout is chosen by giftType, which is
     * a separate field from the view type.
     */
    inner class SendGiftTxtMesgViewHolder(val binding: RvGiftSendItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bindMessageData(e: LiveChatBean){
            // A giftType other than 1, 2, 0 or 14 leaves mTvContent empty.
            binding.mTvContent.text = ""
            // Holders are recycled, so the clear above matters. Without it, a case that builds
            // nothing would still show the previous row's text.
            when(e.giftType){
                1->{
                    // Builds the line in this order: user badge, anchor badge, the sender nickname
                    // as a clickable span reporting the sender's id, the send title, then the gift
                    // name and count such as "x3", the and/win text, and the prize through
                    // coins_format.
                    SpanUtils.with(binding.mTvContent)
                        .appendImage(DrawableUtils.getUserBitmap(Utils.getApp(),e.userLevel),3).appendSpace(dp2px(8))
                        .appendImage(DrawableUtils.getAnchorBitmap(Utils.getApp(),e.anchorLevel),3).appendSpace(dp2px(8))
                        .append(e.nickname.orEmpty()).setClickSpan(getResColor(R.color.color_white30), false){onUserClick?.invoke(e.userId)}
                        .append("  ").append(getResString(R.string.send_title)).append("  ")
                        .append(e.giftName.orEmpty()).append("  ").append("x").append(e.giftCount.toString()).append(" ")
                        .append(getResString(R.string.and)).setForegroundColor(getResColor(R.color.color_white30)).append("  ")
                        .append(getResString(R.string.win)).append("  ")
                        .append(Utils.getApp().getString(R.string.coins_format, e.prizeAmount.toString()))
                        .create()
                    Glide.with(binding.root).asBitmap().load(e.gift.image)
                        .apply {
                            // The row text is written above during the bind and does not wait
                            // for the gift image.
                            into(object: SimpleTarget<Bitmap>(){
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                }
                            })
                        }
                }
                // Splits on winGiftType. A value of 0 shows the receiving anchors' names. Any
                // other value shows a prize line instead.
                2->{
                    // Joins every anchor nickname with commas, so anchors named A and B give
                    // "A,B". The result is null only when anchorInfos is null.
                    val names = e.anchorInfos?.joinToString(",") {
                        it.nickname
                    }
                    if (e.winGiftType==0){
                        // If anchorInfos is null, this row is not rendered and mTvContent stays
                        // empty.
                        names?.let {
                            SpanUtils.with(binding.mTvContent)
                                .appendImage(DrawableUtils.getUserBitmap(Utils.getApp(),e.userLevel),3)
                                .appendSpace(dp2px(8))
                                .appendImage(DrawableUtils.getAnchorBitmap(Utils.getApp(),e.anchorLevel),3)
                                .appendSpace(dp2px(8))
                                .append(e.nickname.orEmpty())
                                .setClickSpan(ColorUtils.getColor(R.color.color_white30), false){
                                    onUserClick?.invoke(e.userId)
                                }
                                .append("  ").append(getResString(R.string.send_title)).append("  ").append(it)
                                .setClickSpan(ColorUtils.getColor(R.color.color_white30), false){
                                    // The joined names form one span, so every name reports the
                                    // same targetUserId. If that id is null, the labelled return
                                    // leaves the lambda before onUserClick runs, and the tap does
                                    // nothing.
                                    onUserClick?.invoke(e.targetUserId?.toLong()?:return@setClickSpan)
                                }.append(" ").append(e.giftName.orEmpty()).append("  ").append("x")
                                .append(e.giftCount.toString()).create()
                        }
                    }else {
                        // Uses the same layout as giftType 1, except the prize is formatted with
                        // gcoins_format rather than coins_format.
                        SpanUtils.with(binding.mTvContent)
                            .appendImage(DrawableUtils.getUserBitmap(Utils.getApp(),e.userLevel),3)
                            .appendSpace(dp2px(8))
                            .appendImage(DrawableUtils.getAnchorBitmap(Utils.getApp(),e.anchorLevel),3)
                            .appendSpace(dp2px(8))
                            .append(e.nickname.orEmpty()).setClickSpan(getResColor(R.color.color_white30), false){onUserClick?.invoke(e.userId)}
                            .append("  ").append(getResString(R.string.send_title)).append("  ")
                            .append(e.giftName.orEmpty()).append("  ").append("x").append(e.giftCount.toString()).append(" ")
                            .append(getResString(R.string.and)).setForegroundColor(getResColor(R.color.color_white30)).append("  ")
                            .append(getResString(R.string.win)).append("  ")
                            .append(Utils.getApp().getString(R.string.gcoins_format, e.prizeAmount.toString())).create()
                    }
                }
                // Renders like case 2 with winGiftType 0 but skips the winGiftType check. A null
                // anchorInfos leaves the row empty.
                0->{
                    e.anchorInfos?.joinToString(",") {
                        it.nickname
                    }?.let { names->
                        SpanUtils.with(binding.mTvContent)
                            .appendImage(DrawableUtils.getUserBitmap(Utils.getApp(),e.userLevel),3)
                            .appendSpace(dp2px(8))
                            .appendImage(DrawableUtils.getAnchorBitmap(Utils.getApp(),e.anchorLevel),3)
                            .appendSpace(dp2px(8))
                            .append(e.nickname.orEmpty())
                            .setClickSpan(ColorUtils.getColor(R.color.color_white30), false){
                                onUserClick?.invoke(e.userId)
                            }
                            .append("  ")
                            .append(getResString(R.string.send_title))
                            .append("  ")
                            .append(names)
                            .setClickSpan(ColorUtils.getColor(R.color.color_white30), false){
                                // Here too, a null targetUserId makes the tap on the names a
                                // no-op.
                                onUserClick?.invoke(e.targetUserId?.toLong()?:return@setClickSpan)
                            }.append(" ").append(e.giftName.orEmpty()).append("  ").append("x")
                            .append(e.giftCount.toString())
                            .create()
                    }
                }
                14->{
                    // Parses e.text as a TextBean. When this yields null, nothing is appended and
                    // the row stays empty. Otherwise only the en field is shown after the sender's
                    // nickname.
                    GsonUtils.fromJsonClass(e.text,TextBean::class.java)?.let {
                        SpanUtils.with(binding.mTvContent)
                            .appendImage(DrawableUtils.getUserBitmap(Utils.getApp(),e.userLevel),3)
                            .appendSpace(dp2px(8))
                            .appendImage(DrawableUtils.getAnchorBitmap(Utils.getApp(),e.anchorLevel),3)
                            .appendSpace(dp2px(8))
                            .append(e.nickname.orEmpty())
                            .setClickSpan(ColorUtils.getColor(R.color.color_white30), false){
                                onUserClick?.invoke(e.userId)
                            }
                            .append(" ")
                            .append(it.en)
                            .append("  ")
                            .create()
                    }
                }
            }
        }
    }

    /**
     * Join row for type -2. It binds the name, badges and click like TextMesgViewHolder but sets
     * no content text.
     */
    inner class JoinTxtMesgViewHolder(private val binding: RvRoomJoinItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bindMessageData(item: LiveChatBean){
            binding.run {
                mTvName.text = item.nickname

                mIvAnchorLevel.setImageBitmap(
                    DrawableUtils.getAnchorBitmap(binding.root.context, item.anchorLevel)
                )
                mIvUserLevel.setImageBitmap(
                    DrawableUtils.getUserBitmap(binding.root.context, item.userLevel)
                )

                mTvName.onClick {
                    onUserClick?.invoke(item.userId)
                }
            }
        }
    }

    /**
     * Row for type -3, bound the same way as the join row but with its own layout.
     */
    inner class FocusOwnerTxtMesgViewHolder(private val binding: RvOwnerFocusItemBinding): RecyclerView.ViewHolder(binding.root){
        fun bindMessageData(item: LiveChatBean){
            binding.run {
                mTvName.text = item.nickname

                mIvAnchorLevel.setImageBitmap(
                    DrawableUtils.getAnchorBitmap(binding.root.context, item.anchorLevel)
                )
                mIvUserLevel.setImageBitmap(
                    DrawableUtils.getUserBitmap(binding.root.context, item.userLevel)
                )
                mTvName.onClick {
                    onUserClick?.invoke(item.userId)
                }
            }
        }
    }

    /**
     * Set by the adapter's owner and called with the user id of a tapped name. While it is null,
     * taps are ignored.
     */
    var onUserClick:((Long)->Unit)?= null

    override fun getItemViewType(i: Int): Int {
        // The entry's type is used directly as the view type, so RecyclerView only reuses a holder
        // for entries of the same type.
        return dataList[i].type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): RecyclerView.ViewHolder {
        // Both -1 and any unlisted type map to the plain text row, so a new type without a case
        // here still shows a nickname and content.
        return when(i) {
            -1 -> {
                TextMesgViewHolder(
                    RvTextRoomItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // Both 7 and 14 share the gift holder. What the row shows depends on giftType, not on
            // this view type.
            7,14-> {
                SendGiftTxtMesgViewHolder(
                    RvGiftSendItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            -2->{
                JoinTxtMesgViewHolder(
                    RvRoomJoinItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            -3->{
                FocusOwnerTxtMesgViewHolder(
                    RvOwnerFocusItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            -99,-100 -> {
                // -99 and -100 share one holder, and its bind branches on the entry's type for
                // icon and title.
                RoomNoticesViewHolder(
                    RvNoticeRoomItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                TextMesgViewHolder(
                    RvTextRoomItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

        }
    }

    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, i: Int) {
        // Dispatches on the holder's class rather than the type. Each holder onCreateViewHolder
        // can return matches one branch, so every row gets bound.
        when(mHolder) {
            is TextMesgViewHolder -> {
                mHolder.bindMessageData(dataList[i])
            }
            is JoinTxtMesgViewHolder -> {
                mHolder.bindMessageData(dataList[i])
            }
            is FocusOwnerTxtMesgViewHolder -> {
                mHolder.bindMessageData(dataList[i])
            }
            is SendGiftTxtMesgViewHolder -> {
                mHolder.bindMessageData(dataList[i])
            }
            is RoomNoticesViewHolder->{
                mHolder.bindMessageData(dataList[i])
            }
        }
    }

    override fun getItemCount(): Int {
        // Reads the size straight from the shared list, so the count follows the caller's edits
        // once RecyclerView is notified.
        return dataList.size
    }
}
