/*
 * Renders a one-line label showing whether a phone number has an active WhatsApp account, reading
 * only the isWhatsappActive flag of the given PhoneValidate. That one flag picks the icon
 * drawable, the icon tint and the label string together, so the valid and invalid looks are never
 * mixed.
 */
package id.co.lanletec.features.order.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerM
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperT1
import id.lorvalio.everboard.utils.DimenHelper
import app.courier.PhoneValidate

@Composable
fun PhoneValidLabel(data: PhoneValidate){
    // Vertical centering keeps the 12-unit icon in line with the 10sp text beside it.
    Row(verticalAlignment = Alignment.CenterVertically,) {
        Icon(painter = painterResource(id = if (data.isWhatsappActive)R.drawable.ic_wa_valid else R.drawable.ic_wa_invalid) , contentDescription = "icon",
        modifier = Modifier.size(DimenHelper.widthDp(12)),
        tint = if (data.isWhatsappActive) themeSwatchUpperT1 else themeSwatchLowerM
        )
        Spacer(modifier = Modifier.width(DimenHelper.widthDp(4)))
        // Unlike the icon, the text color stays themeSwatchLowerM in both states, so only the
        // wording and the icon show validity.
        Text(text = stringResource(if (data.isWhatsappActive) R.string.label_wa_valid else R.string.label_wa_invalid),
        fontSize = 10.sp,
        color = themeSwatchLowerM,
        textAlign = TextAlign.Start
        )
    }
}
