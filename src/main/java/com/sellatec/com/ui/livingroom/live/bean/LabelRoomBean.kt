/*
 * A titled entry whose id and selection flag stay mutable; selection starts false.
 */
package com.sellatec.com.ui.livingroom.live.bean

data class LabelRoomBean(var id: Int, val title: String, var isSelected: Boolean = false)
