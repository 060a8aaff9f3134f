package id.co.lanletec.features.crm_label.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import id.co.lanletec.R
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen

// Shared composable lambdas of LabelChoosePhoneActiveScreen
object ComposableSingletonsLabelChoosePhoneActiveScreenKt {
  public val `lambda-1`: @Composable () -> Unit = {
      // Only the title is passed; the modifier and icon take their defaults.
      KeyboardTopBarTitleScreen(
          title = stringResource(R.string.choose_active_wa_number)
      )
  }
}
