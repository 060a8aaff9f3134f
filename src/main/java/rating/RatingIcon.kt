package rating

/**
 * Pairs a rating value and description with separate selected and unselected icon states.
 */
data class RatingIcon(
    val value: Int,
    val description: String,
    val selectedState: RatingIconState,
    val unselectedState: RatingIconState
)
