/*
 * Handles the save tap on the contact form: it logs an analytics event, builds the address record
 * from the form's holders and hands it to AlriVioViewModel for the order draft. invoke only
 * delegates to submitAddressForm. The form fields arrive as u2_2 holders, and the WhatsApp flag
 * and buyer score arrive as Ref holders whose element is read only when a tap runs.
 */
package id.co.lanletec.features.order.presentation.screens.address

import analytics.AnalyticsEvents
import androidx.compose.runtime.u2_2
import app.address.AlriVioData
import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.features.favorite_address.presentation.viewmodels.AlriVioViewModel
import kotlin.jvm.internal.Ref
import mapper.dtoToEntity
import app.courier.CreateOrderLog
import params.FavoriteAddressParams
import tracking.AnalyticsTracker

internal class OrderContactFormSaveAction(
    private val filterAddressType: FilterAddressType,
    private val tracker: AnalyticsTracker,
    private val screenReferrer: String?,
    private val alriVioData: AlriVioData?,
    private val alriVioViewModel: AlriVioViewModel,
    private val isWhatsappActive: Ref.BooleanRef,
    private val buyerScore: Ref.IntRef,
    private val latestCreateOrderLogState: u2_2<CreateOrderLog?>,
    private val isSaveBookAddressState: u2_2<Boolean>,
    private val contactNameState: u2_2<String>,
    private val phoneState: u2_2<String>,
    private val nameState: u2_2<String>,
) : () -> Unit {
    override fun invoke() {
        submitAddressForm()
    }

    // Tracks the click, then stores the contact either as a new favourite address
    // or as an edited copy of the selected one, and attaches it to the order draft.
    private fun submitAddressForm() {
        // Only a pickupType of exactly "PICKUP" gives "pick up"; any other value, or a null log,
        // gives "drop off". Likewise, only a shipmentType of "COD" gives "COD", and anything else
        // gives "Regular".
        val pickupMethod =
            if (latestCreateOrderLog(latestCreateOrderLogState)?.pickupType == "PICKUP") "pick up" else "drop off"
        val shipmentType =
            if (latestCreateOrderLog(latestCreateOrderLogState)?.shipmentType == "COD") "COD" else "Regular"
        val eventName: String
        val extra: Map<String, Any?>
        // SENDER sends the sender save event, built by buildCodParams with isCod; every other type
        // sends the add-recipient event, built by buildAddressSaveParams with an empty ref.
        if (filterAddressType == FilterAddressType.SENDER) {
            eventName = "lorvalio_sender_address_form_click_save"
            extra = AnalyticsEvents.buildCodParams(
                referrer = screenReferrer ?: "",
                filterAddressType = true,
                shipmentType = shipmentType,
                shipmentServiceType = pickupMethod,
                isBookAddress = isSaveBookAddress(isSaveBookAddressState),
                isCod = latestCreateOrderLog(latestCreateOrderLogState)?.shipmentType == "COD",
                addresslocationpinpoint = "lorvalio-custom-keyboard"
            )
        } else {
            eventName = "lorvalio_receiver_address_form_click_add_recipient"
            extra = AnalyticsEvents.buildAddressSaveParams(
                referrer = screenReferrer ?: "",
                filterAddressType = true,
                shipmentType = shipmentType,
                shipmentServiceType = pickupMethod,
                isBookAddress = isSaveBookAddress(isSaveBookAddressState),
                ref = "",
                addresslocationpinpoint = "lorvalio-custom-keyboard"
            )
        }
        // Tracking runs before any save, so the event is sent even when nothing is saved below.
        tracker.track(eventName, extra)

        // With save-to-book on, a new FavoriteAddressParams is passed to addAlriVio and then
        // converted by dtoToEntity. Otherwise the selected alriVioData is copied with the form
        // values, keeping data.name when the name field is empty, and only this branch sets
        // isChatActive and buyerScore. With save-to-book off and no alriVioData, the result is
        // null.
        val addressData = if (isSaveBookAddress(isSaveBookAddressState))
            FavoriteAddressParams(
                contactName = contactName(contactNameState),
                phone = phone(phoneState),
                name = name(nameState),
                address = alriVioData?.address,
                notes = alriVioData?.notes,
                subDistrictId = alriVioData?.subDistrictId,
                type = alriVioViewModel.mapFilterType(filterAddressType)
            ).also { param ->
                alriVioViewModel.addAlriVio(param)
            }.dtoToEntity()
        else alriVioData?.let { data ->
            data.copy(
                contactName = contactName(contactNameState),
                phone = phone(phoneState),
                name = name(nameState).ifEmpty { data.name },
                type = alriVioViewModel.mapFilterType(filterAddressType),
                isChatActive = isWhatsappActive.element,
                buyerScore = buyerScore.element
            )
        }
        if (addressData != null) {
            // A null log or draftKey falls back to draft key 1.
            alriVioViewModel.saveAddress(
                latestCreateOrderLog(latestCreateOrderLogState)?.draftKey ?: 1, addressData
            )
        }
    }
}
