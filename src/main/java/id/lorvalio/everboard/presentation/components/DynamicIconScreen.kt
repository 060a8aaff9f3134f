/*
 * Draws a tappable icon from a small enum of drawables, tinted with IconTint and sized through
 * DimenHelper so it follows the screen's smallest width.
 */
package id.lorvalio.everboard.presentation.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.IconTint
import id.lorvalio.everboard.utils.DimenHelper
import id.lorvalio.everboard.utils.clickableNoRipple
import id.lorvalio.everboard.utils.condition
import id.lorvalio.everboard.utils.tappableWithRipple

/** The icons DynamicIconScreen draws. */
enum class IconType(@DrawableRes val icon: Int) {
    Back(R.drawable.ic_arrow_back),
}

/**
 * The icon of iconType, 20 units times scale; useBackground puts it on a circle of the top bar's
 * colour, usePadding pads it by 8, and usePressEffect gives a tap the ripple.
 */
@Composable
fun DynamicIconScreen(
    modifier: Modifier = Modifier,
    scale: Float = 1f,
    iconType: IconType,
    usePadding: Boolean = true,
    useBackground: Boolean = true,
    usePressEffect: Boolean = true,
    onPress: () -> Unit = {},
) {
    // The click modifier comes first, so the circle and its padding are inside the tap area. The
    // background is drawn before the padding, which gives the circle a ring around the icon. With
    // usePressEffect false the icon is still clickable, just without a ripple. On a 360 dp phone
    // at scale 1 the icon is 20 dp and the circle 36 dp. The enum name, such as Back, serves as
    // the content description.
    Icon(
        painter = painterResource(iconType.icon),
        contentDescription = iconType.name,
        tint = IconTint,
        modifier = modifier
            .condition(usePressEffect, { tappableWithRipple(onClick = onPress) }, { clickableNoRipple(onClick = onPress) })
            .condition(useBackground) { background(EverboardTheme.themeSwatchLowerF2, CircleShape) }
            .condition(usePadding) { padding(DimenHelper.dp(8)) }
            .size(DimenHelper.dp(20 * scale)),
    )
}
