package id.co.lanletec.features.crm_label.presentation.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.DimenHelper

// Shared composable lambdas of LabelSearchDataCustomerScreen
object ComposableSingletonsLabelSearchDataCustomerScreenKt {
  public val `lambda-1`: @Composable () -> Unit = {
      // Every argument except the text and the style takes its default. The style keeps the
      // typography but replaces its color.
      Text(
          stringResource(R.string.indonesian_country_code),
          style = MaterialTheme.typography.bodyMedium
              .copy(color = EverboardTheme.getThemeSwatchLowerM2()),
      )
  }

  public val `lambda-2`: @Composable () -> Unit = {
      val modifier = Modifier.padding(bottom = DimenHelper.scaledDp(4))
      // The padding modifier is applied too; the style only swaps the font weight.
      Text(
          stringResource(R.string.search_customer), modifier,
          style = MaterialTheme.typography.bodyMedium
              .copy(fontWeight = FontWeight.SemiBold),
      )
  }
}
