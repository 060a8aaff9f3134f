/*
 * More role names for the palette, each a get() alias of a Palette val, so every read goes back to
 * EverboardColors and builds a fresh Color.
 */
package id.lorvalio.everboard.core.presentation.theme

// Further names the screens give the palette's colours, by the role they play.

val TopBarColor get() = TopBarBackground
val TopBarBackgroundColor get() = TopBarBackground
/**
 * TopBarColor and topBarColor would both compile to a JVM getter getTopBarColor in this file's
 * class, so the lower-case one is renamed; placeholderTextColor and surfaceColor are renamed for
 * the same reason.
 */
@get:JvmName("topBarColorLower") val topBarColor get() = TopBarBackground
val keyboardTopBarBackground get() = TopBarBackground

val IconColor get() = IconTint
val IconTintColor get() = IconTint
val TopBarIconTint get() = IconTint
val themeIconTint get() = IconTint

val TextColor get() = FormTextColor
val TextPrimary get() = FormTextColor
val fontPrimary get() = FormTextColor
/**
 * Secondary text uses themeSwatchLowerM, while labels use themeSwatchLowerM2, the same swatch as
 * UnitLabelColor.
 */
val TextSecondary get() = themeSwatchLowerM
val secondaryTextColor get() = themeSwatchLowerM
val LabelColor get() = themeSwatchLowerM2
val formLabelColor get() = themeSwatchLowerM2

val hintColor get() = HintColor
val PlaceholderTextColor get() = HintColor
@get:JvmName("placeholderTextColorLower") val placeholderTextColor get() = HintColor
val placeholderColor get() = HintColor
/**
 * DisabledTextColor goes through HintColor, which, like DisabledContentColor, ends at
 * themeSwatchLowerJ2.
 */
val DisabledTextColor get() = HintColor

val SurfaceColor get() = BackgroundColor
@get:JvmName("surfaceColorLower") val surfaceColor get() = BackgroundColor
val LightSurface get() = BackgroundColor
val bgLayarColor get() = BackgroundColor
fun cardContainerColor() = BackgroundColor

val BorderColor get() = FormAccentColor
val DividerColor get() = FormAccentColor
val OutlineColor get() = FormAccentColor

val AccentColor get() = PrimaryColor
val HighlightColor get() = PrimaryColor
/**
 * This top-level labelTextColor is separate from EverboardTheme.labelTextColor; both end at
 * PrimaryColor.
 */
val labelTextColor get() = PrimaryColor
val labelBackgroundColor get() = themeSwatchUpperW1

val DisabledBackgroundColor get() = DisabledContainerColor
val DisabledCashbackColor get() = DisabledContainerColor
val CashbackColor get() = themeSwatchLowerD
val RatingColor get() = themeSwatchLowerW
val colorGreen get() = themeSwatchUpperT1
val errorColor get() = themeSwatchLowerJ
val CancelIconColor get() = themeSwatchLowerJ
val infoIconColor get() = themeSwatchLowerC
val infoTextColor get() = themeSwatchLowerC

/**
 * Some of these names also exist inside EverboardTheme, such as SwatchLowerC2; a bare name outside
 * the object reaches this top-level val.
 */
val ThemeSwatchLowerC2 get() = themeSwatchLowerC2
val SwatchLowerC2 get() = themeSwatchLowerC2
val ThemeSwatchLowerL get() = themeSwatchLowerL
val ThemeSwatchUpperW1 get() = themeSwatchUpperW1
val swatchUpperW1 get() = themeSwatchUpperW1
val contentW1 get() = themeSwatchUpperW1
/**
 * themeSwatchLowerI3 and themeSwatchUpperV2 have no swatch of their own; they return I2 and V1.
 */
val themeSwatchLowerI3 get() = themeSwatchLowerI2
val themeSwatchLowerPButton get() = themeSwatchLowerJ2
val themeSwatchUpperAEvent get() = themeSwatchUpperA
val themeSwatchUpperV2 get() = themeSwatchUpperV1

/**
 * Functions rather than vals. confirmTextColor and indicatorTextColor return the background
 * colour, while indicatorColor returns the primary one.
 */
object AppColors {
    fun backgroundColor() = BackgroundColor
    fun contentColor() = FormTextColor
    fun defaultTextColor() = FormTextColor
    fun hintColor() = HintColor
    fun confirmTextColor() = BackgroundColor
    fun indicatorColor() = PrimaryColor
    fun indicatorTextColor() = BackgroundColor
}
