/*
 * Renders a bordered info banner that tells the user how many uses of a limited feature are left,
 * or that the template quota is used up. The screenReferrer string picks both the feature label
 * and which wording is built, and ruleUsage supplies the limit, the usage count and the
 * isPremiumExhausted flag. A default message is built first and replaced only for the
 * "quick-reply-template-max" referrer. In that case, when premium is exhausted, the text also
 * becomes clickable and opens a URL read from Preferences. Two previews render the banner with a
 * default SubscriptionRuleUsage.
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
import androidx.compose.material.icons.filled.Info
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark

import id.co.lanletec.R

import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerC2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerD
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerH
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerM2
import id.lorvalio.everboard.utils.DimenHelper

import subscription2.SubscriptionRuleUsage

import preferences.Preferences

@Composable
fun PremiumWarningInfo(
    screenReferrer: String,
    ruleUsage: SubscriptionRuleUsage,
) {
    // The context is captured during composition so the click handler further down can use it
    // later to read Preferences and start an activity.
    val context = LocalContext.current

    // Name of the limited feature shown in the warning text
    val featureName = remember(screenReferrer) {
        // Any referrer other than the two shipping-related keys falls through to the quick reply
        // label, including "quick-reply-template-max".
        when (screenReferrer) {
            "cek-resi-max" -> R.string.check_receipts
            "cek-ongkir-max" -> R.string.check_shipping_rates
            else -> R.string.quick_reply
        }
    }

    // This is declared as var because the template referrer swaps in different wording below.
    // stringResource can be called inside because the builder lambda of buildAnnotatedString is
    // inline and runs in this composable's scope.
    var alertText = buildAnnotatedString {
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            // The surrounding spaces separate the bold name from the adjacent resource strings,
            // which are concatenated with no separator.
            append(" ${stringResource(featureName)} ")
        }
        append(stringResource(R.string.label_fitur_info_4))
        withStyle(
            style = SpanStyle(color = themeSwatchLowerH, fontWeight = FontWeight.Bold)
        ) {
            // The remaining count is limit minus usage, so limit 10 and usage 7 appends " 3x " in
            // bold with the highlight colour.
            append(" ${ruleUsage.limit - ruleUsage.usage}x ")
        }
        append(stringResource(R.string.label_fitur_info_5))
    }

    // For the template referrer the default text is discarded and one of two templates is used
    // instead, chosen by whether the premium quota is exhausted.
    if (screenReferrer == "quick-reply-template-max") {
        // The exhausted wording ends with the upgrade label in a separate colour, which pairs with
        // the clickable modifier set under the same condition further down.
        alertText = if (ruleUsage.isPremiumExhausted) {
            buildAnnotatedString {
                append(stringResource(R.string.label_template_warning_2))
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(" ${stringResource(R.string.label_template_warning_3)} ")
                }
                append(stringResource(R.string.label_template))
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(" ${stringResource(featureName)}! ")
                }
                append(stringResource(R.string.label_template_warning_4))
                withStyle(
                    style = SpanStyle(color = themeSwatchLowerC2, fontWeight = FontWeight.Bold)
                ) {
                    append(" ${stringResource(R.string.btn_upgrade_sub)}")
                }
            }
        } else {
            buildAnnotatedString {
                append(stringResource(R.string.label_template_warning_1))
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(" ${stringResource(featureName)} ")
                }
                append(stringResource(R.string.label_much))
                withStyle(
                    style = SpanStyle(color = themeSwatchLowerH, fontWeight = FontWeight.Bold)
                ) {
                    // This uses the same limit minus usage figure as the default wording, for
                    // example limit 5 and usage 5 shows " 0x ".
                    append(" ${ruleUsage.limit - ruleUsage.usage}x ")
                }
                append(stringResource(R.string.label_again), ".")
            }
        }
    }

    Column(
        modifier = Modifier
            .padding(DimenHelper.scaledDp(10))
    ) {
        // The same rounded shape is passed to clip and border so the background fill and the
        // outline follow one corner radius.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(DimenHelper.scaledRadiusDp(8)))
                .background(color = themeSwatchLowerD)
                .border(
                    width = DimenHelper.scaledDp(1),
                    color = themeSwatchLowerH,
                    shape = RoundedCornerShape(DimenHelper.scaledRadiusDp(8))
                )
        ) {
            Row(
                modifier = Modifier
                    .padding(DimenHelper.scaledDp(10))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = "",
                    modifier = Modifier
                        .size(DimenHelper.scaledDp(20)),
                    tint = themeSwatchLowerH
                )
                Spacer(
                    modifier = Modifier.width(DimenHelper.scaledDp(5))
                )
                // Both values are assigned in each branch below. The style is the same in both
                // branches, and only the modifier differs.
                val textStyle: TextStyle
                val textModifier: Modifier
                // This condition must match the one that chose the exhausted template, so only the
                // text that shows the upgrade label responds to taps.
                if (screenReferrer == "quick-reply-template-max" && ruleUsage.isPremiumExhausted) {
                    textStyle = MaterialTheme.typography.bodyMedium.copy(
                        color = themeSwatchLowerM2
                    )
                    // Opens the upgrade page configured in preferences
                    textModifier = Modifier
                        .weight(1f)
                        .clickable {
                            // If no URL is stored under this key, the tap does nothing.
                            val url = Preferences.getInstance(context).getString("freemium_url")
                            if (url != null) {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                // The new-task flag lets startActivity work even when the context
                                // from LocalContext is not an Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context.startActivity(intent)
                            }
                        }
                } else {
                    textStyle = MaterialTheme.typography.bodyMedium.copy(
                        color = themeSwatchLowerM2
                    )
                    // weight(1f) gives the text the width left after the icon and the spacer, so
                    // long messages wrap inside the row.
                    textModifier = Modifier.weight(1f)
                }
                Text(
                    text = alertText,
                    modifier = textModifier,
                    style = textStyle
                )
            }
        }
    }
}

@PreviewLightDark
@Composable
fun PremiumWarningInfoPreview() {
    EverboardTheme {
        // This preview shows the shipping-receipt wording with default usage values.
        PremiumWarningInfo("cek-resi-max", SubscriptionRuleUsage())
    }
}

@PreviewLightDark
@Composable
fun PremiumWarningInfoQuickReplyPreview() {
    EverboardTheme {
        // This preview shows the template wording, and which of the two templates appears depends
        // on the default isPremiumExhausted value.
        PremiumWarningInfo("quick-reply-template-max", SubscriptionRuleUsage())
    }
}
