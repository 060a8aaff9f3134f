/*
 * Keeps two composable blocks in a singleton object so each is built once and reused: the
 * location-icon top bar with the check_receipts title, and an icon drawn from ic_send.
 */
package id.co.lanletec.features.tracking_order.presentation.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import id.co.lanletec.R
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsTrackingResultKeyboardScreenKt {
    val `lambda-1`: @Composable () -> Unit = {
        KeyboardTopBarTitleScreen(
            icon = R.drawable.ic_location,
            title = stringResource(R.string.check_receipts),
        )
    }

    val `lambda-2`: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_send), contentDescription = "")
    }
}
