/*
 * Each invoke() creates an independent, empty MutableLiveData of Any for the caller.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object GmConfigListDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
