// Stand-in for the easeui chat kit: the name and avatar shown for an IM user.
package com.hyphenate.easeui.model

open class EaseProfile(
    val id: String,
    var name: String? = null,
    var avatar: String? = null,
    var remark: String? = null
) {
    /** Remark first, then name, then the id. */
    fun getRemarkOrName(): String = remark?.takeIf { it.isNotEmpty() } ?: name?.takeIf { it.isNotEmpty() } ?: id
}
