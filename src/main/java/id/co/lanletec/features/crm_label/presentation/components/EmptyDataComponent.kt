/*
 * Shows a centered empty-state block with an illustration, a bold title, a centered subtitle and
 * an optional action supplied by the caller. Callers pass the texts directly and may swap the
 * drawable or add a composable action. With neither, the default empty_data image is shown and no
 * space is reserved for an action.
 */
package id.co.lanletec.features.crm_label.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import id.co.lanletec.R
import id.lorvalio.everboard.utils.heightDp
import id.lorvalio.everboard.utils.widthDp

/**
 * When given, imageId must be a drawable resource id, and null falls back to
 * R.drawable.empty_data.
 */
@Composable
fun EmptyDataComponent(
    title: String,
    subTitle: String,
    imageId: Int? = null,
    action: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image size is fixed at widthDp(156) by heightDp(103) whatever drawable is chosen, so
        // a different image is fitted into that box by Image's default content scaling.
        Image(
            painter = painterResource(id = imageId ?: R.drawable.empty_data),
            contentDescription = "Image of empty data",
            modifier = Modifier.size(
                width = widthDp(156),
                height = heightDp(103)
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Unlike the subtitle, the title has no TextAlign.Center, so if it wraps, its lines align
        // to the start within the centered block.
        Text(
            text = title,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight(700)),
        )

        Spacer(modifier = Modifier.height(2.dp))

        Text(
            text = subTitle,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight(400)),
            textAlign = TextAlign.Center,
        )

        // The 16.dp spacer sits inside this check, so with no action the column ends right after
        // the subtitle with no trailing gap.
        if (action != null) {
            Spacer(modifier = Modifier.height(16.dp))

            action()
        }
    }
}

@Preview(showBackground = true)
@Composable
fun EmptyDataComponentPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        // An empty action is passed so the preview also shows the spacer that comes before the
        // action slot.
        EmptyDataComponent(
            title = stringResource(id = R.string.data_not_found),
            subTitle = stringResource(id = R.string.phone_customer_empty),
            action = {}
        )
    }
}
