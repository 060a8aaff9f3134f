/*
 * Shows customer search results below a search field whenever the search text is non-empty,
 * reading both the text and the latest customer result from the injected view model as
 * lifecycle-aware state. A successful result becomes a fixed-height scrolling list whose rows pass
 * the tapped customer to onSelectedCustomer. A 404 error renders the caller's onSyncData content
 * in place, any other error shows a toast, and an Empty result shows a loading animation. With
 * empty search text the box renders nothing but keeps its minimum height.
 */
package id.co.lanletec.features.crm_label.presentation.components

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import model.Customer
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelSearchDataCustomerViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.presentation.components.LoadingAnimation
import id.lorvalio.everboard.utils.scaledDp
import id.lorvalio.everboard.utils.scaledHeightDp
import id.lorvalio.everboard.utils.scaledWidthDp
import org.koin.androidx.compose.koinViewModel

@Composable
fun CustomerList(
  modifier: Modifier = Modifier,
  labelSearchDataCustomerViewModel: LabelSearchDataCustomerViewModel = koinViewModel(),
  onSyncData: @Composable () -> Unit,
  onSelectedCustomer: (Customer) -> Unit,
) {
  // Collection only runs while the lifecycle is at least STARTED, so each new query or result
  // recomposes this list.
  val searchState = labelSearchDataCustomerViewModel.searchText.collectAsStateWithLifecycle()
  val customersState = labelSearchDataCustomerViewModel.customers.collectAsStateWithLifecycle()

  // The minimum height reserves space so the centred loading animation, sync content or blank
  // state does not collapse the layout.
  Box(
    modifier = modifier
      .fillMaxWidth()
      .defaultMinSize(minHeight = 160.scaledHeightDp()),
    contentAlignment = Alignment.Center
  ) {
    // Results are hidden while the query is empty, even if customers still holds an earlier
    // result.
    if (searchState.value.isNotEmpty()) {

      when (val state = customersState.value) {
        is ApiResult.Success -> {
          // Both heights go through scaledHeightDp, and this area is 144 against 48 per row, so
          // three rows fit before the list scrolls.
          Box(
            modifier = Modifier
              .fillMaxWidth()
              .height(144.scaledHeightDp())
          ) {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
              // Rows are built by index with no stable key, each reading its customer from the
              // current data list.
              items(state.data.size) { customerIndex ->
                val customer = state.data[customerIndex]
                Column(
                  modifier = Modifier
                    .height(48.scaledHeightDp())
                    .padding(horizontal = 8.scaledWidthDp())
                    .fillMaxWidth()
                    .clickable {
                      // The click area covers the whole row, divider included.
                      onSelectedCustomer(customer)
                    }
                ) {
                  // weight(1f) gives the avatar and text all the row height left after the
                  // divider.
                  Row(
                    modifier = Modifier
                      .weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                  ) {
                    CircularAvatar(name = customer.name, size = 36.dp)
                    Spacer(modifier = Modifier.width(12.scaledWidthDp()))
                    Column(
                      horizontalAlignment = Alignment.Start
                    ) {
                      Text(
                        text = customer.name,
                        style = MaterialTheme.typography.bodyLarge.copy(
                          color = EverboardTheme.getThemeSwatchLowerN2(),
                          fontWeight = FontWeight.Bold
                        )
                      )

                      Text(
                        text = customer.email,
                        style = MaterialTheme.typography.bodyLarge.copy(
                          color = EverboardTheme.getThemeSwatchLowerN2()
                        )
                      )
                    }
                  }
                  HorizontalDivider(
                    thickness = 0.5.scaledDp(),
                    color = EverboardTheme.getThemeSwatchLowerI2()
                  )
                }
              }
            }
          }
        }

        is ApiResult.Error -> {
          // A 404 is treated as having no customer data to show, so the caller's sync content
          // replaces the list.
          if (state.failure.code == 404) {
            onSyncData()
          } else {
            val context = LocalContext.current
            // Keyed on Unit, the toast is shown once when this branch enters composition, not on
            // every recomposition.
            LaunchedEffect(Unit) {
              Toast.makeText(context, state.failure.message, Toast.LENGTH_SHORT).show()
            }
          }
        }

        is ApiResult.Empty -> {
          // Empty is drawn as loading rather than as an empty list.
          LoadingAnimation()
        }

        else -> {}
      }
    }
  }
}
