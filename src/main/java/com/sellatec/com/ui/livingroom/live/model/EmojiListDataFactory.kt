/*
 * Each invocation yields a new empty MutableLiveData, never reusing an earlier instance.
 */
package com.sellatec.com.ui.livingroom.live.model

import androidx.lifecycle.MutableLiveData

private object EmojiListDataFactory : Function0<MutableLiveData<Any>> by { MutableLiveData() } {
}
