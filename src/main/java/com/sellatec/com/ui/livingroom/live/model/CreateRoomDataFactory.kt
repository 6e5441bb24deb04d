/*
 * Each invoke() builds a separate MutableLiveData of Any that starts with no value.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object CreateRoomDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
