package com.sellatec.com.ui.livingroom.live.model

import com.sellatec.com.ui.livingroom.LiveConstants
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object UserViewModelSystemSwitchError :
    Lambda<Unit>(1),
    Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        // Every exception sets the flag to false, whatever its kind.
        LiveConstants.CONST_ISGM = false
    }
}
