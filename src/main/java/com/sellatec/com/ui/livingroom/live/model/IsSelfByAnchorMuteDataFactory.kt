/*
 * Each call makes a Boolean LiveData whose initial false is posted, so reads stay null until
 * dispatch.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object IsSelfByAnchorMuteDataFactory : Function0<MutableLiveData<Boolean>> by {
            MutableLiveData<Boolean>().apply { postValue(false) }
        } {
}
