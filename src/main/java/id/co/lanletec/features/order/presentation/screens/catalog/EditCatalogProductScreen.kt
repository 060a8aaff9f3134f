/*
 * Builds the product-edit step of order creation, together with its route helpers and weight-unit
 * labels. The screen collects the order and catalog view models' flows as State holders and hands
 * those holders, not their values, to listener, provider and action objects. Four effects drive
 * it: a one-time prefill from the catalog product, forcing insurance on for COD, loading both
 * addresses for the current draft key, and opening the shipping-rate result once the catalog view
 * model reports a positive quantity. Small accessor functions at the end read and write the
 * holders.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.address.AlriVioData
import app.courier.CreateOrderLog
import app.navigation.RouteBuilder
import catalog.CatalogProductItem
import id.co.lanletec.R
import id.co.lanletec.consts.CatalogFormType
import id.co.lanletec.consts.WeightUnitType
import id.co.lanletec.features.catalog.presentation.viewmodels.CatalogProductViewModel
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.lorvalio.everboard.presentation.components.FormButton
import id.lorvalio.everboard.presentation.components.FormTextField
import id.lorvalio.everboard.presentation.components.SegmentedButton
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.horizontalDp
import org.koin.androidx.compose.koinViewModel
import shipping2.GetShippingRatesParams
import tracking.AnalyticsTracker

/**
 * The product of one receiver, reached from the product list, the COD choice or the summary: its
 * weight (kg or gram) and price are typed on the product input screen, insurance is ticked here
 * (always on for COD, where it is mandatory), and Next saves the product into the draft and opens
 * the courier choice for it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EditCatalogProductScreen(
    navController: NavController = rememberNavController(),
    catalogProductItem: CatalogProductItem? = null,
    addressId: Int = 0,
    destinationSubDistrict: Int = 0,
    screenReferrer: String? = null,
    catalogProductViewModel: CatalogProductViewModel = koinViewModel(),
    orderViewModel: OrderViewModel = koinViewModel(),
    tracker: AnalyticsTracker = AnalyticsTracker.instance(),
) {
    // The holders are kept whole rather than read through by-delegates, because the listeners,
    // providers and accessors below take the State itself.
    val latestCreateOrderLogDelegate = orderViewModel.latestLog.collectAsState()
    val senderAddressDelegate = orderViewModel.senderAddress.collectAsState()
    val receiverAddressDelegate = orderViewModel.receiverAddress.collectAsState()
    val weightStateDelegate = catalogProductViewModel.weight.collectAsState()
    val weightUnitStateDelegate = catalogProductViewModel.weightUnit.collectAsState()
    val priceStateDelegate = catalogProductViewModel.price.collectAsState()
    val pickedDelegate = catalogProductViewModel.quantity.collectAsState()
    // Local UI state: the warning starts shown, and the checkbox starts from the product's
    // useInsurance, false when no product is given; both survive recomposition but reset when the
    // screen leaves composition.
    val isWarningShowDelegate = remember { mutableStateOf(true) }
    val isInsuranceCheckedDelegate = remember { mutableStateOf(catalogProductItem?.useInsurance ?: false) }
    // Recomputed on every recomposition: true only when the latest log's shipmentType is exactly
    // "COD", and false while there is no log.
    val isInsuranceMandatory = getLatestCreateOrderLog(latestCreateOrderLogDelegate)?.shipmentType == "COD"

    // The form starts from the product as saved in the catalog, once: coming back from the input
    // screen keeps what was typed there.
    LaunchedEffect(catalogProductItem) {
        orderViewModel.getAllCreateOrderLogs()
        catalogProductItem?.takeIf { getWeightText(weightStateDelegate).isEmpty() }?.let { product ->
            catalogProductViewModel.setWeightUnit(if (product.weightMeasurementUnitId == 2) WeightUnitType.GRAM else WeightUnitType.KG)
            // Whole weights drop the decimal part, so 2.0 becomes "2" while 2.5 stays "2.5".
            catalogProductViewModel.setFormValue(CatalogFormType.WEIGHT, product.weight.let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() })
            // A price of zero or less leaves the field empty, which keeps Next disabled until a
            // price is typed.
            catalogProductViewModel.setFormValue(CatalogFormType.PRICE, if (product.packagePrice > 0) product.packagePrice.toString() else "")
        }
    }
    // Keyed on the COD flag, so the box is ticked as soon as the latest log turns COD; nothing
    // here unticks it if the flag later turns false.
    LaunchedEffect(isInsuranceMandatory) {
        if (isInsuranceMandatory) setInsuranceChecked(isInsuranceCheckedDelegate, true)
    }
    // Re-runs whenever the latest log's draftKey changes and loads both addresses for that draft;
    // while there is no log the key is null and nothing is loaded.
    LaunchedEffect(getLatestCreateOrderLog(latestCreateOrderLogDelegate)?.draftKey) {
        getLatestCreateOrderLog(latestCreateOrderLogDelegate)?.let {
            orderViewModel.getSenderAddress(it.draftKey)
            orderViewModel.getReceiverAddress(it.draftKey)
        }
    }

    // Once the product is in the draft, the courier choice opens for it.
    LaunchedEffect(pickedDelegate.value) {
        // Reads the view model's selected catalog rather than the catalogProductItem argument, so
        // the rate request is built from the selection.
        val product = catalogProductViewModel.selectedCatalog.value
        if (pickedDelegate.value > 0L && product != null) {
            val latestLog = getLatestCreateOrderLog(latestCreateOrderLogDelegate)
            // A gram weight is divided by 1000, so 500 gram goes as 0.5. Dimensions below 1 are
            // raised to 1.0, and the package type to at least 1. A missing sender sub-district
            // sends 0, a missing log sends PICKUP and no COD, and a COD_CUSTOM log asks for the
            // COD price only.
            val route = RouteBuilder.buildRoute(
                "shipping-rates-result",
                mapOf(
                    "addressId" to addressId,
                    "getShippingRates" to GetShippingRatesParams(
                        weight = product.weight / if (product.weightMeasurementUnitId == 2) 1000 else 1,
                        width = product.width.coerceAtLeast(1.0),
                        height = product.height.coerceAtLeast(1.0),
                        length = product.length.coerceAtLeast(1.0),
                        originSubDistrict = getSenderAddress(senderAddressDelegate)?.subDistrictId ?: 0,
                        destinationSubDistrict = destinationSubDistrict,
                        itemPrice = product.packagePrice,
                        filterShipmentType = latestLog?.shipmentServiceType ?: "PICKUP",
                        packageType = product.packageTypeId.coerceAtLeast(1),
                        isUseInsurance = product.useInsurance,
                        cod = latestLog?.shipmentType == "COD",
                        isCodPriceOnly = latestLog?.codType == "COD_CUSTOM",
                    ),
                    "screenReferrer" to "create-order/edit-product",
                )
            )
            // Records both the current route and the target route in the order log before leaving.
            orderViewModel.addLog(navController.currentDestination?.route.orEmpty(), route)
            // The quantity is reset before navigating; because this effect is keyed on it, a reset
            // value that is not positive does not open the result again.
            catalogProductViewModel.resetQuantity()
            navController.navigate(route)
        }
    }

    KeyboardScaffold(
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = CatalogBackIconContent(navController),
                title = { ComposableSingletonsEditCatalogProductScreenKt.editProductTopBar(currentComposer, 0) },
            )
        }
    ) {
        Column(modifier = Modifier.padding(horizontal = horizontalDp(8))) {
            if (CodCustomWarningShown(isWarningShowDelegate, latestCreateOrderLogDelegate)()) {
                WarningMessageContent(Modifier, isWarningShowDelegate)()
            }
            // With no product, the title is empty rather than failing.
            Text(text = catalogProductItem?.packageDesc.orEmpty(), style = MaterialTheme.typography.titleSmall)

            ComposableSingletonsEditCatalogProductScreenKt.weightLabel(currentComposer, 0)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Read-only: the text comes from the view model's weight, and touches are handled
                // by WeightInputClickListener.
                FormTextField(
                    modifier = Modifier.weight(1f).pointerInteropFilter(onTouchEvent = WeightInputClickListener(navController)),
                    valueProvider = WeightTextProvider(weightStateDelegate),
                    readOnly = true,
                )
                // Index 0 is kg and 1 is gram, matching the order of the items list; any unit
                // other than GRAM selects kg.
                SegmentedButton(
                    items = listOf(stringResource(R.string.kg), "gram"),
                    selectedItemIndex = if (getWeightUnit(weightUnitStateDelegate) == WeightUnitType.GRAM) 1 else 0,
                    onItemSelection = WeightUnitChangeListener(catalogProductViewModel, weightUnitStateDelegate),
                )
            }

            RegularPriceLabelContent(latestCreateOrderLogDelegate)()
            // Same read-only pattern as the weight field, backed by the price text.
            FormTextField(
                modifier = Modifier.pointerInteropFilter(onTouchEvent = PriceInputClickListener(navController)),
                valueProvider = PriceTextProvider(priceStateDelegate),
                readOnly = true,
            )

            Row(verticalAlignment = Alignment.CenterVertically) {
                // Shows the local flag, which the COD effect above holds at true while insurance
                // is mandatory.
                Checkbox(
                    checked = isInsuranceChecked(isInsuranceCheckedDelegate),
                    onCheckedChange = InsuranceCheckChangeListener(isInsuranceMandatory, isInsuranceCheckedDelegate),
                    enabled = !InsuranceMandatoryAction(isInsuranceMandatory)(),
                )
                Text(text = stringResource(R.string.label_insurance))
            }
            if (isInsuranceMandatory) {
                ComposableSingletonsEditCatalogProductScreenKt.mandatoryInsuranceInfo(currentComposer, 0)
            }

            // Next needs both the weight and the price text to be non-empty; neither is parsed
            // here, so any non-empty text enables it.
            FormButton(
                text = stringResource(R.string.btn_next),
                enabled = getWeightText(weightStateDelegate).isNotEmpty() && getPriceText(priceStateDelegate).isNotEmpty(),
                fullWidth = true,
                onClick = CatalogSubmitAction(
                    catalogProductItem, tracker, screenReferrer, catalogProductViewModel, addressId,
                    receiverAddressDelegate, senderAddressDelegate, weightStateDelegate, weightUnitStateDelegate,
                    latestCreateOrderLogDelegate, priceStateDelegate, isInsuranceCheckedDelegate,
                ),
            )
        }
    }
}

/** The card telling that insurance is mandatory. */
@Composable
fun InfoMandatoryInsurance() {
    Card(content = ComposableSingletonsEditCatalogProductScreenKt.mandatoryInsuranceCardContent)
}

/** The route of this screen for [catalogProductItem] sent to the receiver [addressId], opened from [originatingRoute]. */
fun buildEditProductRoute(
    catalogProductItem: CatalogProductItem?,
    addressId: Int,
    destinationSubDistrict: Int,
    originatingRoute: String,
) = RouteBuilder.buildRoute(
    "create-order/edit-product",
    listOfNotNull(
        catalogProductItem?.let { "catalogProductItem" to it },
        "addressId" to addressId,
        "destinationSubDistrict" to destinationSubDistrict,
        "screenReferrer" to originatingRoute,
    ).toMap()
)

/**
 * Delegates unchanged to buildEditProductRoute, whose list drops catalogProductItem when it is
 * null while addressId, destinationSubDistrict and screenReferrer are always sent.
 */
fun constructEditProductRoutePath(
    catalogProductItem: CatalogProductItem?,
    addressId: Int,
    destinationSubDistrict: Int,
    originatingRoute: String,
) = buildEditProductRoute(catalogProductItem, addressId, destinationSubDistrict, originatingRoute)

/** Opens the product input screen for [formType] above this one. */
internal fun openProductInput(navController: NavController, formType: CatalogFormType) =
    navController.navigate(RouteBuilder.buildRoute("create-order/product/input", mapOf("type" to formType.name)))

/**
 * GRAM gives 2 and every other unit gives 1, the same value the prefill reads from
 * weightMeasurementUnitId as grams.
 */
internal val WeightUnitType.unitScale get() = if (this == WeightUnitType.GRAM) 2 else 1
/**
 * Gram for GRAM, Kilogram for any other unit.
 */
internal val WeightUnitType.unitName get() = if (this == WeightUnitType.GRAM) "Gram" else "Kilogram"
/**
 * gr for GRAM, kg for any other unit.
 */
internal val WeightUnitType.unitSymbol get() = if (this == WeightUnitType.GRAM) "gr" else "kg"

// The screen's state as its pieces read and write it.
internal fun getLatestCreateOrderLog(latestCreateOrderLogDelegate: State<CreateOrderLog?>) = latestCreateOrderLogDelegate.value
internal fun getSenderAddress(senderAddressDelegate: State<AlriVioData?>) = senderAddressDelegate.value
internal fun getReceiverAddress(receiverAddressDelegate: State<AlriVioData?>) = receiverAddressDelegate.value
/**
 * Empty weight text both lets the prefill run and keeps Next disabled.
 */
internal fun getWeightText(weightStateDelegate: State<String>) = weightStateDelegate.value
internal fun getWeightUnit(weightUnitStateDelegate: State<WeightUnitType>) = weightUnitStateDelegate.value
internal fun getPriceText(priceStateDelegate: State<String>) = priceStateDelegate.value
internal fun isInsuranceChecked(isInsuranceCheckedDelegate: MutableState<Boolean>) = isInsuranceCheckedDelegate.value
/**
 * Writes the local checkbox flag; the COD effect calls it to force insurance on.
 */
internal fun setInsuranceChecked(isInsuranceCheckedDelegate: MutableState<Boolean>, value: Boolean) {
    isInsuranceCheckedDelegate.value = value
}
internal fun isWarningShown(isWarningShowDelegate: MutableState<Boolean>) = isWarningShowDelegate.value
/**
 * The flag lives in remember, so a hidden warning shows again once the screen re-enters
 * composition.
 */
internal fun setWarningShown(isWarningShowDelegate: MutableState<Boolean>, value: Boolean) {
    isWarningShowDelegate.value = value
}
