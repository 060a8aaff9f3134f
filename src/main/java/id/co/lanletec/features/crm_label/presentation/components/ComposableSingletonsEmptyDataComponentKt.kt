/*
 * Holds two lambdas that together show a button. The first shows the sync_again string as the
 * label, and the second wraps it in a Button. The click does nothing, the corners are rounded 8
 * percent, the background uses the theme primary colour and the content is white.
 */
package id.co.lanletec.features.crm_label.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.ThemeColors

internal object ComposableSingletonsEmptyDataComponentKt {
  /**
   * The RowScope receiver matches the content slot type of Button, so this lambda can be passed as
   * content.
   */
  val `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.sync_again))
  }

  /**
   * Reads lambda-1 only when it is invoked.
   */
  val `lambda-2`: @Composable () -> Unit = {
    Button(
      onClick = {},
      shape = RoundedCornerShape(8),
      colors = ButtonDefaults.buttonColors(ThemeColors.primaryColor, Color.White),
      content = `lambda-1`
    )
  }
}
