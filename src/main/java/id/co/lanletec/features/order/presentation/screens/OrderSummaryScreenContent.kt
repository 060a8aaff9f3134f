/*
 * Renders the order summary from a non-null SummaryOrder held in a Compose State: the shipment and
 * COD type cards, the sender, one address, catalog and courier card per complete receiver, and the
 * price totals. It also reacts to the shipment creation result held in another State, navigating
 * away on success or showing a dismissible error card on failure. The bottom button starts
 * shipment creation through CreateShipmentAction, while OrderViewModel supplies the totals and
 * clears a failed result.
 */
package id.co.lanletec.features.order.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController

import id.co.lanletec.R
import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.consts.MessageCardType
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.presentation.components.Visibility
import id.co.lanletec.features.order.presentation.components.AddressItemCard
import id.co.lanletec.features.order.presentation.components.CatalogItemCard
import id.co.lanletec.features.order.presentation.components.CourierItemCard
import id.co.lanletec.features.order.presentation.components.OrderMessageCard
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.lorvalio.everboard.presentation.components.FormButton
import id.lorvalio.everboard.utils.scaledDp
import id.lorvalio.everboard.utils.scaledHeight

import app.courier.CreateShipmentData
import app.courier.SummaryOrder

@Composable
internal fun OrderSummaryScreenContent(
  modifier: Modifier,
  navController: NavController,
  orderViewModel: OrderViewModel,
  summaryOrderState: State<SummaryOrder?>,
  createShipmentState: State<ApiResult<List<CreateShipmentData>>?>,
) {
  // The column has a fixed scaled height and scrolls vertically, so any content taller than 350
  // scaled units scrolls inside it.
  Column(
    modifier = modifier
      .fillMaxWidth()
      .height(350.scaledHeight())
      .verticalScroll(
        state = rememberScrollState(),
        enabled = true
      ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth(),
      verticalAlignment = Alignment.Top
    ) {
      // Every `!!` read here requires summaryOrderState.value to be set before this content is
      // composed; a null value throws NullPointerException.
      ShipmentTypeCard(
        cod = summaryOrderState.value!!.cod,
        shipmentType = summaryOrderState.value!!.shipmentType
      )
      CodTypeCard(
        cod = summaryOrderState.value!!.cod,
        codType = summaryOrderState.value!!.codType
      )

      // The weighted spacer takes the row's leftover width, pushing the detail sheet to the row's
      // end.
      Spacer(
        modifier = Modifier.weight(1f)
      )

      // The lambda reads cod from the state each time it is invoked, so remembering it keyed on
      // the State object does not freeze the flag at its first value.
      val isDetailVisible = remember(summaryOrderState) { { summaryOrderState.value!!.cod } }

      Visibility(
        visible = isDetailVisible
      ) {
        SummaryDetailSheet(
          navController = navController,
          summaryOrderState = summaryOrderState,
        )
      }
    }

    // Sender
    AddressItemCard(
      navController = navController,
      type = FilterAddressType.SENDER,
      data = summaryOrderState.value!!.shipper,
    )

    // Receivers
    for (x in summaryOrderState.value!!.details) {
      // A receiver missing any of address, catalog or courier is skipped entirely, with no partial
      // cards drawn for it.
      if (x.address != null && x.catalog != null && x.courier != null) {
        AddressItemCard(
          navController = navController,
          type = FilterAddressType.RECEIVER,
          data = x.address,
        )

        CatalogItemCard(
          navController = navController,
          receiver = x.address,
          data = x.catalog,
        )

        // The courier card combines this receiver's fields with the order-wide shipper, shipment
        // type and COD settings.
        CourierItemCard(
          navController = navController,
          courier = x.courier,
          sender = summaryOrderState.value!!.shipper,
          receiver = x.address,
          catalog = x.catalog,
          shipmentType = summaryOrderState.value!!.shipmentType,
          cod = summaryOrderState.value!!.cod,
          codType = summaryOrderState.value!!.codType,
          pickupTime = x.pickUpTime
        )
      }
    }

    // calculateSummary is called again on every recomposition of this column.
    SummaryItemCard(
      isCod = summaryOrderState.value!!.cod,
      codType = summaryOrderState.value!!.codType,
      summaryPriceOrder = orderViewModel.calculateSummary()
    )

    // Branches on the shipment creation result; any other state, including null, draws nothing
    // here.
    when (val it = createShipmentState.value) {
      is ApiResult.Success -> {
        // Keyed on Unit, the effect runs once while the Success branch stays composed; it runs
        // again only if the state leaves Success and later returns.
        LaunchedEffect(Unit) {
          // The result stays: the payment screen reads the created order from this view model.
          navigateAfterSummary(navController, orderViewModel, summaryOrderState)
        }
      }

      is ApiResult.Error -> {
        Box(
          modifier = Modifier.padding(8.scaledDp()),
          contentAlignment = Alignment.TopEnd
        ) {
          // Closing the card runs ClearShipmentAction on the view model.
          OrderMessageCard(
            type = MessageCardType.FAILED,
            textMessage = it.failure.message,
            onCloseClick = ClearShipmentAction(orderViewModel),
          )
        }
      }

      else -> {}
    }

    // An Empty result is treated as in flight, showing the loading state. Non-COD orders get the
    // choose-payment-method label, while COD orders get the create-order label.
    FormButton(
      loading = createShipmentState.value is ApiResult.Empty,
      enabled = true,
      fullWidth = true,
      text = stringResource(if (!summaryOrderState.value!!.cod) R.string.label_choose_payment_method else R.string.label_create_order),
      onClick = CreateShipmentAction(orderViewModel, summaryOrderState)
    )
  }
}

/** The COD order's detail: one COD type card per receiver, each opening the COD option screen. */
@Composable
fun SummaryDetailSheet(
    navController: NavController,
    summaryOrderState: State<SummaryOrder?>,
) {
    // Stacks whatever PaymentCardsContent emits in one column.
    Column {
        PaymentCardsContent(navController, summaryOrderState)
    }
}
