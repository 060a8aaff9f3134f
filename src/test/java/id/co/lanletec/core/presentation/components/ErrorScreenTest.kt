/*
 * Renders ErrorScreen for the cek-resi-max referrer inside AppTheme on a Robolectric activity,
 * then walks its unmerged semantics tree. The walk must find the tracking title, message and
 * button texts in exactly that order, and exactly one node with the image role.
 */
package id.co.lanletec.core.presentation.components

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.unstickComposeDispatcher

@RunWith(RobolectricTestRunner::class)
class ErrorScreenTest {
    @Test
    fun trackingLimitShowsItsTextsUnderTheAlertPicture() {
        unstickComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme { ErrorScreen(screenReferrer = "cek-resi-max", navController = rememberNavController()) }
        }
        // Runs the main looper's pending tasks so that the first composition has happened before
        // the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        // The first child of content is the ComposeView, and its own first child is the view root
        // that exposes the semantics owner.
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val texts = mutableListOf<String>()
        var images = 0
        // Visits each node before its children, so texts are collected in tree order; one node may
        // add several texts, and only nodes with Role.Image are counted.
        fun visit(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            if (node.config.getOrNull(SemanticsProperties.Role) == Role.Image) images++
            node.children.forEach(::visit)
        }
        visit(root.semanticsOwner.unmergedRootSemanticsNode)

        assertEquals(
            listOf(R.string.error_title_tracking, R.string.error_message_tracking, R.string.btn_try_tracking)
                .map(activity::getString),
            texts,
        )
        assertTrue(images == 1)
    }
}
