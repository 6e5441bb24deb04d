/*
 * Accepts any result, null included, and does nothing with it.
 */
package com.sellatec.com.ui.livingroom.live.model

private object InviteChatUserApiCallback : Function1<Any?, Unit> by {} {
}
