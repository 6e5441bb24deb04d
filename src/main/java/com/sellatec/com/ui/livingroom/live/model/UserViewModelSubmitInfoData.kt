/*
 * Creates a new MutableLiveData for a nullable AnchorStatusBean on each invoke; each holder starts
 * without a value.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object UserViewModelSubmitInfoData :
    Lambda<MutableLiveData<AnchorStatusBean?>>(0),
    Function0<MutableLiveData<AnchorStatusBean?>> {
    override fun invoke(): MutableLiveData<AnchorStatusBean?> =
        MutableLiveData<AnchorStatusBean?>()
}
