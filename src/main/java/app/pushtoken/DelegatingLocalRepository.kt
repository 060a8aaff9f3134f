/*
 * Wraps another LocalRepository and forwards each interface call to it unchanged, adding
 * isPushEnabled on top.
 */
package app.pushtoken

import core.PushDetails
import org.json.JSONException

class DelegatingLocalRepository(private val delegate: LocalRepository) :
    LocalRepository {

    /**
     * Reads pushEnabled from the delegate's push details, so a JSONException from getPushDetails
     * reaches the caller.
     */
    @Throws(JSONException::class)
    fun isPushEnabled(): Boolean {
        return getPushDetails().pushEnabled
    }

    @Throws(JSONException::class)
    override fun getPushDetails(): PushDetails {
        return delegate.getPushDetails()
    }

    override fun isRegistered(): Boolean {
        return delegate.isRegistered()
    }

    override fun getToken(): String {
        return delegate.getToken()
    }

    override fun saveToken(token: String) {
        delegate.saveToken(token)
    }
}
