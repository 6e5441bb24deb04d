/*
 * Singleton zero-argument function that creates a separate MutableLiveData of nullable String on
 * each call; its value stays null until set.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object UserViewModelNetworkExceptionData :
    Lambda<MutableLiveData<String?>>(0),
    Function0<MutableLiveData<String?>> {
    override fun invoke(): MutableLiveData<String?> = MutableLiveData<String?>()
}
