/*
 * Shows an outlined card that, when tapped, opens the COD option screen for the given product and
 * receiver address. The route is built from the catalog item, the receiver's id and sub-district
 * id, and the product-picker route string as the referrer. The card's inner content is a prebuilt
 * composable lambda that is passed in whole.
 */
package id.co.lanletec.features.order.presentation.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.address.AlriVioData
import catalog.CatalogProductItem
import id.co.lanletec.features.order.presentation.screens.buildOrderCodOptionRoute
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.scaledDp

@Composable
fun CodTypeItemCard(
    navController: NavController,
    receiver: AlriVioData,
    catalog: CatalogProductItem
) {

    // Padding is applied before border and clickable, so the 8 scaled dp gap lies outside both the
    // outline and the tap area; taps in that gap do nothing.
    Card(
        modifier = Modifier
            .padding(8.scaledDp())
            .border(
                1.dp,
                EverboardTheme.themeSwatchLowerC2,
                RoundedCornerShape(8.dp),
            )
            .clickable {
                // As with the product card, the route is built again on each tap from the current
                // catalog and receiver values.
                navController.navigate(
                    buildOrderCodOptionRoute(
                        catalogProductItem = catalog,
                        addressId = receiver.id,
                        destinationSubDistrict = receiver.subDistrictId,
                        screenReferrer = "create-order/product-picker",

                    )
                )
            },
        // percent-based corner radius
        shape = RoundedCornerShape(8),
        colors = CardDefaults.outlinedCardColors(
            contentColor = EverboardTheme.themeSwatchLowerC2
        ),

        // The card's label row ("update COD type").
        content = ComposableSingletons.CodTypeItemCardLambdas.composableLambda,
    )
}
