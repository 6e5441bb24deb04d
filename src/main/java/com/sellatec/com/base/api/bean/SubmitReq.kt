/*
 * Request bean holding a single string identifier.
 */
package com.sellatec.com.base.api.bean

data class SubmitReq(
    val id: String
)
