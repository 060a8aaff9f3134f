/*
 * Shows a full-width notice that a feature cannot be used, with an illustration, a title, a
 * message and one button. A boolean read from Preferences selects one of two variants. In one, the
 * title names the feature as out of quota and the button calls onBack. In the other, the text asks
 * for an upgrade and the button opens a link stored in Preferences. The same flag drives every
 * text choice and the click handler, so all parts show the same variant.
 */
package id.co.lanletec.features.subscription.presentation.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerA
import id.lorvalio.everboard.utils.heightDp
import id.lorvalio.everboard.utils.paddingDp
import preferences.Preferences

@Composable
fun UpgradeFreemium(
    modifier: Modifier = Modifier,
    featureName: String = "",
    onBack: () -> Unit = {},
) {
    // The context serves both the Preferences lookups and the activity start in the click handler.
    val context = LocalContext.current
    val preferences = Preferences.getInstance(context)
    // isCS picks every branch below and is read once each time this composable runs.
    val isCS = preferences.getBoolean("")

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.paddingDp()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The height is fixed and the width follows from the ratio: 103dp × 1.5145631 ≈ 156dp
            // wide.
            Image(
                painter = painterResource(id = R.drawable.il_sorry_alert),
                contentDescription = "",
                modifier = Modifier
                    .height(103.dp)
                    .aspectRatio(1.5145631f),
            )

            // featureName is formatted into the title only when the flag is on; otherwise it is
            // not used.
            Text(
                text=
                if (isCS) stringResource(id = R.string.label_no_quota, featureName)
                else stringResource(R.string.label_upgrade_freemium),
                style = MaterialTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.Bold,
                ),
                textAlign = TextAlign.Center
                )

            Text(
                if (isCS) stringResource(id = R.string.message_no_quota)
                else stringResource(R.string.message_upgrade_freemium),
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(5.heightDp()))

            // With the flag on, a click only calls onBack; otherwise the URL is looked up when the
            // button is clicked, not while composing.
            Button(
                onClick = {
                    if(isCS) onBack()
                    else{
                        val url = Preferences.getInstance(context).getString("freemium_url")
                        // When no URL is stored, the click does nothing.
                        url?.let {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                            // Starting an activity from a Context that is not an Activity requires
                            // FLAG_ACTIVITY_NEW_TASK, and LocalContext need not be an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        }
                    }
                },
                shape = RoundedCornerShape(8),
                colors = ButtonDefaults.buttonColors(
                    containerColor = themeSwatchLowerA,
                    contentColor = Color.White
                )
            ) {
                // The label follows the same flag as the click handler, showing the back text or
                // the update text.
                Text(
                    text = if(isCS) stringResource(R.string.btn_back)
                    else stringResource(R.string.btn_update),
                    color = Color.White
                )
            }
        }
    }
}

/**
 * Renders with default arguments, so onBack does nothing and the variant shown depends on what
 * Preferences returns in the preview.
 */
@Preview(showBackground = true)
@Composable
fun UpgradeFreemiumPreview() {
    EverboardTheme {
        UpgradeFreemium()
    }
}
