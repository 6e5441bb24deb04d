/*
 * Each call returns a new, empty MutableLiveData that holds no value yet.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

object BackPackLiveDataInit : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()
}
