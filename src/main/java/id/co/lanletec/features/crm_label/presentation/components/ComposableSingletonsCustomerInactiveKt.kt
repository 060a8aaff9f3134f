/*
 * Holds one lambda that shows CustomerInactive with a callback that does nothing.
 */
package id.co.lanletec.features.crm_label.presentation.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsCustomerInactiveKt {
  val `lambda-1`: @Composable () -> Unit = {
    CustomerInactive {}
  }
}
