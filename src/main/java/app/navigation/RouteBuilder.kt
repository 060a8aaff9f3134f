/*
 * Builds navigation route strings whose query values are URI-encoded.
 */
package app.navigation

import android.net.Uri
import android.os.Parcelable
import com.google.gson.Gson

object RouteBuilder {

    /**
     * An empty map gives just routeName. Each key gets "=", its encoded value and then "&", so
     * ("detail", {"id" to 5}) gives "detail?id=5&".
     */
    fun buildRoute(routeName: String, params: Map<String, Any> = mutableMapOf()): String {
        val route = StringBuilder()
        route.append(routeName)
        if (params.isNotEmpty()) {
            route.append("?")
            for (key in params.keys) {
                route.append(key).append("=")
                // Parcelable values are turned into JSON with Gson before encoding; others use
                // toString().
                if (params[key] is Parcelable) {
                    val json = Gson().toJson(params[key])
                    route.append(Uri.encode(json))
                } else route.append(Uri.encode(params[key].toString()))
                route.append("&")
            }
        }
        return route.toString()
    }
}
