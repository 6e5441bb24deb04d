/*
 * Converts chat custom message bodies to and from a nested payload carried as a JSON string under
 * the key exts. Reading serializes the params map to JSON, parses it as OuterBean, then parses
 * exts a second time. Writing rebuilds exts from the payload fields plus a result.
 */
package com.sellatec.com.base.api.bean.response

import com.google.gson.Gson
import com.hyphenate.chat.EMCustomMessageBody
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils

fun EMCustomMessageBody.getCustomData(): OuterBean.NestedContent? {
    return try {
        val json = GsonUtils.toJson(this.params)
        val data = Gson().fromJson(json, OuterBean::class.java)
        // Backslash-escaped quotes are unescaped so exts parses as an object: {\"a\":1} becomes
        // {"a":1}.
        val nestedContent=data.exts .replace("\\\"", "\"")
        Gson().fromJson(nestedContent, OuterBean.NestedContent::class.java)
    } catch (e: Exception) {
        null
    }
}
/**
 * The caller's result overrides the stored one. The returned map holds only the exts key.
 */
fun OuterBean.NestedContent.getMap(result : String?):Map<String,String>{
 return   hashMapOf("exts" to GsonUtils.toJson(mapOf(
        "applyId" to applyId,
        "avatar" to avatar,
        "content" to content,
        "nickname" to nickname,
        "status" to status,
        "timestamp" to timestamp,
        "title" to title,
        "type" to type,
        "userId" to userId,
        "result" to result
    )))

}
