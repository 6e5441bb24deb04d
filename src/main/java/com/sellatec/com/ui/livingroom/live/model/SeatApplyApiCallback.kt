/*
 * Takes any result, including null, and ignores it entirely.
 */
package com.sellatec.com.ui.livingroom.live.model

private object SeatApplyApiCallback : Function1<Any?, Unit> by {} {
}
