/*
 * Each call returns a separate MutableLiveData of Any, created with no value.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object ThreeMemberContributionDataFactory :
    Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
