/*
 * Renders one tappable card on the order summary that shows an address, a note and contact details
 * from an AlriVioData, under a sender or receiver label. The FilterAddressType drives every
 * difference between the two cases: the label, the layout of the contact block, the edit icon's
 * visibility lambda, and whether a tap navigates. Only a receiver card navigates, to the contact
 * address form route built from the same type and data with a fixed referrer string. No state is
 * kept apart from one remembered lambda keyed on type.
 */
package id.co.lanletec.features.order.presentation.components

import app.address.AlriVioData
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import id.co.lanletec.R
import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.core.presentation.components.Visibility
import id.co.lanletec.features.order.presentation.screens.address.buildContactAddressFormRoute
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.DimenHelper

/**
 * The card only reads from data and navController; it never writes back to either.
 */
@Composable
fun AddressItemCard(
    navController: NavController,
    type: FilterAddressType,
    data: AlriVioData,
) {
    // The same lambda goes to clickable for every type, so sender cards still register taps, but
    // the if turns them into a no-op.
    val navigate: () -> Unit = {
        if (type == FilterAddressType.RECEIVER) navController.navigate(
            buildContactAddressFormRoute(
                filterAddressType = type,
                alriVioData = data,
                screenReferrer = "create-order/summary"
            )
        )
    }
    // Any type other than SENDER, RECEIVER included, gets the receiver label.
    val labelRes = when (type) {
        FilterAddressType.SENDER -> R.string.label_sender
        else -> R.string.label_receiver
    }

    // Container and border use the same swatch, so the 0.5dp border blends into the fill rather
    // than outlining it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DimenHelper.horizontalDp(4))
            .clickable(onClick = navigate),
        colors = CardDefaults.cardColors(
            containerColor = EverboardTheme.getThemeSwatchUpperA(),
        ),
        border = BorderStroke(
            width = 0.5.dp,
            color = EverboardTheme.getThemeSwatchUpperA(),
        ),
    ) {
        // SpaceBetween plus the weighted column keeps the text on the left and pushes the spacer
        // and edit box to the far end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DimenHelper.horizontalDp(8), vertical = DimenHelper.verticalDp(6)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets this column take only the width left after the spacer and edit box,
            // so long addresses wrap instead of pushing the icon off the card.
            Column(
                modifier = Modifier
                    .weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(labelRes),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = EverboardTheme.getThemeSwatchLowerL(),
                        fontWeight = FontWeight.Bold,
                    ),
                )
                // The newline puts address and generatedAddress on two lines; an empty value still
                // leaves its line in place.
                TextIcon(
                    R.drawable.ic_location_on,
                    data.address + "\n" + data.generatedAddress,
                )
                // ifEmpty replaces only an empty string, so notes "" shows the note label followed
                // by ": -", while whitespace-only notes are shown as they are.
                TextIcon(
                    R.drawable.ic_sticky_note,
                    stringResource(R.string.label_note) + ": " + data.notes.ifEmpty { "-" },
                )
                // The sender case fits name and number into one two-line TextIcon; the receiver
                // case builds its own rows so a WhatsApp status icon can follow the number.
                if (FilterAddressType.SENDER == type) {
                    // The prefix is joined as plain text, e.g. msisdn "8123" shows as "+628123".
                    TextIcon(
                        R.drawable.ic_account_circle,
                        data.contactName + "\n" +
                            "+62" + data.msisdn,
                    )
                } else {
                    // Top alignment keeps the person icon level with the name line rather than
                    // centred on both lines.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_account_circle),
                            contentDescription = "Arrow back icon",
                            modifier = Modifier
                                .size(DimenHelper.horizontalDp(16)),
                            tint = EverboardTheme.getThemeSwatchLowerC2(),
                        )
                        Spacer(
                            modifier = Modifier
                                .width(DimenHelper.horizontalDp(8)),
                        )
                        Column(
                            verticalArrangement = Arrangement.Top,
                        ) {
                            // fillMaxWidth makes the name take the full column width beside the
                            // icon.
                            Text(
                                text = data.contactName,
                                modifier = Modifier.fillMaxWidth(),
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = EverboardTheme.getThemeSwatchLowerM(),
                                ),
                                overflow = TextOverflow.Ellipsis,
                            )
                            // A nested row is needed so the WhatsApp icon sits right after the
                            // number on the same line.
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    text = "+62" + data.msisdn,
                                    style = MaterialTheme.typography.bodyMedium.copy(
                                        color = EverboardTheme.getThemeSwatchLowerM(),
                                    ),
                                    overflow = TextOverflow.Ellipsis,
                                )
                                Spacer(
                                    modifier = Modifier
                                        .width(DimenHelper.horizontalDp(6))
                                )
                                // Both the drawable and the tint switch on isWhatsappActive, so
                                // active and inactive states differ in shape and colour.
                                Icon(
                                    painter = painterResource(
                                        if (data.isWhatsappActive) R.drawable.ic_wa_valid
                                        else R.drawable.ic_wa_invalid
                                    ),
                                    contentDescription = "icon",
                                    modifier = Modifier
                                        .size(DimenHelper.horizontalDp(16)),
                                    tint = if (data.isWhatsappActive) EverboardTheme.getThemeSwatchUpperT1()
                                    else EverboardTheme.getThemeSwatchLowerM(),
                                )
                            }
                        }
                    }
                }
            }
            Spacer(
                modifier = Modifier
                    .width(DimenHelper.verticalDp(8)),
            )
            // remember keyed on type stores a lambda that returns whether the type is RECEIVER.
            // Visibility receives this function itself rather than a Boolean, and a new lambda is
            // created only when type changes.
            val showEditButton = remember(type) { { type == FilterAddressType.RECEIVER } }
            Visibility(
                visible = showEditButton,
            ) {
                // align(CenterVertically) centres the icon box against the text column, however
                // many lines that column grows to; the 20-unit box around a 16-unit icon leaves 4
                // units of slack.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .width(DimenHelper.horizontalDp(20)),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_edit),
                        contentDescription = "Edit icon",
                        modifier = Modifier
                            .size(DimenHelper.horizontalDp(16)),
                        tint = EverboardTheme.getThemeSwatchLowerC2(),
                    )
                }
            }
        }
    }
}
