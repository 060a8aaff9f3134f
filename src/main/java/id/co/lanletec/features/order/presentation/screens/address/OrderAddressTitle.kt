/*
 * Composable top bar title that resolves the given string resource id and shows the text through
 * the keyboard top bar screen.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen

/**
 * title must be a string resource id; stringResource throws for an id that does not exist.
 */
private class OrderAddressTitle(private val title: Int) {
    @Composable
    operator fun invoke() {
        KeyboardTopBarTitleScreen(
            title = stringResource(title)
        )
    }
}
