/*
 * Holds weak references to an activity and a dialog, a cancelable flag and a lazily created list
 * of Later items; the getters return null once the referenced objects are collected.
 */
package com.sellatec.com.ui.livingroom.live.dialog.base

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

class WindowData(
    activityWeakReference: WeakReference<FragmentActivity?>,
    reference: WeakReference<BaseInterfaceDialog?>,
    private var cancelable: Boolean,
) {
    private val activityRef: WeakReference<FragmentActivity?>
    private val dialogRef: WeakReference<BaseInterfaceDialog?>
    private var laterList: ArrayList<Later>? = null
    var flags = 0
        private set

    init {
        this.activityRef = activityWeakReference
        this.dialogRef = reference
    }

    fun prependLater(later: Later) {
        if (laterList == null) {
            laterList = ArrayList()
        }
        // Index 0 puts the newest item first.
        laterList?.add(0, later)
    }

    fun prependLaterList(input: MutableList<Later>) {
        if (laterList == null) {
            laterList = ArrayList()
        }
        // The block keeps its own order ahead of older entries: existing [c] plus input [a, b]
        // gives [a, b, c].
        laterList?.addAll(0, input)
    }

    fun getDialog(): BaseInterfaceDialog? {
        return dialogRef.get()
    }

    fun getActivity(): FragmentActivity? {
        return activityRef.get()
    }

    fun isCancelable(): Boolean {
        return this.cancelable
    }

    /**
     * Returns the stored list itself, which is null until something is prepended.
     */
    fun getLaterList(): ArrayList<Later>? {
        return laterList
    }

}
