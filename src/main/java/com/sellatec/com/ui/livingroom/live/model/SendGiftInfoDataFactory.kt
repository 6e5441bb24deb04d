/*
 * Each invoke() builds an independent MutableLiveData of Any that starts empty.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object SendGiftInfoDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
