/*
 * Loads the country.json asset once, on the first lookup, into a map from each entry's locale
 * field to its code, pinyin, name and locale. Lookups return that entry's code field, or an empty
 * string when the key is absent; getNationCodeForSystemLocale feeds the default locale's country
 * into the same lookup.
 */
package com.sellatec.com.tools.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.sellatec.com.ui.livingroom.live.utils.Utils
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

object CountryCodeUtils {

    private val mCountryCodeMap: Map<String, NationCode> by lazy { loadNationCodeFromAssets() }

    private fun loadNationCodeFromAssets(): Map<String, NationCode> {
        val input = Utils.getApp().assets.open("country.json")
        return try {
            val inputReader = InputStreamReader(input)
            val codeList = Gson().fromJson(inputReader, JsonArray::class.java)
                .map { it.asJsonObject }
            // associate keeps the last entry when two entries share a locale value.
            codeList.associate {
                val locale = it["locale"].asString
                locale to NationCode(
                    it["code"].asString,
                    it["pinyin"].asString,
                    it["name"].asString,
                    it["locale"].asString
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
            emptyMap()
        } finally {
            input.close()
        }
    }

    fun getNationCodeByLocale(locale: String): String {
        return mCountryCodeMap[locale]?.code ?: ""
    }

    fun getNationCodeForSystemLocale(): String {
        // country is only the region part of the locale, e.g. US for en_US, so the asset's locale
        // values must use that form to match.
        val current = Locale.getDefault().country
        return getNationCodeByLocale(current)
    }

    private data class NationCode(
        val code: String,
        val pinyin: String,
        val name: String,
        val locale: String
    )
}
