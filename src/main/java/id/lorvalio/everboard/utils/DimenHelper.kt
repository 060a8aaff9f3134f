package id.lorvalio.everboard.utils

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Scales the sizes the layouts were drawn with (in dp, for a 360 dp wide screen) to the screen in
 * hand, by its smallest width: 8 stays 8 on a 360 dp phone and becomes 4 on a 180 dp one. The
 * smallest width is used so that turning the device does not change the sizes.
 */
object DimenHelper {
    private const val DESIGN_WIDTH = 360f

    fun dp(value: Number): Dp {
        val metrics = Resources.getSystem().displayMetrics
        val smallestWidth = minOf(metrics.widthPixels, metrics.heightPixels) / metrics.density
        return (value.toFloat() * smallestWidth / DESIGN_WIDTH).dp
    }

    // The same scaling under the names the screens call it by.
    fun dpHeight(value: Number) = dp(value)
    fun dpOf(value: Number) = dp(value)
    fun dpValue(value: Number) = dp(value)
    fun dimen(value: Number) = dp(value)
    fun heightDp(value: Number) = dp(value)
    fun widthDp(value: Number) = dp(value)
    fun horizontalDp(value: Number) = dp(value)
    fun verticalDp(value: Number) = dp(value)
    fun horizontalDimen(value: Number) = dp(value)
    fun verticalDimen(value: Number) = dp(value)
    fun scaledDp(value: Number) = dp(value)
    fun scaledDimen(value: Number) = dp(value)
    fun scaledWidth(value: Number) = dp(value)
    fun scaledHeight(value: Number) = dp(value)
    fun scaledSize(value: Number) = dp(value)
    fun scaledRadiusDp(value: Number) = dp(value)
    fun scaleUp(value: Number) = dp(value)
    fun sizeDp(value: Number) = dp(value)
    fun paddingDp(value: Number) = dp(value)
    fun responsiveDp(value: Number) = dp(value)
    fun responsiveDecimalDp(value: Number) = dp(value)
    fun sw(value: Number) = dp(value)
}

fun Number.scaledDp() = DimenHelper.dp(this)
fun Number.scaledWidthDp() = DimenHelper.dp(this)
fun Number.scaledHeightDp() = DimenHelper.dp(this)
fun Number.scaledHeightDpDecimal() = DimenHelper.dp(this)
fun Number.scaledWidth() = DimenHelper.dp(this)
fun Number.scaledHeight() = DimenHelper.dp(this)
fun Number.scaledSize() = DimenHelper.dp(this)
fun Number.scaledSpacing() = DimenHelper.dp(this)
fun Number.scaledPadding() = DimenHelper.dp(this)
fun Number.heightDp() = DimenHelper.dp(this)
fun Number.widthDp() = DimenHelper.dp(this)
fun Number.paddingDp() = DimenHelper.dp(this)
fun Number.responsiveDp() = DimenHelper.dp(this)
fun Number.adaptiveDp() = DimenHelper.dp(this)
fun Number.toDimen() = DimenHelper.dp(this)
fun Number.toScaledDp() = DimenHelper.dp(this)
fun Number.toWidthDp() = DimenHelper.dp(this)
fun Number.toHeightDp() = DimenHelper.dp(this)
fun Number.toHorizontalDp() = DimenHelper.dp(this)
fun Number.toVerticalDp() = DimenHelper.dp(this)
fun Number.withScreenWidth() = DimenHelper.dp(this)
fun Number.withScreenWidthVary() = DimenHelper.dp(this)
