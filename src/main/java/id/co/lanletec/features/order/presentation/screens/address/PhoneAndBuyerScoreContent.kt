/*
 * Shows a row with the phone validation label and, once the buyer score has also loaded, the buyer
 * score label. Results are written into the caller's Ref holders so the caller can read WhatsApp
 * status and score outside this composable. The analytics event is sent only when both results are
 * Success.
 */
package id.co.lanletec.features.order.presentation.screens.address

import tracking.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.order.presentation.components.PhoneValidLabel
import id.lorvalio.everboard.utils.scaledDp
import kotlin.jvm.internal.Ref
import app.courier.BuyerScoreData
import app.courier.PhoneValidate
import analytics.AnalyticsEvents as TrackerParams
import unnamed.BuyerScoreLabel

@Composable
private fun PhoneAndBuyerScoreContent(
    isWhatsappActive: Ref.BooleanRef,
    buyerScore: Ref.IntRef,
    isCheckBuyerScoreEligible: Boolean,
    tracker: AnalyticsTracker,
    phoneValidateState: State<ApiResult<List<PhoneValidate>>>,
    buyerScoreState: State<ApiResult<BuyerScoreData>>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.scaledDp()),
        horizontalArrangement = Arrangement.Start
    ) {
        // Loading, error and any other non-Success state render an empty row.
        when (val phoneValidateData = phoneValidateState.value) {
            is ApiResult.Success -> {
                // A Success list must hold at least one entry, since first() throws on an empty
                // list. Only that first entry is used.
                isWhatsappActive.element = phoneValidateData.data.first().isWhatsappActive
                PhoneValidLabel(phoneValidateData.data.first())
                val buyerScoreData = buyerScoreState.value
                if (buyerScoreData is ApiResult.Success) {
                    // The score is stored before the label and the effect run, so the tracked
                    // event reads the value just assigned.
                    buyerScore.element = buyerScoreData.data.buyerScore
                    BuyerScoreLabel(
                        buyerScoreData.data,
                        isCheckBuyerScoreEligible
                    )
                    // Runs as an effect, so it fires once per new pair of results.
                    LaunchedEffect(phoneValidateData.data, buyerScoreData.data) {
                        // The payload reads both Ref fields as written in this composition pass
                        // and tags the input source as the custom keyboard.
                        tracker.track(
                            "lorvalio_shipping_input_receiver_phone",
                            TrackerParams.receiverPhoneParams(
                                isWhatsappActive.element,
                                buyerScore.element,
                                "lorvalio-custom-keyboard"
                            )
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
