// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links). Maven Central
// serves only 18.0.0, which has no Kotlin API and needs an initialised FirebaseApp. It builds the
// long link locally, as buildDynamicLink does: the domain prefix with the deep link and the
// Android package as query parameters. No short links, no server.
package com.google.firebase.dynamiclinks

import android.app.Application
import android.net.Uri

class FirebaseDynamicLinks {

    fun createDynamicLink() = DynamicLink.Builder()
}

class DynamicLink(val uri: Uri) {

    class Builder {

        var link: Uri? = null

        var domainUriPrefix: String? = null

        private var androidParameters: AndroidParameters? = null

        fun setAndroidParameters(parameters: AndroidParameters) = apply {
            androidParameters = parameters
        }

        fun buildDynamicLink(): DynamicLink {
            val uri = Uri.parse(domainUriPrefix).buildUpon()
                .appendQueryParameter("link", link.toString())
            androidParameters?.let { uri.appendQueryParameter("apn", it.packageName) }
            return DynamicLink(uri.build())
        }
    }

    class AndroidParameters(val packageName: String) {

        /**
         * Without a package name the link opens this app, whose process is named after it.
         */
        class Builder(private val packageName: String = Application.getProcessName()) {

            fun build() = AndroidParameters(packageName)
        }
    }
}
