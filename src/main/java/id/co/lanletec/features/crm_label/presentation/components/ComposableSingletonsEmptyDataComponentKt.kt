package id.co.lanletec.features.crm_label.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.a
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.ThemeColors

internal object ComposableSingletonsEmptyDataComponentKt {
  /**
   * Button content: the sync-again label, read from string resources.
   */
  val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.sync_again))
  }

  /**
   * The click does nothing here, and lambda-1 is passed as content so the label text is defined
   * only once.
   */
  val `lambda-2`: @Composable () -> Unit = {
    a(
      onClick = {},
      shape = q.a(8),
      colors = ButtonDefaults.c(ThemeColors.primaryColor, Color.g()),
      content = `lambda-1`
    )
  }
}
