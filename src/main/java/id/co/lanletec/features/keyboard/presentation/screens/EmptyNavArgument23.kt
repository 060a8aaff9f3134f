/*
 * No-op navigation argument setup; every builder setting stays at its default.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

object EmptyNavArgument23 : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(
        navArgument: NavArgumentBuilder,
    ) {
    }
}
