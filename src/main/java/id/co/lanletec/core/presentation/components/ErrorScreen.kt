/*
 * Shows a centered error or empty-state panel whose title, message and button label are picked
 * from string resources by the referrer key, with an illustration chosen by whether that key is
 * empty. The single button either runs the caller's callback or, when none is given, goes back
 * through the passed navigation controller. A preview renders it inside the app theme with a key
 * that matches no case.
 */
package id.co.lanletec.core.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.AppTheme
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerA
import id.lorvalio.everboard.utils.DimenHelper

@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    screenReferrer: String = "",
    navController: NavController,
    onActionClicked: (() -> Unit)? = null
) {
    // Declared lateinit so each when branch can assign them; every branch, else included, sets all
    // three before the layout below reads them.
    lateinit var title: String
    lateinit var message: String
    lateinit var buttonLabel: String

    // Exact string match on the referrer; create-order-cek-ongkir reuses the rate-check title and
    // button label but takes its own message.
    when (screenReferrer) {
        "cek-ongkir-max" -> {
            title = stringResource(R.string.error_title_check_rates)
            message = stringResource(R.string.error_message_check_rates)
            buttonLabel = stringResource(R.string.btn_try_check_rates)
        }

        "cek-resi-max" -> {
            title = stringResource(R.string.error_title_tracking)
            message = stringResource(R.string.error_message_tracking)
            buttonLabel = stringResource(R.string.btn_try_tracking)
        }

        "quick-reply-template-max" -> {
            title = stringResource(R.string.error_title_quick_reply)
            message = stringResource(R.string.error_message_quick_reply)
            buttonLabel = stringResource(R.string.btn_try_quick_reply)
        }

        "create-order-cek-ongkir" -> {
            title = stringResource(R.string.error_title_check_rates)
            message = stringResource(R.string.error_message_check_rates_create_order)
            buttonLabel = stringResource(R.string.btn_try_check_rates)
        }

        else -> {
            // Any unmatched key, the empty default included, gets the not-found title and retry
            // label with an empty message, which still renders as a zero-length Text.
            title = stringResource(R.string.data_not_found)
            message = ""
            buttonLabel = stringResource(R.string.retry)
        }
    }

    // The caller's modifier goes on the inner Column, not on this Box.
    Box(contentAlignment = Alignment.Center) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    horizontal = DimenHelper.scaledWidth(15),
                    vertical = DimenHelper.scaledWidth(20)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The picture depends only on emptiness, not on the when match: an empty referrer
            // shows data_empty, while any other value, even an unknown one falling into else,
            // shows il_sorry_alert.
            Image(
                painter = painterResource(
                    id = if (screenReferrer.isEmpty()) {
                        R.drawable.data_empty
                    } else {
                        R.drawable.il_sorry_alert
                    }
                ),
                contentDescription = "",
                modifier = Modifier.size(
                    width = DimenHelper.scaledWidth(156),
                    height = DimenHelper.scaledHeight(103)
                )
            )
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
            )
            Text(
                text = message,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(
                modifier = Modifier.height(DimenHelper.scaledHeight(5))
            )
            // invoke() returns Unit, which is non-null, so the elvis fallback navigateUp runs only
            // when onActionClicked is null; a given callback fully replaces back navigation.
            Button(
                onClick = {
                    onActionClicked?.invoke() ?:
                    navController.navigateUp()
                },
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = themeSwatchLowerA,
                    contentColor = Color.White
                ),
            ) {
                Text(
                    text = buttonLabel,
                    color = Color.White
                )
            }
        }
    }
}

@Preview
@Composable
fun NotFoundScreenPreview() {
    val navController = rememberNavController()

    AppTheme {
        // This key matches no branch, so the preview shows the not-found texts with the alert
        // image.
        ErrorScreen(
            screenReferrer = "2131886151",
            navController = navController
        )
    }
}
