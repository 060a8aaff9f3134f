package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.courier.BuyerScoreData
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerM

/** The receiver's buyer score beside the WhatsApp label, shown only when the seller may check it. */
@Composable
fun BuyerScoreLabel(data: BuyerScoreData, isCheckBuyerScoreEligible: Boolean) {
    if (isCheckBuyerScoreEligible && data.isUserEligible) {
        Text(text = stringResource(R.string.label_buyer_score, data.buyerScore), fontSize = 10.sp, color = themeSwatchLowerM)
    }
}
