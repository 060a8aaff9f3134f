/*
 * Builds a composable lambda that draws a clickable close icon in a theme swatch tint; clicking it
 * pops the back stack through CatalogBackClickAction.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme

/**
 * Each run of the lambda builds a new CatalogBackClickAction, because nothing here remembers it.
 */
internal fun CatalogBackIconContent(navController: NavController): @Composable () -> Unit = {
    val iconModifier = Modifier.clickable(onClick = CatalogBackClickAction(
        navController = navController
    ))

    Icon(
        painterResource(R.drawable.ic_close),
        "Arrow back icon",
        iconModifier,
        EverboardTheme.themeSwatchLowerC2
    )
}
