/*
 * Gives a navigation argument an empty-string default; the type is not set here, so the library
 * infers it from that value.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

internal object FeatureViewEmptyStringArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.defaultValue = ""
    }
}
