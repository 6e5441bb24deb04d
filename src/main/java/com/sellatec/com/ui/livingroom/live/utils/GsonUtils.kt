package com.sellatec.com.ui.livingroom.live.utils

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Gson conversions that give null for null or empty input and for text that does not parse.
 */
object GsonUtils {

    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJsonClass(json: String?, clazz: Class<T>): T? = fromJsonType(json, clazz)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = fromJsonType(json, clazz)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? = fromJsonType(json, type)

    @JvmStatic
    fun <T> fromJsonType(json: String?, type: Type): T? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
