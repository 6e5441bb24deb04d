/*
 * Each call creates a LiveData and posts null, so observers may receive one explicit null update.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object SelfSeatNumDataFactory : Function0<MutableLiveData<Any?>> by {
            MutableLiveData<Any?>().apply { postValue(null) }
        } {
}
