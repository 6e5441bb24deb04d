/*
 * Turns AndroidX lifecycle events into BasesLifecycle calls. Once this is added as an observer,
 * each destroy, pause or resume event is logged and then passed to the matching method.
 */
package com.sellatec.com.widget.life

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class RipplesLifecycleAdapter(private val lifecycle: BasesLifecycle) : LifecycleObserver {

    /**
     * Create, start and stop events have no handler here, so they are not passed on.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy() {
        Log.i(RipplesLifecycleAdapter::class.java.simpleName, "onLifecycleDestroy")
        this.lifecycle.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        Log.i(RipplesLifecycleAdapter::class.java.simpleName, "onLifecyclePause")

        this.lifecycle.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifecycleResume() {
        Log.i(RipplesLifecycleAdapter::class.java.simpleName, "onLifecycleResume")

        this.lifecycle.onResume()
    }
}
