/*
 * Supplies prebuilt composable lambdas for the catalog product screen: a top bar title, a search
 * placeholder, a search icon, an insurance badge, and one that draws the whole screen with its
 * defaults. Each is built once as a field of the object and is wrapped by composableLambdaInstance
 * under a fixed key, so callers pass the same instance wherever a composable lambda is expected
 * instead of creating a new one per composition. None of them takes parameters. All text comes
 * from string resources, and the colors come from the theme's named values.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.labelBackgroundColor
import id.lorvalio.everboard.core.presentation.theme.labelTextColor
import id.lorvalio.everboard.core.presentation.theme.placeholderColor
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen

// Composable lambdas of the catalog product screen, created once and shared.
internal object ComposableSingletonsCatalogProductScreenKt {
  internal val catalogPickerTopBar: (Composer, Int) -> Unit = composableLambdaInstance(
    key = 1884881562,
    tracked = false,
  ) @Composable {
    KeyboardTopBarTitleScreen(
      title = stringResource(R.string.title_catalog_picker),
    )
  } as (Composer, Int) -> Unit

  /**
   * Centered bodyLarge text in placeholderColor. The copy() keeps the theme's size and only
   * overrides the color and alignment.
   */
  internal val searchProductPlaceholder: (Composer, Int) -> Unit = composableLambdaInstance(
    key = -419072405,
    tracked = false,
  ) @Composable {
    Text(
      text = stringResource(R.string.hint_search_product),
      style = MaterialTheme.typography.bodyLarge.copy(
        color = placeholderColor,
        textAlign = TextAlign.Center,
      ),
    )
  } as (Composer, Int) -> Unit

  /**
   * Tinted with the same placeholderColor as searchProductPlaceholder, so the icon and the hint
   * share one muted color.
   */
  internal val searchIcon: (Composer, Int) -> Unit = composableLambdaInstance(
    key = 1153319553,
    tracked = false,
  ) @Composable {
    Icon(
      painter = painterResource(R.drawable.ic_search),
      contentDescription = "",
      tint = placeholderColor,
    )
  } as (Composer, Int) -> Unit

  /**
   * Draws a small badge: a box with a 4 dp rounded background in labelBackgroundColor, with its
   * text centered inside.
   */
  internal val insuranceLabel: (Composer, Int) -> Unit = composableLambdaInstance(
    key = 353883674,
    tracked = false,
  ) @Composable {
    Box(
      modifier = Modifier.background(
        color = labelBackgroundColor,
        shape = RoundedCornerShape(4.dp),
      ),
      contentAlignment = Alignment.Center,
    ) {
      // Padding is horizontal only, so the badge is 24 dp wider than the text (12 dp on each side)
      // while its height follows the text line.
      Text(
        text = stringResource(R.string.label_insurance),
        modifier = Modifier.padding(horizontal = 12.dp),
        style = MaterialTheme.typography.bodyMedium.copy(
          color = labelTextColor,
          fontWeight = FontWeight.Bold,
        ),
      )
    }
  } as (Composer, Int) -> Unit

  /**
   * Calls CatalogProductScreen with no arguments, so it renders using whatever defaults that
   * function declares.
   */
  internal val defaultCatalogProductScreen: (Composer, Int) -> Unit = composableLambdaInstance(
    key = 1509638204,
    tracked = false,
  ) @Composable {
    CatalogProductScreen()
  } as (Composer, Int) -> Unit
}
