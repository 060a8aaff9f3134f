/*
 * Stores a fixed top-bar title composable and a second lambda that renders that same title inside
 * a Material Surface.
 */
package id.lorvalio.everboard.presentation.screens

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import hk.Icons

internal val titleLambda1: @Composable () -> Unit = {
  KeyboardTopBarTitleScreen(
    icon = Icons.drawable.iconThree,
    title = "Cek Ongkir",
  )
}

internal val titleLambda2: @Composable () -> Unit = {
  Surface(content = titleLambda1)
}
