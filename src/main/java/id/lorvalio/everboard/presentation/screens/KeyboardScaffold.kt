package id.lorvalio.everboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * KeyboardScaffoldScreen under the name and slot names the feature screens use.
 */
@Composable
fun KeyboardScaffold(
    modifier: Modifier = Modifier,
    topBar: (@Composable () -> Unit)? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) = KeyboardScaffoldScreen(modifier, topBar, bottomBar, content)
