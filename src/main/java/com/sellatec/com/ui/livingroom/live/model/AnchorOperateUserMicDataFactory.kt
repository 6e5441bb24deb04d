/*
 * Each invoke() builds a new, empty MutableLiveData; no instance is cached between calls.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object AnchorOperateUserMicDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
