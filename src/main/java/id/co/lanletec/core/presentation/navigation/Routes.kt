package id.co.lanletec.core.presentation.navigation

/** Names for routes of the panel's nav graph that the pick-up time screen navigates to or pops to. */
object Routes {
    /** The choice between pick-up and drop-off. */
    const val AddPickRequest = "order-option-route-name"

    /** The order summary, where the chosen courier and pick-up time are shown. */
    const val OrderShippingList = "create-order/summary"

    /** The courier choice (shipping rates result), as registered in the graph. */
    const val PricingScreen =
        "shipping-rates-result?addressId={addressId}&getShippingRates={getShippingRates}&screenReferrer={screenReferrer}&courier={courier}"
}
