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
      // Mask 65534 sets bits 1 to 15, so every argument except the text (bit 0) and the style (bit
      // 16) takes its default. The style keeps the typography but replaces its color.
      Text(
          stringResource(R.string.indonesian_country_code),
          style = MaterialTheme.typography.bodyMedium
              .copy(color = EverboardTheme.getThemeSwatchLowerM2()),
      )
  }

  public val `lambda-2`: @Composable () -> Unit = {
      // Mask 1 leaves the second argument at its default, so 0.0f is ignored; 6 marks the literal
      // 4 as static.
      val modifier = Modifier.padding(bottom = DimenHelper.scaledDp(4))
      // Mask 65532 also clears bit 1, so the padding modifier is applied; the style only swaps the
      // font weight.
      Text(
          stringResource(R.string.search_customer), modifier,
          style = MaterialTheme.typography.bodyMedium
              .copy(fontWeight = FontWeight.SemiBold),
      )
  }
}
