/*
 * Holds the state for the "mine" screens and sends each request to MineService through the
 * inherited activate helper, which takes a request plus success and error callbacks. Results go
 * into LiveData or an ObservableField for the UI to observe. Every message action (agree or reject
 * an apply or invitation, confirm an order or a receipt) resets pageIndex to 1 and reloads the
 * first message page on success. Publishing a comment refreshes comments for the current momentId.
 */
package com.sellatec.com.ui.mine.model

import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.sellatec.com.network.retrofit.RetrofitManager
import com.sellatec.com.ui.livingroom.live.model.BaseViewModel
import com.sellatec.com.ui.mine.MineService
import com.sellatec.com.ui.mine.bean.MessagePushInfo
import com.sellatec.com.ui.mine.bean.UserListBean
import com.sellatec.com.ui.mine.event.MultipleLiveData

class MineViewModel:BaseViewModel() {

    companion object {
        /**
         * Scoping to the activity means fragments in the same host get one shared instance,
         * including pageIndex and momentId.
         */
        fun obtain(host: FragmentActivity): MineViewModel =
            ViewModelProvider(host).get(MineViewModel::class.java)

        fun get(host: FragmentActivity) = obtain(host)
    }
    /**
     * The actions below reset this to 1 before reloading; loadMessagePage never changes it itself,
     * so callers paging forward must advance it.
     */
    var pageIndex = 1
    val pageSize = 10

    /**
     * Lazy, so the Retrofit service is only created on the first request.
     */
    val homeService by lazy {
        RetrofitManager.getInstance().createService(MineService::class.java)
    }

    // 系统配置（配置值, 配置键）
    var configLiveData = MutableLiveData<Pair<String, String>>()
        /**
         * Only this class can replace the LiveData, so the UI can observe it but cannot swap it.
         */
        private set

    // 消息推送分页数据
    val messagePushLiveData = MutableLiveData<MessagePushInfo>()

    /* 是否成功*/
    val isSuccessMutableData by lazy {
        MultipleLiveData<Boolean>()
    }

    /**
     * 同意智能体申请
     */
    fun agreeAgentApply(systemPushId: String) {
        activate(
            request = { homeService.agentAgreeApplyService(systemPushId) },
            onSuccess = {
                pageIndex = 1
                loadMessagePage(pageIndex)
            }
        )
    }

    /**
     * 同意智能体邀请
     */
    fun agreeAgentInvitation(systemPushId: String) {
        activate(
            request = { homeService.agentInvitationAgreeService(systemPushId) },
            onSuccess = {
                pageIndex = 1
                loadMessagePage(pageIndex)
            }
        )
    }

    /**
     * 拒绝智能体邀请
     */
    fun rejectAgentInvitation(systemPushId: String) {
        activate(
            request = { homeService.agentInvitationRejectService(systemPushId) },
            onSuccess = {
                pageIndex = 1
                loadMessagePage(pageIndex)
            }
        )
    }

    /**
     * 拒绝智能体申请
     */
    fun rejectAgentApply(systemPushId: String) {
        activate(
            request = { homeService.agentRejectApplyService(systemPushId) },
            onSuccess = {
                pageIndex = 1
                loadMessagePage(pageIndex)
            }
        )
    }


    /**
     * Always sends the fixed pageSize of 10. On success the value is replaced with just this page,
     * not appended; on error false is posted to isSuccessMutableData.
     */
    fun loadMessagePage(page:Int) {
        activate(
            request = { homeService.messagePageService(page,pageSize) },
            onSuccess = {
                messagePushLiveData.value = it
            },
            onError = {
                isSuccessMutableData.setValue(false)
            }
        )
    }

    val momentCommentMutableData by lazy { MutableLiveData<UserListBean>() }

    /**
     * 动态评论分页
     *
     * 请求成功后将数据更新到 momentCommentMutableData。
     *
     * @param momentId 动态ID
     * @param pageNum 当前页码
     * @param pageSize 每页大小
     */
    fun momentCommentPageService(momentId: String, pageNum: Int, pageSize: Int) {
        // The pageSize parameter shadows the class field, so callers pick their own size here.
        activate(
            request = {
                homeService.momentCommentPageService(momentId, pageNum, pageSize)
            },
            onSuccess = {
                momentCommentMutableData.value = it
            }
        )
    }
    /**
     * Starts as an empty string, and the refresh after publishing passes that through unchanged.
     */
    var momentId = ObservableField<String>("")
        private set

    /* 发布动态评论，成功后刷新评论第一页*/
    fun momentCommentPublishService(map: Map<String, Any>) {
        activate(
            request = { homeService.momentCommentPublishService(map) },
            onSuccess = {
                momentId.get()?.let {
                    // Only page 1 with 10 items is reloaded, whatever page the list showed before.
                    momentCommentPageService(it, 1, 10)
                }
            }
        )
    }

    /* 确认订单信息*/
    fun confirmSellerOrder(id: String, url: String, onSuccess: (String) -> Unit) {
        // The first message page is reloaded on both success and error. The url only reaches the
        // callback on success, and before the reload.
        activate(
            request = { homeService.sellerOrderConfirmService(mapOf("id" to id)) },
            onSuccess = {
                onSuccess(url)
                pageIndex = 1
                loadMessagePage(pageIndex)
            },
            onError = {
                pageIndex = 1
                loadMessagePage(pageIndex)
            }
        )
    }

    /* 用户确认收货*/
    fun confirmUserReceipt(id: String) {
        activate(
            request = { homeService.sellerOrderUserConfirmReceiveService(mapOf("id" to id)) },
            onSuccess = {
                pageIndex = 1
                loadMessagePage(pageIndex)
            }
        )
    }

    fun loadSystemConfig(configKey: String) {
        activate(
            request = { homeService.systemConfigService(configKey) },
            onSuccess = {
                if (it != null) {
                    // The key travels with the value so one observer can tell which config arrived
                    // when several keys were requested. A null value posts nothing.
                    configLiveData.value = Pair(it, configKey)
                }
            },
            onError = {
                isSuccessMutableData.setValue(false)
            }
        )
    }

}
