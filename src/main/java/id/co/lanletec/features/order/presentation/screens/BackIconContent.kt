/*
 * Draws a back-arrow icon sized with DimenHelper that, when tapped, runs the delete-then-pop
 * sequence in BackClickAction.
 */
package id.co.lanletec.features.order.presentation.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import id.co.lanletec.R
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.DimenHelper

@Composable
internal fun BackIconContent(
    orderViewModel: OrderViewModel,
    navController: NavController,
) {
    // The click handler is a new BackClickAction built on each recomposition from the passed view
    // model and controller; because size comes before clickable, the tap area is the 20-unit icon.
    Icon(
        painter = painterResource(R.drawable.ic_arrow_back),
        contentDescription = "Arrow back icon",
        modifier = Modifier.size(DimenHelper.dp(20))
            .clickable(onClick = BackClickAction(orderViewModel, navController)),
        tint = EverboardTheme.themeSwatchLowerC2
    )
}
