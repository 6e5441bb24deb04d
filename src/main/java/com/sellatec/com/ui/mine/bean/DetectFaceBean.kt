/*
 * Holds status flags, two tokens and a user id; only requestType can be reassigned after
 * construction.
 */
package com.sellatec.com.ui.mine.bean

data class DetectFaceBean(
    val recognitionStatus: Boolean,
    val securityToken: String,
    val first: Boolean,
    val otherUserId: Int,
    val bizToken: String,
    val existSecurityCode: Boolean,
    val status: Boolean,
    var requestType: String
)
