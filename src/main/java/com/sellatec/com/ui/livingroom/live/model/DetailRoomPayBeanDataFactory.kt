/*
 * Each call returns a fresh, empty MutableLiveData; no state carries over between calls.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object DetailRoomPayBeanDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
