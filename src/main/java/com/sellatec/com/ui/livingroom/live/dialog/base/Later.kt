package com.sellatec.com.ui.livingroom.live.dialog.base

import android.os.Bundle

/**
 * Holds a deferred dialog request.
 *
 * Used by the dialog management system to queue dialogs that should be
 * shown later (e.g., when another dialog is currently visible).
 */
open class Later(
    val dialogClass: Class<*>,
    val bundle: Bundle?,
    val scoped: Boolean,
    val callback: Any?
)
