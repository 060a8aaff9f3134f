/*
 * Shows a bottom sheet of actions for one quick reply, driven by state flows of
 * QuickReplyViewModel. QuickReplyBottomSheet draws nothing until isShowingBottomSheet is true. It
 * then chooses, from the refreshing flow, between DefaultSection, which offers edit and delete,
 * and DeleteSection, which asks for confirmation. The delete row calls toggleIsDeleting(true),
 * each way out of DeleteSection calls toggleIsDeleting(false), and only the confirm button calls
 * deleteQuickReply. onActionPressed is the caller's hook, and each handler that uses it invokes it
 * before its view model call or navigation.
 */
package id.co.lanletec.features.quick_reply.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import iconvectors.vectors
import icons.PopaketIcons

import id.co.lanletec.R
import id.co.lanletec.features.quick_reply.presentation.screens.buildQuickReplyUpdateRoute
import id.co.lanletec.features.quick_reply.presentation.viewmodels.QuickReplyViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.DimenHelper

import org.koin.androidx.compose.koinViewModel

import app.quickreply.QuickReply

@Composable
fun QuickReplyBottomSheet(
    quickReplyViewModel: QuickReplyViewModel = koinViewModel(),
    quickReply: QuickReply? = null,
    navController: NavController,
    onActionPressed: (() -> Unit)? = null
) {
    // Both flows are collected here, so any new value recomposes the sheet and can hide it or
    // switch its section.
    val isShowing by quickReplyViewModel.isShowingBottomSheet.collectAsState()
    val isDeleteState by quickReplyViewModel.refreshing.collectAsState()

    // When hidden, the composable emits nothing, so neither section is composed and DeleteSection
    // does not collect its locked flow.
    if (isShowing) {
        // Only the top corners are rounded
        val shape = RoundedCornerShape(
            topEnd = DimenHelper.scaledWidth(10),
            topStart = DimenHelper.scaledWidth(10),
            bottomEnd = DimenHelper.scaledWidth(0),
            bottomStart = DimenHelper.scaledWidth(0)
        )
        // Border and shadow use the same shape as the card, so the outline and shadow follow the
        // rounded top corners; the 10-unit shadow is scaled like the corner radius.
        Card(
            modifier = Modifier
                .border(1.dp, EverboardTheme.themeSwatchLowerI2, shape)
                .shadow(DimenHelper.scaledWidth(10), shape),
            shape = shape,
            colors = CardDefaults.cardColors(
                containerColor = EverboardTheme.themeSwatchSurface
            )
        ) {
            // False shows the action list and true the delete confirmation; the quick reply and
            // callback go to whichever section is shown.
            if (!isDeleteState) {
                DefaultSection(
                    quickReplyViewModel = quickReplyViewModel,
                    quickReply = quickReply,
                    navController = navController,
                    onActionPressed = onActionPressed
                )
            } else {
                DeleteSection(
                    quickReplyViewModel = quickReplyViewModel,
                    quickReply = quickReply,
                    onActionPressed = onActionPressed
                )
            }
        }
    }
}

/**
 * Action list: a header with a close icon and title, then edit and delete rows split by dividers
 * inside a column 140 scaled units high.
 */
@Composable
fun DefaultSection(
    quickReplyViewModel: QuickReplyViewModel = koinViewModel(),
    quickReply: QuickReply? = null,
    navController: NavController,
    onActionPressed: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier.height(DimenHelper.scaledHeight(140))
    ) {
        Row(
            modifier = Modifier
                .padding(DimenHelper.scaledWidth(16))
                .height(DimenHelper.scaledHeight(30))
        ) {
            // Close icon; its content description is empty, so accessibility services are given no
            // label for it.
            Icon(
                imageVector = PopaketIcons.XCircle.vectors(),
                contentDescription = "",
                modifier = Modifier
                    .size(DimenHelper.scaledWidth(20))
                    .clickable {
                        // The caller is told first, then the deleting flag is set to false, so the
                        // sheet is not left in confirmation mode for its next use.
                        onActionPressed?.invoke()
                        quickReplyViewModel.toggleIsDeleting(false)
                    },
                tint = EverboardTheme.themeSwatchLowerN2
            )

            Spacer(modifier = Modifier.width(DimenHelper.scaledWidth(10)))

            Text(
                text = stringResource(
                    id = R.string.label_other
                ),
                style = MaterialTheme.typography.titleLarge
                    .copy(
                        color = EverboardTheme.themeSwatchLowerN2,
                        fontWeight = FontWeight(600)
                    ))
        }
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = EverboardTheme.themeSwatchLowerI2
        )
        // weight(1f) on both action rows gives them equal shares of the column height left after
        // the header and dividers.
        TextButton(
            modifier = Modifier
                .weight(1f)
                .height(DimenHelper.scaledHeight(55)),
            onClick = {
                onActionPressed?.invoke()
                val route = buildQuickReplyUpdateRoute(quickReply)
                navController.navigate(route)
            },
            content = {
                Icon(
                    imageVector = PopaketIcons.Pencil.vectors(),
                    contentDescription = "",
                    modifier = Modifier
                        .offset(x = (-4).dp)
                        .size(24.dp),
                    tint = EverboardTheme.themeSwatchLowerN2
                )

                Text(
                    text = stringResource(id = R.string.label_edit),
                    color = EverboardTheme.themeSwatchLowerN2,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    style = MaterialTheme.typography.titleLarge
                )
            }
        )
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = EverboardTheme.themeSwatchLowerI2
        )
        // This row deletes nothing; it only asks the view model to enter the deleting state. Its
        // icon and label use the N6 swatch instead of N2, which sets it apart from edit.
        TextButton(
            modifier = Modifier
                .weight(1f)
                .height(DimenHelper.scaledHeight(55)),
            onClick = {
                quickReplyViewModel.toggleIsDeleting(true)
            },
            content = {
                Icon(
                    imageVector = PopaketIcons.Delete.vectors(),
                    contentDescription = "",
                    modifier = Modifier
                        .offset(x = (-4).dp)
                        .size(24.dp),
                    tint = EverboardTheme.themeSwatchOrigN6
                )

                Text(
                    text = stringResource(id = R.string.label_delete_chat),
                    color = EverboardTheme.themeSwatchOrigN6,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    style = MaterialTheme.typography.titleLarge
                )
            }
        )
    }
}

/**
 * Delete confirmation: a header, a message filling the spare height of a 200-unit column, and
 * cancel and delete buttons of equal width.
 */
@Composable
fun DeleteSection(
    quickReplyViewModel: QuickReplyViewModel = koinViewModel(),
    quickReply: QuickReply? = null,
    onActionPressed: (() -> Unit)? = null,
) {
    // Decides whether leaving this section without deleting also calls onActionPressed.
    val isDeleteLockedState by quickReplyViewModel.locked.collectAsState()

    Column(
        modifier = Modifier.height(DimenHelper.scaledHeight(200))
    ) {
        Row(
            modifier = Modifier.padding(DimenHelper.scaledWidth(16))
        ) {
            Icon(
                imageVector = PopaketIcons.XCircle.vectors(),
                contentDescription = "",
                modifier = Modifier
                    .size(DimenHelper.scaledWidth(20))
                    .clickable {
                        // When locked, closing also runs onActionPressed. When not locked, only
                        // the deleting flag is cleared, which brings back DefaultSection inside
                        // the same sheet, since nothing here changes isShowingBottomSheet.
                        if (isDeleteLockedState) {
                            onActionPressed?.invoke()
                        }

                        quickReplyViewModel.toggleIsDeleting(false)
                    },
                tint = EverboardTheme.themeSwatchLowerN2
            )

            Spacer(modifier = Modifier.width(DimenHelper.scaledWidth(10)))

            Text(
                text = stringResource(id = R.string.label_delete_quick_reply),
                style = MaterialTheme.typography.titleLarge
                    .copy(
                        color = EverboardTheme.themeSwatchLowerN2,
                        fontWeight = FontWeight(600)
                    ))
        }
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = EverboardTheme.themeSwatchLowerI2
        )
        Column(
            modifier = Modifier.padding(DimenHelper.scaledWidth(10))
        ) {
            // weight(1f) lets the message take all the height the spacer and buttons leave, which
            // keeps the buttons at the bottom of the section.
            Box(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = stringResource(id = R.string.message_delete_quick_reply),
                    style = MaterialTheme.typography.titleLarge
                        .copy(
                            color = EverboardTheme.themeSwatchLowerN2,
                        ))
            }

            Spacer(modifier = Modifier.height(DimenHelper.scaledHeight(10)))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // Cancel does exactly what the header's close icon does, including the locked
                // check.
                OutlinedButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        if (isDeleteLockedState) {
                            onActionPressed?.invoke()
                        }

                        quickReplyViewModel.toggleIsDeleting(false)
                    },
                    shape = RoundedCornerShape(5),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = EverboardTheme.themeSwatchSurface,
                        contentColor = EverboardTheme.themeSwatchAccent,
                        disabledContainerColor = EverboardTheme.themeSwatchDisabled,
                        disabledContentColor = EverboardTheme.themeSwatchLowerI2
                    ),
                    border = BorderStroke(
                        DimenHelper.scaledWidth(1),
                        EverboardTheme.themeSwatchAccent
                    ),
                    content = {
                        Text(
                            text = stringResource(id = R.string.lbl_cancel),
                            modifier = Modifier.padding(horizontal = 4.dp),
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                )

                Spacer(modifier = Modifier.width(DimenHelper.scaledWidth(10)))

                // The confirm button runs three steps in order: the caller's hook, then clearing
                // the deleting flag, then the delete request with the reply id as a string. With a
                // null quickReply, as in the preview, the first two steps still run but no delete
                // is requested.
                Button(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        onActionPressed?.invoke()
                        quickReplyViewModel.toggleIsDeleting(false)
                        quickReply?.let { quickReplyViewModel.deleteQuickReply(it.replyId.toString()) }
                    },
                    shape = RoundedCornerShape(5),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = EverboardTheme.themeSwatchAccent,
                        contentColor = EverboardTheme.themeSwatchSurface,
                        disabledContainerColor = EverboardTheme.themeSwatchDisabled,
                        disabledContentColor = EverboardTheme.themeSwatchLowerI2
                    ),
                    content = {
                        Text(
                            text = stringResource(id = R.string.lbl_delete),
                            modifier = Modifier.padding(horizontal = 4.dp),
                            style = MaterialTheme.typography.titleLarge
                        )
                    }
                )
            }
        }
    }
}

/**
 * The preview uses a fresh nav controller and the view model from koinViewModel(), so the sheet
 * appears only if that view model's isShowingBottomSheet starts as true.
 */
@Preview
@Composable
fun QuickReplyBottomSheetPreview() {
    val navController = rememberNavController()

    EverboardTheme {
        Surface {
            QuickReplyBottomSheet(
                navController = navController,
                onActionPressed = {}
            )
        }
    }
}
