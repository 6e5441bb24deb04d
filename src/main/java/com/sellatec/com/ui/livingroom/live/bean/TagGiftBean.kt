/*
 * Immutable value pairing a label name with an integer id; equality compares both fields.
 */
package com.sellatec.com.ui.livingroom.live.bean

data class TagGiftBean(
    val labelName: String,
    val id: Int,
)
