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
  public val `lambda-1`: @Composable () -> Unit = {
      // The text, color, size and weight are given, while the style and the rest default.
      Text(
          stringResource(R.string.search_label),
          color = EverboardTheme.getThemeSwatchLowerJ2(),
          fontSize = 14.sp,
          fontWeight = FontWeight(400),
      )
  }

  public val `lambda-2`: @Composable () -> Unit = {
      // Only the modifier defaults, so the given tint is applied.
      Icon(
          painterResource(R.drawable.ic_search),
          "Search Icon",
          tint = EverboardTheme.getThemeSwatchLowerJ2()
      )
  }
}
