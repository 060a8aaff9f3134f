/*
 * Returns a click action that builds the catalog deep-link path under the given host and opens it
 * with a view intent.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import android.content.Context
import android.content.Intent
import id.co.lanletec.core.utils.DynamicLinkUtils

internal fun matchAddProductClickAction(
    deeplinkHost: String,
    context: Context
): () -> Unit = {
    val destination = "${deeplinkHost}/deeplink/catalog"

    val uri = DynamicLinkUtils.getDynamicLink(destination)
    context.startActivity(Intent(Intent.ACTION_VIEW, uri).apply {
        // Lets startActivity work when the context is not an Activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    })
}
