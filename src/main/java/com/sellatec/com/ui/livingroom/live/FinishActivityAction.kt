/*
 * A no-argument callback that closes the live activity when invoked.
 */
package com.sellatec.com.ui.livingroom.live

/** 关闭 Activity。 */
internal class FinishActivityAction(
    private val live: ActivityChatLive,
) : () -> Unit {
    override fun invoke() {
        live.finish()
    }
}
