/*
 * Three callbacks through which an owner passes pause, resume and destroy events.
 */
package com.sellatec.com.widget.life

interface BasesLifecycle {
    fun onPause()
    fun onDestroy()
    fun onResume()
}
