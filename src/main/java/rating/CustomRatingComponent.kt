/*
 * Builds a rating component that hands its style to BaseComponent with a null root type and keeps
 * icons keyed by Int.
 */
package rating

import component.BaseComponent
import style.RatingStyle

class CustomRatingComponent(
    style: RatingStyle,
    val ratingIcons: Map<Int, RatingIcon>
) : BaseComponent(
    rootType = null,
    style = style
) {

    /**
     * super.toString() supplies the base text shown under the style label.
     */
    override fun toString(): String =
        "CustomRatingComponent{" +
                "style=${super.toString()}," +
                "ratingIcons=${this.ratingIcons}}"

}
