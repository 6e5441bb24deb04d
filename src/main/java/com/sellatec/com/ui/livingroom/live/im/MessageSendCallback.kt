/*
 * Reports the outcome of a send: success, or an error code with a nullable message.
 */
package com.sellatec.com.ui.livingroom.live.im

interface MessageSendCallback {
    fun onSuccess()
    fun onError(code: Int, error: String?)
}
