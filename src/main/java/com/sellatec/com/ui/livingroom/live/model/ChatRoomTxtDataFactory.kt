/*
 * Every call creates a new, empty MutableLiveData; callers never receive a shared instance.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object ChatRoomTxtDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
