package com.gooey.common.ext

import com.sellatec.com.ui.livingroom.bean.CountryBean
import java.text.DecimalFormat
import java.util.Locale

// Countries by ISO 3166 code ("CN", "SA", ...), named in the device language.

/** Every ISO country, sorted by name; countryFlag holds the flag emoji. */
fun getCountryList(): List<CountryBean> =
    Locale.getISOCountries()
        .map { code -> CountryBean(countryName(code), code, code.flagText) }
        .filter { it.countryName.isNotEmpty() }
        .sortedBy { it.countryName }

/** The country's name for its ISO code; the code itself when it names no country. */
fun countryName(code: String): String {
    val name = Locale("", code.trim().uppercase(Locale.ROOT)).displayCountry
    return name.ifEmpty { code }
}

/** Flag and name, e.g. "🇨🇳 China"; "" for no code. */
fun formatCountry(code: String?): String {
    if (code.isNullOrBlank()) {
        return ""
    }
    return "${code.flagText} ${countryName(code)}"
}

fun String.formatCountryCode(): String = formatCountry(this)

/** The flag emoji of a two-letter ISO code; other text is returned as it is. */
val String.flagText: String
    get() {
        val code = trim().uppercase(Locale.ROOT)
        if (code.length != 2 || !code.all { it in 'A'..'Z' }) {
            return this
        }
        val first = Character.toChars(0x1F1E6 + (code[0] - 'A'))
        val second = Character.toChars(0x1F1E6 + (code[1] - 'A'))
        return String(first) + String(second)
    }

/** Shortens large counts: 1500 gives "1.5K", 2500000 gives "2.5M". */
fun formatCount(count: Number?): String {
    val value = count?.toLong() ?: 0L
    val format = DecimalFormat("#.#")
    return when {
        value >= 1_000_000 -> format.format(value / 1_000_000.0) + "M"
        value >= 1_000 -> format.format(value / 1_000.0) + "K"
        else -> value.toString()
    }
}
