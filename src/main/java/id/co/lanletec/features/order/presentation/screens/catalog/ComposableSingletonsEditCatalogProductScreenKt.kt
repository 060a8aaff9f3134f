/*
 * Supplies prebuilt composable lambdas for the edit catalog product screen: a top bar title, a
 * weight form label, the mandatory insurance notice, an insurance card body, and the whole screen
 * with its defaults. Four of them are wrapped by composableLambdaInstance under fixed keys.
 * mandatoryInsuranceCardContent is instead a plain composable lambda with a ColumnScope receiver,
 * so it can only be invoked where a ColumnScope is available. Every one is an object field created
 * once, and they share no state beyond theme colors and string resources.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.formLabelColor
import id.lorvalio.everboard.core.presentation.theme.infoIconColor
import id.lorvalio.everboard.core.presentation.theme.infoTextColor
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen
import id.lorvalio.everboard.utils.horizontalDp
import id.lorvalio.everboard.utils.verticalDp

// Composable lambdas of the edit catalog product screen, created once and shared.
internal object ComposableSingletonsEditCatalogProductScreenKt {
  /**
   * Shows the same title as editProductTopBar in ComposableSingletonsCatalogInputKt, but it is a
   * separate instance with its own key.
   */
  internal val editProductTopBar: (Composer, Int) -> Unit = composableLambdaInstance(
    key = 1477702892,
    tracked = false,
  ) @Composable {
    KeyboardTopBarTitleScreen(
      title = stringResource(R.string.title_edit_product),
    )
  } as (Composer, Int) -> Unit

  internal val weightLabel: (Composer, Int) -> Unit = composableLambdaInstance(
    key = -2137679885,
    tracked = false,
  ) @Composable {
    // Medium-weight bodyLarge text in formLabelColor. The copy() keeps the theme's size and only
    // overrides the color and weight.
    Text(
      text = stringResource(R.string.weight),
      style = MaterialTheme.typography.bodyLarge.copy(
        color = formLabelColor,
        fontWeight = FontWeight.Medium,
      ),
    )
  } as (Composer, Int) -> Unit

  internal val mandatoryInsuranceInfo: (Composer, Int) -> Unit = composableLambdaInstance(
    key = 1393392638,
    tracked = false,
  ) @Composable {
    // Delegates to InfoMandatoryInsurance with no arguments.
    InfoMandatoryInsurance()
  } as (Composer, Int) -> Unit

  /**
   * The ColumnScope receiver lets a Column-style container take this as its content. The Row lays
   * out the icon, a gap and the text from the start edge, centered vertically, with 6 units of
   * padding on each axis.
   */
  internal val mandatoryInsuranceCardContent: @Composable ColumnScope.() -> Unit = {
    Row(
      modifier = Modifier.padding(
        horizontal = horizontalDp(6),
        vertical = verticalDp(6),
      ),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Both sides use horizontalDp(20), so the icon stays square even if horizontalDp and
      // verticalDp scale differently.
      Icon(
        imageVector = Icons.Default.Info,
        contentDescription = "",
        modifier = Modifier.size(size = horizontalDp(20)),
        tint = infoIconColor,
      )
      // The gap between the icon and the text also uses the horizontal scale, matching the icon's
      // width.
      Spacer(modifier = Modifier.width(width = horizontalDp(5)))
      // bodyMedium text in infoTextColor, which pairs with the icon's infoIconColor tint.
      Text(
        text = stringResource(R.string.info_mandatory_insurance),
        style = MaterialTheme.typography.bodyMedium.copy(color = infoTextColor),
      )
    }
  }

  /**
   * Calls EditCatalogProductScreen with no arguments, so it relies entirely on that function's
   * declared defaults.
   */
  internal val defaultEditCatalogProductScreen: (Composer, Int) -> Unit = composableLambdaInstance(
    key = -510323332,
    tracked = false,
  ) @Composable {
    EditCatalogProductScreen()
  } as (Composer, Int) -> Unit
}
