/*
 * Renders a scrollable list of saved addresses as cards. Each card shows a bold name above three
 * icon rows: contact name, phone number and a combined address line. Tapping a card opens the
 * contact address form route, built from the chosen filter type, the tapped item and a fixed
 * origin string. A caller can pass in the list state to keep or drive the scroll position;
 * otherwise one is remembered here. A light/dark preview runs one sample entry through the same
 * composable.
 */
package id.co.lanletec.features.order.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import id.co.lanletec.R
import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.features.order.presentation.screens.address.buildContactAddressFormRoute
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerC2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerL
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerM
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperA
import id.lorvalio.everboard.utils.toHeightDp
import id.lorvalio.everboard.utils.toWidthDp
import app.address.AlriVioData

@Composable
fun OrderAddressList(
    navController: NavController,
    filterAddressType: FilterAddressType,
    data: List<AlriVioData>,
    alriVioListState: LazyListState = rememberLazyListState(),
) {
    // The list fills all the space its parent offers. Scrolling is tied to alriVioListState, so a
    // hoisted state keeps its position across recompositions of this list.
    LazyColumn(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(), state = alriVioListState) {
        // Items are produced by index and read back with data[index]. No keys are given, so each
        // row is identified by its position. An empty list renders nothing.
        items(data.size) { index ->
            val item = data[index]
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.toWidthDp())
                    .clickable {
                        // Each tap pushes one new destination. The address item and
                        // filterAddressType travel into the route builder, together with the fixed
                        // string "create-order/address-picker".
                        navController.navigate(
                            buildContactAddressFormRoute(filterAddressType, item, "create-order/address-picker")
                        )
                    },
                colors = CardDefaults.cardColors(containerColor = themeSwatchUpperA),
                border = BorderStroke(0.5.dp, themeSwatchUpperA)
            ) {
                // SpaceBetween has a single child here, the weighted Column, so that Column
                // decides the row's layout.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.toWidthDp()),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the text column take all the width left in the row after the
                    // padding.
                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The address name is cut to one line and ends with an ellipsis when it is
                        // too long.
                        Text(
                            text = item.name,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = themeSwatchLowerL,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        Spacer(modifier = Modifier.height(12.toHeightDp()))

                        TextIcon(R.drawable.ic_person, item.contactName)
                        TextIcon(R.drawable.ic_phone, item.msisdn)
                        // The two address parts are joined with ", " no matter what they hold. For
                        // example, "Jl. A" with an empty generated part renders as "Jl. A, ".
                        TextIcon(R.drawable.ic_location_on, item.address + ", " + item.generatedAddress)
                    }
                }
            }
        }
    }
}


@PreviewLightDark
@Composable
fun QuickReplyListPreview() {
    val navController = rememberNavController()
    // A single sample entry is enough to preview one card in both light and dark themes.
    val entities = arrayListOf(
        AlriVioData(
            1,
            "Rumah",
            "Jl. Panarukan Jaya Jaya",
            "",
            0.0,
            0.0,
            0,
            "",
            "",
            "",
            "",
            0,
            "sender",
            false,
            false
        )
    )
    EverboardTheme {
        Surface {
            // The preview passes the SENDER filter, which is the value a tap would hand to the
            // form route.
            OrderAddressList(navController, FilterAddressType.SENDER, entities)
        }
    }
}

/**
 * Draws a 16-unit tinted icon, an 8-unit gap, and then text that fills the remaining width. No
 * line limit is set, so long text wraps.
 */
@Composable
fun TextIcon(icon: Int, text: String) {
    // Top alignment keeps the icon level with the first line when the text wraps onto several
    // lines.
    Row(verticalAlignment = Alignment.Top) {
        Icon(
            painter = painterResource(icon),
            contentDescription = "Arrow back icon",
            modifier = Modifier.size(16.toWidthDp()),
            tint = themeSwatchLowerC2
        )
        Spacer(modifier = Modifier.width(8.toWidthDp()))
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodySmall.copy(color = themeSwatchLowerM)
        )
    }
}
