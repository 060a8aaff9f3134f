/*
 * Holds one prebuilt composable lambda that shows the edit-product title in a keyboard top bar.
 * Because it is kept in an object, every caller reuses the same instance.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import id.co.lanletec.R
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen

// Composable lambdas of the catalog input, created once and shared.
internal object ComposableSingletonsCatalogInputKt {
  /**
   * Built once when the object initializes, under a fixed key. It takes no inputs apart from the
   * Composer and the Int that every composable lambda receives.
   */
  internal val editProductTopBar: (Composer, Int) -> Unit = composableLambdaInstance(
    key = -1633093283,
    tracked = false,
  ) @Composable {
    // The title is read from string resources during composition, so it follows the current
    // locale.
    KeyboardTopBarTitleScreen(
      title = stringResource(R.string.title_edit_product),
    )
  } as (Composer, Int) -> Unit
}
