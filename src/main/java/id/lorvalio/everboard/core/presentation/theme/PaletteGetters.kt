/*
 * Twelve functions, each returning the top-level val of its name. They live in their own file and
 * so in a different JVM class from the vals' getters, which lets them go without @JvmName.
 */
package id.lorvalio.everboard.core.presentation.theme

// The top-level palette vals called by their getter names.

fun getThemeSwatchLowerA() = themeSwatchLowerA
fun getThemeSwatchLowerB() = themeSwatchLowerB
fun getThemeSwatchLowerC() = themeSwatchLowerC
fun getThemeSwatchLowerC2() = themeSwatchLowerC2
fun getThemeSwatchLowerD() = themeSwatchLowerD
fun getThemeSwatchLowerG() = themeSwatchLowerG
fun getThemeSwatchLowerH() = themeSwatchLowerH
fun getThemeSwatchLowerK2() = themeSwatchLowerK2
fun getThemeSwatchLowerW() = themeSwatchLowerW
fun getThemeSwatchUpperS1() = themeSwatchUpperS1
fun getThemeSwatchUpperT1() = themeSwatchUpperT1
fun getThemeSwatchUpperW1() = themeSwatchUpperW1
