/*
 * Returns the keyboard action for the search field. It hides the keyboard overlay, turns the view
 * model's enabled flag off and forcibly clears focus, which ends search input.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import id.co.lanletec.features.catalog.presentation.viewmodels.CatalogProductViewModel
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay as KeyboardVisibility

internal fun matchSearchActionHandler(
    keyboardVisibility: KeyboardVisibility,
    catalogProductViewModel: CatalogProductViewModel,
    focusManager: FocusManager
): KeyboardActionScope.() -> Unit =
    {
        keyboardVisibility.hide()
        catalogProductViewModel.setIsEnabled(false)
        focusManager.clearFocus(force = true)
    }
