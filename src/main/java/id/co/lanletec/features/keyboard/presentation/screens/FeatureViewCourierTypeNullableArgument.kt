/*
 * Configures a CourierNavType navigation argument that defaults to null; nullable is set to true,
 * which the navigation library requires before it accepts a null default.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder
import oj.CourierNavType

internal object FeatureViewCourierTypeNullableArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = CourierNavType()
        navArgumentBuilder.nullable = true
        navArgumentBuilder.defaultValue = null
    }
}
