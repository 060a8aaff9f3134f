/*
 * Reformats timestamp strings into Indonesian-locale display text, using java.time on API 26 and
 * later and SimpleDateFormat below it. formatDate only changes the layout, while formatToWib also
 * moves the clock forward seven hours; DateUtils just delegates to both.
 */
package analytics

import android.os.Build
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

fun String.formatDate(
    pattern: String = "dd MMM yyyy, HH:mm 'WIB'"
): String {
    // A string containing T must end in the literal text +07:00, which is matched rather than read
    // as an offset. Hours stay as written, so 13:45 prints as 13:45 WIB.
    val timeZone = if (this.contains("T")) {
        "yyyy-MM-dd'T'HH:mm:ss'+07:00'"
    } else {
        "yyyy-MM-dd HH:mm:ss"
    }
    val locale = Locale("id", "ID")
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val formatter = DateTimeFormatter.ofPattern(timeZone)
        val parsedDate = LocalDateTime.parse(this, formatter)
        DateTimeFormatter.ofPattern(pattern, locale).format(parsedDate)
    } else {
        val sdf = SimpleDateFormat(timeZone, locale)
        val date = sdf.parse(this) ?: return this
        SimpleDateFormat(pattern, locale).format(date)
    }
}

fun String.formatToWib(): String {
    val locale = Locale("id", "ID")
    val timeZone = if (this.contains("Z")) "yyyy-MM-dd HH:mm:ss'Z'" else "yyyy-MM-dd HH:mm:ss"
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val formatter = DateTimeFormatter.ofPattern(timeZone)
        val parsedDate = LocalDateTime.parse(this, formatter)
        // Seven hours are added whether or not the Z is present, so 13:45 becomes 20:45 and may
        // roll over into the next day.
        val wibDate = parsedDate.plusHours(7)
        DateTimeFormatter.ofPattern("dd-MMM-yyyy, HH:mm 'WIB'", locale).format(wibDate)
    } else {
        val sdf = SimpleDateFormat(timeZone, Locale.ENGLISH)
        val date = sdf.parse(this) ?: return this
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.HOUR_OF_DAY, 7)
        SimpleDateFormat("dd-MMM-yyyy, HH:mm 'WIB'", locale).format(calendar.time)
    }
}

// The object form some callers use.
object DateUtils {
    fun formatDate(date: String, pattern: String) = date.formatDate(pattern)

    fun formatToWib(date: String) = date.formatToWib()
}
