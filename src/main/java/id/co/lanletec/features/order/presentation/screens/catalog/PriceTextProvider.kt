/*
 * Supplies the current price text by reading the price state delegate on each call.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.runtime.State

internal class PriceTextProvider(private val priceStateDelegate: State<String>) : () -> String {
    override fun invoke(): String = getPriceText(priceStateDelegate)
}
