/*
 * Composable destination that reads the "type" argument as a ValidationType and shows
 * ValidationScreen with it and the nav controller.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import id.co.lanletec.consts.ValidationType
import id.co.lanletec.features.order.presentation.screens.ValidationScreen

internal class ValidationScreenDestination(
    private val navController: NavHostController,
    private val navHost: NavGraphBuilder,
) {

    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // An absent or unknown name makes valueOf throw; runCatching catches it and EKYC is used,
        // so the screen always receives a valid type.
        val type = runCatching {
            val data = backStackEntry.arguments?.getString("type") ?: ""
            ValidationType.valueOf(data)
        }.getOrDefault(ValidationType.EKYC)
        ValidationScreen(
            navController = navController, validationType = type
        )
    }
}
