/*
 * Shows a freemium quota banner. It maps the screen referrer to a feature-name resource and clamps
 * the remaining quota from the rule usage to zero or more. It builds a message with bold spans,
 * using one wording for the quick-reply template referrer and another for every other referrer.
 * The message sits between an info icon and an upgrade label. Preferences are read twice: once
 * during composition for the flag that hides the label, and again on each click for the URL the
 * label opens.
 */
package id.co.lanletec.features.subscription.presentation.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import id.co.lanletec.core.presentation.components.Visibility
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchLowerC
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchUpperS1
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchUpperT1
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerC2
import id.lorvalio.everboard.utils.scaledDp
import id.lorvalio.everboard.utils.scaledRadius
import preferences.Preferences
import androidx.compose.material.icons.filled.Info
import subscription2.SubscriptionRuleUsage

@Composable
fun UpgradeFreemiumInfo(
    screenReferrer: String,
    ruleUsage: SubscriptionRuleUsage,
) {
    val context = LocalContext.current
    val isCS = Preferences(context).getBoolean("")
    // string resource of the feature name, picked once from the referrer
    val screenName = remember {
        // Only the two shipping referrers get their own name; any other value, including
        // "quick-reply-template-max", falls back to the quick-reply name.
        when (screenReferrer) {
            "cek-resi-max" -> R.string.check_receipts

            "cek-ongkir-max" -> R.string.check_shipping_rates

            else -> R.string.quick_reply
        }
    }
    
    // The quota can go negative when usage exceeds the limit. For example, limit 5 and usage 7
    // give -2, which is clamped to 0, while limit 10 and usage 3 give 7.
    var remainingQuota = ruleUsage.limit - ruleUsage.usage
    if (remainingQuota < 0) {
        remainingQuota = 0
    }

    // Default wording: the first info text, then the bolded feature name padded with spaces, then
    // the second info text formatted with the remaining quota, then the free label uppercased in
    // bold with a closing period.
    var annotatedString = buildAnnotatedString {
        append(stringResource(R.string.label_fitur_info_1))
        // bold specific word
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold
            )
        ) {
            append(" ${stringResource(screenName)} ")
        }
        append(stringResource(R.string.label_fitur_info_2, remainingQuota))

        // bold specific word
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold
            )
        ) {
            append(" ${stringResource(R.string.label_free).uppercase()}.")
        }
    }

    // For the quick-reply template referrer, the default string built above is discarded and
    // replaced. The new wording leads with the user label and the bolded free label, then passes
    // both the feature name and the quota to the third info text.
    if (screenReferrer == "quick-reply-template-max") {
        annotatedString = buildAnnotatedString {
            append(stringResource(R.string.label_user))
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(" ${stringResource(R.string.label_free)} ")
            }
            append(stringResource(R.string.label_fitur_info_3, stringResource(screenName), remainingQuota))
        }
    }

    Column(
        modifier = Modifier
            .padding(scaledDp(10))
    ) {
        // The clip comes before the background so the fill follows the rounded corners, and the
        // border reuses the same shape and radius so its outline lines up with the fill.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(scaledRadius(8)))
                .background(getThemeSwatchLowerC())
                .border(scaledDp(1), getThemeSwatchUpperS1(), RoundedCornerShape(scaledRadius(8))),
        ) {
            Row(
                modifier = Modifier
                    .padding(scaledDp(10))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = "",
                    modifier = Modifier.size(scaledDp(20)),
                    tint = getThemeSwatchUpperS1()
                )

                Spacer(modifier = Modifier.width(scaledDp(5)))

                // The weight gives the message all the width that the icon and the upgrade label
                // leave, so a long message wraps instead of pushing the label off the row.
                Text(
                    style = MaterialTheme.typography.bodyMedium.copy(color = themeSwatchLowerC2),
                    text = annotatedString,
                    modifier = Modifier.weight(1f)
                )

                // the upgrade action is hidden for CS accounts
                Visibility(visible = remember(isCS) { { !isCS } }) {
                    // This spacer sits inside the visibility block, so the gap goes away together
                    // with the label.
                    Spacer(modifier = Modifier.width(scaledDp(5)))

                    Text(
                        text = stringResource(R.string.label_upgrade),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = getThemeSwatchUpperT1(),
                            fontWeight = FontWeight(600)
                        ),
                        modifier = Modifier
                            .clickable {
                                // The URL is read when the label is clicked, not during
                                // composition, so a value stored after the banner appears is still
                                // used. If the value is null, the click does nothing.
                                val url = Preferences(context)
                                    .getString(key = "freemium_url")
                                url?.let {
                                    val intent =
                                        Intent(Intent.ACTION_VIEW, Uri.parse(it)).apply {
                                            // Starting an activity from a context that is not an
                                            // Activity requires the new-task flag, and
                                            // LocalContext is not guaranteed to be an Activity.
                                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        }
                                    context.startActivity(intent)
                                }
                            }
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun UpgradeFreemiumInfoPreview() {
    EverboardTheme {
    }
}
