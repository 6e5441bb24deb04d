@file:JvmName("GeneralFragmentInterfaceDialogKt")

package com.sellatec.com.ui.livingroom.live.dialog.base

import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity

/**
 * Global helper to show a dialog of the given class on any FragmentActivity.
 *
 * Unless the arguments ask to preempt, the request may be deferred or queued
 * through [BottomDialogs]. Otherwise a fresh instance of the dialog class
 * (replacing one shown under the same tag when [tag] is set) is configured
 * with the provided builder lambda and shown.
 */
fun FragmentActivity.showDialog(
    dialogClass: Class<out GeneralFragmentInterfaceDialog>,
    args: Bundle?,
    tag: Boolean,
    configurator: ((GeneralFragmentInterfaceDialog) -> Unit)?
): GeneralFragmentInterfaceDialog? {
    // A null args bundle leaves every flag false. preempt skips deferral through BottomDialogs.
    val ignoreOthers = args?.getBoolean("preempt") ?: false
    val waitToShow = args?.getBoolean("showLater") ?: false
    val queued = args?.getBoolean("blocking") ?: false

    if (!ignoreOthers && BottomDialogs.tryDefer(args, Later(dialogClass, args, tag, configurator))) {
        return null
    }
    // showLater queues the request behind a current dialog. Deferred and queued requests return
    // null.
    if (waitToShow && BottomDialogs.current() != null) {
        BottomDialogs.enqueue(Later(dialogClass, args, tag, configurator), false)
        return null
    }

    // With tag set, the key is the class name, giving one instance per class. Without it, elapsed
    // time makes the key unique, for example Name_123456.
    val key = if (tag) {
        dialogClass.canonicalName ?: dialogClass.name
    } else {
        (dialogClass.canonicalName ?: dialogClass.name) + "_" + SystemClock.elapsedRealtime()
    }
    var dialog = supportFragmentManager.findFragmentByTag(key) as GeneralFragmentInterfaceDialog?
    if (tag && dialog != null) {
        // An existing tagged instance is dismissed and replaced by a fresh one.
        dialog.dismissAnimated(true)
        dialog = null
    }

    if (dialog == null) {
        try {
            // Needs an accessible no-argument constructor; if that fails, null is returned.
            dialog = dialogClass.newInstance()
            configurator?.invoke(dialog)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        }
    }

    if (dialog == null) {
        return null
    }

    BottomDialogs.prepare(this, dialog, queued)

    // Arguments cannot be set after state is saved, so they are left unchanged then.
    if (!dialog.isStateSaved) {
        dialog.arguments = args
    }

    // A finishing activity gets the configured dialog back without it being shown.
    if (isFinishing) {
        return dialog
    }

    try {
        if (dialog.isAdded) {
            dialog.show(supportFragmentManager, key)
        } else {
            // commitAllowingStateLoss lets the add go through even after state is saved.
            supportFragmentManager.beginTransaction()
                .add(dialog, key)
                .commitAllowingStateLoss()
        }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    }
    return dialog
}
