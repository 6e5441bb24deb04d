/*
 * Creates a Boolean LiveData per call; true is posted, so early reads see null.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object MicStatusDataFactory : Function0<MutableLiveData<Boolean>> by {
            MutableLiveData<Boolean>().apply { postValue(true) }
        } {
}
