package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.courier.CreateOrderLog
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme

/**
 * Label text that depends on the latest order log's codType.
 * The label is read from the log on every run, so it follows changes to the log state.
 */
internal fun RegularPriceLabelContent(latestCreateOrderLogDelegate: State<CreateOrderLog?>): @Composable () -> Unit = {
    Text(
        stringResource(
            if (getLatestCreateOrderLog(
                    latestCreateOrderLogDelegate = latestCreateOrderLogDelegate
                )?.codType == "COD_ITEM"
            )
                R.string.label_regular_price
            else
                R.string.label_cod_price
        ),
        style = MaterialTheme.typography.bodyLarge.copy(
            color = EverboardTheme.themeSwatchLowerL,
            fontWeight = FontWeight.Medium
        )
    )
}
