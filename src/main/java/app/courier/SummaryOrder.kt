/*
 * Every property has a default, so SummaryOrder() builds a summary with no arguments, using new
 * payment without COD.
 */
package app.courier

import app.address.AlriVioData

data class SummaryOrder(
    val isUseNewPayment: Boolean = true,
    val cod: Boolean = false,
    val shipmentType: String = "",
    val codType: String = "",
    val details: List<DetailOrder> = emptyList(),
    val shipper: AlriVioData = AlriVioData()
)
