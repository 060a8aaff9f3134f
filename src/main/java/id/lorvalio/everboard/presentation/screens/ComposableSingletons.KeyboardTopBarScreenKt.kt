/*
 * Holds two stored composable lambdas, each drawing one drawable from hk.Icons with the same theme
 * swatch tint and no content description.
 */
package id.lorvalio.everboard.presentation.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import hk.Icons
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme

internal val iconLambda1: @Composable () -> Unit = {
  Icon(painter = painterResource(Icons.drawable.iconOne), contentDescription = "",
      tint = EverboardTheme.themeSwatchLowerC2)
}

/**
 * Differs from iconLambda1 only in the drawable it paints.
 */
internal val iconLambda2: @Composable () -> Unit = {
  Icon(painter = painterResource(Icons.drawable.iconTwo), contentDescription = "",
      tint = EverboardTheme.themeSwatchLowerC2)
}
