/*
 * Each invoke() produces a fresh MutableLiveData of Any with no value set.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object RoomTagDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
