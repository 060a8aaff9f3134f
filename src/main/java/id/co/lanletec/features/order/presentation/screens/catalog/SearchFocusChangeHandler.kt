/*
 * Returns the focus listener for the search field. It keeps the view model's enabled flag equal to
 * the field's focus and opens the keyboard overlay when focus arrives.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.focus.FocusState
import id.co.lanletec.features.catalog.presentation.viewmodels.CatalogProductViewModel
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay as KeyboardVisibility
import id.lorvalio.everboard.core.input.TextInputServiceAndroid
import android.view.inputmethod.EditorInfo

internal fun matchSearchFocusChangeHandler(
    catalogProductViewModel: CatalogProductViewModel,
    keyboardVisibility: KeyboardVisibility,
    textInputService: TextInputServiceAndroid,
    currentEditorInfo: EditorInfo,
    keyboardOptions: KeyboardOptions
): (FocusState) -> Unit =
    {
        catalogProductViewModel.setIsEnabled(it.isFocused)
        if (it.isFocused) {
            // Starts an input session with the current editor info and options, then hands its
            // result to the overlay. Losing focus does not hide the overlay here.
            keyboardVisibility.show(
                textInputService.startInput(
                    editorInfo = currentEditorInfo,
                    keyboardOptions = keyboardOptions
                )
            )
        }
    }
