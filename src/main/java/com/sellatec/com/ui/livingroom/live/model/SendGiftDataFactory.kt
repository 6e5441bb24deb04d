/*
 * Every call returns a new, empty MutableLiveData; nothing is cached between calls.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object SendGiftDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
