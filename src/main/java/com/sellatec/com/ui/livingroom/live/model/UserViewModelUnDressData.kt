/*
 * Builds a new MutableLiveData of nullable String on each invoke of this shared singleton
 * zero-argument function object.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object UserViewModelUnDressData : Lambda<MutableLiveData<String?>>(0), Function0<MutableLiveData<String?>> {
    override fun invoke(): MutableLiveData<String?> = MutableLiveData<String?>()
}
