/*
 * Supplies a fresh MutableLiveData with no value set, through one shared function object.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

internal class UserBeanDataProvider private constructor() :
    Function0<MutableLiveData<Any?>> {
    companion object {
        val instance = UserBeanDataProvider()
    }

    override operator fun invoke(): MutableLiveData<Any?> {
        // Nothing is cached, so every call yields a separate holder.
        return MutableLiveData()
    }

}
