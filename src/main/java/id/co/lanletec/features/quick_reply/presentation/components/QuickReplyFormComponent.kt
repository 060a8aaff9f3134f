/*
 * Creates or edits a quick reply through a form whose two fields do not take typing themselves; a
 * touch on either passes its current value and field type to onTapQuickReplyField. Initial values
 * come from QuickReplyAddViewModel's name and message when they are set, and otherwise from the
 * reply being edited. The save button sends an add or update to QuickReplyViewModel and clears the
 * add view model. The form then follows mutationState: it leaves the screen on Success, shows a
 * loader on Empty and shows an error screen on Error.
 */
package id.co.lanletec.features.quick_reply.presentation.components

import android.view.MotionEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.quickreply.QuickReply
import id.co.lanletec.R
import id.co.lanletec.consts.QuickReplyFormType
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.presentation.components.ErrorScreen
import id.co.lanletec.features.quick_reply.presentation.viewmodels.QuickReplyAddViewModel
import id.co.lanletec.features.quick_reply.presentation.viewmodels.QuickReplyViewModel
import id.lorvalio.everboard.presentation.components.FormButton
import id.lorvalio.everboard.presentation.components.FormTextField
import id.lorvalio.everboard.presentation.components.LoadingAnimation
import id.lorvalio.everboard.utils.responsiveDp
import org.koin.androidx.compose.koinViewModel
import quickreplyparams.QuickReplyParams

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun QuickReplyFormComponent(
    modifier: Modifier = Modifier,
    navController: NavController,
    quickReply: QuickReply? = null,
    quickReplyAddViewModel: QuickReplyAddViewModel,
    quickReplyViewModel: QuickReplyViewModel = koinViewModel(),
    onTapQuickReplyField: (String?, QuickReplyFormType) -> Unit,
) {
    val state by quickReplyViewModel.mutationState.collectAsState()
    val name by quickReplyAddViewModel.name.collectAsState()
    val message by quickReplyAddViewModel.message.collectAsState()

    // Seeded once, at first composition; remember has no key, so later emissions of name or
    // message do not change these values while the form stays composed. A non-null value from
    // QuickReplyAddViewModel wins over the stored reply's value.
    val nameState = remember { mutableStateOf(name ?: quickReply?.name) }
    val fillState = remember { mutableStateOf(message ?: quickReply?.description) }

    // A Success or Error left over from an earlier save would otherwise pop the screen or show the
    // error screen; clearing it here keeps this form from acting on a result it never requested.
    // Until the clear has run, the form is shown instead of whatever state was left behind.
    val cleared = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        quickReplyViewModel.clearMutationState()
        cleared.value = true
    }

    // Elvis binds tighter than &&, so a field counts as filled only when it is non-null and
    // non-empty. When editing, at least one field must also differ from the stored reply: with
    // stored name "Hi" and description "Hello", unchanged fields give false, and changing the name
    // to "Hey" gives true. A new reply needs only the two filled fields.
    val enabled = nameState.value?.isNotEmpty() ?: false
        && fillState.value?.isNotEmpty() ?: false
        && if (quickReply != null) {
            quickReply.name != nameState.value || quickReply.description != fillState.value
    } else true

    // Before the clear has run, the subject is null and falls to the else branch, so the form is
    // what first appears.
    when (val res = if (cleared.value) state else null) {
        is ApiResult.Success -> {
            // On Success, the state is reset and the screen is popped, both directly during
            // composition.
            quickReplyViewModel.resetState()
            navController.popBackStack()
        }
        is ApiResult.Empty -> {
            LoadingAnimation(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = responsiveDp(256)),
                message = stringResource(R.string.message_loading),
            )
        }
        is ApiResult.Error -> {
            // Any error replaces the form with ErrorScreen, passing the fixed referrer
            // "quick-reply-template-max".
            ErrorScreen(
                screenReferrer = "quick-reply-template-max",
                navController = navController,
            )
        }
        else -> {
            Column(
                modifier = Modifier,
            ) {
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(vertical = responsiveDp(8)),
                    verticalArrangement = Arrangement.Top
                ) {

                    FormTextField(
                        // A touch-down hands the current value to the caller instead of editing in place
                        modifier = Modifier.pointerInteropFilter {
                            // Only ACTION_DOWN fires the callback, so one tap calls it once and
                            // not again on move or up; returning true for every event consumes
                            // them all, so the field itself never receives the touch.
                            if (it.action == MotionEvent.ACTION_DOWN) {
                                onTapQuickReplyField(nameState.value, QuickReplyFormType.NAME)
                            }

                            true
                        },
                        valueProvider = { nameState.value.orEmpty() },
                        enabled = true,
                        readOnly = false,
                        label = { Text(text = stringResource(R.string.name_label)) },
                        placeholder = { Text(text = stringResource(R.string.name_hint)) },
                    )

                    FormTextField(
                        modifier = Modifier.pointerInteropFilter {
                            if (it.action == MotionEvent.ACTION_DOWN) {
                                onTapQuickReplyField(fillState.value, QuickReplyFormType.FILL)
                            }
                            true
                        },
                        valueProvider = { fillState.value.orEmpty() },
                        maxLines = 108,
                        enabled = true,
                        label = { Text(text = stringResource(R.string.description_label)) },
                        placeholder = { Text(text = stringResource(R.string.description_hint)) },
                    )
                }

                // The enabled flag computed above is the only check on saving; the click handler
                // does not validate the fields again.
                FormButton(
                    label = stringResource(R.string.save_quick_reply),
                    enabled = enabled,
                    fullWidth = true,
                    onClick = {
                        if (quickReply == null) {
                            // A new reply is sent without an id, while an update carries the
                            // stored replyId. In both cases, the add view model is cleared right
                            // after the request, so its name and message no longer prefill the
                            // next form.
                            quickReplyViewModel.addQuickReply(
                                QuickReplyParams(
                                    name = nameState.value.orEmpty(),
                                    description = fillState.value.orEmpty()
                                )
                            )
                        } else {
                            quickReplyViewModel.updateQuickReply(
                                QuickReplyParams(
                                    id = quickReply.replyId,
                                    name = nameState.value.orEmpty(),
                                    description = fillState.value.orEmpty()
                                )
                            )
                        }
                        quickReplyAddViewModel.clear()
                    }
                )
            }
        }
    }
}
