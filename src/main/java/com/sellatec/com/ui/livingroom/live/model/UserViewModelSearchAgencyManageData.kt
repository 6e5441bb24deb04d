/*
 * Builds a new MutableLiveData for a nullable list of AnchorInfo on each invoke; null and an empty
 * list remain distinct values.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object UserViewModelSearchAgencyManageData : Lambda<MutableLiveData<List<AnchorInfo>?>>(0),
    Function0<MutableLiveData<List<AnchorInfo>?>> {
    override fun invoke(): MutableLiveData<List<AnchorInfo>?> =
        MutableLiveData<List<AnchorInfo>?>()
}
