/*
 * Draws a full-width, fixed-height bar that places up to four slots left to right in one
 * vertically centred row: a navigation icon, a title, a horizontally scrollable actions row, and a
 * trailing icon. The title and actions share the width left over by the fixed-size icon boxes. A
 * preview renders the bar with only an empty trailing icon.
 */
package id.lorvalio.everboard.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.DimenHelper

@Composable
fun KeyboardTopBarScreen(
	modifier: Modifier = Modifier,
	navigationIconVisible: Boolean = true,
	navigationIcon: @Composable () -> Unit = {},
	trailingIcon: @Composable (() -> Unit)? = null,
	// Not rendered by this layout.
	trailingContent: @Composable (() -> Unit)? = null,
	title: @Composable (() -> Unit)? = null,
	actions: @Composable (RowScope.() -> Unit)? = null,
	backgroundColor: Color = EverboardTheme.themeSwatchLowerF2
) {
	Box(
		modifier = modifier
			.fillMaxWidth()
			.height(DimenHelper.heightDp(52))
			.background(backgroundColor),
		content = {
			Row(
				modifier = Modifier.padding(
					horizontal = DimenHelper.dp(8),
					vertical = DimenHelper.heightDp(8)
				),
				verticalAlignment = Alignment.CenterVertically,
				content = {
					if (navigationIconVisible) {
						// The box reserves its fixed size even when navigationIcon is the default
						// empty lambda, so an empty slot is removed only by setting
						// navigationIconVisible to false.
						Box(
							modifier = Modifier.size(DimenHelper.dp(40)),
							contentAlignment = Alignment.Center
						) {
							navigationIcon()
						}
					}
					if (title != null) {
						// Both the title and actions use weight 1f, so when both are present they
						// split the leftover width equally. When only one is present, it takes all
						// of that width.
						Box(
							modifier = Modifier
								.weight(1f)
								.fillMaxHeight(),
							contentAlignment = Alignment.Center
						) {
							title()
						}
					}
					if (actions != null) {
						// horizontalScroll lets actions wider than their share scroll sideways
						// instead of being clipped.
						Row(
							modifier = Modifier
								.weight(1f)
								.horizontalScroll(rememberScrollState(), enabled = true),
							horizontalArrangement = Arrangement.spacedBy(
								DimenHelper.dp(8)
							)
						) {
							actions()
						}
					}
					if (trailingIcon != null) {
						// The trailing box follows the weighted slots, so it stays at the right
						// end whenever a title or actions are present.
						Box(
							modifier = Modifier.size(DimenHelper.dp(40)),
							contentAlignment = Alignment.Center
						) {
							trailingIcon()
						}
					}
				}
			)
		}
	)
}

@Composable
@Preview(showBackground = true)
fun KeyboardTopBarScreenPreview(){
	// With no title or actions, nothing is weighted, so the empty trailing box sits at the left
	// edge after the padding.
	KeyboardTopBarScreen(
		modifier = Modifier,
		navigationIconVisible = false,
		navigationIcon = {},
		trailingIcon = {}
	)
}
