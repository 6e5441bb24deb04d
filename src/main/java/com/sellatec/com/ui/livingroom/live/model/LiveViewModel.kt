/*
 * Holds the live-room screen's state as lazily created LiveData streams and ObservableFields, and
 * runs each chat API call through the base class's activate with a request block and an onSuccess
 * block. Each load or action method sends one ChatApi request and writes the result, or a small
 * signal such as an id or true, into its stream, which the screen observes. Seat actions then
 * reload the room detail for the id kept in targetUserId, so that field must be set before they
 * run. A second set of member names near the end forwards to the streams and methods above. The
 * companion hands out the instance scoped to a fragment or an activity.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.sellatec.com.network.retrofit.RetrofitServiceManager
import com.sellatec.com.ui.livingroom.live.api.ChatApi
import com.sellatec.com.ui.livingroom.live.base.SingleLiveData
import com.sellatec.com.ui.livingroom.live.bean.ConfigGmBean
import com.sellatec.com.ui.livingroom.live.bean.EmojiListBean
import com.sellatec.com.ui.livingroom.live.bean.DetailRoomPayBean
import com.sellatec.com.ui.livingroom.live.bean.LiveChatBean
import com.sellatec.com.ui.livingroom.live.bean.MemberBean
import com.sellatec.com.ui.livingroom.live.bean.MyGiftSendBean
import com.sellatec.com.ui.livingroom.live.bean.SeatUserEntity
import com.sellatec.com.ui.livingroom.live.bean.SendGiftEntity
import com.sellatec.com.ui.livingroom.live.bean.ServiceListBean
import com.sellatec.com.ui.livingroom.live.bean.UserBean
import com.sellatec.com.ui.livingroom.live.bean.UserEntityBean

class LiveViewModel : BaseViewModel() {
    /**
     * Each stream is wrapped in lazy, so it is created on the first getter call and the same
     * instance is returned on every later call.
     */
    private val detailRoomPayBeanData = lazy { SingleLiveData<DetailRoomPayBean>() }
    fun getDetailRoomPayBeanData(): MutableLiveData<DetailRoomPayBean> = detailRoomPayBeanData.value
    private val roomSoundMuteData = lazy { SingleLiveData<Boolean>() }
    fun getRoomSoundMuteData(): MutableLiveData<Boolean> = roomSoundMuteData.value
    /**
     * Starts closed; read with value!! by the user card, so it holds a value from the start.
     */
    private val micStatusData = lazyOf(SingleLiveData<Boolean>().apply { value = true })
    /**
     * Unlike the lazy streams, lazyOf builds this one when the view model is constructed, so the
     * initial value is already set before any observer attaches.
     */
    fun getMicStatusData(): MutableLiveData<Boolean> = micStatusData.value
    private val selfSeatNumData = lazy { SingleLiveData<Int>() }
    fun getSelfSeatNumData(): MutableLiveData<Int> = selfSeatNumData.value
    private val threeMemberContributionData = lazy { SingleLiveData<ServiceListBean<MemberBean>>() }
    fun getThreeMemberContributionData(): MutableLiveData<ServiceListBean<MemberBean>> = threeMemberContributionData.value
    /**
     * The result lands in the stream the screen also reads as memberList.
     */
    fun loadMemberList(id: Long) {
        activate(
            request = { getChatApi().getRoomMemberList(id) },
            onSuccess = { getThreeMemberContributionData().value = it }
        )
    }

    private val exitRoomData = lazy { SingleLiveData<Boolean>() }
    fun getExitRoomData(): MutableLiveData<Boolean> = exitRoomData.value

    private val followUserData = lazy { SingleLiveData<Long>() }
    fun getFollowUserData(): MutableLiveData<Long> = followUserData.value

    private val cancelFollowUserData = lazy { SingleLiveData<Long>() }
    fun getCancelFollowUserData(): MutableLiveData<Long> = cancelFollowUserData.value

    private val roomTagData = lazy { SingleLiveData<Any>() }
    private val chatRoomTxtData = lazy { SingleLiveData<LiveChatBean>() }
    fun getChatRoomTxtData(): MutableLiveData<LiveChatBean> = chatRoomTxtData.value

    private val onlineUserData = lazy { SingleLiveData<ServiceListBean<UserEntityBean>>() }
    fun getOnlineUserData(): SingleLiveData<ServiceListBean<UserEntityBean>> = onlineUserData.value

    private val applySeatUserData = lazy { SingleLiveData<List<UserEntityBean>>() }
    fun getApplySeatUserData(): MutableLiveData<List<UserEntityBean>> = applySeatUserData.value

    private val operationSeatUserData = lazy { SingleLiveData<Long>() }
    fun getOperationSeatUserData(): MutableLiveData<Long> = operationSeatUserData.value
    /**
     * Starts as an empty mutable list, which the room screen refills from each room detail.
     */
    private val roomSeatInfoData = lazyOf(SingleLiveData<List<SeatUserEntity?>>().apply { value = mutableListOf() })
    fun getRoomSeatInfoData(): MutableLiveData<List<SeatUserEntity?>> = roomSeatInfoData.value
    private val anchorOperateUserMicData = lazy { SingleLiveData<Any>() }
    /**
     * Starts at false and is created eagerly, so readers see a value before any update arrives.
     */
    private val isSelfByAnchorMuteData = lazyOf(SingleLiveData<Boolean>().apply { value = false })
    fun getIsSelfByAnchorMuteData(): MutableLiveData<Boolean> = isSelfByAnchorMuteData.value

    private val userCardData = lazy { SingleLiveData<UserEntityBean>() }
    fun getUserCardData(): MutableLiveData<UserEntityBean> = userCardData.value

    private val balanceInfoData = lazy { SingleLiveData<Any>() }
    fun getBalanceInfoData(): MutableLiveData<Any> = balanceInfoData.value
    private var liveDataField = MutableLiveData<Any>()

    private val sendGiftData = lazy { SingleLiveData<SendGiftEntity>() }
    fun getSendGiftData(): MutableLiveData<SendGiftEntity> = sendGiftData.value

    /**
     * Sends only what a caller already put into the send-gift stream; if that stream is empty, no
     * request is made. Its gift id, count, room id and anchor ids go into a four-key map for
     * giveGift. On success, the balance goes to the balance stream and the whole reply goes to the
     * gift-result stream. Because the reply is nullable, the balance written may be null.
     */
    fun sendGift() {
        getSendGiftData().value?.let { sendGift ->
            activate(
                request = {
                    val map = mapOf(
                        "giftId" to sendGift.giftId,
                        "count" to sendGift.count,
                        "roomId" to sendGift.roomId,
                        "anchorIds" to sendGift.anchorIds
                       )
                    getChatApi().giveGift(map) },
                onSuccess = { info ->
                    getBalanceInfoData().value = info?.balance
                    getSendGiftInfoData().value = info
                }
            )
        }
    }

    private val sendGiftInfoData = lazy { SingleLiveData<MyGiftSendBean>() }
    fun getSendGiftInfoData(): MutableLiveData<MyGiftSendBean> = sendGiftInfoData.value
    private val emojiListData = lazy { SingleLiveData<List<EmojiListBean>>() }
    fun getEmojiListData(): MutableLiveData<List<EmojiListBean>> = emojiListData.value
    private val gmConfigListData = lazy { SingleLiveData<List<ConfigGmBean>>() }
    fun getGmConfigListData(): MutableLiveData<List<ConfigGmBean>> = gmConfigListData.value
    /**
     * The list of game configs goes to the stream exposed as gameList.
     */
    fun loadGmConfig() {
        activate(
            request = { getChatApi().getGameConfigList() },
            onSuccess = {
                getGmConfigListData().value = it }
        )
    }
    private val gmCommonedListData = lazy { SingleLiveData<List<ConfigGmBean>>() }
    fun getGmCommonedListData(): MutableLiveData<List<ConfigGmBean>> = gmCommonedListData.value

    fun loadGmCommoned() {
        activate(
            request = { getChatApi().getRecommendedGameConfigs(1) },
            onSuccess = {
                getGmCommonedListData().value = it }
        )
    }

    /**
     * Invites a user to a given seat through a three-key map. Success writes nothing, so the
     * screen learns of the outcome only from later room data.
     */
    fun inviteChatUser(roomId: Long, userId: Long, seatNo: Int) {
        activate(
            request = {
                val params = mapOf("roomId" to roomId,
                    "userId" to userId,
                    "seatNo" to seatNo)
                getChatApi().inviteToSeat(params) },

            onSuccess = { }
        )
    }

    /**
     * A function body runs only when it is called, after the object is built, so returning the
     * field declared below it still gets the initialised value.
     */
    fun getSelfMuteFlag() = selfMuteFlag
    private val selfMuteFlag = ObservableField<Boolean>(false)

    /**
     * False until enterRoom; the room screen runs its first-join steps while it is false.
     */
    val roomJoined = ObservableField<Boolean>(false)

    /**
     * Starts at 0, not null, so get() is non-null and the seat reloads below run for id 0 until a
     * real room id is set.
     */
    private val targetUserId = ObservableField<Long>(0)

    fun getTargetUserId(): ObservableField<Long> = targetUserId
    private val applySeatOutData = lazy { SingleLiveData<Any>() }
    fun getApplySeatOutData(): MutableLiveData<Any> = applySeatOutData.value
    /**
     * The ChatApi is fetched from the RetrofitServiceManager singleton on the first call and then
     * held for the life of this view model.
     */
    fun getChatApi(): ChatApi = chatApi.value
    private val chatApi = lazy { RetrofitServiceManager.getInstance().chatApi }
    private val userBeanData = lazy { SingleLiveData<UserBean?>() }
    fun getUserBeanData(): MutableLiveData<UserBean?> = userBeanData.value

    // Seats that hold a user; fails when no seat info has been loaded yet
    fun getSeatedUsers(): MutableList<SeatUserEntity?> {
        // Keeps only non-null seats whose userId is above 0. For example, seats with user ids 5, 0
        // and 7 plus one null seat yield the seats of users 5 and 7. The result of filter is cast
        // to MutableList.
        return getRoomSeatInfoData().value?.filter {
            it?.userId != null && it.userId > 0
        } as MutableList<SeatUserEntity?>
    }

    /**
     * The room id, page and size pass straight to the paged member request, and each page replaces
     * the online-user stream's value.
     */
    fun loadMemberOnline(roomId: Long, page: Int, size: Int) {
        activate(
            request = { getChatApi().getRoomMemberPage(roomId, page, size) },
            onSuccess = { getOnlineUserData().value = it }
        )
    }
    fun loadUserEntity(id: Long) {
        activate(
            request = { getChatApi().userEntityApi(id) },
            onSuccess = { getUserBeanData().value = it }
        )
    }

    /**
     * The exit signal is set on error as well as on success, so the screen closes even when the
     * leave request fails.
     */
    fun leaveChat(id: Long) {
        activate(
            request = { getChatApi().leaveRoom(id) },
            onSuccess = { getExitRoomData().value = true },
            onError = { getExitRoomData().value = true }
        )
    }
    fun applySeat(roomId: Long, action: Int) {
        activate(
            request = { getChatApi().applySeat(roomId, action) },
            onSuccess = { }
        )
    }

    /**
     * Uses postValue rather than value, so the update is delivered later on the main thread. Agree
     * and reject post the same record id to the same stream, so an observer cannot tell from it
     * which one happened.
     */
    fun agreeSeat(id: Long) {
        activate(
            request = { getChatApi().agreeSeatApply(id) },
            onSuccess = { getOperationSeatUserData().postValue(id) }
        )
    }

    fun submitReport(map: Map<String, Any>) {
        activate(
            request = { getChatApi().submitReport(map) },
            onSuccess = { }
        )
    }
    fun loadSeatApplyList(id: Long) {
        activate(
            request = { getChatApi().getSeatApplyList(id) },
            onSuccess = { getApplySeatUserData().value = it }
        )
    }

    fun confirmSeat(id: Long) {
        // Detail is reloaded for the room held in targetUserId (currentRoomId), not for the id
        // passed in.
        activate(
            request = { getChatApi().confirmSeat(id) },
            onSuccess = { getTargetUserId().get()?.let { loadChatDetail(it) } }
        )
    }

    /**
     * Shows the base class's loading indicator while the request runs, then reloads the room
     * detail so the seat list reflects the new seat.
     */
    fun enterSeat(id: Long, sit: Int) {
        activate(
            request = { getChatApi().enterSeat(id, sit) },
            onSuccess = { getTargetUserId().get()?.let { loadChatDetail(it) } },
            showLoading = true
        )
    }

    /**
     * The apply-out signal is written before the detail reload starts, so observers react to
     * leaving the seat before the new seat data arrives.
     */
    fun leaveSeat(id: Long) {
        activate(
            request = { getChatApi().outSeat(id) },
            onSuccess = {
                getApplySeatOutData().value = true
                getTargetUserId().get()?.let { loadChatDetail(it) }
            }
        )
    }

    fun rejectSeat(id: Long) {
        activate(
            request = { getChatApi().rejectSeatApply(id) },
            onSuccess = { getOperationSeatUserData().postValue(id) }
        )
    }

    /**
     * Removes whoever sits on seat sit of room id, sent as a roomId and seatNo map, then reloads
     * the room detail.
     */
    fun removeSeatUser(id: Long, sit: Int) {
        activate(
            request = {
                val params = mapOf("roomId" to id, "seatNo" to sit)
                getChatApi().specifyOutSeat(params) },

            onSuccess = { getTargetUserId().get()?.let { loadChatDetail(it) } }
        )
    }

    /**
     * This calls setOwnerSeatMic with three values, while setMicSeat below also sends a type.
     * updateMicStatus forwards to setMicSeat with isOwner as that type.
     */
    fun setAudienceMicSeat(id: Long, sit: Int, action: Int) {
        activate(
            request = { getChatApi().setOwnerSeatMic(id, sit, action) },
            onSuccess = { }
        )
    }

    fun setMicSeat(id: Long, sit: Int, action: Int, type: Int) {
        activate(
            request = { getChatApi().setSeatMic(id, sit, action, type) },
            onSuccess = { }
        )
    }



    /**
     * The stream receives the user id rather than true, so an observer knows which user was
     * unfollowed. The same holds for userFollow below.
     */
    fun cancelUserFollow(id: Long) {
        activate(
            request = { getChatApi().unfollowUser(id) },
            onSuccess = { getCancelFollowUserData().value = id },
            showLoading = true
        )
    }

    fun userFollow(id: Long) {
        activate(
            request = { getChatApi().followUser(id) },
            onSuccess = { getFollowUserData().value = id },
            showLoading = true
        )
    }

    /**
     * The parameter map passes through unchanged, and success sets the edit-room stream to true.
     */
    fun editChat(params: Map<String, Any>) {
        activate(
            request = { getChatApi().editRoom(params) },
            onSuccess = { getEditRoomData().value = true },
            showLoading = true
        )
    }

    private val createRoomData = lazy { SingleLiveData<String>() }
    private val editRoomData = lazy { SingleLiveData<Boolean>() }
    fun getEditRoomData(): MutableLiveData<Boolean> = editRoomData.value

    /**
     * The callback runs only for a non-null result. On a null result or a failed request it is
     * never called, so callers must not wait on it.
     */
    fun getUsersInfo(usersInfo: String, call: (List<UserEntityBean>?) -> Unit) {
        activate(
            request = { getChatApi().getUserInfoBatch(usersInfo) },
            onSuccess = { it?.apply { call(this) } }
        )
    }

    fun loadEmojiList() {
        activate(
            request = { getChatApi().getEmojiList() },
            onSuccess = { getEmojiListData().value = it }
        )
    }
    /**
     * Many seat actions end here, refreshing the stream observed as roomDetail.
     */
    fun loadChatDetail(id: Long) {
        activate(
            request = { getChatApi().getRoomDetail(id) },
            onSuccess = { getDetailRoomPayBeanData().value = it }
        )
    }

    /**
     * The room screen's names for the streams and calls above.
     */
    val roomDetail get() = getDetailRoomPayBeanData()
    val seatList get() = getRoomSeatInfoData()
    val mySeatNo get() = getSelfSeatNumData()
    val micClosed get() = getMicStatusData()
    val hostMuted get() = getIsSelfByAnchorMuteData()
    val memberList get() = getThreeMemberContributionData()
    val closeRoom get() = getExitRoomData()
    val followResult get() = getFollowUserData()
    val unfollowResult get() = getCancelFollowUserData()
    val chatMessage get() = getChatRoomTxtData()
    val showUserCard get() = getUserCardData()
    val giftSendResult get() = getSendGiftInfoData()
    val gameList get() = getGmConfigListData()
    val playGameList get() = getGmCommonedListData()
    /**
     * The room id that confirmSeat, enterSeat, leaveSeat and removeSeatUser reload after success.
     */
    val currentRoomId get() = getTargetUserId()
    fun getRoomDetail(id: Long) = loadChatDetail(id)
    fun exitRoom(id: Long) = leaveChat(id)
    fun followAnchor(id: Long) = userFollow(id)
    /**
     * Goes through enterSeat, so it shows loading and reloads the detail.
     */
    fun upSeat(id: Long, seatNo: Int) = enterSeat(id, seatNo)
    fun updateMicStatus(id: Long, seatNo: Int, status: Int, isOwner: Int) = setMicSeat(id, seatNo, status, isOwner)
    /**
     * recordId is passed to confirmSeat, which then reloads the room held in currentRoomId rather
     * than recordId.
     */
    fun acceptSpeak(recordId: Long) = confirmSeat(recordId)
    /**
     * Each call resends whatever entity is currently in the send-gift stream, so repeated calls
     * repeat the same gift.
     */
    fun comboSendGift() = sendGift()
    fun loadGameList() = loadGmConfig()
    fun loadPlayGameList() = loadGmCommoned()

    /**
     * Called once the chat room of room id is joined, so the first-join steps are not run again.
     */
    fun enterRoom(id: Long) {
        // Nothing in this class resets the flag, so once set it stays true for the life of this
        // instance.
        roomJoined.set(true)
    }

    companion object {
        /**
         * Scoped to the fragment, so this instance differs from the one fromActivity returns for
         * the host activity. Fragments that must share state should use fromActivity.
         */
        fun fromFragment(host: Fragment): LiveViewModel {
            return ViewModelProvider(host).get(LiveViewModel::class.java)
        }
        fun fromActivity(host: FragmentActivity): LiveViewModel {
            return ViewModelProvider(host).get(LiveViewModel::class.java)
        }

        /**
         * of, getInstance and forActivity only forward to fromFragment or fromActivity, so they
         * return the same scoped instances.
         */
        fun of(host: Fragment) = fromFragment(host)

        fun of(host: FragmentActivity) = fromActivity(host)

        fun getInstance(host: FragmentActivity) = fromActivity(host)

        fun forActivity(host: FragmentActivity) = fromActivity(host)

        @JvmField
        val companion = this
    }
}
