/*
 * Builds a new MutableLiveData for a nullable MessageInfoBean on each invoke; its value reads as
 * null until one is set.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object UserViewModelMessageInfoData : Lambda<MutableLiveData<MessageInfoBean?>>(0),
    Function0<MutableLiveData<MessageInfoBean?>> {
    override fun invoke(): MutableLiveData<MessageInfoBean?> = MutableLiveData<MessageInfoBean?>()
}
