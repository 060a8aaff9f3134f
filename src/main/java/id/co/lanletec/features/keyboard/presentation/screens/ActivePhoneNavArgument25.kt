/*
 * Gives a navigation argument the stored "active_phone" preference string as its default, using
 * the feature view's context to reach preferences.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder
import preferences.Preferences

class ActivePhoneNavArgument25(
    private val view: FeatureView,
) : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(
        navArgument: NavArgumentBuilder,
    ) {
        view.context.let { context ->
            Preferences.get(context).getString("active_phone")?.let {
                navArgument.defaultValue = it
            }
        }
    }
}
