/*
 * Opens the label customer-search screen with the selected number and initial keyword taken from
 * the navigation arguments, plus the feature view's editor info and keyboard visibility.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import id.co.lanletec.features.crm_label.presentation.screens.LabelSearchDataCustomerScreen

class LabelSearchDataCustomerRoute(
    private val view: FeatureView,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // An absent argument or bundle gives an empty string instead of null.
        val selectedNumber = it.arguments?.getString("selectedNumber") ?: ""
        val keyword = it.arguments?.getString("keyword") ?: ""
        LabelSearchDataCustomerScreen(
            selectedNumber = selectedNumber,
            navController = navController,
            initialKeyword = keyword,
            keyboardVisibility = view.keyboardVisibility,
            editorInfo = view.editorInfo,
        )
    }
}
