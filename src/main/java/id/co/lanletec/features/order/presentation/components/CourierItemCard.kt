/*
 * Draws a tappable summary card for the courier chosen for an order. Tapping it rebuilds the
 * shipping-rate query from the sender, receiver and catalog item, then navigates to the rate
 * results so another rate can be picked. The card shows a label, the courier logo, a two-style
 * name line, a score row and an edit icon, and it adds a pickup time card only for pickup
 * shipments. CourierItemCard reads one preference flag during composition and passes everything
 * else into the route map, while CourierScoreItem draws the two courier scores only when both are
 * positive.
 */
package id.co.lanletec.features.order.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.google.gson.Gson
import id.co.lanletec.R
import id.co.lanletec.core.presentation.components.Visibility
import preferences.Preferences
import id.co.lanletec.features.shipping_rates.presentation.components.CourierScoreLabel as drawScoreLabel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.DimenHelper
import app.address.AlriVioData
import app.navigation.RouteBuilder
import catalog.CatalogProductItem
import delivery.Courier
import delivery.PickupTime
import shipping2.GetShippingRatesParams as ShippingRatesParams

/**
 * Takes the already chosen courier plus the order context (addresses, catalog item, shipment type,
 * COD flags). The order context is not displayed and is only used to rebuild the rate query when
 * the card is tapped.
 */
@Composable
fun CourierItemCard(
    navController: NavController,
    courier: Courier,
    sender: AlriVioData,
    receiver: AlriVioData,
    catalog: CatalogProductItem,
    shipmentType: String,
    cod: Boolean,
    codType: String,
    pickupTime: PickupTime?,
) {
    val context = LocalContext.current
    // Read during composition but only used inside the click handler, where its flat-rate flag
    // becomes the includeFlatRate query parameter.
    val prefs = Preferences.get(context)
    // Builds one annotated string so the name and service type wrap together under the two-line
    // limit. The name is bold in the inherited color and the service type follows in a theme
    // swatch, so a service type of REG appends " (REG)".
    val courierName = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = Color.Unspecified,
                fontWeight = FontWeight.Bold,
            ),
        ) {
            append(courier.name)
        }

        withStyle(
            style = SpanStyle(
                color = EverboardTheme.themeSwatchLowerR2,
            ),
        ) {
            append(
                " (${courier.serviceType})",
            )
        }
    }

    // The whole card is the click target, and its border uses the container color, so the border
    // blends into the fill.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DimenHelper.widthDp(4))
            .clickable {
                // When the unit id equals 2, the stored weight is divided by 1000 before it goes
                // into the query, so a stored 2500 is sent as 2500 / 1000. Any other unit id sends
                // the weight unchanged.
                val catalogWeight = catalog.weight / if (catalog.weightMeasurementUnitId == 2) 1000 else 1
                val catalogWidth = catalog.width
                val catalogHeight = catalog.height
                val catalogLength = catalog.length
                val catalogUseInsurance = catalog.useInsurance

                // The courier is serialized with Gson so it can travel as a route argument. The
                // rate parameters reuse the sender's and receiver's sub-district ids as origin and
                // destination.
                val navParams = mapOf(
                    "screenReferrer" to "create-order/summary",
                    "addressId" to receiver.id,
                    "courier" to Gson().toJson(courier),
                    "getShippingRates" to ShippingRatesParams(
                        weight = catalogWeight,
                        width = catalogWidth,
                        height = catalogHeight,
                        length = catalogLength,
                        originSubDistrict = sender.subDistrictId,
                        destinationSubDistrict = receiver.subDistrictId,
                        itemPrice = catalog.packagePrice,
                        filterShipmentType = shipmentType,
                        packageType = catalog.packageTypeId,
                        isUseInsurance = catalogUseInsurance,
                        cod = cod,
                        isCodFinal = codType == "COD_CUSTOM",
                        includeFlatRate = prefs.getBoolean("isFlatRateActive"),
                    ),
                )
                // The target screen name and the parameter map are combined into one route string
                // by RouteBuilder, which decides how the nested objects are encoded.
                navController.navigate(
                    route = RouteBuilder.buildRoute("shipping-rates-result", navParams),
                )
            },
        colors = CardDefaults.cardColors(
            containerColor = EverboardTheme.themeSwatchUpperA,
        ),
        border = BorderStroke(0.5.dp, EverboardTheme.themeSwatchUpperA),
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = DimenHelper.widthDp(8),
                    vertical = DimenHelper.heightDp(6),
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets this column take all leftover width, which keeps the edit icon
            // pinned at the right edge whatever the length of the courier name.
            Column(
                modifier = Modifier
                    .weight(1f),
            ) {
                Text(
                    text = stringResource(R.string.label_courier),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = EverboardTheme.themeSwatchLowerL,
                        fontWeight = FontWeight.Bold,
                    ),
                )

                Row {
                    AsyncImage(
                        model = courier.logoUrl,
                        contentDescription = "logistic-logo-url",
                        modifier = Modifier
                            .height(
                                height = DimenHelper.heightDp(40),
                            )
                            .width(
                                width = DimenHelper.widthDp(40),
                            ),
                    )

                    Spacer(
                        modifier = Modifier
                            .width(
                                width = DimenHelper.heightDp(12),
                            ),
                    )

                    Column(
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // Capped at two lines so a long name plus service type cannot push the
                        // score row down indefinitely.
                        Text(
                            text = courierName,
                            maxLines = 2,
                        )

                        // Draws nothing unless both courier scores are positive, so the name line
                        // can stand alone.
                        CourierScoreItem(
                            courier = courier,
                        )
                    }
                }
            }

            Spacer(
                modifier = Modifier
                    .width(
                        width = DimenHelper.heightDp(8),
                    ),
            )

            // The fixed 20-wide box is slightly wider than the 16-wide icon, which reserves a
            // stable slot on the right regardless of the text beside it.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .width(
                        width = DimenHelper.widthDp(20),
                    ),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_edit),
                    contentDescription = "Edit icon",
                    tint = EverboardTheme.themeSwatchLowerC2,
                    modifier = Modifier
                        .size(
                            size = DimenHelper.widthDp(16),
                        ),
                )
            }
        }

        // The pickup card appears only when the shipment type is exactly "PICKUP" and a pickup
        // time was given. A null pickupTime hides it even for pickup shipments.
        Visibility(
            visible = {
                shipmentType == "PICKUP" && pickupTime != null
            },
        ) {
            PickupTimeCard(
                data = pickupTime,
            )
        }
    }
}

/**
 * Shows rating and on-time score side by side, separated by " | ". If either value is zero or
 * negative the whole row is hidden, not just the missing score.
 */
@Composable
fun CourierScoreItem(
    courier: Courier,
) {
    Visibility(
        visible = {
            courier.rating > 0 && courier.onTimeScore > 0
        },
    ) {
        // SpaceAround spreads the two labels and the separator evenly across the full width.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
        ) {
            // isSuccessRate true marks this label as the rating, and the second call passes false
            // for the on-time score, letting CourierScoreLabel render each one differently.
            drawScoreLabel(
                isSuccessRate = true,
                score = courier.rating,
                color = EverboardTheme.themeSwatchLowerP2,
            )

            Text(
                text = " | ",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = EverboardTheme.themeSwatchLowerP2,
                ),
            )

            drawScoreLabel(
                isSuccessRate = false,
                score = courier.onTimeScore,
                color = EverboardTheme.themeSwatchLowerP2,
            )
        }
    }
}
