/*
 * Holds title, message and summary as CharSequence, so styled text such as a Spanned is kept.
 */
package app.richpush

data class TextContent(
    val title: CharSequence,
    val message: CharSequence,
    val summary: CharSequence
)
