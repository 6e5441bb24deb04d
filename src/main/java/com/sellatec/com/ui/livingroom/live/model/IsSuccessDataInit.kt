/*
 * Each call returns a new MultipleLiveData built with its no-argument constructor, not a shared
 * instance.
 */
package com.sellatec.com.ui.livingroom.live.model

import com.sellatec.com.ui.mine.event.MultipleLiveData

object IsSuccessDataInit : () -> MultipleLiveData<Any> {
    override fun invoke(): MultipleLiveData<Any> = MultipleLiveData()
}
