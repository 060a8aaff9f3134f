package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

/**
 * Gives a navigation argument a default of 0; with no type set, the library infers an int type
 * from that value.
 */
internal object FeatureViewZeroIntArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.defaultValue = 0
    }
}
