/*
 * Wrapper whose exts field holds an escaped JSON string, which is parsed again into NestedContent.
 */
package com.sellatec.com.base.api.bean.response

data class OuterBean(
    val exts: String // JSON字符串，需要二次解析
) {
    /**
     * applyId is the only non-nullable field.
     */
    data class NestedContent(
        val applyId: Int,
        val avatar: String?,
        val content: String?,
        val nickname: String?,
        val status: Int?,
        val timestamp: Long?,
        val title: String?,
        val type: Int?,
        val userId: Int?,
        val result: String?
    )
}
