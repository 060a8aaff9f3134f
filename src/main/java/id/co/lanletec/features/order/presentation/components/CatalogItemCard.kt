/*
 * Shows the product picked for an order as a tappable card: a bold label, the product's icon, and
 * its package type with weight and unit on the left, and a small edit icon on the right. Tapping
 * the card builds an edit-product route and navigates to it. The route is built from the product
 * item, the receiver's id and sub-district id, and the summary screen's route string as the
 * origin. The card keeps no state of its own: what it draws comes only from data, and receiver and
 * navController are read only inside the click handler.
 */
package id.co.lanletec.features.order.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.address.AlriVioData
import catalog.CatalogProductItem
import id.co.lanletec.R
import id.co.lanletec.features.order.presentation.screens.catalog.buildEditProductRoute
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.scaledDp
import id.lorvalio.everboard.utils.scaledSpacing

/**
 * Only receiver.id and receiver.subDistrictId are used, and only when the card is tapped, so what
 * the card draws does not change with receiver.
 */
@Composable
fun CatalogItemCard(
    navController: NavController,
    receiver: AlriVioData,
    data: CatalogProductItem
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = 4.scaledDp())
            .clickable {
                // The route is built again on each tap from the data and receiver this composition
                // was given. The fixed "create-order/summary" string is passed as
                // originatingRoute, so the edit screen is told it was opened from the summary.
                navController.navigate(
                    buildEditProductRoute(
                        catalogProductItem = data,
                        addressId = receiver.id,
                        destinationSubDistrict = receiver.subDistrictId,
                        originatingRoute = "create-order/summary"
                    )
                )
            },
        colors = CardDefaults.cardColors(containerColor = EverboardTheme.themeSwatchUpperA),
        border = BorderStroke(0.5.dp, EverboardTheme.themeSwatchUpperA)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 8.scaledDp(), vertical = 6.scaledSpacing())
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1.0f) gives this column all the row width left after the spacer and the
            // fixed-width icon box, so a long package name wraps inside the column and does not
            // push the edit icon out of the row.
            Column(
                modifier = Modifier
                    .weight(1.0f),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.label_product),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = EverboardTheme.themeSwatchLowerL,
                        fontWeight = FontWeight.Bold
                    )
                )

                Row {
                    Image(
                        painter = painterResource(id = data.iconId),
                        contentDescription = "",
                        modifier = Modifier.size(32.dp)
                    )
                    Spacer(modifier = Modifier.width(12.scaledSpacing()))

                    // The fields are joined with no spaces. For example, packageTypeName "Box",
                    // weight 2 and alias "kg" give "Box(2kg)". weight(1f) makes the text fill the
                    // space left beside the 32 dp image and the spacer, so long text wraps there.
                    Text(
                        text = "${data.packageTypeName}(${data.weight}${data.weightMeasurementUnitAlias})",
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = Color.Gray,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }

            Spacer(modifier = Modifier.width(8.scaledSpacing()))

            // The box has a fixed width of 20 scaled dp and holds the 16 scaled dp edit icon.
            // Because its width never changes, the left column always gets the same share of the
            // row.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .width(20.scaledDp())
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_edit),
                    contentDescription = "Edit icon",
                    modifier = Modifier.size(16.scaledDp()),
                    tint = EverboardTheme.themeSwatchLowerC2
                )
            }
        }
    }
}
