/*
 * Draws a rounded form button inside a padded Box, with an optional leading icon, an optional
 * border and a loading state. The first FormButton takes every styling choice. The second overload
 * forwards its text as the label and keeps the default insets, text colour and container colour.
 * While loading is true the button takes no clicks and shows LoadingAnimation in place of the icon
 * and label. The two previews render the plain and loading states inside EverboardTheme.
 */
package id.lorvalio.everboard.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import id.lorvalio.everboard.core.presentation.theme.BackgroundColor
import id.lorvalio.everboard.core.presentation.theme.ButtonContainerColor
import id.lorvalio.everboard.core.presentation.theme.DisabledContainerColor
import id.lorvalio.everboard.core.presentation.theme.DisabledContentColor
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.condition
import id.lorvalio.everboard.utils.heightDp
import id.lorvalio.everboard.utils.widthDp

/**
 * Needs a label and onClick; a null icon draws only the label, and a null borderColor draws no
 * border.
 */
@Composable
fun FormButton(
    modifier: Modifier = Modifier,
    label: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    fullWidth: Boolean = false,
    insets: PaddingValues = PaddingValues(
        vertical = 8.heightDp(),
        horizontal = 8.widthDp()
    ),
    borderColor: Color? = null,
    textColor: Color = BackgroundColor,
    color: Color = ButtonContainerColor,
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    // The insets pad the Box around the Button, so that space lies outside the button's border and
    // takes no clicks.
    Box(
        contentAlignment = Alignment.Center, modifier = modifier
            .padding(insets)
    ) {
        // The Button is disabled when enabled is false or loading is true. For example, enabled =
        // true with loading = true paints DisabledContainerColor and ignores taps, yet
        // contentColor stays textColor because it depends on enabled alone.
        Button(
            modifier = Modifier
                .height(40.heightDp())
                .condition(fullWidth) {
                    fillMaxWidth()
                },
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = color,
                contentColor = if (enabled) textColor else DisabledContentColor,
                disabledContainerColor = DisabledContainerColor,
                disabledContentColor = DisabledContentColor
            ),
            enabled = enabled && !loading,
            onClick = onClick,
            border = borderColor?.let {
                BorderStroke(1.dp, it)
            },
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // While loading, neither the icon nor the label is composed, and the button's
                // fixed height stays the same.
                if (loading) {
                    LoadingAnimation()
                } else {
                    icon?.invoke()
                    // The label colour is set on the style from enabled, the same choice made for
                    // contentColor above.
                    Text(
                        text = label,
                        style = MaterialTheme.typography.bodyLarge.copy(color = if (enabled) textColor else DisabledContentColor, fontWeight = FontWeight.Bold),
                        modifier = Modifier
                            .condition(icon != null) {
                                // This start padding separates the label from the icon and is
                                // added only when an icon is present.
                                padding(start = 5.widthDp())
                            }
                    )
                }
            }
        }
    }
}

/**
 * The same button with its label given as text, as most screens call it.
 */
@Composable
fun FormButton(
    modifier: Modifier = Modifier,
    text: String,
    loading: Boolean = false,
    enabled: Boolean = true,
    fullWidth: Boolean = false,
    borderColor: Color? = null,
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) = FormButton(modifier, label = text, loading = loading, enabled = enabled, fullWidth = fullWidth, borderColor = borderColor, icon = icon, onClick = onClick)

@Preview
@Composable
fun FormButtonPreview() {
    EverboardTheme {
        FormButton(
            label = "Test",
            onClick = {}
        )
    }
}

/**
 * Shows the spinner in a disabled-looking button, since loading alone disables it.
 */
@Preview
@Composable
fun FormButtonLoadingPreview() {
    EverboardTheme {
        FormButton(
            label = "Test",
            loading = true,
            onClick = {}
        )
    }
}
