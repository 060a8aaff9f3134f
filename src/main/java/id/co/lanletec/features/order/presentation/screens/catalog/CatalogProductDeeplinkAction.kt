/*
 * Builds a dynamic link for the catalog path under the given host, then opens it with a view
 * intent when invoked.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import android.content.Context
import android.content.Intent
import id.co.lanletec.core.utils.DynamicLinkUtils

// Opens the catalog deeplink in a new task.
internal class CatalogProductDeeplinkAction(
    private val deeplinkHost: String,
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        DynamicLinkUtils.getDynamicLink(
            url = "$deeplinkHost/deeplink/catalog"
        ).let {
            Intent(Intent.ACTION_VIEW, it).apply {
                // This flag is required when the context is not an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.let(context::startActivity)
        }
    }
}
