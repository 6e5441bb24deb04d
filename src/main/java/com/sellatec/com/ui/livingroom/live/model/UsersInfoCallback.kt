/*
 * Wraps the given callback, forwarding every user-list invocation to it unchanged.
 */
package com.sellatec.com.ui.livingroom.live.model

private class UsersInfoCallback(val callback: Function1<List<Any?>, Unit>) :
    Function1<List<Any?>, Unit> by callback {
}
