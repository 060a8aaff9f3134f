/*
 * Draws a rounded, outlined message card whose fill, outline and icon are picked from the
 * MessageCardType, then fills it with either the caller's text or a fixed sentence. The fixed
 * sentence shows two string-resource labels in bold. A close button is added only when a close
 * callback is passed.
 */
package id.co.lanletec.features.order.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import id.co.lanletec.R
import id.co.lanletec.consts.MessageCardType
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.DimenHelper

/**
 * Composable method to create message card in order
 *
 * @param type MessageCardType
 * @param textMessage Text message
 * @param onCloseClick Lambda click listener for close action
 */
@Composable
fun OrderMessageCard(
    type: MessageCardType, textMessage: String = "", onCloseClick: (() -> Unit)? = null
) {
    // The fill, content colour and icon each map SUCCESS and WARNING directly, and every other
    // type falls through to the else branch. So a new MessageCardType value gets the third style
    // without any compile error.
    val background = when (type) {
        MessageCardType.SUCCESS -> EverboardTheme.themeSwatchLowerE
        MessageCardType.WARNING -> EverboardTheme.themeSwatchLowerD
        else -> EverboardTheme.themeSwatchLowerF
    }

    // One colour is shared by the outline, the leading icon tint and the text, so changing it here
    // recolours all three together.
    val contentColor = when (type) {
        MessageCardType.SUCCESS -> EverboardTheme.themeSwatchLowerI
        MessageCardType.WARNING -> EverboardTheme.themeSwatchLowerH
        else -> EverboardTheme.themeSwatchLowerJ
    }

    // ImageVector.vectorResource is a composable call, so the icon has to be resolved here during
    // composition rather than outside it.
    val icon = when (type) {
        MessageCardType.SUCCESS -> Icons.Filled.CheckCircle
        MessageCardType.WARNING -> ImageVector.vectorResource(R.drawable.system_info)
        else -> ImageVector.vectorResource(R.drawable.ic_report)
    }

    // The two bold labels are padded with spaces so they don't run into the plain words on either
    // side. The sentence is built on every composition, even when textMessage replaces it.
    val message = buildAnnotatedString {
        append("Kamu perlu mengisi")
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(" ${stringResource(R.string.label_cod_price)} ") }
        append("sebagai pengganti")
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(" ${stringResource(R.string.label_regular_price)} ") }
        append("pada transaksi ini")
    }

    // The fill and the outline use the same 4.dp RoundedCornerShape so their edges line up.
    Box(
        modifier = Modifier
            .background(background, RoundedCornerShape(4.dp))
            .border(1.dp, contentColor, RoundedCornerShape(4.dp))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(DimenHelper.horizontalDimen(16), DimenHelper.verticalDimen(8)),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(imageVector = icon, contentDescription = "", tint = contentColor)
            // An empty textMessage, the default, shows the built-in sentence; any non-empty text
            // replaces that sentence completely.
            if (textMessage.isEmpty()) {
                // weight(1f) lets the text take the width left over after the icon, which keeps
                // the close button at the end of the row.
                Text(
                    text = message, modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium.copy(color = contentColor)
                )
            } else {
                Text(
                    text = textMessage, modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyMedium.copy(color = contentColor)
                )
            }
            // When onCloseClick is null, no button is composed at all.
            onCloseClick?.let { closeEvent ->
                IconButton(onClick = closeEvent, modifier = Modifier.size(16.dp)) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = "", tint = EverboardTheme.themeSwatchLowerN)
                }
            }
        }
    }
}
