/*
 * Each invoke() returns a separate, empty MutableLiveData; no instance is ever shared.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object OperationSeatUserDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
