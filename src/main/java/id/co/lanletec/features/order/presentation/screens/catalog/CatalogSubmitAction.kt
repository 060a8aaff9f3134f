/*
 * Handles the catalog form's submit when a product item is present. It sends a click-next
 * analytics event built from the current form state. It then passes the view model's pickCatalog a
 * copy of the item filled with the entered weight, unit, insurance choice and price. Every form
 * value is read through a State delegate at invoke time, so the action sees the latest values
 * without being rebuilt, and the event is always tracked before pickCatalog runs.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import analytics.AnalyticsEvents
import app.address.AlriVioData
import app.courier.CreateOrderLog
import app.navigation.unitName
import app.navigation.unitScale
import app.navigation.unitSymbol
import catalog.CatalogProductItem
import id.co.lanletec.consts.WeightUnitType
import id.co.lanletec.features.catalog.presentation.viewmodels.CatalogProductViewModel
import tracking.AnalyticsTracker

internal class CatalogSubmitAction(
    private val catalogProductItem: CatalogProductItem?,
    private val tracker: AnalyticsTracker,
    private val screenReferrer: String?,
    private val catalogProductViewModel: CatalogProductViewModel,
    private val addressId: Int,
    private val receiverAddressDelegate: State<AlriVioData?>,
    private val senderAddressDelegate: State<AlriVioData?>,
    private val weightStateDelegate: State<String>,
    private val weightUnitStateDelegate: State<WeightUnitType>,
    private val latestCreateOrderLogDelegate: State<CreateOrderLog?>,
    private val priceStateDelegate: State<String>,
    private val isInsuranceCheckedDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // With no product item the whole action does nothing: no event is tracked and nothing is
        // picked.
        val nonNullCatalogProductItem =
            catalogProductItem ?: return

        // A missing referrer or postal code is sent as an empty string. The shipment type decides
        // both deliveryType and isCod: COD gives "COD" and true, and anything else, including a
        // null log, gives "Regular" and false.
        tracker.trackEvent(
            eventName = "lorvalio_shipping_detail_form_click_next",
            params = AnalyticsEvents.buildShippingRateParams(
                screenReferrer = screenReferrer ?: "",
                receiverPostalCode = getReceiverAddress(receiverAddressDelegate)?.postalCode
                    ?: "",
                shipperPostalCode = getSenderAddress(senderAddressDelegate)?.postalCode
                    ?: "",
                categoryName = nonNullCatalogProductItem.packageTypeName,
                // weight in grams
                orderWeight = (
                    (getWeightText(weightStateDelegate).toDoubleOrNull() ?: 1.0) *
                        if (getWeightUnit(weightUnitStateDelegate) ==
                            WeightUnitType.KG
                        ) {
                            // The event weight is in grams: "2.5" with KG gives 2.5 × 1000 = 2500,
                            // and unparsable text counts as 1.0, so with KG it sends 1000. toInt
                            // drops fractions, so "0.4" in grams sends 0.
                            1000
                        } else {
                            1
                        }
                    ).toInt(),
                deliveryType =
                if (getLatestCreateOrderLog(latestCreateOrderLogDelegate)
                        ?.shipmentType == "COD"
                ) {
                    "COD"
                } else {
                    "Regular"
                },
                shippingType =
                if (getLatestCreateOrderLog(latestCreateOrderLogDelegate)
                        ?.shipmentServiceType == "PICKUP"
                ) {
                    "pick up"
                } else {
                    "drop off"
                },
                isCod =
                getLatestCreateOrderLog(latestCreateOrderLogDelegate)
                    ?.shipmentType == "COD",
                platform = "lorvalio-custom-keyboard"
            )
        )

        // Unlike the event, the item keeps the weight in the chosen unit without converting it. A
        // missing log gives draftKey 0, and unparsable price text gives packagePrice 0.
        catalogProductViewModel.pickCatalog(
            addressId,
            getLatestCreateOrderLog(latestCreateOrderLogDelegate)
                ?.draftKey ?: 0,
            nonNullCatalogProductItem.copy(
                weight = getWeightText(weightStateDelegate)
                    .toDoubleOrNull() ?: 1.0,
                weightMeasurementUnitId = getWeightUnit(weightUnitStateDelegate).unitScale,
                weightMeasurementUnitName = getWeightUnit(weightUnitStateDelegate).unitName,
                weightMeasurementUnitAlias = getWeightUnit(weightUnitStateDelegate).unitSymbol,
                useInsurance = isInsuranceChecked(isInsuranceCheckedDelegate),
                packagePrice = getPriceText(priceStateDelegate).toIntOrNull() ?: 0
            )
        )
    }
}
