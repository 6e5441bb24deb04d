/*
 * Receives any result, null included, and discards it without effect.
 */
package com.sellatec.com.ui.livingroom.live.model

private object SetAudienceMicSeatApiCallback : Function1<Any?, Unit> by {} {
}
