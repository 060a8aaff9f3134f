/*
 * Each colour is read from EverboardColors and wrapped by swatch into a Compose Color, once in
 * EverboardTheme and again as top-level vals, and then given role names such as PrimaryColor or
 * HintColor. Every property has a get() and no backing field, so each read calls EverboardColors
 * again and builds a fresh Color; nothing is cached. The top-level role vals read EverboardTheme's
 * swatches, and EverboardTheme's role members read those role vals back. A value changed in
 * EverboardColors therefore reaches every name on its next read.
 */
package id.lorvalio.everboard.core.presentation.theme

import androidx.compose.ui.graphics.Color

// The palette of EverboardColors as Compose colours, under the names the screens use: members of
// EverboardTheme, top-level vals, and their getters.

private fun swatch(argb: Long) = Color(argb.toULong())

/**
 * Holds one Color property per swatch plus role aliases, and ThemeColors names this same object.
 * Some swatches, such as C1, P0 and X, exist only here; others, such as B and W, exist only as
 * top-level vals.
 */
object EverboardTheme {
    // Computed again on every read: EverboardColors is called and swatch builds a new Color each
    // time.
    val themeSwatchLowerA get() = swatch(EverboardColors.getThemeSwatchLowerA())
    val themeSwatchLowerC get() = swatch(EverboardColors.getThemeSwatchLowerC())
    val themeSwatchLowerC1 get() = swatch(EverboardColors.getThemeSwatchLowerC1())
    val themeSwatchLowerC2 get() = swatch(EverboardColors.getThemeSwatchLowerC2())
    val themeSwatchLowerD get() = swatch(EverboardColors.getThemeSwatchLowerD())
    val themeSwatchLowerE get() = swatch(EverboardColors.getThemeSwatchLowerE())
    val themeSwatchLowerF get() = swatch(EverboardColors.getThemeSwatchLowerF())
    val themeSwatchLowerF2 get() = swatch(EverboardColors.getThemeSwatchLowerF2())
    val themeSwatchLowerH get() = swatch(EverboardColors.getThemeSwatchLowerH())
    val themeSwatchLowerI get() = swatch(EverboardColors.getThemeSwatchLowerI())
    val themeSwatchLowerI2 get() = swatch(EverboardColors.getThemeSwatchLowerI2())
    val themeSwatchLowerJ get() = swatch(EverboardColors.getThemeSwatchLowerJ())
    val themeSwatchLowerJ2 get() = swatch(EverboardColors.getThemeSwatchLowerJ2())
    val themeSwatchLowerL get() = swatch(EverboardColors.getThemeSwatchLowerL())
    val themeSwatchLowerM get() = swatch(EverboardColors.getThemeSwatchLowerM())
    val themeSwatchLowerM2 get() = swatch(EverboardColors.getThemeSwatchLowerM2())
    val themeSwatchLowerN get() = swatch(EverboardColors.getThemeSwatchLowerN())
    val themeSwatchLowerN2 get() = swatch(EverboardColors.getThemeSwatchLowerN2())
    val themeSwatchLowerP0 get() = swatch(EverboardColors.getThemeSwatchLowerP0())
    val themeSwatchLowerP2 get() = swatch(EverboardColors.getThemeSwatchLowerP2())
    val themeSwatchLowerR2 get() = swatch(EverboardColors.getThemeSwatchLowerR2())
    val themeSwatchLowerX get() = swatch(EverboardColors.getThemeSwatchLowerX())
    val themeSwatchUpperA get() = swatch(EverboardColors.getThemeSwatchUpperA())
    val themeSwatchUpperN get() = swatch(EverboardColors.getThemeSwatchUpperN())
    val themeSwatchUpperT1 get() = swatch(EverboardColors.getThemeSwatchUpperT1())
    val themeSwatchUpperW1 get() = swatch(EverboardColors.getThemeSwatchUpperW1())
    // These role names reach the top-level role vals, which read this object's swatches back, so
    // iconTint, primaryColor, labelTextColor, themeSwatchAccent and topBarIconColor all end at
    // themeSwatchLowerC2.
    val iconTint get() = IconTint
    val primaryColor get() = PrimaryColor
    val labelTextColor get() = PrimaryColor
    val themeSwatchAccent get() = PrimaryColor
    // themeSwatchDisabled ends at EverboardColors' H2 swatch through DisabledContainerColor, since
    // this object has no H2 member.
    val themeSwatchSurface get() = BackgroundColor
    val themeSwatchDisabled get() = DisabledContainerColor
    val themeSwatchOrigN6 get() = IconTint
    val topBarIconColor get() = IconTint
    val PlaceholderColor get() = HintColor
    // Inside the object an unqualified swatch name resolves to the object's own member, not to the
    // top-level val of the same name.
    val PrefixColor get() = themeSwatchLowerM2
    val SwatchBackground get() = TopBarBackground
    val SwatchLowerC2 get() = themeSwatchLowerC2
    val SwatchLowerM get() = themeSwatchLowerM
    fun iconColor() = IconTint
    fun primaryButton() = ButtonContainerColor
    fun topBarBackground() = TopBarBackground
    // A val themeSwatchLowerA already compiles to a JVM method getThemeSwatchLowerA, so each of
    // these functions needs @JvmName to avoid a platform declaration clash; Kotlin callers still
    // write getThemeSwatchLowerA().
    @JvmName("themeSwatchLowerAGetter") fun getThemeSwatchLowerA() = themeSwatchLowerA
    // The object has no G2 property, so this one reads EverboardColors directly.
    @JvmName("themeSwatchLowerG2Getter") fun getThemeSwatchLowerG2() = swatch(EverboardColors.getThemeSwatchLowerG2())
    @JvmName("themeSwatchLowerC2Getter") fun getThemeSwatchLowerC2() = themeSwatchLowerC2
    @JvmName("themeSwatchLowerHGetter") fun getThemeSwatchLowerH() = themeSwatchLowerH
    @JvmName("themeSwatchLowerI2Getter") fun getThemeSwatchLowerI2() = themeSwatchLowerI2
    @JvmName("themeSwatchLowerJ2Getter") fun getThemeSwatchLowerJ2() = themeSwatchLowerJ2
    @JvmName("themeSwatchLowerLGetter") fun getThemeSwatchLowerL() = themeSwatchLowerL
    @JvmName("themeSwatchLowerMGetter") fun getThemeSwatchLowerM() = themeSwatchLowerM
    @JvmName("themeSwatchLowerM2Getter") fun getThemeSwatchLowerM2() = themeSwatchLowerM2
    @JvmName("themeSwatchLowerN2Getter") fun getThemeSwatchLowerN2() = themeSwatchLowerN2
    @JvmName("themeSwatchUpperAGetter") fun getThemeSwatchUpperA() = themeSwatchUpperA
    @JvmName("themeSwatchUpperT1Getter") fun getThemeSwatchUpperT1() = themeSwatchUpperT1
    @JvmName("themeSwatchUpperW1Getter") fun getThemeSwatchUpperW1() = themeSwatchUpperW1
}

/**
 * Built straight from EverboardColors rather than through EverboardTheme; a name found in both
 * places calls the same EverboardColors getter either way.
 */
val themeSwatchLowerA get() = swatch(EverboardColors.getThemeSwatchLowerA())
val themeSwatchLowerB get() = swatch(EverboardColors.getThemeSwatchLowerB())
val themeSwatchLowerC get() = swatch(EverboardColors.getThemeSwatchLowerC())
val themeSwatchLowerC2 get() = swatch(EverboardColors.getThemeSwatchLowerC2())
val themeSwatchLowerD get() = swatch(EverboardColors.getThemeSwatchLowerD())
val themeSwatchLowerE get() = swatch(EverboardColors.getThemeSwatchLowerE())
val themeSwatchLowerF get() = swatch(EverboardColors.getThemeSwatchLowerF())
val themeSwatchLowerF2 get() = swatch(EverboardColors.getThemeSwatchLowerF2())
val themeSwatchLowerG get() = swatch(EverboardColors.getThemeSwatchLowerG())
val themeSwatchLowerH get() = swatch(EverboardColors.getThemeSwatchLowerH())
val themeSwatchLowerI get() = swatch(EverboardColors.getThemeSwatchLowerI())
val themeSwatchLowerI2 get() = swatch(EverboardColors.getThemeSwatchLowerI2())
val themeSwatchLowerJ get() = swatch(EverboardColors.getThemeSwatchLowerJ())
val themeSwatchLowerJ2 get() = swatch(EverboardColors.getThemeSwatchLowerJ2())
val themeSwatchLowerK2 get() = swatch(EverboardColors.getThemeSwatchLowerK2())
val themeSwatchLowerL get() = swatch(EverboardColors.getThemeSwatchLowerL())
val themeSwatchLowerM get() = swatch(EverboardColors.getThemeSwatchLowerM())
val themeSwatchLowerM2 get() = swatch(EverboardColors.getThemeSwatchLowerM2())
val themeSwatchLowerN get() = swatch(EverboardColors.getThemeSwatchLowerN())
val themeSwatchLowerN2 get() = swatch(EverboardColors.getThemeSwatchLowerN2())
val themeSwatchLowerO get() = swatch(EverboardColors.getThemeSwatchLowerO())
val themeSwatchLowerQ get() = swatch(EverboardColors.getThemeSwatchLowerQ())
val themeSwatchLowerR get() = swatch(EverboardColors.getThemeSwatchLowerR())
val themeSwatchLowerT get() = swatch(EverboardColors.getThemeSwatchLowerT())
val themeSwatchLowerW get() = swatch(EverboardColors.getThemeSwatchLowerW())
val themeSwatchUpperA get() = swatch(EverboardColors.getThemeSwatchUpperA())
val themeSwatchUpperS1 get() = swatch(EverboardColors.getThemeSwatchUpperS1())
val themeSwatchUpperT1 get() = swatch(EverboardColors.getThemeSwatchUpperT1())
val themeSwatchUpperV1 get() = swatch(EverboardColors.getThemeSwatchUpperV1())
val themeSwatchUpperW1 get() = swatch(EverboardColors.getThemeSwatchUpperW1())

/**
 * PrimaryColor, IconTint and ButtonContainerColor all read themeSwatchLowerC2, so changing that
 * one swatch recolours all three; BackgroundColor and FormFieldColor share themeSwatchUpperA in
 * the same way.
 */
val PrimaryColor get() = EverboardTheme.themeSwatchLowerC2
val BackgroundColor get() = EverboardTheme.themeSwatchUpperA
val IconTint get() = EverboardTheme.themeSwatchLowerC2
val TopBarBackground get() = EverboardTheme.themeSwatchLowerF2
val ButtonContainerColor get() = EverboardTheme.themeSwatchLowerC2
/**
 * EverboardTheme has no H2 member, so only this role goes to EverboardColors directly.
 */
val DisabledContainerColor get() = swatch(EverboardColors.getThemeSwatchLowerH2())
val DisabledContentColor get() = EverboardTheme.themeSwatchLowerJ2
val FormFieldColor get() = EverboardTheme.themeSwatchUpperA
val FormAccentColor get() = EverboardTheme.themeSwatchLowerI2
val FormTextColor get() = EverboardTheme.themeSwatchLowerN2
/**
 * HintColor and DisabledContentColor both resolve to themeSwatchLowerJ2.
 */
val HintColor get() = EverboardTheme.themeSwatchLowerJ2
val UnitLabelColor get() = EverboardTheme.themeSwatchLowerM2

/**
 * Lets screens write ThemeColors.x for the same EverboardTheme object; a typealias adds no type of
 * its own.
 */
typealias ThemeColors = EverboardTheme
