package id.co.lanletec.features.crm_label.presentation.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.DimenHelper
import resources.stringResource

// Shared composable lambdas of LabelSearchDataCustomerScreen
object `ComposableSingletons$LabelSearchDataCustomerScreenKt` {
  @Suppress("UNCHECKED_CAST")
  public val `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(
      -966641211, false, { `$composer`: Composer, `$changed`: Int ->
    // Skip when nothing changed and the composer allows skipping
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping)
       {
      `$composer`.skipToGroupEnd()
    }
    else  {
      if (isTraceInProgress())  {
        traceEventStart(
            -966641211, `$changed`, -1,
            "id.co.lanletec.features.crm_label.presentation.screens.ComposableSingletons\$LabelSearchDataCustomerScreenKt.lambda-1.<anonymous> (LabelSearchDataCustomerScreen.kt:179)"
        )
      }
      // Mask 65534 sets bits 1 to 15, so every argument except the text (bit 0) and the style (bit
      // 16) takes its default. The style keeps the typography but replaces its color.
      Text(
          stringResource(R.string.indonesian_country_code, `$composer`, 6), null, 0L, 0L, null, null, null, 0L,
          null, null, 0L, 0, false, 0, 0, null,
          MaterialTheme.getTypography(`$composer`, MaterialTheme.`$stable`).b()
              .copy(color = EverboardTheme.getThemeSwatchLowerM2()),
          `$composer`, 0, 0, 65534
      )
      // traceEventEnd runs only when tracing is on, matching the guarded traceEventStart above.
      if (isTraceInProgress())  {
        traceEventEnd()
      }
    }
  }
  ) as (Composer, Int) -> Unit

  @Suppress("UNCHECKED_CAST")
  public val `lambda-2`: (Composer, Int) -> Unit = composableLambdaInstance(
      -1553264625, false, { `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping)
       {
      `$composer`.skipToGroupEnd()
    }
    else  {
      if (isTraceInProgress())  {
        traceEventStart(
            -1553264625, `$changed`, -1,
            "id.co.lanletec.features.crm_label.presentation.screens.ComposableSingletons\$LabelSearchDataCustomerScreenKt.lambda-2.<anonymous> (LabelSearchDataCustomerScreen.kt:171)"
        )
      }
      // Mask 1 leaves the second argument at its default, so 0.0f is ignored; 6 marks the literal
      // 4 as static.
      val modifier = Modifier.padding(bottom = DimenHelper.scaledDp(4, 0.0f, `$composer`, 6, 1))
      // Mask 65532 also clears bit 1, so the padding modifier is applied; the style only swaps the
      // font weight.
      Text(
          stringResource(R.string.search_customer, `$composer`, 6), modifier, 0L, 0L, null, null, null, 0L, null, null,
          0L, 0, false, 0, 0, null,
          MaterialTheme.getTypography(`$composer`, MaterialTheme.`$stable`).b()
              .copy(fontWeight = FontWeight.g()),
          `$composer`, 0, 0, 65532
      )
      if (isTraceInProgress())  {
        traceEventEnd()
      }
    }
  }
  ) as (Composer, Int) -> Unit
}
