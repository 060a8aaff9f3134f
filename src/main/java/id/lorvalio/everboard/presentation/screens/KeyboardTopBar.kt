package id.lorvalio.everboard.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme

/**
 * KeyboardTopBarScreen under its shorter name.
 */
@Composable
fun KeyboardTopBar(
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    title: @Composable (() -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    backgroundColor: Color = EverboardTheme.themeSwatchLowerF2,
) = KeyboardTopBarScreen(
    modifier = modifier,
    navigationIcon = navigationIcon,
    trailingIcon = trailingIcon,
    title = title,
    actions = actions,
    backgroundColor = backgroundColor,
)
