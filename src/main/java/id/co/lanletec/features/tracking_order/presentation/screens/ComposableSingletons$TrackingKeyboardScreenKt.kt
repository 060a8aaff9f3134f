/*
 * Keeps three composable content blocks as properties of a singleton object, so each lambda is
 * built once and the same instance is reused wherever it is read: a top bar with a location icon
 * and title, a semibold label, and a hint text. All wording comes from string resources.
 */
package id.co.lanletec.features.tracking_order.presentation.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen
import id.lorvalio.everboard.utils.scaledDp

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsTrackingKeyboardScreenKt {
    val `lambda-1`: @Composable () -> Unit = {
        KeyboardTopBarTitleScreen(
            icon = R.drawable.ic_location,
            title = stringResource(R.string.check_receipts),
        )
    }

    /**
     * Copies bodyMedium and changes only the weight, so size and family still follow the Material
     * theme; the 4-unit bottom gap goes through scaledDp instead of plain dp.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.check_receipts_no),
            modifier = Modifier.padding(bottom = 4.scaledDp()),
            style =
                MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.SemiBold,
                ),
        )
    }

    /**
     * Only color and start alignment are overridden on the copied bodyMedium style, leaving every
     * other text setting to the theme.
     */
    val `lambda-3`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.message_type_receipts_no),
            style =
                MaterialTheme.typography.bodyMedium.copy(
                    color = EverboardTheme.themeSwatchLowerJ2,
                    textAlign = TextAlign.Start,
                ),
        )
    }
}
