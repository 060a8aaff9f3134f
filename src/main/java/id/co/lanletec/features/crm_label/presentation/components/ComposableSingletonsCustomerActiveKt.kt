/*
 * Holds a lambda that shows CustomerActive on a white background for a sample customer. The
 * customer has two labels, one with a long name and one with a short name, and both callbacks do
 * nothing.
 */
package id.co.lanletec.features.crm_label.presentation.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import model.Customer
import model.Label as CustomerLabel

internal object ComposableSingletonsCustomerActiveKt {
  /**
   * As a val in an object, the lambda is created once and shared by every caller.
   */
  val `lambda-1`: @Composable () -> Unit = {
    CustomerActive(
      Modifier.background(Color.White),
      Customer(
        "id",
        "nama",
        "phone",
        listOf(
          CustomerLabel("id", "ini adalah label yang panjang untuk mengecek overflow jadi gimana ya?", true),
          CustomerLabel("id1", "Label 1", true)
        )
      ),
      {},
      {}
    )
  }
}
