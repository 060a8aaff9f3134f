/*
 * Shows a keyboard-hosted screen where the user types a receipt number and starts a tracking
 * lookup, gated by their usage quota. The screen collects three view-model flows: the receipt
 * text, its validity and a usage result. It asks for usage once, then branches on that ApiResult.
 * While the result is Empty or Loading it shows a loading animation, on Error an error message,
 * and on Success an upgrade screen, a premium-exhausted warning or the input form. The view model
 * owns the text: typed input goes through setAwb and returns through the awb flow, and navigation
 * to "tracking-result" happens only while the validity flow is true.
 */
package id.co.lanletec.features.tracking_order.presentation.screens

import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import id.co.lanletec.R
import id.co.lanletec.consts.SubscriptionStatus
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.keyboard.presentation.components.ErrorMessage
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay
import id.co.lanletec.features.subscription.presentation.components.PremiumWarningInfo
import id.co.lanletec.features.subscription.presentation.components.PremiumWarning
import id.co.lanletec.features.subscription.presentation.components.UpgradeFreemiumInfo
import id.co.lanletec.features.subscription.presentation.components.UpgradeFreemium
import id.co.lanletec.features.tracking_order.presentation.viewmodels.TrackingViewModel
import id.lorvalio.everboard.core.input.TextInputServiceAndroid
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchLowerC2
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchUpperW1
import id.lorvalio.everboard.presentation.components.FormButton
import id.lorvalio.everboard.presentation.components.FormTextField
import id.lorvalio.everboard.presentation.components.LoadingAnimation
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.scaledHeight
import id.lorvalio.everboard.utils.scaledWidth
import id.lorvalio.everboard.utils.tappable
import org.koin.androidx.compose.koinViewModel

/**
 * Defaults come from Koin and the KeyboardOverlay singleton; currentEditorInfo may be null and is
 * passed unchanged to createInputConnection.
 */
@Composable
fun TrackingKeyboardScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    trackingViewModel: TrackingViewModel = koinViewModel(),
    currentEditorInfo: EditorInfo? = null,
    keyboardVisibility: KeyboardOverlay = KeyboardOverlay.getInstance()
) {
    // Read lazily through the field's valueProvider lambda, so the field always shows the view
    // model's current text rather than a local copy.
    val receiptNo by trackingViewModel.getAwbFlow().collectAsStateWithLifecycle()
    val isValid by trackingViewModel.getValidFlow().collectAsStateWithLifecycle()
    // Selects which branch the content slot renders.
    val ruleUsage by trackingViewModel.getUsageFlow().collectAsStateWithLifecycle()

    // Captured for the input service below.
    val view = LocalView.current

    // Created once per composition lifetime because remember has no keys; the same instance is
    // shared by the input connection and the text field.
    val keyboardOptions = remember {
        KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        )
    }

    // Bound to the view present at first composition; a later LocalView change does not rebuild
    // it, since remember has no keys.
    val textInputService = remember {
        TextInputServiceAndroid(view)
    }

    // Built once from the EditorInfo and options seen at first composition, and handed to the
    // keyboard overlay each time the field gains focus.
    val inputConnection = remember {
        textInputService.createInputConnection(currentEditorInfo, keyboardOptions)
    }

    // A Unit key runs this once when the screen enters composition; recompositions do not request
    // usage again.
    LaunchedEffect(Unit) {
        trackingViewModel.getUsage()
    }

    KeyboardScaffold(
        modifier = modifier,
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        modifier = Modifier
                            .size(20.scaledWidth()).tappable(0) {
                                // Leaves the screen by returning to the previous back-stack
                                // destination.
                                navController.popBackStack()
                            },
                        tint = getThemeSwatchLowerC2()
                    )
                },
                title = {
                    Text(text = stringResource(R.string.check_receipts))
                },
                backgroundColor = getThemeSwatchUpperW1()
            )
        },
        content = {
            when (val data = ruleUsage) {
                is ApiResult.Success -> {
                    // Unwrapped usage data; its flags decide between the blocking screens and the
                    // form.
                    val result = data.data
                    // Checked first, so a user without quota sees only the full-screen upgrade
                    // prompt, whatever the premium flags say.
                    if (!result.isQuotaAvailable) {
                        UpgradeFreemium(
                            featureName = stringResource(R.string.check_receipts),
                            onBack = {
                                navController.popBackStack()
                            }
                        )
                    } else {
                        // With quota available but premium usage exhausted, the warning replaces
                        // the form entirely.
                        if (result.isPremiumExhausted) {
                            PremiumWarning(navController = navController, screenReferrer = "cek-resi-max")
                        } else {
                            // Holds an optional banner above the field and the button.
                            Column {
                                // Freemium is tested before the near-limit flag, so a freemium
                                // user never gets the premium banner; a premium user under the
                                // limit gets no banner at all.
                                if (result.status == SubscriptionStatus.FREEMIUM) {
                                    UpgradeFreemiumInfo(
                                        screenReferrer = "cek-resi-max",
                                        ruleUsage = result
                                    )
                                } else if (result.isPremiumNearLimit) {
                                    // Shown only for a non-freemium status with quota left and
                                    // premium usage near its limit.
                                    PremiumWarningInfo(screenReferrer = "cek-resi-max", ruleUsage = result)
                                }
                                // Each edit is uppercased before setAwb, so the stored text is
                                // uppercase even if the keyboard ignores the Characters
                                // capitalization; for example, typing "jp12ab" stores "JP12AB".
                                // Pressing the Search IME action navigates only when isValid is
                                // true and otherwise does nothing.
                                FormTextField(
                                    modifier = Modifier.onFocusChanged {
                                        // Hand the input connection to the keyboard once the field gains focus
                                        if (it.isFocused) {
                                            keyboardVisibility.show(inputConnection)
                                        }
                                    },
                                    valueProvider = { receiptNo },
                                    textInputService = textInputService,
                                    keyboardOptions = keyboardOptions,
                                    keyboardActions = KeyboardActions(
                                        onSearch = {
                                            if (isValid) navController.navigate("tracking-result")
                                        }
                                    ),
                                    maxLines = 1,
                                    label = {
                                        Text(text = stringResource(R.string.check_receipts))
                                    },
                                    placeholder = {
                                        Text(text = stringResource(R.string.check_receipts))
                                    },
                                    onValueChange = {
                                        trackingViewModel.setAwb(it.uppercase())
                                    }
                                )
                                // Enabled only while isValid is true, the same check as the IME
                                // Search action.
                                FormButton(
                                    label = stringResource(R.string.check_receipts),
                                    enabled = isValid,
                                    fullWidth = true,
                                    onClick = {
                                        navController.navigate("tracking-result")
                                    }
                                )
                            }
                        }
                    }
                }

                is ApiResult.Error -> {
                    // Receives the nav controller so it can navigate away from the failed state.
                    ErrorMessage(navController = navController)
                }

                is ApiResult.Empty, is ApiResult.Loading -> {
                    // Empty and Loading share the same indicator, capped at 256 scaled height; any
                    // other ApiResult subtype falls to the empty else branch and renders nothing.
                    LoadingAnimation(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 256.scaledHeight()),
                        message = stringResource(R.string.message_loading)
                    )
                }

                else -> {}
            }
        }
    )
}

/**
 * Relies on the screen's default arguments, so rendering it needs Koin to supply a
 * TrackingViewModel and KeyboardOverlay.getInstance to succeed.
 */
@Composable
@Preview
fun TrackingKeyboardScreenPreview() {
    // A fresh controller with no graph, enough to satisfy the required parameter.
    val navController = rememberNavController()
    // Supplies the theme that the swatch getters used in the top bar read from.
    EverboardTheme {
        TrackingKeyboardScreen(
            navController = navController
        )
    }
}
