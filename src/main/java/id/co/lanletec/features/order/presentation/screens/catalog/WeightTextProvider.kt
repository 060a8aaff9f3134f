/*
 * Supplies the current weight text by reading the weight state delegate on each call.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.runtime.State

internal class WeightTextProvider(private val weightStateDelegate: State<String>) : () -> String {
    override fun invoke(): String = getWeightText(weightStateDelegate)
}
