package com.sellatec.com.ui.livingroom.live.dialog.base

/**
 * BaseCallbackDialog - Interface for dialog lifecycle callbacks.
 */
interface BaseCallbackDialog {
    fun canDismiss(): Boolean
    fun onBeforeDismiss()
    /**
     * BaseHelperDialog passes true if asked to animate or while its content is hidden.
     */
    fun dismissAnimated(animated: Boolean)
    fun onRestoreComplete()
}
