/*
 * Creates a new MutableLiveData for a nullable OrderServicePayRoot on each invoke, so each caller
 * gets its own empty holder.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object UserViewModelPayOrderData : Lambda<MutableLiveData<OrderServicePayRoot?>>(0),
    Function0<MutableLiveData<OrderServicePayRoot?>> {
    override fun invoke(): MutableLiveData<OrderServicePayRoot?> =
        MutableLiveData<OrderServicePayRoot?>()
}
