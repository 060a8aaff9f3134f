/*
 * Shows a screen that explains why an order cannot go ahead, with one of three cases chosen by the
 * ValidationType passed in: KYC not done, order limit reached, or negative balance.
 * ValidationScreen maps that type to a title, heading, description, image and button text. It asks
 * OrderViewModel for the create-order logs once, then collects latestLog, whose shipmentType picks
 * the negative-balance description. The button opens a dynamic link in a new task for EKYC and
 * NEGATIVE_BALANCE, and pops the back stack for every other type. The three previews render one
 * case each under EverboardTheme.
 */
package id.co.lanletec.features.order.presentation.screens

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.compose.foundation.shape.RoundedCornerShape
import id.co.lanletec.R
import id.co.lanletec.consts.ValidationType
import id.co.lanletec.core.utils.DynamicLinkUtils
import id.co.lanletec.features.keyboard.presentation.components.KeyboardTopBarTitleActionComponent
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchLowerA
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchLowerC2
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchLowerD
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchLowerH
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchUpperW1
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.scaledHeightDp
import id.lorvalio.everboard.utils.scaledWidthDp
import org.koin.androidx.compose.koinViewModel
import preferences.Preferences

/**
 * Builds the card shown in the top bar for an unverified user. It fills only the status slot of
 * KycCardComponent with KycUnverifiedBadge and passes null for the verified-badge and level slots.
 */
@Composable
fun KycUnverifiedItem(
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8),
        colors = CardDefaults.cardColors(
            containerColor = getThemeSwatchLowerD(),
            contentColor = getThemeSwatchLowerH(),
        )
    ) {
        val verifiedBadge: (@Composable () -> Unit?)? = null
        val statusBadge: (@Composable () -> Unit)? = {
            KycUnverifiedBadge()
        }
        val levelComponent: (@Composable () -> Unit?)? = null

        KycCardComponent(
            verifiedBadge = verifiedBadge,
            statusBadge = statusBadge,
            levelComponent = levelComponent,
            horizontalPadding = scaledWidthDp(16),
            verticalPadding = scaledWidthDp(12)
        )
    }
}

/**
 * Renders the validation page for one validationType. The orderViewModel defaults to the instance
 * Koin provides, and navController is used only to pop back from the arrow and, for LIMIT_ORDER
 * and other types, from the button.
 */
@Composable
fun ValidationScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    validationType: ValidationType,
    orderViewModel: OrderViewModel = koinViewModel()
) {
    val context = LocalContext.current
    // Stays null until the view model publishes a log. Because collection is lifecycle-aware,
    // updates are only received while the lifecycle is at least STARTED.
    val logState by orderViewModel.latestLog.collectAsStateWithLifecycle()
    // This is a plain call in the composable body, not observed state. A change to the stored flag
    // shows up only when something else makes this screen recompose.
    val isKycStatusVerified = Preferences.instance(context).getBoolean("isKycStatusVerified")
    val deeplinkHost = "https://${stringResource(R.string.lorvalio_customer_website)}"

    // The Unit key makes the log fetch run once when the screen enters composition. Recomposition
    // does not run it again, and neither does a new validationType.
    LaunchedEffect(Unit) {
        orderViewModel.getAllCreateOrderLogs()
    }

    // remember has no keys, so this and the other remembered ids are fixed at first composition.
    // If the same instance later gets a different validationType, they are not recomputed.
    val title = remember {
        when(validationType) {
            ValidationType.EKYC -> R.string.label_kyc
            // Every type other than EKYC and LIMIT_ORDER falls through to the negative-balance
            // resources, here and in each mapping below.
            ValidationType.LIMIT_ORDER -> R.string.label_limit_order
            else -> R.string.label_negative_balance
        }
    }
    val label = remember {
        when(validationType) {
            ValidationType.EKYC -> R.string.label_validation_kyc
            ValidationType.LIMIT_ORDER -> R.string.label_validation_limit_order
            else -> R.string.label_validation_negative_balance
        }
    }
    // Not wrapped in remember, because for negative balance the text follows logState: a latest
    // log with shipmentType "COD" picks the COD text. Anything else, including a null log before
    // loading finishes, picks the regular text.
    val desc = when(validationType) {
        ValidationType.EKYC -> R.string.label_validation_kyc_desc
        ValidationType.LIMIT_ORDER -> R.string.label_validation_limit_order_desc
        else -> if (logState?.shipmentType == "COD") R.string.label_validation_negative_balance_cod_desc else R.string.label_validation_negative_balance_reguler_desc
    }
    // EKYC shows il_kyc, LIMIT_ORDER shows il_confuse, and any other type shows il_sorry_alert.
    val image = remember {
        when(validationType) {
            ValidationType.EKYC -> R.drawable.il_kyc
            ValidationType.LIMIT_ORDER -> R.drawable.il_confuse
            else -> R.drawable.il_sorry_alert
        }
    }
    // The labels line up with the onClick branches below: verify for EKYC, go back for
    // LIMIT_ORDER, and top up for the rest.
    val btnText = remember {
        when(validationType) {
            ValidationType.EKYC -> R.string.btn_verification_now
            ValidationType.LIMIT_ORDER -> R.string.btn_back_prev_page
            else -> R.string.btn_topup
        }
    }

    // KeyboardScaffold gets the caller's modifier plus a top bar and centred content. The top bar
    // holds the back arrow, the title and an optional KYC action.
    KeyboardScaffold(
        modifier,
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        modifier = Modifier
                            .size(scaledWidthDp(20))
                            .clickable {
                                // The arrow always pops one entry, whatever the validation type.
                                navController.popBackStack()
                            },
                        tint = getThemeSwatchLowerC2()
                    )
                },
                title = {
                    KeyboardTopBarTitleActionComponent(
                        action = {
                            if (validationType == ValidationType.EKYC && !isKycStatusVerified) {
                                // The unverified badge appears only when both conditions hold. For
                                // LIMIT_ORDER, negative balance, or a verified user, the action
                                // slot composes nothing.
                                KycUnverifiedItem()
                            }
                        },
                        label = stringResource(title)
                    )
                },
                backgroundColor = getThemeSwatchUpperW1()
            )
        },
        content = {
            Box(
                contentAlignment = Alignment.Center
            ) {
                // The column fills the width with 20 scaled dp of padding and stacks, centred, the
                // image, heading, description, a 5 dp spacer and the button.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(scaledWidthDp(20)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The empty contentDescription leaves the illustration without a spoken label;
                    // the heading text below carries the meaning.
                    Image(
                        painter = painterResource(image),
                        contentDescription = "",
                        modifier = Modifier.size(
                            width = scaledWidthDp(156),
                            height = scaledHeightDp(103)
                        )
                    )
                    Text(
                        text = stringResource(label),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                    )
                    // desc is the only one of these ids that follows logState. This text can
                    // therefore change from the regular to the COD version once the log arrives.
                    Text(
                        text = stringResource(desc),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.height(scaledHeightDp(5)))
                    // Each tap checks the type again. EKYC and NEGATIVE_BALANCE leave through an
                    // external view intent, and every other type only navigates back.
                    Button(
                        onClick = {
                            when(validationType) {
                                ValidationType.EKYC -> {
                                    val link = DynamicLinkUtils.getDynamicLink("$deeplinkHost/deeplink/ekyckeyboard")
                                    val intent = Intent(
                                        Intent.ACTION_VIEW,
                                        link
                                    )
                                    // Android throws when startActivity is called from a context
                                    // that is not an Activity unless FLAG_ACTIVITY_NEW_TASK is
                                    // set. The LocalContext here is not known to be an Activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    context.startActivity(intent)
                                }
                                ValidationType.NEGATIVE_BALANCE -> {
                                    // This takes the same path as the EKYC branch, but targets the
                                    // /deeplink/mybalance path on the same host.
                                    val link = DynamicLinkUtils.getDynamicLink("$deeplinkHost/deeplink/mybalance")
                                    val intent = Intent(
                                        Intent.ACTION_VIEW,
                                        link
                                    )
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    context.startActivity(intent)
                                }
                                else -> {
                                    // LIMIT_ORDER, and any type without its own branch, just
                                    // returns to the previous screen, the same as the top-bar
                                    // arrow.
                                    navController.popBackStack()
                                }
                            }
                        },
                        shape = RoundedCornerShape(8),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = getThemeSwatchLowerA(),
                            contentColor = Color.White
                        )
                    ) {
                        Text(
                            text = stringResource(btnText),
                            color = Color.White
                        )
                    }
                }
            }
        }
    )
}

/**
 * Previews the negative-balance case on a 440x660 px, 480 dpi portrait device. Its orderViewModel
 * comes from koinViewModel, so the preview needs Koin to supply one.
 */
@Composable
@Preview(name = "Validation - Balance Status", showBackground = true, device = "spec:width=440px,height=660px,dpi=480,isRound=false,orientation=portrait")
fun ValidationScreenBalancePreview() {
    val navController = rememberNavController()
    EverboardTheme {
        ValidationScreen(
            navController = navController,
            validationType = ValidationType.NEGATIVE_BALANCE
        )
    }
}

/**
 * Previews the LIMIT_ORDER case, which shows the go-back button and never reads the log for its
 * description.
 */
@Composable
@Preview(name = "Validation - Limit Status", showBackground = true, device = "spec:width=440px,height=660px,dpi=480,isRound=false,orientation=portrait")
fun ValidationScreenLimitPreview() {
    val navController = rememberNavController()
    EverboardTheme {
        ValidationScreen(
            navController = navController,
            validationType = ValidationType.LIMIT_ORDER
        )
    }
}

/**
 * Previews the EKYC case. The unverified badge appears in the top bar only when Preferences
 * returns false for isKycStatusVerified.
 */
@Composable
@Preview(name = "Validation - Kyc Status", showBackground = true, device = "spec:width=440px,height=660px,dpi=480,isRound=false,orientation=portrait")
fun ValidationScreenPreview() {
    val navController = rememberNavController()
    EverboardTheme {
        ValidationScreen(
            navController = navController,
            validationType = ValidationType.EKYC
        )
    }
}
