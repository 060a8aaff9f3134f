/*
 * Produces composable content for a back-arrow icon, sized by DimenHelper.dimen(20) and tinted
 * themeSwatchLowerC2, whose tap runs the ArrowBackAction handler.
 */
package id.co.lanletec.features.shipping_rates.presentation.screens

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
import id.lorvalio.everboard.utils.tappable

/**
 * ArrowBackAction is called inside the composable body, so each composition builds a fresh handler
 * lambda around the same view model and NavController. The tappable modifier receives 0 as its
 * first argument.
 */
internal fun ArrowBackIconContent(
    orderViewModel: OrderViewModel,
    navController: NavController
): @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_back),
        contentDescription = "Arrow back icon",
        modifier = Modifier
            .size(DimenHelper.dimen(20))
            .tappable(0, onTap = ArrowBackAction(orderViewModel, navController)),
        tint = EverboardTheme.themeSwatchLowerC2
    )
}
