/*
 * Shows a picker of saved addresses for either the sender or the receiver side of an order, based
 * on filterAddressType. The screen reads three flows from AlriVioViewModel: the address result,
 * whether more pages exist, and the list-loading state. The first load starts when the result is
 * still ApiResult.Initial. Later pages load when the last row of the lazy list scrolls into view.
 * OrderViewModel is used only for its create-order logs: it loads them with the first page and
 * drops the latest one on back navigation.
 */
package id.co.lanletec.features.order.presentation.screens.address

import app.address.AlriVioData
import analytics.LazyListStateUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.R
import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.consts.ListState
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.crm_label.presentation.components.EmptyDataComponent
import id.co.lanletec.features.favorite_address.presentation.viewmodels.AlriVioViewModel
import id.co.lanletec.features.order.presentation.components.OrderAddressList
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerC2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperW1
import id.lorvalio.everboard.core.presentation.theme.topBarColor
import id.lorvalio.everboard.presentation.components.FormButton
import id.lorvalio.everboard.presentation.components.LoadingAnimation
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen
import id.lorvalio.everboard.utils.DimenHelper
import id.lorvalio.everboard.utils.tappable
import org.koin.androidx.compose.koinViewModel
import pagination.PaginationParams

/**
 * The view model parameters default to koinViewModel(), so callers normally pass only the
 * navigation controller and the address filter.
 */
@Composable
fun OrderAddressScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    filterAddressType: FilterAddressType,
    alriVioViewModel: AlriVioViewModel = koinViewModel(),
    orderViewModel: OrderViewModel = koinViewModel(),
) {
    // Each flow is collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED and the last value is kept.
    val alriVioState by alriVioViewModel
        .addressListFlow
        .collectAsStateWithLifecycle()
    val canPaginateAlriVio by alriVioViewModel
        .hasMoreFlow
        .collectAsStateWithLifecycle()
    val listStateAlriVio by alriVioViewModel
        .listStateFlow
        .collectAsStateWithLifecycle()
    // The list state is created here rather than inside OrderAddressList so that the pagination
    // check below can read its scroll position.
    val alriVioListState = rememberLazyListState()
    // derivedStateOf recomputes whenever hasMoreFlow's value or the list's visible items change.
    // It only emits a new value when the Boolean actually flips, which avoids recomposing on every
    // scroll frame.
    val shouldStartPaginate = remember {
        derivedStateOf {
            canPaginateAlriVio && LazyListStateUtils.isLastItemVisible(
                alriVioListState
            )
        }
    }

    // Remembered without a key, so the title is chosen once when the screen enters composition.
    // SENDER maps to the sender title, and every other filter type maps to the receiver title.
    val screenTitle = remember {
        when (filterAddressType) {
            FilterAddressType.SENDER -> R.string.label_choose_sender_address
            else -> R.string.label_choose_receiver_address
        }
    }

    // Keyed on the Boolean itself, so the effect restarts only when pagination becomes possible or
    // stops being possible.
    LaunchedEffect(shouldStartPaginate.value) {
        // The IDLE check keeps a new page from being requested while the list state holds any
        // other value. For example, reaching the end twice during one load fetches only once.
        if (shouldStartPaginate.value && listStateAlriVio == ListState.IDLE)
            alriVioViewModel.getAlriVio()
    }

    val keyboardScaffoldTopBarScreen: @Composable () -> Unit = {
        KeyboardTopBarScreen(
            navigationIcon = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = "Arrow back icon",
                    modifier = Modifier
                        .size(DimenHelper.sizeDp(20))
                        .tappable(0) {
                            // The latest create-order log is removed before popping, so leaving
                            // this screen does not keep the log it added.
                            orderViewModel.deleteLatestLog()
                            navController.popBackStack()
                        },
                    tint = themeSwatchLowerC2,
                )
            },
            title = {
                KeyboardTopBarTitleScreen(
                    title = stringResource(screenTitle),
                )
            },
            backgroundColor = topBarColor,
        )
    }

    KeyboardScaffold(
        modifier = modifier,
        topBar = keyboardScaffoldTopBarScreen
    ) {
        // The result is copied into a local val so that smart casts to ApiResult.Success work on
        // state.data.
        when (val state = alriVioState) {
            is ApiResult.Initial -> {
                // Nothing loaded yet: set up the pagination filter and load the first page
                LaunchedEffect(Unit) {
                    // This coroutine runs setPaginationParams before getAlriVio, so the fetch
                    // starts after the mapped filter type has been stored.
                    alriVioViewModel.setPaginationParams(
                        PaginationParams(
                            alriVioViewModel.mapFilterType(
                                filterAddressType
                            )
                        )
                    )
                    alriVioViewModel.getAlriVio()
                    // The order logs are loaded once, alongside the first address page.
                    orderViewModel.getAllCreateOrderLogs()
                }
            }

            is ApiResult.Success -> {
                state.data.let { data ->
                    if (data.isEmpty()) {
                        // For a SENDER filter, both texts use the sender strings, and any other
                        // filter type uses the receiver strings.
                        val noDataTitleResource = when (filterAddressType) {
                            FilterAddressType.SENDER -> stringResource(R.string.title_no_sender_address)
                            else -> stringResource(R.string.title_no_receiver_address)
                        }
                        val noDataSubTitleResource = when (filterAddressType) {
                            FilterAddressType.SENDER -> stringResource(R.string.subtitle_no_sender_address)
                            else -> stringResource(R.string.subtitle_no_receiver_address)
                        }

                        EmptyDataComponent(
                            title = noDataTitleResource,
                            subTitle = noDataSubTitleResource,
                            imageId = R.drawable.il_empty_state_courier,
                        ) {
                            // When no addresses exist, this button opens the address form with a
                            // new AlriVioData. Only its typeId is set, mapped from the current
                            // filter.
                            FormButton(
                                label = stringResource(R.string.btn_set_now),
                                enabled = true,
                                borderColor = themeSwatchLowerC2,
                                color = themeSwatchLowerC2,
                                textColor = themeSwatchUpperW1,
                                onClick = {
                                    navController.navigate(
                                        buildAddressFormRoute(
                                            filterAddressType, AlriVioData(
                                                typeId = alriVioViewModel.mapFilterType(
                                                    filterAddressType
                                                )
                                            )
                                        )
                                    )
                                }
                            )
                        }
                    } else {
                        // The list gets a fixed height of 250 scaled dp, so a long list scrolls
                        // inside this box instead of pushing the button below it off the screen.
                        Box(modifier = Modifier.height(DimenHelper.dp(250))) {
                            OrderAddressList(
                                navController,
                                filterAddressType,
                                data,
                                alriVioListState
                            )
                        }

                        // This button leads to the same form route as the empty-state button, with
                        // the same single-field AlriVioData.
                        FormButton(
                            label = stringResource(R.string.label_other_address),
                            enabled = true,
                            borderColor = themeSwatchLowerC2,
                            color = themeSwatchUpperW1,
                            textColor = themeSwatchLowerC2,
                            onClick = {
                                navController.navigate(
                                    buildAddressFormRoute(
                                        filterAddressType, AlriVioData(
                                            typeId = alriVioViewModel.mapFilterType(
                                                filterAddressType
                                            )
                                        )
                                    )
                                )
                            }
                        )
                    }
                }
            }

            else -> {
                // This branch covers every ApiResult subtype other than Initial and Success, and
                // shows a centred loading animation in a 194-dp box.
                Box(
                    modifier = Modifier
                        .height(DimenHelper.dp(194))
                        .fillMaxWidth()
                        .padding(top = DimenHelper.dp(16)),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingAnimation()
                }
            }
        }
    }
}

@Preview
@Composable
fun OrderAddressScreenPreview() {
    // The view models come from the koinViewModel defaults, so the preview renders only where Koin
    // can provide them.
    val navController = rememberNavController()
    EverboardTheme {
        Surface {
            OrderAddressScreen(navController = navController, filterAddressType = FilterAddressType.SENDER)
        }
    }
}
