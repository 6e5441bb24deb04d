/*
 * Obtains a UserApi service from the RetrofitManager singleton each time this function is invoked.
 */
package com.sellatec.com.ui.livingroom.live.model

import com.sellatec.com.network.retrofit.RetrofitManager
import com.sellatec.com.ui.livingroom.live.api.UserApi
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object UserViewModelUserApi : Lambda<UserApi?>(0), Function0<UserApi?> {
    override fun invoke(): UserApi {
        // If createService returns null, this cast throws an exception rather than returning null.
        return (RetrofitManager.getInstance().createService(UserApi::class.java) as UserApi)
    }
}
