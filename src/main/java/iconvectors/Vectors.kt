/*
 * Gives each quick-reply icon its Material filled vector. The when has no else branch, so adding a
 * PopaketIcons constant breaks the build until it is mapped here.
 */
package iconvectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector
import icons.PopaketIcons

fun PopaketIcons.vectors(): ImageVector = when (this) {
    PopaketIcons.XCircle -> Icons.Filled.Close
    PopaketIcons.Pencil -> Icons.Filled.Edit
    PopaketIcons.Delete -> Icons.Filled.Delete
}
