/*
 * Every invoke() returns its own MutableLiveData of Any, created with no value.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object ExitRoomDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
