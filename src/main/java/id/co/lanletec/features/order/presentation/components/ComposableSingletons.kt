package id.co.lanletec.features.order.presentation.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.DimenHelper

/**
 * Each nested object holds one shared content lambda, built once when the object is first used and
 * reused on every call.
 */
// The nested object is named apart from the class the Compose compiler generates for CodTypeItemCard.kt.
object ComposableSingletons {
    object CodTypeItemCardLambdas {
        // Card content showing the "update COD type" label
        val composableLambda: @Composable ColumnScope.() -> Unit = {
            Row(
                modifier = Modifier
                    .padding(horizontal = DimenHelper.horizontalDimen(6), vertical = DimenHelper.verticalDimen(6)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Bold label in the C2 swatch. Its text comes from resources, so it follows the
                // app's locale.
                Text(
                    text = stringResource(R.string.label_update_cod_type),
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = EverboardTheme.themeSwatchLowerC2,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}
