/*
 * Sends every request through one encrypted endpoint. Each call makes a fresh AES key and sends it
 * RSA-encrypted in a header. It moves the real path into the requestPath header and rewrites the
 * URL path to /api/common/request. It then encrypts GET query parameters into a params header and
 * wraps POST bodies as {"data": ciphertext}. decryptResponse reuses the same key to decrypt the
 * response's data field, and a 401 code posts ActivityHomeFinish. Errors raised before a response
 * exists become a synthetic 500 response instead of an exception.
 */
package com.sellatec.com.network.retrofit

import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.tools.tool.ToolApp
import com.sellatec.com.ui.livingroom.live.utils.AesSecretUtil
import com.sellatec.com.ui.livingroom.live.utils.RsaUtils
import com.sellatec.com.ui.mine.event.ActivityHomeFinish

import java.util.HashMap
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class MinePortInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        // The same key must decrypt the response, so it is passed to decryptResponse and never
        // stored between calls.
        val aesKey = AesSecretUtil.generateKey()
        // Captured before the path rewrite so the server can still learn the real endpoint from
        // the requestPath header.
        val orginalPath = originalRequest.url.encodedPath
        val requestBuilder = originalRequest.newBuilder()

        var response: Response? = null
        try {
            requestBuilder.header("requestPath", orginalPath)
            // A null key throws here, and the catch turns that into a 500 response.
            requestBuilder.header("aesKey", RsaUtils.encrypt(aesKey!!))
            // An empty token leaves out the Authorization header entirely rather than sending
            // "Bearer ".
            if (UserConfig.getInstance().userToken.isNotEmpty()) {
                requestBuilder.header("Authorization", "Bearer " + UserConfig.getInstance().userToken)
            }
            val lang = Locale.getDefault().language
            requestBuilder.header("Accept-Language", lang)
            requestBuilder.header("deviceType", "0")
            requestBuilder.header("type", "0")
            requestBuilder.header("channel", "a-1-1")
            // Built as brand(model)&version.
            requestBuilder.header(
                "deviceInfo",
                ToolApp.getDevicesBrand() + "(" + ToolApp.getSysModel() + ")&" + ToolApp.getSysVersion()
            )
            requestBuilder.header("deviceId", UserConfig.getInstance().deviceId)
            requestBuilder.header("version", UserConfig.getInstance().versionName)
            requestBuilder.header("domain", "host.example")
            // Only the path is replaced; scheme, host, port and query string are kept.
            requestBuilder.url(originalRequest.url.newBuilder().encodedPath("/api/common/request").build())

            if (originalRequest.method == "GET") {
                // GET参数加密后放入请求头
                val queryParams: MutableMap<String?, String?> = HashMap()
                // queryParameter returns only the first value of a repeated name, and names
                // without a value give null and are skipped.
                for (name in originalRequest.url.queryParameterNames) {
                    val value: String? = originalRequest.url.queryParameter(name)

                    value?.let {
                        queryParams[name] = value.trim()
                    }

                }
                requestBuilder.header("params", AesSecretUtil.encryptParams(queryParams, aesKey)!!)
            }

            if (originalRequest.method == "POST") {
                // POST请求体加密后重新包装
                val requestBody = originalRequest.body
                // Bodies of unknown length (-1) or zero length pass through unwrapped.
                if (requestBody != null && requestBody.contentLength() > 0) {
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)
                    val newReBody = JSONObject()
                    newReBody.put(
                        "data",
                        AesSecretUtil.encrypt(buffer.readUtf8(), aesKey)
                    )
                    val newRequestBody: RequestBody =
                        newReBody.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    requestBuilder.method(originalRequest.method, newRequestBody)
                }
            }
            // Assigned before decryption, so if decryptResponse throws, the catch returns this
            // undecrypted response instead of a 500.
            response = chain.proceed(requestBuilder.build())
            return decryptResponse(response, aesKey)

        } catch (e: Exception) {
            return response ?: Response.Builder()
                .request(originalRequest) // 保留原始请求
                .protocol(Protocol.HTTP_1_1) // 设置协议
                .code(500) // 设置状态码（内部服务器错误）
                .message(e.toString()) // 设置消息
                .body(ResponseBody.create(null, e.toString())) // 设置错误信息的响应体
                .build()
        }
    }

    /**
     * Rebuilds the response with its data field decrypted, and returns the original response
     * unchanged when data is null, JSON null, Boolean, Int or an empty string.
     */
    private fun decryptResponse(response: Response, aesKey: String?): Response {
        // peekBody copies the whole body without consuming the original, which is closed later
        // once replaced.
        val body: ResponseBody? = response.peekBody(Long.MAX_VALUE)
        if (body == null) return response   // 空响应，不处理

        val responseString = body.string()

        // A body that is not a JSON object throws here, and intercept then returns the raw
        // response.
        val jsobj = JSONObject(responseString)

        val jsdata: Any? = jsobj.opt("data")

        // Matches only when code parses as the integer 401, not the string "401"; the response
        // goes back undecrypted.
        if (jsobj.has("code") && jsobj.get("code") == 401) {
            EventBus.getDefault().post(ActivityHomeFinish())
            return response
        }
        if (jsdata != null && jsdata.toString().trim() != "null" &&
            jsdata !is Boolean && jsdata !is Int &&
            (jsdata !is String || jsdata.isNotEmpty())
        ) {
            val content = jsobj.optString("data", null)

            val newData: Any
            val decrypt = AesSecretUtil.decrypt(content, aesKey)!!
            // Arrays and objects are stored as nested JSON, not as strings.
            if (decrypt.trim().startsWith("[")) {
                newData = JSONArray(decrypt)
            } else if (decrypt.trim().startsWith("{")) {
                newData = JSONObject(decrypt)
            } else {
                // Handles a decrypted JSON string literal: for example "[1,2]" wrapped in escaped
                // quotes is unescaped, then replaceFirst drops the first quote and dropLast the
                // final character, leaving [1,2].
                val unescaped = decrypt.replace("\\\"", "\"")
                var stripped = Regex("\"").replaceFirst(unescaped, "").dropLast(1)
                if (stripped.trim().startsWith("[")) {
                    // Kept as the array's text, so data becomes a string here, not a nested array.
                    newData = JSONArray(stripped).toString()
                } else if (stripped.trim().startsWith("{")) {
                    // 还原转义的换行符
                    stripped = Regex("\\\\n").replace(stripped, "\n")
                    newData = JSONObject(stripped).toString()
                } else {
                    // Plain values lose all backslashes and surrounding quotes, so "abc" becomes
                    // abc.
                    newData = decrypt.replace("\\", "").trim('"')
                }
            }

            // Only data is replaced; code and any other fields stay as received.
            jsobj.put("data", newData)

            val newBody =
                jsobj.toString().toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull())
            response.body?.close()
            return response.newBuilder().body(newBody).build()

        } else {
            // 数据为空或格式不匹配
            return response
        }
    }

}
