/*
 * Groups a member list with a title and integer type; it is not Parcelable.
 */
package com.sellatec.com.ui.livingroom.live.bean

data class MessageOnlineBean(
    val memberList: MembersList,
    val title: String,
    val type: Int
)
