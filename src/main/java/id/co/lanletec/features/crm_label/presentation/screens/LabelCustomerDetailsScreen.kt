/*
 * Shows one customer inside the keyboard's label flow and sends the user on from there. On first
 * composition the customer carried in the params is handed to the details view model, and that
 * model's state then drives the body. A success result draws the customer card plus either the
 * active label actions or the inactive prompt, an error shows a toast and leaves, and any other
 * value shows a loading animation. A second view model, resolved against the store owner returned
 * by previousViewModelStoreOwner, supplies the device count that decides whether the top bar
 * offers a phone picker.
 */
package id.co.lanletec.features.crm_label.presentation.screens

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.R
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.crm_label.presentation.components.CircularAvatar
import id.co.lanletec.features.crm_label.presentation.components.CustomerActive
import id.co.lanletec.features.crm_label.presentation.components.CustomerInactive
import id.co.lanletec.features.crm_label.presentation.components.SelectedPhoneSection
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelChooseActivePhoneViewModel
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelCustomerDetailsViewModel
import id.co.lanletec.features.keyboard.presentation.components.KeyboardTopBarTitleActionComponent
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.presentation.components.LoadingAnimation
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.scaledHeight
import id.lorvalio.everboard.utils.scaledWidth
import id.lorvalio.everboard.utils.tappable
import model.Customer
import app.navigation.RouteBuilder
import app.navigation.previousViewModelStoreOwner
import org.koin.androidx.compose.koinViewModel
import app.customer.params.FindCustomerParams
import app.customer.params.LabelCustomerLinkParams

/**
 * The chooser view model is not scoped to this screen's own entry, because its default resolves
 * through Koin against navController.previousViewModelStoreOwner(). The details view model uses
 * the plain koinViewModel() default. Callers may pass either model in explicitly, which replaces
 * the lookup.
 */
@Composable
fun LabelCustomerDetailsScreen(
    params: FindCustomerParams,
    modifier: Modifier = Modifier,
    navController: NavController,
    labelChooseActivePhoneViewModel: LabelChooseActivePhoneViewModel = koinViewModel(
        viewModelStoreOwner = navController.previousViewModelStoreOwner()
    ),
    labelCustomerDetailsViewModel: LabelCustomerDetailsViewModel = koinViewModel()
) {
    // This single state decides the body: Success shows the customer, Error shows a toast and pops
    // back, and anything else shows the loading animation.
    val customerDetailState by labelCustomerDetailsViewModel.customerDetailState.collectAsStateWithLifecycle()
    // Both flows are collected with collectAsStateWithLifecycle, so collection pauses while the
    // lifecycle is below STARTED and resumes after. A count of zero or less hides the phone
    // selector in the top bar.
    val totalAssignedDevices by labelChooseActivePhoneViewModel.deviceCountFlow.collectAsStateWithLifecycle()

    // Populate VM with customer details on first composition
    LaunchedEffect(Unit) {
        // When params.customer is null, setCustomer is never called, and the screen renders
        // whatever state the details view model already holds. Keying the effect on Unit means a
        // later change to params during the same composition does not push a new customer.
        params.customer?.let { labelCustomerDetailsViewModel.setCustomer(it) }
    }

    // The top bar and the content both read params.devicePhoneNumber. The selector displays it,
    // and the add-label and inactive-customer routes are built from it, so all three use the same
    // active phone.
    KeyboardScaffold(
        modifier = modifier,
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = {
                    Icon(
                        modifier = Modifier
                            .size(20.scaledWidth())
                            .tappable(0) { navController.popBackStack() },
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        tint = EverboardTheme.topBarIconColor
                    )
                },
                title = {
                    KeyboardTopBarTitleActionComponent(
                        action = {
                            if (totalAssignedDevices > 0) {
                                // The phone selector appears only when at least one device is
                                // assigned. On tap, the back stack is popped before navigating to the picker.
                                SelectedPhoneSection(
                                    selectedNumber = params.devicePhoneNumber,
                                    onClick = {
                                        navController.popBackStack()
                                        navController.navigate("label-choose-phone-active")
                                    }
                                )
                            }
                        },
                        iconResId = R.drawable.ic_outline_label,
                        label = stringResource(R.string.label)
                    )
                },
                backgroundColor = EverboardTheme.themeSwatchUpperW1
            )
        },
        content = {
            when (val result = customerDetailState) {
                is ApiResult.Success -> {
                    // The card, the name and phone texts, and the label actions below all read
                    // this one customer value. A new Success emission therefore redraws them
                    // together.
                    val customer = result.data
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Spacer(modifier = Modifier.height(8.scaledHeight()))
                        // This header and the card below share a 16 scaled-width horizontal
                        // padding, so their left edges line up.
                        Text(
                            text = stringResource(R.string.customer),
                            modifier = Modifier.padding(horizontal = 16.scaledWidth()),
                            style = TextStyle(
                                color = EverboardTheme.themeSwatchLowerP2,
                                fontSize = 12.sp,
                                fontWeight = FontWeight(400)
                            )
                        )

                        Spacer(modifier = Modifier.height(4.scaledHeight()))

                        // The card is white with a 1 dp themed border and 4 dp corners. Its inner
                        // Row adds 8 scaled units of padding on every side around the avatar and
                        // the text.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.scaledWidth()),
                            shape = RoundedCornerShape(4.dp),
                            colors = CardDefaults.cardColors(containerColor = Color.White),
                            border = BorderStroke(1.dp, EverboardTheme.themeSwatchLowerL)
                        ) {
                            Row(
                                modifier = Modifier.padding(
                                    vertical = 8.scaledHeight(),
                                    horizontal = 8.scaledWidth()
                                ),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Avatar
                                CircularAvatar(name = customer.name)

                                // This spacer puts a 12 scaled-width gap between the avatar and
                                // the name and phone column.
                                Spacer(modifier = Modifier.width(12.scaledWidth()))

                                Column {
                                    // Main text label
                                    Text(
                                        text = customer.name,
                                        style = TextStyle(
                                            color = EverboardTheme.themeSwatchLowerR2,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    )
                                    // Sub text label
                                    Text(
                                        text = customer.phone,
                                        style = TextStyle(
                                            color = EverboardTheme.themeSwatchLowerP0,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight(400)
                                        )
                                    )
                                }
                            }
                        }

                        // Active vs inactive customer
                        if (customer.isActive) {
                            // Adding a label navigates to a route built by labelSearchRoute from
                            // the active phone. The callback for a chosen existing label builds
                            // LabelCustomerLinkParams from this customer's id and the label's key
                            // and name, then passes them to labelCustomer on the details view
                            // model.
                            CustomerActive(
                                customer = customer,
                                onAddLabel = { navController.navigate(labelSearchRoute(params.devicePhoneNumber)) },
                                onUnlinkLabel = { selectedLabel ->
                                    labelCustomerDetailsViewModel.labelCustomer(
                                        LabelCustomerLinkParams(
                                            customerId = customer.id,
                                            labelKey = selectedLabel.labelKey,
                                            labelName = selectedLabel.labelName
                                        )
                                    )
                                }
                            )
                        } else {
                            // The pop removes the "home" entry and every entry above it, including
                            // this screen, and inclusive = true with saveState = false discards
                            // their saved state. If "home" is not on the back stack, NavController
                            // pops nothing, but the navigate call below still runs.
                            CustomerInactive(onClick = {
                                navController.popBackStack(
                                    route = "home",
                                    inclusive = true,
                                    saveState = false
                                )
                                navController.navigate(
                                    labelSearchDataCustomerRoute(params.devicePhoneNumber)
                                )
                            })
                        }
                    }
                }

                is ApiResult.Error -> {
                    // Error state - show message and navigate back
                    val context = LocalContext.current
                    // The toast and the pop run once each time the Error branch enters
                    // composition, not on every recomposition. They run again only if the state
                    // leaves Error and comes back. The context is read here, outside the
                    // coroutine, because composition locals cannot be read inside LaunchedEffect.
                    LaunchedEffect(Unit) {
                        // The toast uses the context captured above and the failure's message,
                        // shown for the short duration.
                        Toast.makeText(
                            context,
                            result.failure.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        // This leaves the screen without passing a result back. The previous entry
                        // resumes and keeps its own state.
                        navController.popBackStack()
                    }
                }

                else -> {
                    // Loading state
                    LoadingAnimation(
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 256.scaledHeight()),
                        message = stringResource(R.string.message_loading)
                    )
                }
            }
        }
    )
}

/**
 * The preview wraps the screen in EverboardTheme so the EverboardTheme colour reads resolve. It
 * supplies only params and a nav controller, so both view models come from their koinViewModel
 * defaults.
 */
@Preview
@Composable
fun LabelMarkCustomerScreenPreview() {
    // rememberNavController gives the preview a controller of its own, so the back-stack calls in
    // the screen have a target without a real navigation host.
    val navController = rememberNavController()
    EverboardTheme {
        // The FindCustomerParams arguments here are only what the screen receives. Whether a card
        // appears depends on the state the details view model holds.
        LabelCustomerDetailsScreen(
            params = FindCustomerParams("", "08123456789"),
            navController = navController
        )
    }
}

// Builds the route to this screen with the selected phone and the customer as arguments
fun labelCustomerDetailsRoute(activePhone: String, customer: Customer): String =
    RouteBuilder.buildRoute(
        "label-customer-details",
        mapOf(
            "selectedNumber" to activePhone,
            "customerId" to customer.id,
            "customerName" to customer.name,
            "customerPhone" to customer.phone
        )
    )
