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
      // Only the text and color are passed.
      Text(
          stringResource(R.string.sync_again), color = Color.White
      )
  }

  public val `lambda-2`: @Composable () -> Unit = {
      // The modifier and view model take their defaults; the callback is empty, so actions on
      // this instance do nothing.
      LabelSyncDataCustomerScreen(
          onSyncFinished = {
          }
      )
  }
}
