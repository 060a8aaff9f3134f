package id.co.lanletec.features.crm_label.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import id.co.lanletec.R
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen

// Shared composable lambdas of LabelChoosePhoneActiveScreen
object ComposableSingletonsLabelChoosePhoneActiveScreenKt {
  public val `lambda-1`: @Composable () -> Unit = {
      // Default mask 11 (bits 0, 1 and 3) lets the two nulls and 0L take their defaults, so only
      // the title is passed.
      KeyboardTopBarTitleScreen(
          title = stringResource(R.string.choose_active_wa_number)
      )
  }
}
