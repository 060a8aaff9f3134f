/*
 * Resolves a string resource id to text and shows it as the keyboard top bar title.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen

@Composable
private fun TopBarTitleContent(
    title: Int
) {
    KeyboardTopBarTitleScreen(title = stringResource(title))
}
