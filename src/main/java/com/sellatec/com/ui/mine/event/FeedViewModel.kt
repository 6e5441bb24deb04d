package com.sellatec.com.ui.mine.event

import com.sellatec.com.ui.livingroom.live.model.BaseViewModel

/**
 * Two independent event streams; each observer receives only values set after it subscribed.
 */
class FeedViewModel : BaseViewModel() {
    val firstEvents = MultipleLiveData<Any>()
    val secondEvents = MultipleLiveData<Any>()
}
