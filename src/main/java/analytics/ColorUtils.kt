package analytics

import androidx.compose.ui.graphics.Color

/**
 * Colours of a shipment's status code (the tracking response's status): 1 on its way, 2 delivered,
 * 3 failed or returned.
 */
object ColorUtils {
    private val statusColors = mapOf(1 to Color(0xFFF2994A), 2 to Color(0xFF27AE60), 3 to Color(0xFFEB5757))

    /** The status colour, faded, for a pill's fill and border. */
    fun parseColor(status: Int): Color = parseColorSafe(status).copy(alpha = 0.12f)

    /** The status colour itself; a code it does not know gets grey. */
    fun parseColorSafe(status: Int): Color = statusColors[status] ?: Color(0xFF828282)
}
