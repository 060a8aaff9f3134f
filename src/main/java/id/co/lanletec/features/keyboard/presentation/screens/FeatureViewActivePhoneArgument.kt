/*
 * Sets a navigation argument's default to the "active_phone" preference, read through the view's
 * context on each invoke; when nothing is stored (null), no default is set.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder
import preferences.Preferences

internal class FeatureViewActivePhoneArgument(private val view: FeatureView) : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        // Defaults to the stored active phone, if one was saved
        val phone = Preferences.getInstance(view.context).getString(
            key = "active_phone",
        )
        phone?.let {
            navArgument.defaultValue = it
        }
    }
}
