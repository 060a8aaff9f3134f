package id.co.lanletec.features.shipping_rates.presentation.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import id.co.lanletec.R

/**
 * The message under a weight field: a weight has to be above 0 to be shipped.
 */
@Composable
fun ValidatorWeight(weight: Double) {
    if (weight <= 0) {
        Text(
            text = stringResource(R.string.error_weight_zero),
            style = MaterialTheme.typography.bodySmall.copy(color = Color.Red)
        )
    }
}
