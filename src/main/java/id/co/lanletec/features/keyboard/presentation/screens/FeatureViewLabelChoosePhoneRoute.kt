package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import id.co.lanletec.features.crm_label.presentation.screens.LabelChoosePhoneActiveScreen
import org.koin.androidx.compose.koinViewModel

/**
 * LabelChoosePhoneActiveScreen takes no route arguments. Its view model is this entry's own: the
 * entry below (home) outlives the visits, and one still loaded there would save the first number
 * again before the saved choice is restored.
 */
@Composable
internal fun FeatureViewLabelChoosePhoneRoute(
    navController: NavController,
    navBackStackEntry: NavBackStackEntry,
) {
    LabelChoosePhoneActiveScreen(
        navController = navController,
        labelChooseActivePhoneViewModel = koinViewModel(),
    )
}
