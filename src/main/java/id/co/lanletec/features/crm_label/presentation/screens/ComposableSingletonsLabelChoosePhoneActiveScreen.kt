package id.co.lanletec.features.crm_label.presentation.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import id.co.lanletec.R
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen
import resources.stringResource

// Shared composable lambdas of LabelChoosePhoneActiveScreen
object `ComposableSingletons$LabelChoosePhoneActiveScreenKt` {
  /**
   * The key -1521818117 is reused in traceEventStart below; false means the lambda captures
   * nothing and needs no tracking.
   */
  @Suppress("UNCHECKED_CAST")
  public val `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(
      -1521818117, false, { `$composer`: Composer, `$changed`: Int ->
    // Skip when nothing changed and the composer allows skipping
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping)
       {
      `$composer`.skipToGroupEnd()
    }
    else  {
      if (isTraceInProgress())  {
        traceEventStart(
            -1521818117, `$changed`, -1,
            "id.co.lanletec.features.crm_label.presentation.screens.ComposableSingletons\$LabelChoosePhoneActiveScreenKt.lambda-1.<anonymous> (LabelChoosePhoneActiveScreen.kt:86)"
        )
      }
      // Default mask 11 (bits 0, 1 and 3) lets the two nulls and 0L take their defaults, so only
      // the title is passed.
      KeyboardTopBarTitleScreen(
          null, null, stringResource(R.string.choose_active_wa_number, `$composer`, 6), 0L, `$composer`, 0, 11
      )
      if (isTraceInProgress())  {
        traceEventEnd()
      }
    }
  }
  ) as (Composer, Int) -> Unit
}
