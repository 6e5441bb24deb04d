/*
 * Each invoke() produces an independent, empty MutableLiveData that holds any value type.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object CancelFollowUserDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
