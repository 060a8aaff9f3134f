/*
 * Maps the home destination to HomeKeyboardScreen, passing the navController and the hosting
 * FeatureView's editor info, overlay visibility and external-send callback unchanged.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

@Composable
internal fun FeatureViewHomeRoute(
    view: FeatureView,
    navController: NavController,
    navBackStackEntry: NavBackStackEntry,
) {
    HomeKeyboardScreen(
        navController = navController,
        currentEditorInfo = view.editorInfo,
        keyboardVisibility = view.keyboardVisibility,
        sendToExternal = view.sendToExternal,
    )
}
