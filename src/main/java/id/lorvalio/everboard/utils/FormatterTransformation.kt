package id.lorvalio.everboard.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows a field's text as [formatter] formats it; a cursor position past the end of either text
 * is kept at its end.
 */
class FormatterTransformation(private val formatter: InputFormatter) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val formatted = formatter.formatText(text.text)
        return TransformedText(AnnotatedString(formatted), object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset.coerceAtMost(formatted.length)

            override fun transformedToOriginal(offset: Int) = offset.coerceAtMost(text.length)
        })
    }
}
