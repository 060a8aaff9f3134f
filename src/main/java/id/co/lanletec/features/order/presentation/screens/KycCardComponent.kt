/*
 * Lays out the KYC status row from three optional slot composables in a fixed order, with
 * caller-given padding, and provides a bold label reading the unverified KYC string.
 */
package id.co.lanletec.features.order.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import id.co.lanletec.R
import id.lorvalio.everboard.utils.scaledWidthDp

/**
 * The KYC status card's row: the verified badge, the status badge and the level, each shown when
 * given.
 */
@Composable
fun KycCardComponent(
    verifiedBadge: (@Composable () -> Unit?)?,
    statusBadge: (@Composable () -> Unit)?,
    levelComponent: (@Composable () -> Unit?)?,
    horizontalPadding: Dp,
    verticalPadding: Dp,
) {
    // Children sit 4 scaled width units apart and are centered vertically, whatever height each
    // slot draws.
    Row(
        modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(scaledWidthDp(4)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Slots are drawn verified, status, then level, and a null slot emits nothing, so spacedBy
        // adds no gap for it.
        verifiedBadge?.invoke()
        statusBadge?.invoke()
        levelComponent?.invoke()
    }
}

/** The "KYC unverified" label of the status card. */
@Composable
fun KycUnverifiedBadge() {
    // Uses the theme's bodySmall style with only the font weight changed to bold.
    Text(
        text = stringResource(R.string.label_kyc_unverified),
        style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
    )
}
