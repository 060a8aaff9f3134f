/*
 * Renders a warning screen shown when a feature cannot be used, with an illustration, a bold
 * title, a message and one or two buttons. A boolean read from Preferences decides both the
 * wording and the buttons: when true, the title and message use the no-quota strings and a Back
 * plus Upgrade row is offered. When false, the feature-warning strings are used and only a Back
 * button is supplied. The screenReferrer string chooses which feature name goes into the text, and
 * the NavController handles every Back tap. The Upgrade tap opens an external link instead of
 * navigating.
 */
package id.co.lanletec.features.subscription.presentation.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.R
import id.co.lanletec.core.presentation.components.Visibility
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.ThemeColors
import id.lorvalio.everboard.utils.DimenHelper
import preferences.Preferences

@Composable
fun PremiumWarning(modifier: Modifier = Modifier, screenReferrer: String, navController: NavController) {
    val context = LocalContext.current
    val prefs = Preferences.get(context)
    // This flag is read once per composition from Preferences. It picks the title string, the
    // message string and which button set is passed to Visibility.
    val isCS = prefs.getBoolean("")
    // The remember call has no key, so the mapping runs only once while this composable stays in
    // composition. A later change of screenReferrer is not picked up. For example,
    // "cek-ongkir-max" maps to check_shipping_rates. Any other value, including
    // "quick-reply-template-max" and the preview's empty referrer, falls through to quick_reply.
    val featureName = remember {
        when (screenReferrer) {
            "cek-resi-max" -> R.string.check_receipts
            "cek-ongkir-max" -> R.string.check_shipping_rates
            else -> R.string.quick_reply
        }
    }

    // The Box centres the Column, and the padded Column stacks its children from the top, centred
    // horizontally.
    Box(contentAlignment = Alignment.Center) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = DimenHelper.dp(15), vertical = DimenHelper.dp(20)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(R.drawable.il_sorry_alert),
                contentDescription = "",
                modifier = Modifier
                    .size(DimenHelper.dp(156), DimenHelper.dpValue(103))
            )

            Text(
                if (isCS) {
                    // In the no-quota case, the resolved feature name is passed as a format
                    // argument to label_no_quota.
                    stringResource(R.string.label_no_quota, stringResource(featureName))
                } else {
                    stringResource(R.string.label_fitur_warning).replace("", stringResource(featureName))
                },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )

            // There are three possible messages. If the flag is true, the message is
            // message_no_quota. Otherwise, a referrer of "quick-reply-template-max" selects
            // message_upgrade_freemium, and every other referrer selects message_fitur_warning.
            Text(
                if (isCS) {
                    stringResource(R.string.message_no_quota)
                } else {
                    stringResource(
                        if (screenReferrer == "quick-reply-template-max") {
                            R.string.message_upgrade_freemium
                        } else {
                            R.string.message_fitur_warning
                        }
                    ).replace("", stringResource(featureName))
                },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )

            // Adds a small gap between the message text and the buttons below it.
            Spacer(modifier = Modifier.height(DimenHelper.dpValue(5)))
            // The flag is passed as a lambda. The two-button row is given as content, and a single
            // Back button as replacement.
            Visibility(
                visible = { isCS },
                content = {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The outlined Back button leaves this screen with navigateUp. Its colours
                        // mirror the Upgrade button's, swapping the container and content
                        // swatches, and it adds a 1dp border in the same swatch as its text.
                        OutlinedButton(
                            onClick = {
                                navController.navigateUp()
                            },
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(5),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = ThemeColors.getThemeSwatchLowerC2(),
                                contentColor = ThemeColors.getThemeSwatchUpperA(),
                                disabledContainerColor = ThemeColors.getThemeSwatchLowerG2(),
                                disabledContentColor = ThemeColors.getThemeSwatchLowerI2()
                            ),
                            border = BorderStroke(
                                width = DimenHelper.dp(1),
                                color = ThemeColors.getThemeSwatchUpperA()
                            )
                        ) {
                            Text(stringResource(R.string.back))
                        }

                        // Both buttons use weight(1f), so they split the row width left after this
                        // 10dp spacer equally.
                        Spacer(modifier = Modifier.width(DimenHelper.dp(10)))

                        // The URL is read from Preferences at tap time, not at composition, so a
                        // value stored after the screen appears is still used. If getString
                        // returns null, the let block is skipped and the tap does nothing.
                        Button(
                            onClick = {
                                Preferences.get(context).getString("freemium_url")?.let { url ->
                                    val intent = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(url)
                                    )
                                    // The context comes from LocalContext and may not be an
                                    // Activity. Starting an activity from a non-Activity context
                                    // on Android requires FLAG_ACTIVITY_NEW_TASK.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    // If no installed app can handle the ACTION_VIEW URI,
                                    // startActivity throws ActivityNotFoundException.
                                    context.startActivity(intent)
                                }
                            },
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(5),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = ThemeColors.getThemeSwatchUpperA(),
                                contentColor = ThemeColors.getThemeSwatchLowerC2(),
                                disabledContainerColor = ThemeColors.getThemeSwatchLowerG2(),
                                disabledContentColor = ThemeColors.getThemeSwatchLowerI2()
                            )
                        ) {
                            Text(stringResource(R.string.upgrade))
                        }
                    }
                },
                replacement = {
                    Button(
                        onClick = {
                            navController.navigateUp()
                        },
                        shape = RoundedCornerShape(8),
                        colors = ButtonDefaults.filledTonalButtonColors(
                            containerColor = ThemeColors.getThemeSwatchLowerA(),
                            contentColor = Color.White
                        )
                    ) {
                        // In the replacement button set, this single Back button also calls
                        // navigateUp. It uses tonal colours with white text instead of the
                        // outlined style.
                        Text(stringResource(R.string.back))
                    }
                }
            )

        }
    }
}

/**
 * The preview wraps the screen in EverboardTheme. It passes an empty referrer, which resolves to
 * the quick_reply feature name, and a navController created with rememberNavController.
 */
@Preview
@Composable
fun PremiumWarningPreview() {
    val navController = rememberNavController();

    EverboardTheme {
        PremiumWarning(
            screenReferrer = "",
            navController = navController
        )
    }
}
