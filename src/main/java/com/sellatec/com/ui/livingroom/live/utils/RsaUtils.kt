/*
 * Encrypts a string with RSA, PKCS#1 v1.5 padding, under the public key held in UserConfig, and
 * returns the ciphertext as one line of Base64. encrypt builds a Cipher on each call and gets its
 * key from parsePublicKey. parsePublicKey turns a Base64 X.509 key string into a PublicKey.
 */
package com.sellatec.com.ui.livingroom.live.utils

import android.util.Base64
import com.sellatec.com.common.config.UserConfig
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object RsaUtils {
    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    /**
     * 用公钥加密字符串
     */
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * With PKCS#1 v1.5 padding the UTF-8 input may be at most the key size in bytes minus 11. A
     * 2048-bit key takes 256 − 11 = 245 bytes, and longer input makes doFinal throw
     * IllegalBlockSizeException. The key is parsed again on every call.
     */
    fun encrypt(plainText: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(
            Cipher.ENCRYPT_MODE,
            parsePublicKey(UserConfig.getInstance().rsaPublicKey)
        )
        val bytes = plainText.toByteArray(Charsets.UTF_8)
        val encrypted = cipher.doFinal(bytes)
        // NO_WRAP leaves out line breaks, so the result is a single line with no trailing newline.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    /**
     * 从 Base64 字符串构造 PublicKey
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun parsePublicKey(publicKeyString: String): PublicKey {
        // Android's Base64.decode throws IllegalArgumentException, which is not in the declared
        // list, when the input has bad padding.
        val decoded = Base64.decode(publicKeyString, Base64.DEFAULT)
        // The bytes must be a DER SubjectPublicKeyInfo; any other encoding makes generatePublic
        // throw InvalidKeySpecException.
        val keySpec = X509EncodedKeySpec(decoded)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec)
    }
}
