package com.sellatec.com.ui.livingroom.live.dialog.base

/**
 * BaseInterfaceDialog - Interface contract for base dialog behavior.
 *
 * Defines the interface that dialogs implement.
 * Provides methods for dialog operation (hide, show, fade, slide) and
 * behavior determination.
 */
interface BaseInterfaceDialog {
    enum class BEHAVIOR {
        FADE,
        SLIDE,
        HIDE,
        STAY
    }

    enum class OPERATION {
        SHOW,
        HIDE,
        FADE,
        SLIDE
    }

    /**
     * GeneralFragmentInterfaceDialog ignores this once its state is saved.
     */
    fun perform(operation: OPERATION)
    fun isHostFinishing(): Boolean
    /**
     * GeneralFragmentInterfaceDialog always returns HIDE, whatever the target.
     */
    fun resolveBehavior(target: BaseInterfaceDialog): BEHAVIOR
}
