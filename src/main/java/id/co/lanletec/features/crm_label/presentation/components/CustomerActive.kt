/*
 * Renders a customer's labels as rounded, outlined chips that wrap across lines, with an add-label
 * button below them. The composable keeps no state of its own and redraws from the customer passed
 * in. Two boolean flags read from Preferences decide what the user may do: "isCrmLabelDelete" adds
 * a close icon to each chip, and "isCrmLabelCreate" is passed to the visibility wrapper around the
 * button. User actions go back up through callbacks, so the caller owns every change to the label
 * list. A preview builds a sample customer with five labels.
 */
package id.co.lanletec.features.crm_label.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import model.Customer
import model.Label

import id.co.lanletec.R
import id.co.lanletec.core.presentation.components.Visibility as VisibilityBox
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.PrimaryColor
import id.lorvalio.everboard.presentation.components.FormButton
import id.lorvalio.everboard.utils.scaledHeightDp
import id.lorvalio.everboard.utils.scaledWidthDp

import preferences.Preferences

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CustomerActive(
    modifier: Modifier = Modifier,
    customer: Customer,
    onAddLabel: () -> Unit,
    onUnlinkLabel: (Label) -> Unit
) {
    val localContext = LocalContext.current
    // Obtained with the composition's context and shared by both flag checks below; the flags are
    // read while composing, so what the user may do is fixed by their values at that moment.
    val preferences = Preferences.getInstance(localContext)

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {

        // Setting maxItemsInEachRow to Int.MAX_VALUE puts no count limit on a row, so chips move
        // to the next line only when the width runs out.
        FlowRow(
            modifier = Modifier
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalArrangement = Arrangement.Top,
            maxItemsInEachRow = Int.MAX_VALUE
        ) {

            // Adds one chip per label in list order, and `it` is that Label. An empty list leaves
            // the row empty, but the add button below is still offered.
            customer.labels.forEach {
                // Padding on this outer box sits outside the chip's outline, so two neighbouring
                // chips end up 10 scaled units apart (5 from each).
                Box(
                    modifier = Modifier
                        .padding(
                            5.scaledWidthDp()
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The clip comes before the background so the white fill gets rounded corners.
                    // The border is given the same shape so its outline follows those corners.
                    Box(
                        modifier = Modifier
                            .clip(
                                shape = RoundedCornerShape(25.scaledHeightDp()),
                            )
                            .background(
                                color = Color.White,

                                ).border(
                                width = 1.scaledWidthDp(),
                                color = PrimaryColor,
                                shape = RoundedCornerShape(25.scaledHeightDp())
                            )
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(
                                    vertical = 5.scaledHeightDp(),
                                    horizontal = 10.scaledWidthDp()
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // Long label names are cut to 17 characters plus an ellipsis
                            val labelName = if (
                                it.name.length > 20
                            ) {
                                "${it.name.substring(0, 17)}..."
                            } else {
                                // A 25-character name is shown as its first 17 characters plus
                                // "...", which makes 20 characters. A name of exactly 20
                                // characters is shown whole, so no displayed name is longer than
                                // 20.
                                it.name
                            }

                            // With maxLines set to 1, the Text's own ellipsis still shortens a
                            // name that does not fit the available width, even after the
                            // 20-character cut above.
                            Text(
                                text = labelName,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme
                                    .typography
                                    .bodyLarge
                                    .copy(
                                        color = PrimaryColor,
                                        fontWeight = FontWeight(600)
                                    )
                            )

                            // Checked separately for each chip. When the flag is false, a chip
                            // shows only its name and offers no way to remove it.
                            if (
                                preferences.getValue("isCrmLabelDelete")
                            ) {
                                Spacer(
                                    modifier = Modifier
                                        .width(
                                            4.scaledWidthDp()
                                        )
                                )

                                // The 20-unit size is both the icon's drawing size and its tap
                                // target.
                                Icon(
                                    imageVector = Icons.Default.Close,
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(
                                            20.scaledWidthDp()
                                        )
                                        .clickable {
                                            // Passes the chip's own Label object to the caller.
                                            // Nothing is removed here: the chip stays until a
                                            // customer with an updated label list is passed back
                                            // in.
                                            onUnlinkLabel.invoke(it)
                                        },
                                    tint = PrimaryColor
                                )

                            }
                        }
                    }
                }
            }
        }

        // The create flag is handed over as a lambda, which returns the preference value whenever
        // it is called.
        VisibilityBox(
            visible = {
                preferences.getValue(
                    "isCrmLabelCreate"
                )
            }
        ) {
            Box(
                modifier = Modifier
                    .background(
                        color = Color.White
                    )
                    .padding(
                        5.scaledWidthDp()
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Enabled is fixed to true, so a click always goes straight to onAddLabel when the
                // button is shown.
                FormButton(
                    label = stringResource(id = R.string.add_label),
                    enabled = true,
                    onClick = onAddLabel
                )
            }
        }

    }
}

/**
 * Shows the chip layout with sample data inside the app theme.
 */
@Preview
@Composable
fun CustomerActivePreview() {
    EverboardTheme {

        // Every sample name is shorter than 20 characters, so the preview never shows the
        // truncation path.
        val customer = Customer(
            id = "1",
            name = "Sample Customer",
            email = "customer@mail.example",
            phone = "081200000000",
            address = "Jl Contoh No. 1",
            createdAt = 1704527877,
            labels = listOf(
                Label(
                    id = "1",
                    name = "Pendidikan"
                ),
                Label(
                    id = "2",
                    name = "Pekerjaan"
                ),
                Label(
                    id = "3",
                    name = "Jabatan"
                ),
                Label(
                    id = "4",
                    name = "Keahlian"
                ),
                Label(
                    id = "5",
                    name = "Skill"
                )
            )
        )

        // The empty callbacks mean that tapping a close icon or the add button does nothing in the
        // preview.
        CustomerActive(
            customer = customer,
            onAddLabel = {

            },
            onUnlinkLabel = {

            }
        )
    }
}
