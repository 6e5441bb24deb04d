/*
 * Shows a fixed grid of nine seat views inflated from the room-seat layout and keeps a parallel
 * list of the seat data last bound to each. The constructor ties indexes 0 to 8 to a map entry and
 * to each view's own seat index, then fills the list with nine nulls so every later write by
 * position has a slot. Callers push data in through fillSeats or updateSeat, clear a seat with
 * setDataSeatsDown, and read a snapshot back with getSeatItemList.
 */
package com.sellatec.com.ui.livingroom.live.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellatec.com.databinding.LayoutRoomSeatBinding
import com.sellatec.com.ui.livingroom.live.bean.SeatUserEntity
import com.sellatec.com.ui.livingroom.live.listener.OnLiveChatSeatClickListener

class LiveSeatLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    var mBinding: LayoutRoomSeatBinding

    // 座位位置与 LiveSeatItemView 的映射关系
    val mSeatViewMapsPosition = ArrayMap<Int, LiveSeatItemView>(9)


    /**
     * Holds exactly nine entries after init. Null means the seat was cleared or never filled, and
     * a write at a position outside 0..8 throws.
     */
    private val seatItem =   ArrayList<SeatUserEntity?>()

    fun getSeatItemList():List<SeatUserEntity?> {
        // Returns a copy, so callers cannot change the stored seat list through it.
        return seatItem.toList()
    }

    init {
        mBinding = LayoutRoomSeatBinding.inflate(LayoutInflater.from(context), this, true)
        // 初始化 mSeatViewMapsPosition
        mSeatViewMapsPosition[0] = mBinding.seat0
        mSeatViewMapsPosition[1] = mBinding.seat1
        mSeatViewMapsPosition[2] = mBinding.seat2
        mSeatViewMapsPosition[3] = mBinding.seat3
        mSeatViewMapsPosition[4] = mBinding.seat4
        mSeatViewMapsPosition[5] = mBinding.seat5
        mSeatViewMapsPosition[6] = mBinding.seat6
        mSeatViewMapsPosition[7] = mBinding.seat7
        mSeatViewMapsPosition[8] = mBinding.seat8
        // Each view is given its own index so it knows which seat it represents.
        mBinding.seat0.setSeatIndex(0)
        mBinding.seat1.setSeatIndex(1)
        mBinding.seat2.setSeatIndex(2)
        mBinding.seat3.setSeatIndex(3)
        mBinding.seat4.setSeatIndex(4)
        mBinding.seat5.setSeatIndex(5)
        mBinding.seat6.setSeatIndex(6)
        mBinding.seat7.setSeatIndex(7)
        mBinding.seat8.setSeatIndex(8)
        seatItem.clear()
        // 避免IndexOutBound 初始化一次
        for (seatIndex in 0 until 9) {
            seatItem.add(null)
        }

    }



    /**
     * Seat i takes list element i. A list longer than nine reaches updateSeat with position 9 and
     * throws, while a shorter list leaves the remaining seats untouched.
     */
    fun fillSeats(seatList: List<SeatUserEntity>, ownerUserId: Long) {
        seatList.forEachIndexed { index, seatUserEntity ->
            updateSeat(index, seatUserEntity, ownerUserId)
        }
    }


    /**
     * 设置座位表情
     *
     */
    public fun setSeatEmojiUrl(position: Int, emojiUrl: String) {
        mSeatViewMapsPosition[position]?.setEmojiImageUrl(emojiUrl)
    }


    // 更新单个座位
    fun updateSeat(position: Int, seatUserEntity: SeatUserEntity, ownerUserId: Long) {
        seatItem[position] = seatUserEntity
        // A userId of 0 marks an unoccupied seat. The entity is still stored, but the view is
        // drawn empty and only receives the owner id.
        if (seatUserEntity.userId == 0L) {
            mSeatViewMapsPosition[position]?.showEmptySeat(position)
            mSeatViewMapsPosition[position]?.setOwnerUserId(ownerUserId)
        } else {
            mSeatViewMapsPosition[position]?.bindSeat(seatUserEntity, ownerUserId)
        }
    }

    fun setSeatMicStatus(position: Int, mainRequestIndex: Boolean) {
        mSeatViewMapsPosition[position]?.setMicStatus(mainRequestIndex)
    }

    /**
     * Unlike an empty entity passed to updateSeat, this stores null in the list, so
     * getSeatItemList reports the seat as absent rather than empty.
     */
    fun setDataSeatsDown(position: Int) {
        mSeatViewMapsPosition[position]?.showEmptySeat(position)
        seatItem[position] = null
    }

    /**
     * All nine seat views share the same listener instance.
     */
    fun setItemLiveClickListener(onLiveitemClickListener: OnLiveChatSeatClickListener) {
        mBinding.seat0.setOnLiveitemClickListener(onLiveitemClickListener)
        mBinding.seat1.setOnLiveitemClickListener(onLiveitemClickListener)
        mBinding.seat2.setOnLiveitemClickListener(onLiveitemClickListener)
        mBinding.seat3.setOnLiveitemClickListener(onLiveitemClickListener)
        mBinding.seat4.setOnLiveitemClickListener(onLiveitemClickListener)
        mBinding.seat5.setOnLiveitemClickListener(onLiveitemClickListener)
        mBinding.seat6.setOnLiveitemClickListener(onLiveitemClickListener)
        mBinding.seat7.setOnLiveitemClickListener(onLiveitemClickListener)
        mBinding.seat8.setOnLiveitemClickListener(onLiveitemClickListener)
    }

}
