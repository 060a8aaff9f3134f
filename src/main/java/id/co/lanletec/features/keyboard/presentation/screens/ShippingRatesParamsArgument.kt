/*
 * Navigation-argument configurer that declares a shipping-rates params argument with the custom
 * ShippingRatesParamsType. Its default comes from the params' no-argument constructor.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder
import navtypes.ShippingRatesParamsType
import shipping2.GetShippingRatesParams as ShippingRatesParams

internal object ShippingRatesParamsArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = ShippingRatesParamsType()
        navArgument.defaultValue = ShippingRatesParams()
    }
}
