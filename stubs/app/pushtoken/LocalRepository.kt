// Stand-in for the MoEngage push module's LocalRepository interface (not served): the members its implementations override.
package app.pushtoken

import core.PushDetails

interface LocalRepository {
    fun getPushDetails(): PushDetails
    fun isRegistered(): Boolean
    fun getToken(): String
    fun saveToken(token: String)
}
