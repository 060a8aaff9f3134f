/*
 * Modifier helpers for conditional chains and clicks. The many click names all end in
 * debouncedClick, which keeps the time of the last accepted click separately for each element.
 */
package id.lorvalio.everboard.utils

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Adds ifTrue to the chain only while condition holds, e.g. condition(fullWidth) { fillMaxWidth() }.
 */
fun Modifier.condition(condition: Boolean, ifTrue: Modifier.() -> Modifier): Modifier =
    if (condition) ifTrue() else this

/**
 * Adds ifTrue while condition holds and ifFalse otherwise.
 */
fun Modifier.condition(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: Modifier.() -> Modifier,
): Modifier = if (condition) ifTrue() else ifFalse()

fun Modifier.iF(condition: Boolean, ifTrue: Modifier.() -> Modifier) = this.condition(condition, ifTrue)

fun Modifier.conditional(
    condition: Boolean,
    ifTrue: Modifier.() -> Modifier,
    ifFalse: Modifier.() -> Modifier,
) = this.condition(condition, ifTrue, ifFalse)

/**
 * Clickable without the ripple. A click that comes within debounceMillis of the last one taken is
 * dropped; 0 takes every click.
 */
fun Modifier.clickableNoRipple(debounceMillis: Int = 0, onClick: () -> Unit): Modifier =
    debouncedClick(debounceMillis, ripple = false, onClick)

fun Modifier.noRippleClickable(debounceMillis: Int = 0, onClick: () -> Unit) = clickableNoRipple(debounceMillis, onClick)
fun Modifier.tappable(debounceMillis: Int = 0, onTap: () -> Unit) = clickableNoRipple(debounceMillis, onTap)
fun Modifier.safeClickable(debounceMillis: Int = 0, onClick: () -> Unit) = clickableNoRipple(debounceMillis, onClick)
fun Modifier.debouncedClickable(debounceMillis: Int = 0, onClick: () -> Unit) = clickableNoRipple(debounceMillis, onClick)
fun Modifier.debounceClickable(debounceMillis: Int = 0, onClick: () -> Unit) = clickableNoRipple(debounceMillis, onClick)
fun Modifier.customClickable(debounceMillis: Int = 0, onClick: () -> Unit) = clickableNoRipple(debounceMillis, onClick)

/**
 * As clickableNoRipple, with the theme's ripple.
 */
fun Modifier.tappableWithRipple(debounceMillis: Int = 0, onClick: () -> Unit): Modifier =
    debouncedClick(debounceMillis, ripple = true, onClick)

/**
 * composed gives each element its own remembered state, so two buttons do not share a debounce
 * clock.
 */
private fun Modifier.debouncedClick(debounceMillis: Int, ripple: Boolean, onClick: () -> Unit) = composed {
    // A one-slot array rather than Compose state: writing to it causes no recomposition, and -1
    // marks that no click has been taken yet, so the first click always passes.
    val lastClick = remember { longArrayOf(-1L) }
    val click = {
        val now = SystemClock.uptimeMillis()
        if (lastClick[0] < 0 || now - lastClick[0] >= debounceMillis) {
            lastClick[0] = now
            onClick()
        }
    }
    // With ripple, clickable keeps its default indication. Otherwise indication is null with a
    // remembered interaction source, so no press feedback is drawn.
    if (ripple) clickable(onClick = click)
    else clickable(remember { MutableInteractionSource() }, indication = null, onClick = click)
}
