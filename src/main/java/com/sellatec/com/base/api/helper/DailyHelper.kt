/*
 * Runs the DailyCheck requests on the IO scheduler and handles their results on the main thread.
 * startCheckInfo passes the response data to successCall when the code is 0. For any other code it
 * toasts the server message and passes that message to failCall. startSubmit follows the same
 * pattern, but its callbacks take no arguments. On a request error, both methods toast the
 * exception message.
 */
package com.sellatec.com.base.api.helper

import android.annotation.SuppressLint
import android.util.Log

import com.sellatec.com.base.api.bean.inf.DailyCheck
import com.sellatec.com.base.api.bean.response.InfoRes
import com.sellatec.com.network.retrofit.RetrofitManager
import com.sellatec.com.tools.utils.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
object DailyHelper {
    fun startCheckInfo(successCall: ((InfoRes.InfoData) -> Unit)? = null, failCall: ((String) -> Unit)? = null) {
        RetrofitManager.getInstance().createService(DailyCheck::class.java).getCheckInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .run {
                subscribe({
                    it?.let {
                        if (it.code == 0) {
                            successCall?.invoke(it.data)
                        } else {
                            ToastUtils.showTaost(it.msg)
                            failCall?.invoke(it.msg)
                        }
                    }
                }, { e ->
                    val msg = e.message ?: e.toString()
                    // Throwable.message can be null, so the toString fallback ensures the toast
                    // and failCall always get some text, such as the exception class name.
                    ToastUtils.showTaost(msg)
                    failCall?.invoke(msg)
                })
            }
    }

    fun startSubmit(successCall: (()->Unit)?=null, failCall: (()->Unit)?=null) {
        RetrofitManager.getInstance().createService(DailyCheck::class.java).getSubmitReq()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .run {
                subscribe({
                    Log.e("TAG", "startSubmit: debugging $it" )
                    it?.let {
                        if(it.code == 0) {
                            successCall?.invoke()
                        }else {
                            // Here failCall runs before the toast, which is the reverse of the
                            // order in startCheckInfo.
                            failCall?.invoke()
                            ToastUtils.showTaost(it.msg)
                        }
                    }
                }, { e ->
                    failCall?.invoke()
                    // The same null-message fallback as in startCheckInfo applies, but failCall
                    // gets no text here and runs before the toast.
                    ToastUtils.showTaost(e.message ?: e.toString())
                })
            }
    }
}
