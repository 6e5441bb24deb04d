/*
 * Each call creates a Boolean LiveData; false is posted, so it reads null until dispatched.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object RoomSoundMuteDataFactory : Function0<MutableLiveData<Boolean>> by {
            MutableLiveData<Boolean>().apply { postValue(false) }
        } {
}
