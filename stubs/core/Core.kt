// Stand-in for the MoEngage core SDK's SdkInstance and PushDetails (not served).
package core

// One SDK instance, told apart by its id.
class SdkInstance(val instanceId: String)

class PushDetails(val pushEnabled: Boolean, private val token: String) {
    fun getToken(): String = token
}
