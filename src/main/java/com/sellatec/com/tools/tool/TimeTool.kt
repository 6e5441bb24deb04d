package com.sellatec.com.tools.tool

import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

//判断时间是否已超过24小时
fun isPast24Hours(dateString: String?): Boolean {
    // A null date counts as already expired.
    if (dateString == null) {
        return true
    }
    try {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = sdf.parse(dateString)
        val currentTime = System.currentTimeMillis()
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an Int.
        val twentyFourHoursInMillis = 24 * 60 * 60 * 1000 // 24 hur i millisekunder
        // Returnera true om tiden är mer än 24 timmar tidigare än nuvarande tid
        return currentTime - date.time > twentyFourHoursInMillis
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // A parse failure returns false here, while isPastMidnight returns true on a parse failure.
    return false
}

//判断是否是否超过了半夜
fun isPastMidnight(dateString: String?): Boolean {
    // Kontrollera API-nivå
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // The java.time path is used from API 26 up, and the SimpleDateFormat path below that.
        isPastBelow26(dateString)
    } else {
        isPastOver26(dateString)
    }
}


// Metod för API-nivå 26 eller högre
@RequiresApi(Build.VERSION_CODES.O)
private fun isPastBelow26(dateString: String?): Boolean {
    if (dateString == null) {
        return true
    }

    return try {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val pastDate = LocalDateTime.parse(dateString, formatter)
        // This is midnight in the system default zone. A time of exactly 00:00:00 is not before
        // it, so it returns false.
        val currentMidnight = LocalDate.now().atStartOfDay()

        // Jämför om pastDate är strikt före nuvarande midnatt
        pastDate.isBefore(currentMidnight)
    } catch (e: Exception) {
        // Logga felet och returnera true som standard
        Log.e("isPastMidnight", "Error parsing date: ${e.message}", e)
        // An unparsable date counts as past midnight.
        true
    }
}


// Metod för API-nivå lägre än 26
private fun isPastOver26(dateString: String?): Boolean {
    if (dateString == null) {
        return true
    }

    try {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = sdf.parse(dateString)
        val calendar = Calendar.getInstance()
        // The current time with the time fields zeroed gives today's 00:00:00.000 in local time.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // A date at or before this midnight, or a null parse result, returns true. Exactly
        // 00:00:00 returns true here but false on the java.time path.
        val midnightToday = calendar.time

        // Kontrollera om datumet är före midnatt idag
        return date?.after(midnightToday) != true
    } catch (e: Exception) {
        e.printStackTrace()
        return true
    }
}
