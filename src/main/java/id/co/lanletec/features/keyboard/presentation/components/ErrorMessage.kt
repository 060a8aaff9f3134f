/*
 * Draws a full-width error panel, built entirely from resources: an illustration, a bold title, a
 * message and a button, stacked and centered. The button is its only behaviour, and it calls
 * navigateUp on the supplied NavController. The caller must therefore pass the controller that
 * owns the screen being left. The preview builds such a controller with rememberNavController.
 */
package id.co.lanletec.features.keyboard.presentation.components

import androidx.compose.foundation.Image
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
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerA
import id.lorvalio.everboard.utils.DimenHelper

@Composable
fun ErrorMessage(
    modifier: Modifier = Modifier,
    navController: NavController,
) {
    // The outer Box only centers the Column. The caller's modifier is applied to the Column, with
    // fillMaxWidth and padding chained after it.
    Box(
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    horizontal = DimenHelper.dp(15),
                    vertical = DimenHelper.dp(20),
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An empty contentDescription gives accessibility services no label for the
            // illustration, so the title and message Texts below carry all the readable text.
            Image(
                painter = painterResource(id = R.drawable.il_sorry_alert),
                contentDescription = "",
                modifier = Modifier
                    .size(
                        width = DimenHelper.dp(156),
                        height = DimenHelper.dpHeight(103),
                    ),
            )

            // The title uses the same bodyLarge style as the message, copied with only the weight
            // changed to bold, so both lines follow the theme's typography.
            Text(
                text = stringResource(id = R.string.error_server_title),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = FontWeight.Bold,
                )
            )

            Text(
                text = stringResource(id = R.string.error_server_message),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge,
            )

            Spacer(modifier = Modifier.height(DimenHelper.dpHeight(5)))

            // The Int overload of RoundedCornerShape takes a percent, so each corner is rounded by
            // 8% of the button's shorter side; on a 40 dp high button that is 3.2 dp. Clicking
            // navigates up through the passed controller, and the panel holds no state of its own.
            Button(
                onClick = { navController.navigateUp() },
                colors = ButtonDefaults.buttonColors(
                    containerColor = themeSwatchLowerA,
                    contentColor = Color.White,
                ),
                shape = RoundedCornerShape(8),
            ) {
                Text(
                    text = stringResource(id = R.string.error_server_button),
                )
            }
        }
    }
}

/**
 * The NavController here exists only to fill the required parameter. EverboardTheme supplies the
 * MaterialTheme typography that the Texts read.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun ErrorMessagePreview() {
    val navController = rememberNavController()
    EverboardTheme {
        ErrorMessage(navController = navController)
    }
}
