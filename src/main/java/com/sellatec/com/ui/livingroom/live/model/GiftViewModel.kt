/*
 * Holds the live-room gift panel's state. Each load method passes a GiftApi request and a result
 * handler to the inherited activate, and the result is written into a LiveData that the UI
 * observes. The Retrofit service is created lazily on first use. Sending needs sendGiftData to be
 * set beforehand, and the send reply updates both the balance and the send-info LiveData.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.sellatec.com.network.retrofit.RetrofitManager
import com.sellatec.com.ui.livingroom.live.api.GiftApi
import com.sellatec.com.ui.livingroom.live.bean.GiftBean
import com.sellatec.com.ui.livingroom.live.bean.MyGiftSendBean
import com.sellatec.com.ui.livingroom.live.bean.SendGiftEntity
import com.sellatec.com.ui.livingroom.live.bean.TagGiftBean

class GiftViewModel : BaseViewModel() {

    companion object {
        /**
         * ViewModelProvider(host) scopes the instance to the fragment, so repeated calls from one
         * fragment share a single GiftViewModel.
         */
        fun from(host: Fragment) =
            ViewModelProvider(host).get(GiftViewModel::class.java)

        fun forFragment(host: Fragment) = from(host)
    }

    private val giftApi by lazy { RetrofitManager.getInstance().createService(GiftApi::class.java) }

    /**
     * 礼物分类标签
     */
    val giftTagData by lazy { MutableLiveData<List<TagGiftBean>>() }

    /**
     * 礼物列表
     */
    val giftListData by lazy { MutableLiveData<List<GiftBean>>() }

    /**
     * 礼物默认选中的Item
     */
    val defaultSelectedGiftData by lazy { MutableLiveData<GiftBean>() }

    /**
     * 余额信息
     */
    val balanceInfoData by lazy { MutableLiveData<Long>() }

    /**
     * 赠送礼物的信息
     */
    val sendGiftInfoData by lazy { MutableLiveData<MyGiftSendBean>() }

    /**
     * Filled only by loadGCoins, and kept separate from balanceInfoData.
     */
    val gCoinsData by lazy { MutableLiveData<Long>() }
    val sendGiftData by lazy { MutableLiveData<SendGiftEntity>() }

    fun loadGCoins() {
        activate(
            { giftApi.getExperienceBalance() },
            gCoinsData::setValue
        )
    }

    fun sendGift() {
        // Does nothing when sendGiftData has no value, so callers must set the SendGiftEntity
        // first.
        sendGiftData.value?.let { data ->
            activate(
                { giftApi.giveGift(mapOf(
                    "giftId" to data.giftId,
                    "count" to data.count,
                    "roomId" to data.roomId,
                    "anchorIds" to data.anchorIds,
                )) },
                {
                    // Replaces the balance loaded by loadUserAccount, and becomes null if the
                    // reply is null.
                    balanceInfoData.value = it?.balance
                    sendGiftInfoData.value = it
                }
            )
        }
    }

    fun loadGiftLabels() {
        activate(
            { giftApi.getGiftLabelList() },
            giftTagData::setValue
        )
    }

    /**
     * Each call replaces the whole list with the gifts for the given tagId.
     */
    fun loadGiftList(tagId: Int) {
        activate(
            { giftApi.getGiftList(tagId) },
            giftListData::setValue
        )
    }

    fun loadUserAccount() {
        activate(
            { giftApi.getBalance() },
            balanceInfoData::setValue
        )
    }

}
