/*
 * LocalRepository backed by the MoEngage SDK's CoreInternalHelper. Every method passes the same
 * stored context and sdkInstance, so one repository always works against a single SDK instance.
 */
package app.pushtoken

import android.content.Context
import com.moengage.core.internal.CoreInternalHelper
import core.PushDetails
import core.SdkInstance
import org.json.JSONException

class MoEngageLocalRepository(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : LocalRepository {
    @Throws(JSONException::class)
    override fun getPushDetails(): PushDetails {
        return CoreInternalHelper.i(context, sdkInstance)
    }

    override fun isRegistered(): Boolean {
        return CoreInternalHelper.k(context, sdkInstance)
    }

    override fun getToken(): String {
        return CoreInternalHelper.g(context, sdkInstance).getToken()
    }

    /**
     * The token goes to the helper paired with the literal key "registration_id".
     */
    override fun saveToken(token: String) {
        CoreInternalHelper.u(
            context, sdkInstance,
            "registration_id", token
        )
    }
}
