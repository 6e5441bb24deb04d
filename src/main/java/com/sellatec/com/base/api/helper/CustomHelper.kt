/*
 * Wraps the two invitation endpoints of CustomApi in RxJava calls that run the request on the IO
 * scheduler and deliver the result on the main thread. Each call passes a Boolean to its optional
 * callback. The value is true only when the response code is 0, and false for any other code or
 * for a request error. Callers get no handle to the subscription, so they learn the outcome only
 * through the callback.
 */
package com.sellatec.com.base.api.helper

import android.annotation.SuppressLint
import android.util.Log

import com.sellatec.com.network.retrofit.RetrofitManager
import com.sellatec.com.tools.utils.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The Disposables returned by subscribe are dropped, and this annotation stops lint from flagging
 * the unused result.
 */
@SuppressLint("CheckResult")
object CustomHelper {
    fun agentInvitationAgreeService(id: String, call: ((Boolean) -> Unit)?=null) {
        RetrofitManager.getInstance().createService(CustomApi::class.java).agentInvitationAgreeService(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .run {
                subscribe({
                    // Every successful response shows its raw code, message and data as a toast
                    // before the callback runs.
                    ToastUtils.showTaost("${it.code} ${it.msg} ${it.data}")
                    Log.e("TAG", "agentInvitationAgreeService: debugging $it" )
                    if (it.code == 0) {
                        call?.invoke(true)
                    } else {
                        call?.invoke(false)
                    }
                }, { call?.invoke(false) })
            }
    }

    fun agentInvitationRejectService(id: String, call: ((Boolean) -> Unit)? = null) {
        RetrofitManager.getInstance().createService(CustomApi::class.java)
            .agentInvitationRejectService(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .run {
                subscribe({
                    // Unlike the agree call, this one shows no toast, and only the callback
                    // reports the outcome.
                    Log.e("TAG", "agentInvitationRejectService: debugging $it" )
                    it?.let {
                        if (it.code == 0) {
                            call?.invoke(true)
                        } else {
                            call?.invoke(false)
                        }
                    }
                }, { call?.invoke(false) })
            }
    }
}
