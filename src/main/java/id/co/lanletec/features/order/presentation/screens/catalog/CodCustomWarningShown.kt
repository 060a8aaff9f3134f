/*
 * Tells whether the custom-COD warning should show: true only when the warning flag is set and the
 * latest order log's codType is COD_CUSTOM; a null log gives false.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.courier.CreateOrderLog

internal class CodCustomWarningShown(
    private val isWarningShowDelegate: MutableState<Boolean>,
    private val latestCreateOrderLogDelegate: State<CreateOrderLog?>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return if (isWarningShown(isWarningShowDelegate)) {
            getLatestCreateOrderLog(latestCreateOrderLogDelegate)?.codType == "COD_CUSTOM"
        } else {
            false
        }
    }
}
