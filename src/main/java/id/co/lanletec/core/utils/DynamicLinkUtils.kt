/*
 * Builds a Firebase Dynamic Link that wraps the given URL under a fixed domain prefix with default
 * Android parameters.
 */
package id.co.lanletec.core.utils

import android.net.Uri
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLink
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase

class DynamicLinkUtils {
    companion object {
        fun getDynamicLink(url: String): Uri {
            val dynamicLink = Firebase.dynamicLinks.dynamicLink {
                link = Uri.parse(url)
                domainUriPrefix = "https://links.example/"
                androidParameters {}
            }
            // This long-form link is assembled locally, with no shortening call.
            return dynamicLink.uri
        }
    }
}
