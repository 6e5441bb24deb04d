/*
 * Launches suspend requests that return an ApiResult in viewModelScope on the main dispatcher, and
 * routes each outcome to caller lambdas. Every launcher invokes the request and then
 * checkAPIResponse. That check hands the data to the success lambda when isSuccess is true, and
 * otherwise shows the response message as a toast. Exceptions thrown on the way go to the error
 * lambda, and also to a toast unless the job was cancelled or showToast is false.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.sellatec.com.ApplicationBase
import com.sellatec.com.tools.tool.ToolSp
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.api.ApiResult
import com.sellatec.com.ui.livingroom.live.utils.Utils

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel: ViewModel() {

    /**
     * 网络等请求数据异常错误回调
     */
    fun <T> activate(
        request: suspend () -> ApiResult<T>?,
        successBlock: (T?) -> Unit = {},
        failBlock: ((Throwable) -> Unit)? = null,
        isShowLoading: Boolean = false,
        showToast: Boolean = true,
    ) = viewModelScope.launch(Dispatchers.Main + GlobalCoroutinesExceptionHandler()) {
        // Exceptions thrown by successBlock inside checkAPIResponse land in this catch too, so
        // failBlock can run after success has started.
        try {
            val result = request.invoke()
            // A failed or null result calls failBlock with an Exception holding result.msg, and
            // toasts that msg even when showToast is false.
            checkAPIResponse(result,failBlock, successBlock)

        } catch (e: Exception) {
            // failBlock receives every caught exception, cancellation included, before the toast
            // check.
            failBlock?.invoke(e)
            // cancellation is not shown to the user
            if (e.message != "Job was cancelled" && showToast){
                ToastUtils.showTaost(ApplicationBase.getInstance(),e.message)
            }


        }
    }

    /**
     * The same request under the callers' other names; onSuccess comes last, so it may be given
     * as a trailing lambda.
     */
    fun <T> activate(
        request: suspend () -> ApiResult<T>?,
        showLoading: Boolean = false,
        onError: ((Throwable) -> Unit)? = null,
        onSuccess: (T?) -> Unit,
    ) = activate(request, onSuccess, onError, showLoading)

    /**
     * The same request under the callers' third set of names.
     */
    @JvmName("activateWithBack")
    fun <T> activate(
        request: suspend () -> ApiResult<T>?,
        isShowDialog: Boolean = false,
        successBack: (T?) -> Unit,
        errorBack: ((Throwable) -> Unit)? = null,
    ) = activate(request, successBack, errorBack, isShowDialog)

    /**
     * Same flow as activate, except that a successful response first records the invite flag. API
     * failures only reach the toast, never onError, because checkAPIResponse is given null.
     */
    fun <T> activateInvite(
        block: suspend () -> ApiResult<T>?,
        success: (T?) -> Unit = {},
        onError: ((Throwable) -> Unit)? = null,
        loading: Boolean = false,
        showToast: Boolean = true,
    )=viewModelScope.launch(Dispatchers.Main + GlobalCoroutinesExceptionHandler()) {
        try {
            val result = block.invoke()
            checkAPIResponse(result,null){
                // Written before success runs, so the flag stays set even if success then throws.
                val toolSp= ToolSp(ApplicationBase.getAppContext(),"spinvite",0)
                toolSp.setInt("key_invite",1).apply()
                success.invoke(it)
            }
        }catch (e: Exception) {
            LogUtils.e("BaseViewModel","网络异常e="+e)
            onError?.invoke(e)
            // cancellation is not shown to the user
            if (e.message != "Job was cancelled" && showToast){
                com.blankj.utilcode.util.ToastUtils.showShort(e.message)
            }


        }
    }

    /**
     * A null result counts as failure, because isSuccess is compared with true. The Exception and
     * the toast then carry a null message.
     */
    private fun <T> checkAPIResponse(result: ApiResult<T>?,onError: ((Throwable) -> Unit)? = null, onSuccess: (T?) -> Unit) {
        if (result?.isSuccess == true){
            onSuccess.invoke(result.data)
        }else{
            onError?.invoke(Exception(result?.msg))
            ToastUtils.showTaost(Utils.getAppContext(),result?.msg)
        }
    }

    /**
     * Added to every launch context here; a throwable not caught as Exception reaches
     * handleException, whose body is empty.
     */
    internal inner class GlobalCoroutinesExceptionHandler(private val urlFlag: String = "") : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler.Key
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }
}
