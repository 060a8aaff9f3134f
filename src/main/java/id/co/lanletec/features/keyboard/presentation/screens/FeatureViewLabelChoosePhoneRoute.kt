package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import id.co.lanletec.features.crm_label.presentation.screens.LabelChoosePhoneActiveScreen

/**
 * Only the NavController is passed, since LabelChoosePhoneActiveScreen takes no route arguments.
 */
@Composable
internal fun FeatureViewLabelChoosePhoneRoute(
    navController: NavController,
    navBackStackEntry: NavBackStackEntry,
) {
    LabelChoosePhoneActiveScreen(
        navController = navController,
    )
}
