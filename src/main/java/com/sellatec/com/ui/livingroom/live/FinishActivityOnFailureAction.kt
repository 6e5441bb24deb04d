/*
 * A no-argument callback that closes the live activity when invoked, doing the same as
 * FinishActivityAction.
 */
package com.sellatec.com.ui.livingroom.live

internal class FinishActivityOnFailureAction(
    private val live: ActivityChatLive,
) : () -> Unit {
    override fun invoke() {
        live.finish()
    }
}
