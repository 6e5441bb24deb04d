/*
 * Generic reply envelope: status code, an untyped payload that defaults to null, and a message.
 */
package com.sellatec.com.base.api.bean.response

data class ApiResponse(
    val code: Int,
    val data: Any? = null,
    val msg: String
)
