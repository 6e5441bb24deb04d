/*
 * Sends the GCoinsExchange request for an amount on an IO thread and hands the result to a
 * callback on the main thread. The callback gets true or false plus the server message, or the
 * error's message when the request fails.
 */
package com.sellatec.com.ui.mine.helper

import android.annotation.SuppressLint

import com.sellatec.com.network.retrofit.RetrofitManager
import com.sellatec.com.ui.livingroom.live.api.GCoinsExchange

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
object GCoinsExchangeHelper {

    /**
     * A network error calls back false with the throwable's message, which may be null.
     */
    fun exchangeGCoins(exchangeValue: Long, call: (Boolean, String?) -> Unit) {

        RetrofitManager.getInstance().createService(GCoinsExchange::class.java)
            .GCoinsExchange(exchangeValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On a null response the callback is never invoked.
                if (it != null) {
                    // Only code 0 counts as success; any other code passes false with the server's
                    // msg.
                    when (it.code) {
                        0 -> {
                            call.invoke(true, it.msg)
                        }
                        else -> {
                            call.invoke(false, it.msg)

                        }
                    }
                }
            }, { call.invoke(false, it.message) })
    }
}
