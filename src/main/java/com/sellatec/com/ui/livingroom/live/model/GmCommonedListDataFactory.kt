/*
 * Calling this returns a fresh MutableLiveData that holds no value until set.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object GmCommonedListDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
