/*
 * Holds the home screen's observable state and fills it through activate calls against one lazily
 * created HomeApi service. Each load method pairs a request with a success callback that writes
 * the response into its LiveData. Some loads also pass an error callback that posts to
 * isSuccessLiveData: the message page posts false and the others post true. The callback classes
 * in this package keep a reference to this model, reset pageIndex to 1 and call loadMessagePage,
 * so pageIndex and the LiveData fields are shared between them and this class.
 */
package com.sellatec.com.ui.home

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.sellatec.com.base.api.bean.response.InfoRes
import com.sellatec.com.base.api.helper.DailyHelper
import com.sellatec.com.base.api.home.HomeApi
import com.sellatec.com.network.retrofit.RetrofitManager
import com.sellatec.com.tools.utils.toSafeInt
import com.sellatec.com.ui.chat.bean.ChatListBean
import com.sellatec.com.ui.chat.bean.CountryFilterBean
import com.sellatec.com.ui.chat.bean.MessageInfoBean
import com.sellatec.com.ui.chat.bean.PushMessageBean
import com.sellatec.com.ui.chat.bean.ReportItemBean
import com.sellatec.com.ui.livingroom.live.bean.ConfigSystemBean
import com.sellatec.com.ui.livingroom.live.bean.UserListBean
import com.sellatec.com.ui.livingroom.live.model.BaseViewModel
import com.sellatec.com.ui.mine.event.MultipleLiveData

class HomeViewModel: BaseViewModel() {


    /**
     * The service is created on first access, so the model's own loads and the request extension
     * functions all share one instance.
     */
    val homeApi by lazy{ RetrofitManager.getInstance().createService(HomeApi::class.java)}
    val configLiveData = MutableLiveData<Pair<String,String>>()
    val finishLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Nothing here advances this value. The Done and Error callbacks set it to 1 before passing it
     * to loadMessagePage.
     */
    var pageIndex = 1
    /**
     * Only loadMessagePage uses this size. The other loads take their page size from the caller.
     */
    val pageSize = 10
    val commentContent = ObservableField("")
    val commentEnabled = ObservableField(false)
    /**
     * Both chat loads and ChatPageSuccess write the response's list here, so observers must handle
     * null.
     */
    val chatListLiveData = MutableLiveData<MutableList<ChatListBean>?>()
    val pushMessageLiveData = MutableLiveData<PushMessageBean>()
    /**
     * Error callbacks post here. A failed message page gives false, while the chat, banner,
     * country and page-error callbacks give true.
     */
    val isSuccessLiveData by lazy { MultipleLiveData<Boolean>() }

    val messageInfoLiveData by lazy { MutableLiveData<MessageInfoBean>() }
    //获取黑名单
    val blackListLiveData  by lazy { MutableLiveData<UserListBean>() }

    //获取动态列表
    val momentPageLiveData by lazy { MutableLiveData<UserListBean>() }

    //获取话题列表
    val topicsLiveData by lazy { MutableLiveData<List<ReportItemBean>>() }

    //获取评论列表
    val momentCommentLiveData by lazy { MutableLiveData<UserListBean>() }

    //获取banner
    val bannerListLiveData by lazy { MutableLiveData<ArrayList<ConfigSystemBean>>() }

    /**
     * MomentCommentPublishDone reads this id to reload comments, so it must hold the current
     * moment before a comment is published.
     */
    val momentId = ObservableField("")

    val countryRegionLiveData by lazy { MutableLiveData<CountryFilterBean>() }

    /**
     * On success the whole response replaces pushMessageLiveData; on failure false is posted
     * instead.
     */
    fun loadMessagePage(page: Int) {
        activate(
            request = {homeApi.messagePageService(page, pageSize)},
            successBack = { bean -> pushMessageLiveData.value = bean },
            errorBack = { isSuccessLiveData.setValue(false) }
        )
    }

    /**
     * 获取评论列表
     *
     */
    fun loadMomentComments(momentId: String, page: Int, size: Int) {
        // There is no error callback, so a failed load leaves momentCommentLiveData unchanged.
        activate(
            request = {homeApi.momentCommentPageService(momentId, page, size)},
            successBack = { bean ->
                momentCommentLiveData.value = bean
            }
        )
    }

    /**
     * 获取banner信息
     *
     */
    fun loadBannerList(type: Int) {
        activate(
            request = {homeApi.bannerListService(type)},
            successBack = { bean ->
                if (bean != null) {
                    // A null response is skipped, so the previous banner list stays visible.
                    bannerListLiveData.value = bean
                }
            },
            errorBack = { isSuccessLiveData.setValue(true) }
        )
    }

    fun loadBlackList(page: Int, size: Int) {
        // Without an error callback, a failure leaves blackListLiveData untouched.
        activate(
            request = {homeApi.blackPageService(page, size)},
            successBack = { bean ->
                blackListLiveData.value = bean
            }
        )
    }

    fun loadChatFollowPage(page: Int, size: Int) {
        // A null response publishes null as the chat list.
        activate(
            request = {homeApi.chatFollowPageService(page, size)},
            successBack = { bean ->
                chatListLiveData.value = bean?.list
            },
            errorBack = { isSuccessLiveData.setValue(true) }
        )
    }

    fun loadChatPage(page: Int, size: Int, countryRegionId: String) {
        activate(
            request = {
                if (countryRegionId.isNotEmpty() && !countryRegionId.isBlank())
                    homeApi.chatPageService(page, size, countryRegionId.toSafeInt(-1))
                else
                    homeApi.chatPageService(page, size)
            },
            successBack = { bean ->
                chatListLiveData.value = bean?.list
            },
            errorBack = { isSuccessLiveData.setValue(true) }
        )
    }

    /**
     * 信息检查
     *
     */
    fun loadCheckInfo(successCall: (InfoRes.InfoData) -> Unit = {}) {
        // successCall runs only when DailyHelper hands back non-null data. By default it does
        // nothing.
        DailyHelper.startCheckInfo({ infoData ->
            if (infoData != null) {
                successCall(infoData)
            }
        })
    }

    fun loadCountryRegion() {
        // Unlike the other loads here, this one asks activate to show a dialog.
        activate(
            request = {homeApi.getCountryRegion()},
            successBack = { bean ->
                countryRegionLiveData.value = bean
            },
            errorBack = { isSuccessLiveData.setValue(true) },
            isShowDialog = true
        )
    }

    companion object
}
