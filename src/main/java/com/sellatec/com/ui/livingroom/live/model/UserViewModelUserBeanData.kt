/*
 * Builds a new MutableLiveData for a nullable UserBean on each invoke; the singleton itself keeps
 * no state between calls.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData
import com.sellatec.com.ui.livingroom.live.bean.UserBean
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object UserViewModelUserBeanData :
    Lambda<MutableLiveData<UserBean?>>(0),
    Function0<MutableLiveData<UserBean?>> {
    override fun invoke(): MutableLiveData<UserBean?> =
        MutableLiveData<UserBean?>()
}
