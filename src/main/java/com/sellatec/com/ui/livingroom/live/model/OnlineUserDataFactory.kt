/*
 * Each call returns a new SingleLiveData of Any, constructed with no value.
 */
package com.sellatec.com.ui.livingroom.live.model

import com.sellatec.com.ui.livingroom.live.base.SingleLiveData

private object OnlineUserDataFactory : Function0<SingleLiveData<Any>> by { SingleLiveData() } {
}
