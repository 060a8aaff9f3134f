// Stand-in for the Facebook SDK's auto-logging setting (an SDK not in this build): off until switched on.
package sdk

object FeatureToggles {
    @Volatile
    var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
