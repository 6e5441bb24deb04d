package com.sellatec.com.ui.livingroom.live.dialog.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * Keeps the stack of bottom dialogs open in the app, one window per dialog. A new dialog makes the
 * one below it step aside as that one chooses (resolveBehavior); when the top dialog goes, the one
 * below comes back, unless requests waiting on the closed dialog are shown first. A sticky dialog, or
 * one shown as blocking, cannot be stepped over: requests made while it is on top wait for it.
 * Waiting requests are taken from the end of a window's later list.
 */
object BottomDialogs {

    private val windows = ArrayList<WindowData>()
    /** Dialogs shown as blocking, until they attach. */
    private val blocking = HashSet<BaseInterfaceDialog>()
    /** Requests still waiting after one of them was shown; the next dialog to attach takes them. */
    private var carried: MutableList<Later>? = null

    /** The dialog on top, if its host is still alive. */
    fun current(): BaseInterfaceDialog? {
        dropDead()
        return windows.lastOrNull()?.getDialog()?.takeUnless { it.isHostFinishing() }
    }

    /** Makes the request wait when the dialog on top cannot be stepped over; true if it waits. */
    @Suppress("UNUSED_PARAMETER")
    fun tryDefer(args: Bundle?, later: Later): Boolean {
        dropDead()
        val top = windows.lastOrNull() ?: return false
        val dialog = top.getDialog() ?: return false
        if (top.isCancelable() || dialog.isHostFinishing()) return false
        top.prependLater(later)
        return true
    }

    /** Queues the request behind the dialog on top: next in line when [first], else last. */
    fun enqueue(later: Later, first: Boolean) {
        dropDead()
        val top = windows.lastOrNull() ?: return
        val list = top.getLaterList()
        if (first && list != null) {
            list.add(later)
        } else {
            top.prependLater(later)
        }
    }

    /** Called before a dialog is shown; a blocking one will not let later requests step over it. */
    fun prepare(activity: FragmentActivity, dialog: GeneralFragmentInterfaceDialog, queued: Boolean) {
        if (activity.isFinishing) return
        if (queued) blocking.add(dialog) else blocking.remove(dialog)
    }

    /** Puts the dialog on top of the stack; the one below steps aside as it chooses. */
    fun attach(activity: FragmentActivity?, dialog: BaseInterfaceDialog, sticky: Boolean) {
        if (activity == null) return
        dropDead()
        val cancelable = !sticky && !blocking.remove(dialog)
        val window = WindowData(WeakReference(activity), WeakReference(dialog), cancelable)
        carried?.let {
            window.prependLaterList(it)
            carried = null
        }
        windows.lastOrNull { it.getActivity() === activity }?.getDialog()?.let { below ->
            when (below.resolveBehavior(dialog)) {
                BaseInterfaceDialog.BEHAVIOR.HIDE -> below.perform(BaseInterfaceDialog.OPERATION.HIDE)
                BaseInterfaceDialog.BEHAVIOR.FADE -> below.perform(BaseInterfaceDialog.OPERATION.FADE)
                BaseInterfaceDialog.BEHAVIOR.SLIDE -> below.perform(BaseInterfaceDialog.OPERATION.SLIDE)
                BaseInterfaceDialog.BEHAVIOR.STAY -> {}
            }
        }
        windows.add(window)
    }

    /** Takes the dialog off the stack, then shows what waited on it or brings back the one below. */
    fun detach(dialog: BaseInterfaceDialog) {
        blocking.remove(dialog)
        val index = windows.indexOfFirst { it.getDialog() === dialog }
        if (index < 0) return
        val window = windows.removeAt(index)
        val laters = window.getLaterList()
        if (index < windows.size) {
            // Not the top one: what waited on it now waits on the top.
            if (!laters.isNullOrEmpty()) windows.last().prependLaterList(laters)
            return
        }
        val activity = window.getActivity()
        if (!laters.isNullOrEmpty() && activity != null && !activity.isFinishing) {
            val next = laters.removeAt(laters.size - 1)
            if (laters.isNotEmpty()) carried = laters
            if (show(activity, next) == null) {
                // Deferred again behind the dialog now on top: the rest wait there too.
                carried?.let { rest -> windows.lastOrNull()?.prependLaterList(rest) }
                carried = null
            }
            return
        }
        windows.lastOrNull { it.getActivity() === activity }?.getDialog()
            ?.perform(BaseInterfaceDialog.OPERATION.SHOW)
    }

    @Suppress("UNCHECKED_CAST")
    private fun show(activity: FragmentActivity, later: Later): GeneralFragmentInterfaceDialog? {
        return activity.showDialog(
            later.dialogClass as Class<out GeneralFragmentInterfaceDialog>,
            later.bundle,
            later.scoped,
            later.callback as ((GeneralFragmentInterfaceDialog) -> Unit)?
        )
    }

    /** Forgets windows whose dialog is gone. */
    private fun dropDead() {
        windows.removeAll { it.getDialog() == null }
    }
}
