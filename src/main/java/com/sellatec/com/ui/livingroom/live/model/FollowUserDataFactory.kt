/*
 * Each call builds a new, empty MutableLiveData; separate calls share nothing.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object FollowUserDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
