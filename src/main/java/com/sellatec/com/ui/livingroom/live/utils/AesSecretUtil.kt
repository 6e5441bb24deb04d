package com.sellatec.com.ui.livingroom.live.utils

import android.util.Base64
import org.json.JSONObject
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES side of the request scheme (see MinePortInterceptor): a fresh key per call, the request
 * parameters or body encrypted with it, and the response data decrypted with the same key.
 * AES/ECB/PKCS5Padding over UTF-8 text, ciphertext as Base64 on one line. The key is 16
 * characters, so its UTF-8 bytes are an AES-128 key and fit the RSA wrap.
 */
object AesSecretUtil {
    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"
    private const val KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private const val KEY_LENGTH = 16
    private val random = SecureRandom()

    /**
     * 生成随机AES密钥
     */
    @JvmStatic
    fun generateKey(): String? {
        val key = StringBuilder(KEY_LENGTH)
        repeat(KEY_LENGTH) { key.append(KEY_CHARS[random.nextInt(KEY_CHARS.length)]) }
        return key.toString()
    }

    /**
     * 加密POST请求体
     */
    @JvmStatic
    fun encrypt(content: String?, key: String?): String? {
        if (content == null || key == null) return null
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        return Base64.encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /**
     * 加密GET参数：参数表先转成JSON对象文本
     */
    @JvmStatic
    fun encryptParams(params: Map<String?, String?>, key: String?): String? {
        val json = JSONObject()
        for ((name, value) in params) {
            if (name != null) json.put(name, value)
        }
        return encrypt(json.toString(), key)
    }

    /**
     * 解密响应中的data
     */
    @JvmStatic
    fun decrypt(content: String?, key: String?): String? {
        if (content == null || key == null) return null
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"))
        return String(cipher.doFinal(Base64.decode(content, Base64.NO_WRAP)), Charsets.UTF_8)
    }
}
