/*
 * Each call makes a seat-list LiveData and posts an empty list, which stays null until the post is
 * dispatched.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object RoomSeatInfoDataFactory : Function0<MutableLiveData<ArrayList<Any>>> by {
            MutableLiveData<ArrayList<Any>>().apply { postValue(arrayListOf()) }
        } {
}
