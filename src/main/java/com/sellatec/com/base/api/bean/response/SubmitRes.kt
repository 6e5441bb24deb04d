/*
 * Holds a server response with a numeric code, optional untyped payload and message.
 */
package com.sellatec.com.base.api.bean.response

data class SubmitRes(
    val code: Int,
    val data: Any?,
    val msg: String
)
