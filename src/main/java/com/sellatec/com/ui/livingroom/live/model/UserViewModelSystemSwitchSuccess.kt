package com.sellatec.com.ui.livingroom.live.model

import com.sellatec.com.ui.livingroom.LiveConstants
import com.sellatec.com.ui.livingroom.live.bean.LoginBean
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object UserViewModelSystemSwitchSuccess :
    Lambda<Unit>(1),
    Function1<LoginBean?, Unit> {
    /**
     * A null bean leaves the flag as it was, unlike the failure path, which clears it.
     */
    override fun invoke(it: LoginBean?) {
        // The flag is the inverse of the switch returned by the server
        if (it != null) {
            LiveConstants.CONST_ISGM = !it.content
        }
    }
}
