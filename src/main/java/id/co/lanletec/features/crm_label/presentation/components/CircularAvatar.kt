/*
 * Draws a round avatar. A Box of fixed size stacks a Canvas that fills it with a circle in
 * ThemeColors.themeSwatchLowerC2, and over it, centred, the text that TextFormatter.truncateWords
 * makes from name. Callers choose the text colour, the size and the text style, but not the circle
 * colour.
 */
package id.co.lanletec.features.crm_label.presentation.components

import analytics.TextFormatter
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import id.lorvalio.everboard.core.presentation.theme.ThemeColors

@Composable
fun CircularAvatar(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    name: String,
    size: Dp = 40.dp,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium
){

    // The caller's modifier comes first and size is chained after it, so width and height both
    // equal size, 40.dp by default. Centre alignment puts the text over the middle of the circle.
    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.Center
    ) {
        // Filled circle drawn behind the text
        Canvas(modifier = Modifier.fillMaxSize()) {

            // With only a colour given, drawCircle centres the circle in the canvas. Its radius is
            // half the smaller side, so a 40.dp box gives a 40.dp-wide circle.
            drawCircle(ThemeColors.themeSwatchLowerC2)
        }
        // Declared after the Canvas, so the text is drawn on top of the circle.
        Text(
            text = TextFormatter.truncateWords(name),
            color = color,
            style = textStyle
        )
    }
}

@Preview(
    showBackground = true
)
@Composable
fun CircularAvatarPreview() {

    // Only name is passed, so the preview shows the default white text, 40.dp size and titleMedium
    // style.
    CircularAvatar(
        name = "Sample User"
    )

}
