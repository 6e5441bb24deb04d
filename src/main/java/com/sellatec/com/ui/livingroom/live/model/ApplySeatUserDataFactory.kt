/*
 * Each invocation creates a fresh, valueless MutableLiveData of Any; nothing is reused.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object ApplySeatUserDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
