/*
 * Holds one composable lambda, built once when the object is first used, that draws the purchase
 * event keyboard top bar with the ic_ads_click icon and title.
 */
package id.co.lanletec.features.purchase_event.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import id.co.lanletec.R
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen

object ComposableSingletonsPurchaseEventInputKt {
    val topBar: @Composable () -> Unit = {
        KeyboardTopBarTitleScreen(
            icon = R.drawable.ic_ads_click,
            title = stringResource(id = R.string.label_purchase_event)
        )
    }
}
