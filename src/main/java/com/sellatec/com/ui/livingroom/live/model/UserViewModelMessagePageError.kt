package com.sellatec.com.ui.livingroom.live.model

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class UserViewModelMessagePageError :
    Lambda<Unit>(0),
    Function1<Exception?, Unit> {
    lateinit var viewModel: UserViewModel

    fun onMessageError(e: Exception) {
        viewModel.isSuccessData.value = false
    }

    override fun invoke(p1: Exception?) {
        // A null argument throws here; any other failure reports false.
        onMessageError(p1!!)
    }
}
