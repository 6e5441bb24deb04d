/*
 * Builds a new, empty MutableLiveData for a nullable LoginBean each time this singleton
 * zero-argument function is invoked.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData
import com.sellatec.com.ui.livingroom.live.bean.LoginBean
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object UserViewModelLoginBeanData : Lambda<MutableLiveData<LoginBean?>>(0), Function0<MutableLiveData<LoginBean?>> {
    override fun invoke(): MutableLiveData<LoginBean?> = MutableLiveData<LoginBean?>()
}
