/*
 * Exposes agent-invitation accept and reject actions and user-profile loading to the UI through
 * LiveData. Each public method passes a request on the lazily created CustomApi service to the
 * inherited activate helper, together with a success callback and an empty failure callback. The
 * success callbacks set LiveData that observers react to.
 */
package com.sellatec.com.ui.ease.chat

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.sellatec.com.base.api.helper.CustomApi
import com.sellatec.com.network.retrofit.RetrofitManager
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.model.BaseViewModel
import com.sellatec.com.ui.mine.MineService
import com.sellatec.com.ui.mine.bean.UserBean

/**
 *
 * 定制化
 *
 * */

class CustomViewmodel: BaseViewModel() {

    /**
     * Has no value until a loadUserInfo request succeeds.
     */
    val userBean: MutableLiveData<UserBean> by lazy { MutableLiveData<UserBean>() }

    //同意开通代理
    val agreeDredge: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //拒绝开通代理
    val refuseDredge: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }


    private val homeService: MineService by lazy { RetrofitManager.getInstance().createService(MineService::class.java) }

    /**
     * Built by RetrofitManager on first access; all three requests in this class go through it.
     */
    val customService: CustomApi by lazy {
        RetrofitManager.getInstance().createService(CustomApi::class.java)
    }


    /**
     *
     * 同意开通代理
     *
     **/
    fun agreeAgentInvitation(id:String) {
        // The first lambda issues the request for this id, and the second receives its result as
        // it.
        activate({ customService.agentAgreeApplyService(id) },
            {
                ToastUtils.showTaost("同意开通代理")
                Log.e("TAG", "agentInvitationAgreeService: debugging $it")
                // Assigning the value dispatches to observers even if it was already true, so each
                // success reaches them.
                agreeDredge.value = true
            },
            {

            })
    }

    /**
     *
     * 拒绝代理
     *
     * */
    fun rejectAgentInvitation(id:String) {
        activate({ customService.agentRejectApplyService(id) },
            {
                Log.e("TAG", "agentInvitationRejectService: debugging $it")
                // Like agreeDredge, this is only ever set to true, never reset here.
                refuseDredge.value = true

            },
            {

            })
    }

    /**
     * 加载用户信息
     */
    fun loadUserInfo(userId: Long) {
        activate({ customService.userEntityApi(userId) },
            {
                // The result delivered by activate is stored directly as the profile.
                userBean.value = it
            },
            {

            })
    }



}
