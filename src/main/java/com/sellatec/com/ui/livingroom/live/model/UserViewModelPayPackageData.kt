/*
 * Returns a new MutableLiveData for a nullable GiftInfo on every invoke; a fresh holder reads null
 * until a value is posted.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object UserViewModelPayPackageData : Lambda<MutableLiveData<GiftInfo?>>(0), Function0<MutableLiveData<GiftInfo?>> {
    override fun invoke(): MutableLiveData<GiftInfo?> = MutableLiveData<GiftInfo?>()
}
