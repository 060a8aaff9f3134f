package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import id.co.lanletec.consts.MessageCardType
import id.co.lanletec.features.order.presentation.components.OrderMessageCard
import id.lorvalio.everboard.utils.DimenHelper

/**
 * Shows the warning card inside a box built from the given modifier. Closing the card clears
 * isWarningShowDelegate.
 */
internal fun WarningMessageContent(
    modifier: Modifier,
    isWarningShowDelegate: MutableState<Boolean>
): @Composable () -> Unit = {
    // The extra spacing is a scaled 8 value added to the given modifier. The other three
    // sides stay at 0.
    val boxModifier = modifier.padding(bottom = DimenHelper.scaledDp(8))

    // Box layout holding the warning card
    Box(boxModifier) {
        val messageCardType = MessageCardType.WARNING
        // remembered dismiss action
        // A WarningDismissAction is created and stored only once, so the card keeps the same
        // close action across runs.
        val closeAction = remember {
            WarningDismissAction(
                isWarningShowDelegate = isWarningShowDelegate
            )
        }
        OrderMessageCard(messageCardType, onCloseClick = closeAction)
    }
}
