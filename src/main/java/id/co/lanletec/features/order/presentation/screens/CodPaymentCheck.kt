/*
 * Predicate that returns the current summary order's cod flag; the state must hold an order, or
 * the !! throws.
 */
package id.co.lanletec.features.order.presentation.screens

import androidx.compose.runtime.State
import app.courier.SummaryOrder

internal class CodPaymentCheck(private val summaryOrder: State<SummaryOrder?>) : () -> Boolean {
    override fun invoke(): Boolean = summaryOrder.value!!.cod
}
