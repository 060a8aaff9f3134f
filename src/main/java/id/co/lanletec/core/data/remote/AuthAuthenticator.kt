package id.co.lanletec.core.data.remote

import auth.AuthService
import com.skydoves.sandwich.ApiResponse
import preferences.Preferences
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject

/**
 * On a 401 the stored refresh token is traded for a new token pair, which is saved, and the request
 * is sent again once with the new token. Without a refresh token, or when the trade fails, the 401
 * stands.
 */
class AuthAuthenticator(
    private val prefs: Preferences,
    private val authService: AuthService,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // A request that already went out again after a refresh is not retried a second time.
        if (response.priorResponse != null) return null
        val refreshToken = prefs.getString("refresh_token")?.takeIf { it.isNotEmpty() } ?: return null
        val body = JSONObject(mapOf("refresh_token" to refreshToken)).toString()
            .toRequestBody("application/json".toMediaType())
        val auth = runBlocking { authService.refreshToken(body) }
        val tokens = (auth as? ApiResponse.Success)?.data?.data ?: return null
        val token = tokens.token?.takeIf { it.isNotEmpty() } ?: return null
        prefs.put("token", token)
        prefs.put("refresh_token", tokens.refreshToken ?: "")
        return response.request.newBuilder().header("Authorization", "Bearer $token").build()
    }
}
