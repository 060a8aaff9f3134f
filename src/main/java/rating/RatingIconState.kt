package rating

import style.RatingIconStyle

/**
 * Couples an icon string with the style used to display it.
 */
data class RatingIconState(
    val style: RatingIconStyle,
    val icon: String
)
