/*
 * Every call returns a separate, empty MutableLiveData, so callers never share state.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object ApplySeatOutDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
