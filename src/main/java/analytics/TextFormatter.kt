/*
 * Converts yyyy-MM-dd strings into long Indonesian dates and shortens text into uppercase leading
 * words.
 */
package analytics

import java.text.SimpleDateFormat
import java.util.Locale

fun String.formatLongDate(): String {
    val formatDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val formatter = SimpleDateFormat("EEEE, dd MMMM yyyy", Locale("id"))
    return formatter.format(formatDate.parse(this))
}

/**
 * For example, wordCount 2 turns "ab cd ef" into "AB CD". The words are joined with ", " and every
 * non-word, non-space character is then stripped, so the commas go as well as any punctuation
 * inside a word. An empty string returns "", and a negative count throws inside take and also
 * returns "".
 */
fun String.truncateWords(wordCount: Int = 2): String {
    return try {
        val middleName =  if (this.isNotEmpty()) {
            this.trim().split(Regex(" +"))
                .map{ it.trim() }
                    .take(wordCount)
                    .joinToString()
        } else {
            ""
        }
        val name = middleName
            .replace(Regex("[^\\w\\s]+"), "")
            .replace(",", "")
        name.uppercase()
    } catch (e: Exception) {
        ""
    }
}

// The object form some callers use.
object TextFormatter {
    fun truncateWords(text: String, wordCount: Int = 2) = text.truncateWords(wordCount)
}
