package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

/**
 * Optional argument: when not supplied, it reads as null.
 */
internal object FeatureViewNullableNullArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.isNullable = true
        navArgumentBuilder.defaultValue = null
    }
}
