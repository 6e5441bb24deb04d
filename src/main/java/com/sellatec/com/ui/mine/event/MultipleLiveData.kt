package com.sellatec.com.ui.mine.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

class MultipleLiveData<T> : MutableLiveData<T>() {
    // 每个观察者各自记录是否有未分发的新值
    private val observers = linkedMapOf<Observer<in T>, AtomicBoolean>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Starts false, so a new observer is not sent the value already held, only later ones.
        observers[observer] = AtomicBoolean(false)
        super.observe(owner, Observer {
            if (observers[observer]?.compareAndSet(true, false) == true) {
                observer.onChanged(it)
            }
        })
    }

    override fun removeObserver(observer: Observer<in T>) {
        observers.remove(observer)
        super.removeObserver(observer)
    }

    override fun setValue(t: T?) {
        // Flags every observer before dispatch; each wrapper forwards once, then clears its own
        // flag.
        observers.forEach { it.value.set(true) }
        super.setValue(t)
    }
}
