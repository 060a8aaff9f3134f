/*
 * Shows a payment confirmation page after an order is created, with a close icon and a confirm
 * button. The order summary and the shipment result are read from the view model as
 * lifecycle-aware state. The button acts only when the shipment result is a success. It then
 * builds a payment link from the first shipment's ids, the calculated total and the formatted
 * pickup start, and clears the view model's log. Non-COD orders open that link in another
 * activity, while COD orders go back to the create-order route, which is also where the close icon
 * leads.
 */
package id.co.lanletec.features.order.presentation.screens

import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import analytics.formatDate

import com.google.firebase.ktx.Firebase
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks

import id.co.lanletec.R
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.DimenHelper

import app.navigation.RouteBuilder
import navigation.koinNavViewModel

/**
 * If no view model is passed, koinNavViewModel resolves the default one using the given
 * navController, so callers and tests can supply their own.
 */
@Composable
fun OrderPaymentScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    model: OrderViewModel = koinNavViewModel<OrderViewModel>(navController = navController)
) {
    val context = LocalContext.current
    // The summary may be null until it loads, and both !! reads in the click handler depend on it
    // being present by then.
    val summaryOrder by model.summaryOrder.collectAsStateWithLifecycle()
    // Read inside onClick at click time, so the button does nothing while this is anything other
    // than ApiResult.Success, such as still loading or failed.
    val createShipmentState by model.shipmentResult.collectAsStateWithLifecycle()
    KeyboardScaffold(
        modifier = modifier,
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = "Arrow back icon",
                        modifier = Modifier
                            .size(DimenHelper.scaledWidth(20))
                            .clickable {
                                // Clears the view model's log before leaving, just as the confirm
                                // button does on both of its paths.
                                model.deleteAllLog()
                                navController.navigate(
                                    RouteBuilder.buildRoute(
                                        routeName = "create-order",
                                        params = mapOf("type" to "ORDER_CREATED")
                                    )
                                )
                            },
                        tint = EverboardTheme.iconTint
                    )
                },
                title = {},
                backgroundColor = EverboardTheme.topBarBackground()
            )
        },
        content = {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(DimenHelper.scaledWidth(20)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The empty content description marks the illustration as decorative for
                    // accessibility services.
                    Image(
                        painter = painterResource(R.drawable.il_confirm),
                        contentDescription = "",
                        modifier = Modifier
                            .size(
                                width = DimenHelper.scaledWidth(156),
                                height = DimenHelper.scaledHeight(103)
                            )
                    )

                    Text(
                        text = stringResource(R.string.label_confirm_payment),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme
                            .typography
                            .bodyMedium
                            .copy(fontWeight = FontWeight.Bold)
                    )

                    Text(
                        text = stringResource(R.string.label_confirm_payment_sub),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme
                            .typography
                            .bodySmall
                    )

                    // A small gap, scaled by DimenHelper, between the subtitle and the confirm
                    // button.
                    Spacer(modifier = Modifier.height(DimenHelper.scaledHeight(5)))

                    Button(
                        onClick = {
                            val shipmentState = createShipmentState
                            if (shipmentState is ApiResult.Success) {
                                // first() throws NoSuchElementException if the success data is an
                                // empty list. Only the first shipment's ids go into the link.
                                val res = shipmentState.data.first()
                                // The !! throws if the summary has not loaded yet. With no pickup
                                // time or start, cutOffDate stays null and expiryDate is left
                                // empty.
                                val cutOffDate = summaryOrder!!.details.first().pickUpTime?.startAt?.let {
                                    // The formatted text from formatDate goes unchanged into the
                                    // expiryDate query parameter.
                                    it.formatDate()
                                }
                                // The total comes from calculateSummary at click time, not from
                                // the summaryOrder state value.
                                val total = model.calculateSummary().total

                                // Builds a long dynamic link locally. Reading .uri returns it
                                // directly, with no network call to shorten it.
                                val dynamicLinkUri = Firebase.dynamicLinks.dynamicLink {
                                    // For example, orderId 12, shipmentOrderNo S1, a total that
                                    // prints as 50000 and no pickup start give the query
                                    // orderId=12&shipmentOrderNo=S1&totalPrice=50000&expiryDate=
                                    // with an empty last value.
                                    link = Uri.parse(
                                        "https://paylink.example/order_payment_method" +
                                                "?orderId=" + res.orderId +
                                                "&shipmentOrderNo=${res.shipmentOrderNo}" +
                                                "&totalPrice=$total" +
                                                "&expiryDate=${cutOffDate ?: ""}"
                                    )
                                    domainUriPrefix = "https://paylink.example/"
                                    // The empty block still adds Android parameters to the link,
                                    // built with no extra settings.
                                    androidParameters { }
                                }.uri
                                // Runs after the link is built and before either branch below, so
                                // the log is cleared for both COD and non-COD orders.
                                model.deleteAllLog()
                                // Logs the full link, including its order id and total, under the
                                // DynamicLink tag.
                                Log.d("DynamicLink", dynamicLinkUri.toString())

                                // Non-COD orders continue to the payment page behind the dynamic link
                                if (!summaryOrder!!.cod) {
                                    // ACTION_VIEW lets the system pick whichever handler claims
                                    // the link, such as a browser or an app for that domain.
                                    val intent = Intent(Intent.ACTION_VIEW, dynamicLinkUri)
                                    // NEW_TASK lets startActivity work even when this context is
                                    // not an Activity. If nothing can handle the link,
                                    // startActivity throws ActivityNotFoundException.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    context.startActivity(intent)
                                } else {
                                    // COD orders get no payment link and return to create-order
                                    // with type ORDER_CREATED, the same route as the close icon.
                                    navController.navigate(
                                        RouteBuilder.buildRoute(
                                            routeName = "create-order",
                                            params = mapOf("type" to "ORDER_CREATED")
                                        )
                                    )
                                }
                            }
                        },
                        shape = RoundedCornerShape(8),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = EverboardTheme.primaryButton(),
                            contentColor = Color.White
                        ),
                    ) {
                        // The button label comes from a string resource. The click handler above
                        // decides what actually happens.
                        Text(text = stringResource(R.string.label_order_payment_confirm))
                    }

                }
            }
        }
    )
}
