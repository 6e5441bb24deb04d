/*
 * Hands out a new, unset MutableLiveData on each call of one shared function object.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

internal class UserCardDataProvider private constructor() :
    Function0<MutableLiveData<Any?>> {
    companion object {
        /**
         * The private constructor keeps outside code from creating more.
         */
        val instance = UserCardDataProvider()
    }

    override operator fun invoke(): MutableLiveData<Any?> {
        return MutableLiveData()
    }

}
