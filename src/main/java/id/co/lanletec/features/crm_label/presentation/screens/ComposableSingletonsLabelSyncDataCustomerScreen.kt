package id.co.lanletec.features.crm_label.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import id.co.lanletec.R
import resources.stringResource

// Shared composable lambdas of LabelSyncDataCustomerScreen
object `ComposableSingletons$LabelSyncDataCustomerScreenKt` {
  // Content of the sync button
  @Suppress("UNCHECKED_CAST")
  public val `lambda-1`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
      -958402825, false, { `$this$Button`: RowScope, `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0x51) == 16 && `$composer`.skipping)  {
      // Reached only when the tested bits (0x51) equal 16 and skipping is allowed; the RowScope
      // receiver changes the check from 0xb and 2.
      `$composer`.skipToGroupEnd()
    }
    else  {
      if (isTraceInProgress())  {
        traceEventStart(
            -958402825, `$changed`, -1,
            "id.co.lanletec.features.crm_label.presentation.screens.ComposableSingletons\$LabelSyncDataCustomerScreenKt.lambda-1.<anonymous> (LabelSyncDataCustomerScreen.kt:119)"
        )
      }
      // Mask 131066 clears bits 0 and 2, so only the text and color are passed; 384 marks the
      // color as static.
      Text(
          stringResource(R.string.sync_again, `$composer`, 6), null, Color.g(), 0L, null, null, null, 0L, null,
          null, 0L, 0, false, 0, 0, null, null, `$composer`, 384, 0, 131066
      )
      if (isTraceInProgress())  {
        traceEventEnd()
      }
    }
  }
  ) as (RowScope, Composer, Int) -> Unit

  @Suppress("UNCHECKED_CAST")
  public val `lambda-2`: (Composer, Int) -> Unit = composableLambdaInstance(
      -733549868, false, { `$composer`: Composer, `$changed`: Int ->
    // Skip when nothing changed and the composer allows skipping
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping)
       {
      `$composer`.skipToGroupEnd()
    }
    else  {
      if (isTraceInProgress())  {
        traceEventStart(
            -733549868, `$changed`, -1,
            "id.co.lanletec.features.crm_label.presentation.screens.ComposableSingletons\$LabelSyncDataCustomerScreenKt.lambda-2.<anonymous> (LabelSyncDataCustomerScreen.kt:209)"
        )
      }
      // Mask 3 defaults the first two parameters; the third is an empty callback, so actions on
      // this instance do nothing.
      LabelSyncDataCustomerScreen(
          null, null, {
          }, `$composer`, 384, 3
      )
      if (isTraceInProgress())  {
        traceEventEnd()
      }
    }
  }
  ) as (Composer, Int) -> Unit
}
