package id.co.lanletec.features.crm_label.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import id.co.lanletec.R

// Shared composable lambdas of LabelSyncDataCustomerScreen
object ComposableSingletonsLabelSyncDataCustomerScreenKt {
  // Content of the sync button
  public val `lambda-1`: @Composable RowScope.() -> Unit = {
      // Mask 131066 clears bits 0 and 2, so only the text and color are passed; 384 marks the
      // color as static.
      Text(
          stringResource(R.string.sync_again), color = Color.White
      )
  }

  public val `lambda-2`: @Composable () -> Unit = {
      // Mask 3 defaults the first two parameters; the third is an empty callback, so actions on
      // this instance do nothing.
      LabelSyncDataCustomerScreen(
          onSyncFinished = {
          }
      )
  }
}
