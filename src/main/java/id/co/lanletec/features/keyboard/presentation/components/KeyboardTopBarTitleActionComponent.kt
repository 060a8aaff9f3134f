/*
 * Lays out one row with an optional leading icon, a centered label and an optional trailing
 * composable slot, with the icon and label tinted the same theme colour. The row uses
 * SpaceBetween, which splits the free width evenly among the gaps between whichever children are
 * present. As a result, which optional items the caller passes changes where the label sits.
 */
package id.co.lanletec.features.keyboard.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerC2

@Composable
fun KeyboardTopBarTitleActionComponent(
    modifier: Modifier = Modifier,
    action: (@Composable RowScope.() -> Unit)? = null,
    iconResId: Int? = null,
    label: String
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The icon is drawn only when a resource id is given; a null id adds nothing here.
        iconResId?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = "Icon Label",
                tint = themeSwatchLowerC2
            )
        }

        // This Spacer is emitted even without an icon, so it still counts as a child for
        // SpaceBetween. With only a label, as in the preview, the children are this 8 dp Spacer
        // and the Box, which pins the Spacer to the start and pushes the label to the row's end.
        Spacer(Modifier.width(8.dp))

        Box(
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = label,
                color = themeSwatchLowerC2,
                textAlign = TextAlign.Center,
            )
        }

        // The slot runs in RowScope, so the caller can use Row-only modifiers such as weight. Its
        // leading 8 dp Spacer is added only when a slot is passed.
        action?.let {
            Spacer(Modifier.width(8.dp))

            it()
        }
    }
}

@Preview
@Composable
fun KeyboardTopBarTitleActionComponentPreview() {
    EverboardTheme {
        KeyboardTopBarTitleActionComponent(label = "Label Example")
    }
}
