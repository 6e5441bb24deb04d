/*
 * Singleton one-argument function that takes a nullable Unit and returns without any effect.
 */
package com.sellatec.com.ui.livingroom.live.model

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object UserViewModelMailSendApi : Lambda<Unit>(1), Function1<Unit?, Unit> {
    override fun invoke(it: Unit?) {}
}
