/*
 * Lays out one quick reply as a row, with its text on the left and buttons on the right chosen by
 * the locked flag. The tile holds no state of its own; every press goes to the caller's onClick or
 * onSend.
 */
package id.co.lanletec.features.quick_reply.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.quickreply.QuickReply
import id.co.lanletec.R
import id.lorvalio.everboard.utils.DimenHelper

/**
 * One quick reply in the list: its name and description, a send button that hands the
 * description to the host editor and a more button that opens the actions sheet. A locked reply
 * (past the plan's limit) cannot be sent; it offers only delete, through the same sheet.
 */
@Composable
fun QuickReplyTile(
    locked: Boolean,
    quickReply: QuickReply,
    onClick: () -> Unit,
    onSend: (String) -> Unit,
) {
    // Horizontal padding of 16 and vertical padding of 4 scaled units, with the text and buttons
    // centred vertically.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DimenHelper.scaledWidth(16), vertical = DimenHelper.scaledHeight(4)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the buttons leave, so long text is cut
        // with an ellipsis (the name after one line, the description after two) instead of pushing
        // the buttons out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = quickReply.name,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Text(
                text = quickReply.description,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // A locked tile shows a single labelled button wired to onClick, the same callback the
        // more button uses, so the caller decides what opens.
        if (locked) {
            TextButton(onClick = onClick) {
                Icon(painter = painterResource(R.drawable.ic_remove), contentDescription = "")
                Spacer(modifier = Modifier.width(DimenHelper.scaledWidth(5)))
                Text(text = stringResource(R.string.label_delete), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        } else {
            // Send passes the description, not the name, to onSend.
            TextButton(onClick = { onSend(quickReply.description) }) {
                Icon(painter = painterResource(R.drawable.ic_send), contentDescription = "")
            }
            // The more button has no label and an empty content description; it only forwards to
            // onClick.
            TextButton(onClick = onClick) {
                Icon(painter = painterResource(R.drawable.ic_more), contentDescription = "")
            }
        }
    }
}
