/*
 * Stacks an optional top bar, a required body and an optional bottom bar in a full-width,
 * top-aligned column over a theme background colour.
 */
package id.lorvalio.everboard.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme

@Composable
fun KeyboardScaffoldScreen(
    modifier: Modifier = Modifier,
    topBar: (@Composable () -> Unit)? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    body: @Composable () -> Unit,
) {
  // Background and fillMaxWidth are chained after the caller's modifier, so any padding the caller
  // passes sits outside the painted background.
  Column(
      modifier = modifier
          .background(color = EverboardTheme.themeSwatchLowerF2)
          .fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    // Top
    topBar?.invoke()
    // Body
    body()
    // Bottom
    bottomBar?.invoke()
  }
}
