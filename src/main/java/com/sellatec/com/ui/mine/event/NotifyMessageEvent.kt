/*
 * Carries a show flag plus title and content text for a notification.
 */
package com.sellatec.com.ui.mine.event

data class NotifyMessageEvent(val isShow: Boolean, val notifyTitle: String, val notifyContent: String)
