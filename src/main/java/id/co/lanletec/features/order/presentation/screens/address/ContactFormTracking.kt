/*
 * Sends one analytics event for the contact form's Next, picking the sender or receiver event by
 * address type and deriving delivery and pickup labels from the latest order log.
 */
package id.co.lanletec.features.order.presentation.screens.address

import analytics.AnalyticsEvents
import app.courier.CreateOrderLog
import id.co.lanletec.consts.FilterAddressType
import tracking.AnalyticsTracker

/** The contact form's Next: the sender's save event, or the receiver's add-recipient event. */
internal fun AnalyticsTracker.trackContactFormNext(
    filterAddressType: FilterAddressType,
    screenReferrer: String?,
    isWhatsappActive: Boolean,
    buyerScore: Int,
    latestCreateOrderLog: CreateOrderLog?,
) {
    // A null log or any shipmentType other than "COD" is tracked as Regular.
    val deliveryType = if (latestCreateOrderLog?.shipmentType == "COD") "COD" else "Regular"
    // Only PICKUP counts as pick up; a null log or any other service type is drop off.
    val pickupService = if (latestCreateOrderLog?.shipmentServiceType == "PICKUP") "pick up" else "drop off"
    // Every address type but SENDER takes the receiver branch.
    if (filterAddressType == FilterAddressType.SENDER) {
        // A null screenReferrer is sent as an empty string.
        track(
            "lorvalio_sender_address_form_click_save",
            AnalyticsEvents.buildCodParams(
                screenReferrer.orEmpty(), true, null, deliveryType, pickupService, false,
                latestCreateOrderLog?.shipmentType == "COD", "lorvalio-custom-keyboard"
            )
        )
    } else {
        // The receiver event adds the WhatsApp flag and buyer score to the address-save params.
        track(
            "lorvalio_receiver_address_form_click_add_recipient",
            AnalyticsEvents.buildAddressSaveParams(
                screenReferrer.orEmpty(), true, null, deliveryType, pickupService, false, "", "lorvalio-custom-keyboard"
            ) + AnalyticsEvents.receiverPhoneParams(isWhatsappActive, buyerScore, "lorvalio-custom-keyboard")
        )
    }
}
