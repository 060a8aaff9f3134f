package id.co.lanletec.features.crm_label.presentation.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme

// Shared composable lambdas of LabelSearchDataScreen
object ComposableSingletonsLabelSearchDataScreenKt {
  /**
   * Each lambda has its own key, and the same key reappears in its traceEventStart call.
   */
  public val `lambda-1`: @Composable () -> Unit = {
      // Mask 131026 clears bits 0, 2, 3 and 5, so the text, color, size and weight are used, while
      // the style (bit 16) and the rest default. 199680 marks the size and weight as static.
      Text(
          stringResource(R.string.search_label),
          color = EverboardTheme.getThemeSwatchLowerJ2(),
          fontSize = 14.sp,
          fontWeight = FontWeight(400),
      )
  }

  public val `lambda-2`: @Composable () -> Unit = {
      // Mask 4 defaults only the modifier, so the given tint is applied.
      Icon(
          painterResource(R.drawable.ic_search),
          "Search Icon",
          tint = EverboardTheme.getThemeSwatchLowerJ2()
      )
  }
}
