/*
 * Wraps a function as a lifecycle Observer that passes each changed value, which may be null,
 * straight to it.
 */
package com.sellatec.com.ui.livingroom.live

import androidx.lifecycle.Observer

class LambdaObserver(private val function: (t: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    // Two observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        return other is LambdaObserver && function == other.function
    }

    /**
     * Uses the same basis as equals, so wrappers of one function hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

}
