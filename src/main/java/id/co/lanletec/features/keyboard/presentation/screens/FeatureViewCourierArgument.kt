/*
 * Configures a navigation argument of CourierNavType whose default is a new, empty Courier, so a
 * route that omits it still receives a Courier.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder
import delivery.Courier
import oj.CourierNavType

internal object FeatureViewCourierArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder) {
        navArgumentBuilder.type = CourierNavType()
        navArgumentBuilder.defaultValue = Courier()
    }
}
