/*
 * Predicate that is true when the summary order state holds a non-null value, read fresh on each
 * call.
 */
package id.co.lanletec.features.order.presentation.screens

import androidx.compose.runtime.State
import app.courier.SummaryOrder

internal class HasSummaryOrder(private val summaryOrder: State<SummaryOrder?>) : () -> Boolean {
    override fun invoke(): Boolean = summaryOrder.value != null
}
