/*
 * Calling this creates an independent, valueless MutableLiveData each time it runs.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object EditRoomDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
