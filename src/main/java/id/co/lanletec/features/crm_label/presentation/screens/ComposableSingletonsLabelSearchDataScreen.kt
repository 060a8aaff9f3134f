package id.co.lanletec.features.crm_label.presentation.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.font.FontWeight
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import resources.painterResource
import resources.stringResource
import units.sp

// Shared composable lambdas of LabelSearchDataScreen
object `ComposableSingletons$LabelSearchDataScreenKt` {
  /**
   * Each lambda has its own key, and the same key reappears in its traceEventStart call.
   */
  @Suppress("UNCHECKED_CAST")
  public val `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(
      36779087, false, { `$composer`: Composer, `$changed`: Int ->
    // Skip when nothing changed and the composer allows skipping
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping)
       {
      `$composer`.skipToGroupEnd()
    }
    else  {
      if (isTraceInProgress())  {
        // The string records the source location reported to the trace.
        traceEventStart(
            36779087, `$changed`, -1,
            "id.co.lanletec.features.crm_label.presentation.screens.ComposableSingletons\$LabelSearchDataScreenKt.lambda-1.<anonymous> (LabelSearchDataScreen.kt:162)"
        )
      }
      // Mask 131026 clears bits 0, 2, 3 and 5, so the text, color, size and weight are used, while
      // the style (bit 16) and the rest default. 199680 marks the size and weight as static.
      Text(
          stringResource(R.string.search_label, `$composer`, 6),
          null,
          EverboardTheme.getThemeSwatchLowerJ2(),
          14.sp,
          null,
          FontWeight(400),
          null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          `$composer`, 199680, 0, 131026
      )
      if (isTraceInProgress())  {
        traceEventEnd()
      }
    }
  }
  ) as (Composer, Int) -> Unit

  @Suppress("UNCHECKED_CAST")
  public val `lambda-2`: (Composer, Int) -> Unit = composableLambdaInstance(
      -223992009, false, { `$composer`: Composer, `$changed`: Int ->
    if ((`$changed` and 0xb) == 2 && `$composer`.skipping)
       {
      `$composer`.skipToGroupEnd()
    }
    else  {
      if (isTraceInProgress())  {
        traceEventStart(
            -223992009, `$changed`, -1,
            "id.co.lanletec.features.crm_label.presentation.screens.ComposableSingletons\$LabelSearchDataScreenKt.lambda-2.<anonymous> (LabelSearchDataScreen.kt:170)"
        )
      }
      // Mask 4 defaults only the modifier, so the given tint is applied.
      Icon(
          painterResource(R.drawable.ic_search, `$composer`, 6),
          "Search Icon",
          null,
          EverboardTheme.getThemeSwatchLowerJ2(),
          `$composer`,
          56,
          4
      )
      if (isTraceInProgress())  {
        traceEventEnd()
      }
    }
  }
  ) as (Composer, Int) -> Unit
}
