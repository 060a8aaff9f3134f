/*
 * Marks a navigation argument as nullable with a null default, so the argument resolves to null
 * when omitted; its type is left unset.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

internal object FeatureViewNullableNullArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.nullable = true
        navArgumentBuilder.defaultValue = null
    }
}
