/*
 * Shows a searchable list of catalog products while an order is being created, and moves on to the
 * next step once a product is picked. The screen reads product, keyword, focus and pick state from
 * CatalogProductViewModel, and the latest order log and sender address from OrderViewModel, all
 * collected with lifecycle awareness. On entry it loads the products and order logs, then fetches
 * the sender address from the latest log's draft key if none is held yet. When the picked value
 * becomes positive, an effect builds either a COD option route or a shipping-rates route from that
 * state, logs it, resets the pick and navigates. CatalogProductTile draws one product and hands it
 * back through its edit and choose callbacks.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import android.content.Intent
import android.net.Uri
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import catalog.CatalogProductItem
import id.co.lanletec.R
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.presentation.components.ErrorScreen
import id.co.lanletec.core.presentation.components.Visibility
import id.co.lanletec.features.catalog.presentation.viewmodels.CatalogProductViewModel
import id.co.lanletec.features.crm_label.presentation.components.EmptyDataComponent
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay
import id.co.lanletec.features.order.presentation.screens.buildOrderCodOptionRoute
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.lorvalio.everboard.core.input.TextInputServiceAndroid
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.bgLayarColor
import id.lorvalio.everboard.core.presentation.theme.colorGreen
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme.primaryColor
import id.lorvalio.everboard.core.presentation.theme.surfaceColor
import id.lorvalio.everboard.presentation.components.FormButton
import id.lorvalio.everboard.presentation.components.FormTextField
import id.lorvalio.everboard.presentation.components.LoadingAnimation
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.conditional
import id.lorvalio.everboard.utils.scaledHeight
import id.lorvalio.everboard.utils.scaledWidth
import org.koin.androidx.compose.koinViewModel
import app.navigation.RouteBuilder
import shipping2.GetShippingRatesParams as ShippingRatesParams
import app.catalog2.CatalogProductListParams
import preferences.Preferences

/**
 * addressId and destinationSubDistrict default to 0 and are passed unchanged into whichever route
 * is built; every parameter has a default so the preview can call this with no arguments.
 */
@Composable
fun CatalogProductScreen(
    modifier: Modifier = Modifier,
    addressId: Int = 0,
    destinationSubDistrict: Int = 0,
    navController: NavController = rememberNavController(),
    catalogProductViewModel: CatalogProductViewModel = koinViewModel(),
    orderViewModel: OrderViewModel = koinViewModel(),
    keyboardVisibility: KeyboardOverlay = KeyboardOverlay.getInstance(),
    currentEditorInfo: EditorInfo? = null,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // The same https-prefixed string serves both as the ACTION_VIEW target and as the visible link
    // text, so the resource must hold a bare host without a scheme.
    val customerWebsite = "https://" + stringResource(id = R.string.lorvalio_customer_website)

    val keywordState = catalogProductViewModel.productName.collectAsStateWithLifecycle()
    val productListState =
        catalogProductViewModel.products.collectAsStateWithLifecycle()
    val isSearchTextFieldFocusedState =
        catalogProductViewModel.isSearchTextFieldFocused.collectAsStateWithLifecycle()

    val latestCreateOrderLogState = orderViewModel.latestLog.collectAsStateWithLifecycle()
    // Despite the flow's name, this value is what the navigation effect below keys on, and only
    // values above 0L count as a pick.
    val pickedCatalogIdState = catalogProductViewModel.quantity.collectAsStateWithLifecycle()
    val pickedCatalogState = catalogProductViewModel.selectedCatalog.collectAsStateWithLifecycle()
    val senderAddressState = orderViewModel.senderAddress.collectAsStateWithLifecycle()

    // The preference object is consulted twice: for includeFlatRate in the shipping params and for
    // whether the website link under the list is shown.
    val preferences = Preferences.get(context)

    val view = LocalView.current
    // Remembering keeps one input service per composition, so the text field and the overlay
    // keyboard keep sharing the same instance across recompositions.
    val textInputService = remember {
        TextInputServiceAndroid(view)
    }

    // The Search IME action is what routes the keyboard's action key to the onSearch handler of
    // the field's KeyboardActions.
    val keyboardOptions = remember {
        KeyboardOptions(imeAction = ImeAction.Search)
    }

    // Keyed on Unit, so it runs once when the screen enters composition; it loads the unfiltered
    // list and the logs from which latestLog is derived.
    LaunchedEffect(Unit) {
        catalogProductViewModel.getProductsList()
        orderViewModel.getAllCreateOrderLogs()
    }

    // Re-runs each time the latest log changes, but fetches only while no sender address is held;
    // a null log does nothing, and the fetched address later supplies originSubDistrict.
    LaunchedEffect(latestCreateOrderLogState.value) {
        if (senderAddressState.value == null) {
            latestCreateOrderLogState.value?.let { latestLog ->
                orderViewModel.getSenderAddress(latestLog.draftKey)
            }
        }
    }

    // Re-runs whenever the picked value changes; the state values below are read as they stand
    // when the effect fires, not captured when the pick happened.
    LaunchedEffect(pickedCatalogIdState.value) {
        if (pickedCatalogIdState.value > 0L) {
            val latestLog = latestCreateOrderLogState.value
            // Only an exact "COD" shipment type on the latest log takes the COD branch; a null log
            // or any other type falls through to the shipping-rates route.
            val rawRoute = if (latestLog?.shipmentType == "COD") {
                buildOrderCodOptionRoute(
                    catalogProductItem = pickedCatalogState.value,
                    addressId = addressId,
                    destinationSubDistrict = destinationSubDistrict,
                    screenReferrer = "create-order/product-picker"
                )
            } else {
                // Missing catalog data falls back to 1.0 for each dimension, 0 for price and false
                // for insurance, and a missing sender gives origin sub-district 0.
                val catalog = pickedCatalogState.value
                val sender = senderAddressState.value
                val activeStatus = preferences.isFlatRateActive(
                    key = "isFlatRateActive"
                )
                // Weight example: a catalog weight of 1500.0 with unit id 2 becomes 1500.0 / 1000
                // = 1.5, unit id 1 or a null unit leaves it at 1500.0, and a null catalog gives
                // 1.0; filterShipmentType defaults to "PICKUP", and cod evaluates to false here
                // because this branch is only reached when the type is not "COD".
                RouteBuilder.buildRoute(
                    routeName = "shipping-rates-result",
                    params = mapOf(
                        "addressId" to addressId,
                        "getShippingRates" to ShippingRatesParams(
                            // Weights with unit 2 are divided by 1000
                            weight = (catalog?.weight ?: 1.0) /
                                (if ((catalog?.weightMeasurementUnitId ?: 1) == 2) 1000 else 1),
                            length = catalog?.length ?: 1.0,
                            width = catalog?.width ?: 1.0,
                            height = catalog?.height ?: 1.0,
                            originSubDistrict = sender?.subDistrictId ?: 0,
                            destinationSubDistrict = destinationSubDistrict,
                            itemPrice = catalog?.packagePrice ?: 0,
                            filterShipmentType = latestLog?.shipmentServiceType ?: "PICKUP",
                            isUseInsurance = catalog?.useInsurance ?: false,
                            cod = latestLog?.shipmentType == "COD",
                            includeFlatRate = activeStatus
                        )
                    )
                )
            }
            // Records the route being left (an empty string when there is no current destination)
            // together with the target before navigating.
            orderViewModel.addLog(
                navController.currentDestination?.route ?: "",
                rawRoute
            )

            // Resetting before navigating is meant to stop this effect from treating the same pick
            // as new again, since it fires on any change of that value.
            catalogProductViewModel.resetQuantity()

            navController.navigate(rawRoute)
        }
    }

    // The scaffold's top bar carries the back arrow and title; the body switches on the product
    // list result.
    KeyboardScaffold(
        modifier = modifier,
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = {
                    IconButton(
                        onClick = {
                            if (isSearchTextFieldFocusedState.value) {
                                // While the search field has focus, the first tap only clears
                                // focus (which flips the focus flag through onFocusChanged), and a
                                // second tap pops the screen.
                                focusManager.clearFocus()
                            } else {
                                navController.popBackStack()
                            }
                        }
                    ) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                title = {
                    Text(
                        text = "Pilih Produk",
                        fontWeight = FontWeight.SemiBold
                    )
                },
                backgroundColor = bgLayarColor
            )
        }
    ) {
        // Error shows ErrorScreen, Success shows either the empty state or the list, and any other
        // ApiResult state falls to the loading animation.
        when (val productListResult = productListState.value) {
            is ApiResult.Error -> {
                ErrorScreen(
                    navController = navController,
                )
            }

            is ApiResult.Success -> {
                // With no products, the empty state offers the customer website as a tappable link
                // opened in an external activity via ACTION_VIEW.
                if (productListResult.data.isEmpty()) {
                    EmptyDataComponent(
                        title = stringResource(id = R.string.title_no_catalog_product),
                        subTitle = stringResource(id = R.string.subtitle_no_catalog_product),
                        action = {
                            TextButton(
                                onClick = {
                                    context.startActivity(
                                        Intent(Intent.ACTION_VIEW, Uri.parse(customerWebsite))
                                    )
                                }
                            ) {
                                Text(text = customerWebsite)
                            }
                        }
                    )
                } else {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // Typing only updates the keyword in the view model; the list is refetched
                        // with that keyword as filterItem only when the Search action fires, which
                        // also hides the overlay and clears focus first.
                        FormTextField(
                            modifier = Modifier.onFocusChanged { focusState ->
                                catalogProductViewModel.setSearchTextFieldFocused(focusState.isFocused)
                                // Gaining focus shows the overlay keyboard with the shared input
                                // service and options, while losing focus only updates the flag,
                                // and hiding happens in onSearch.
                                if (focusState.isFocused) {
                                    keyboardVisibility.show(
                                        textInputService,
                                        currentEditorInfo,
                                        keyboardOptions
                                    )
                                }
                            },
                            valueProvider = { keywordState.value },
                            textInputService = textInputService,
                            keyboardOptions = keyboardOptions,
                            keyboardActions = KeyboardActions(
                                onSearch = {
                                    keyboardVisibility.hide()
                                    focusManager.clearFocus()
                                    catalogProductViewModel.getProductsList(CatalogProductListParams(filterItem = keywordState.value))
                                }
                            ),
                            placeholder = { Text(text = "Cari produk") },
                            leadingIcon = {
                                Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                            },
                            onValueChange = { catalogProductViewModel.setProductName(it) }
                        )
                        // The list fills the full height while searching and 80% otherwise,
                        // leaving room below for the website link that is shown only when the
                        // field is unfocused.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .conditional(
                                    isSearchTextFieldFocusedState.value,
                                    ifTrue = { fillMaxHeight() },
                                    ifFalse = { fillMaxHeight(0.8f) }
                                ),
                            contentPadding = PaddingValues(8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // Each tile's edit and choose handlers come from
                            // matchProductPickedAction and matchPickCatalogAction, built again for
                            // each item whenever the list recomposes.
                            items(items = productListResult.data) {
                                CatalogProductTile(
                                    catalogProductItem = it,
                                    onEditClicked = matchProductPickedAction(
                                        latestCreateOrderLogState, addressId, destinationSubDistrict, orderViewModel, navController
                                    ),
                                    onChooseClicked = matchPickCatalogAction(catalogProductViewModel, addressId, latestCreateOrderLogState),
                                )
                            }
                        }

                        // The link appears only when the search field is unfocused and the
                        // flat-rate preference reads true, and tapping it opens the same website
                        // as the empty state.
                        if (!isSearchTextFieldFocusedState.value) {
                            Visibility(
                                visible = { preferences.isFlatRateActive(key = "isFlatRateActive") },
                                content = {
                                    Text(
                                        text = customerWebsite,
                                        modifier = Modifier.clickable {
                                            context.startActivity(
                                                Intent(Intent.ACTION_VIEW, Uri.parse(customerWebsite))
                                            )
                                        }
                                    )
                                }
                            )
                        }
                    }
                }
            }

            else -> {
                // The minimum height goes through scaledHeight, so the loading area keeps a stable
                // size across screen densities.
                LoadingAnimation(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 256.scaledHeight()),
                    message = stringResource(id = R.string.message_loading)
                )
            }
        }
    }
}

/**
 * A stateless product card: both buttons pass the displayed item back to the caller, and the
 * defaults let it render with an empty item.
 */
@Composable
fun CatalogProductTile(
    modifier: Modifier = Modifier,
    catalogProductItem: CatalogProductItem = CatalogProductItem(),
    onEditClicked: (CatalogProductItem) -> Unit = {},
    onChooseClicked: (CatalogProductItem) -> Unit = {}
) {
    Box(modifier = modifier.background(surfaceColor)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.scaledWidth(), vertical = 12.scaledHeight()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is a drawable resource id taken from the item, so iconId must name an
                // existing drawable or painterResource fails.
                Image(
                    painter = painterResource(id = catalogProductItem.iconId),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp)
                )
                Text(
                    text = catalogProductItem.packageTypeName,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = Color.Black,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                // The check icon is shown only for items whose useInsurance flag is true.
                Visibility(
                    visible = { catalogProductItem.useInsurance },
                    content = {
                        Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null)
                    }
                )
            }
            Text(
                text = catalogProductItem.packageDesc,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyMedium.copy(color = colorGreen)
            )
            Row {
                Image(
                    painter = painterResource(id = R.drawable.ic_weight),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = catalogProductItem.weightString,
                    style = MaterialTheme.typography.bodyMedium.copy(color = colorGreen)
                )
                Spacer(modifier = Modifier.weight(1f))
                // The price is formatted through a string resource that takes packagePrice as its
                // format argument.
                Text(
                    text = stringResource(
                        id = R.string.label_product_price,
                        catalogProductItem.packagePrice
                    ),
                    style = MaterialTheme.typography.bodyMedium.copy(color = colorGreen)
                )
            }
            Spacer(modifier = Modifier.size(10.dp))
            Row {
                // Edit uses an outlined look with primary-colored border and text on the surface
                // color, while Choose uses the button's default fill; both split the row equally
                // by weight.
                FormButton(
                    modifier = Modifier.weight(1f),
                    label = stringResource(R.string.label_edit),
                    enabled = true,
                    borderColor = primaryColor,
                    textColor = primaryColor,
                    color = surfaceColor,
                    onClick = { onEditClicked(catalogProductItem) }
                )
                FormButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.label_choose),
                    enabled = true,
                    onClick = { onChooseClicked(catalogProductItem) }
                )
            }
        }
    }
}

/**
 * Renders the screen with every default inside the theme, so the view models come from the
 * koinViewModel defaults.
 */
@Preview(
    showBackground = true,
    device = Devices.PIXEL_4,
    showSystemUi = true,
)
@Composable
fun CatalogProductScreenPreview() {
    EverboardTheme {
        CatalogProductScreen()
    }
}
