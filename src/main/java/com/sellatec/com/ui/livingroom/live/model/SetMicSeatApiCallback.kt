/*
 * Accepts any nullable result and performs no action on it.
 */
package com.sellatec.com.ui.livingroom.live.model

private object SetMicSeatApiCallback : Function1<Any?, Unit> by {} {
}
