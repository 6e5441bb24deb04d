/*
 * Creates a separate MutableLiveData for a nullable SearchResultsBean on each invoke of this
 * singleton zero-argument function.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object UserViewModelSearchData :
    Lambda<MutableLiveData<SearchResultsBean?>>(0),
    Function0<MutableLiveData<SearchResultsBean?>> {
    override fun invoke(): MutableLiveData<SearchResultsBean?> =
        MutableLiveData<SearchResultsBean?>()
}
