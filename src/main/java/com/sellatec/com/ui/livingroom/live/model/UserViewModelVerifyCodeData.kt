/*
 * Creates a new data-binding ObservableField of nullable String on each invoke; the singleton
 * keeps no state between calls.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.databinding.ObservableField
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object UserViewModelVerifyCodeData :
    Lambda<ObservableField<String?>>(0),
    Function0<ObservableField<String?>> {
    override fun invoke(): ObservableField<String?> = ObservableField<String?>()
}
