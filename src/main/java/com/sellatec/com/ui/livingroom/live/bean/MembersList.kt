/*
 * Pairs members with a total that is stored separately from list.size.
 */
package com.sellatec.com.ui.livingroom.live.bean

data class MembersList(
    val list: List<MemberBean>,
    val total: Int
)
