/*
 * Wraps a server response. isSuccess is true only for code 0, so the default -1 counts as failure
 * until a code is parsed.
 */
package com.sellatec.com.ui.livingroom.live.api

import androidx.annotation.Keep

@Keep
class ApiResult<T>(
    var code: Int = -1,
    var msg: String? = null,
    var data: T? = null,
    var error: String? = null,
    var value: String? = null
) {

    val isSuccess: Boolean
        get() = code == 0

    override fun toString(): String {
        return "ServiceResult(code=$code, msg=$msg, data=$data)"
    }
}
