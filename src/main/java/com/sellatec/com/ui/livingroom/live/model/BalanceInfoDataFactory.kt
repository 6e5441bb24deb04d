/*
 * Calling this yields a new empty MutableLiveData each time; instances are never shared.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object BalanceInfoDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
