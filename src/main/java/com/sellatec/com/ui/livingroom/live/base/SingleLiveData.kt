/*
 * LiveData that delivers each written value at most once: every write raises a shared flag, and
 * the first wrapped observer to see it clears the flag.
 */
package com.sellatec.com.ui.livingroom.live.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {
    private val hasPendingValue = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()
        // With several observers, only the first one to run receives the value; an observer that
        // subscribes later gets nothing old because the flag is already false.
        super.observe(owner) { t ->
            if (hasPendingValue.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun postValue(value: T?) {
        hasPendingValue.set(true)
        super.postValue(value)
    }

    override fun setValue(value: T?) {
        hasPendingValue.set(true)
        super.setValue(value)
    }

    companion object
}
